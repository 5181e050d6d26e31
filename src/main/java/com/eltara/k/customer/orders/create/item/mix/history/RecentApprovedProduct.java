package com.eltara.k.customer.orders.create.item.mix.history;

import app.orders.request.Product2;

import java.util.Date;

/**
 * A mix recently ordered for a job site, one row per product and site in the
 * recentApprovedProduct table. lastUsed is stored as epoch milliseconds and drives both ordering
 * and the 60-day expiry.
 */
public class RecentApprovedProduct {
    public String productId;
    public String jobSiteId;
    public Product2 product;
    public Date lastUsed;

    public RecentApprovedProduct(String productId, String jobSiteId, Product2 product, Date lastUsed) {
        this.productId = productId;
        this.jobSiteId = jobSiteId;
        this.product = product;
        this.lastUsed = lastUsed;
    }
}
