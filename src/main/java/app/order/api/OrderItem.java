/*
 * Mutable holder for one order line, whose public fields are named like the snake_case JSON keys
 * they mirror. Quantities and rates are kept as strings, so any arithmetic must parse them first.
 * Travel time and distance are plain ints, while the spacing values and progress are nullable
 * Integers.
 */
package app.order.api;

import app.orders.request.PourSpacing;

import org.threeten.bp.ZonedDateTime;

public class OrderItem {

    public String id;
    public ProductApiObject item;
    public String item_id;
    public String external_id;
    public String item_external_id;
    public org.threeten.bp.LocalDateTime local_start_datetime;
    public String qty_per_hour;
    public int travel_time_in_minutes;
    public int jobsite_distance_in_meters;
    public String plant_id;
    public String pour_method;
    public String extended_pour_element;
    public String description;
    public String slump;
    public String quantity;
    public String hold_qty;
    public String current_ticketed_quantity;
    public String batched_quantity;
    public String current_batched_quantity;
    public String payload_size;
    public Integer progress_percent;
    public String poured_quantity;
    public String actual_qty_per_hour;
    public ZonedDateTime start_datetime;
    public PourSpacing rate_type;
    public boolean is_exact_quantity;
    public boolean is_legacy;
    /**
     * Array that can be null when nothing fills it; each entry is one addition to this order item.
     */
    public OrderItemAddition[] order_item_additions;
    public Integer spacing_in_minutes;
    public Integer actual_spacing_in_minutes;

}
