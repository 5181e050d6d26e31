/*
 * Mutable row of the dordeTix table: a product last used at a job site, with field names matching
 * the table's columns.
 */
package app.dordetix;

import app.orders.request.Product2;

import java.util.Date;

public class DordeTix {
    public String id;
    public String jobSiteId;
    public Product2 product;
    public Date lastUsed;

    public DordeTix(String id, String jobSiteId, Product2 product, Date lastUsed) {
        this.id = id;
        this.jobSiteId = jobSiteId;
        this.product = product;
        this.lastUsed = lastUsed;
    }
}
