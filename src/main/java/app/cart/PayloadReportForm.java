/*
 * Public fields naming an order, several orders, an order item, a payload and a render format.
 */
package app.cart;

import java.util.List;

public class PayloadReportForm {
    public String order_id;
    public List<String> order_ids;
    public String order_item_id;

    public String payload_id;

    public ReportFormat render_format;
}
