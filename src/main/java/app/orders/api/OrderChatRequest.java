package app.orders.api;

import java.util.List;

import app.api.models.TranslatableField;

import org.threeten.bp.ZonedDateTime;

/**
 * A chat message of an order as the server sends and receives it, in the server's field names.
 * Public mutable fields with no validation; user_type and message_type are the enum names as text.
 */
public class OrderChatRequest {

    public String id;
    public String name;
    public String name_translation_key;
    public String user_id;
    public String user_type;
    public String order_id;
    public String site_id;
    public String ordered_by_user_id;
    public String title;
    public String message;
    public List<TranslatableField> chat_message_translations;
    public ZonedDateTime created_at;
    public String message_type;
    public String user_company_name;
}
