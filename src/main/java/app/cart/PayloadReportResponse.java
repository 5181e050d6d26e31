/*
 * Wraps a single PayloadReportForm under the field payload_report_form.
 */
package app.cart;

public class PayloadReportResponse {
    public PayloadReportForm payload_report_form;
}
