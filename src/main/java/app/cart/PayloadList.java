/*
 * Holds a list of PayloadApiObject values under the field payloads.
 */
package app.cart;

import java.util.List;

public class PayloadList {
    public List<PayloadApiObject> payloads;
}
