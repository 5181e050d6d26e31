/*
 * Holds one batch result as ten public, mutable String fields with no logic; each quantity field
 * has a companion *_uom string.
 */
package app.cart;

public class BatchResult {
    public String batched_qty;
    public String batched_qty_uom;
    public String design_qty;
    public String design_qty_uom;
    public String external_id;
    public String material;
    public String moisture;
    public String required_qty;
    public String required_qty_uom;
    public String variation;
}
