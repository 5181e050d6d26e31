package com.eltara.customer.orders.create;

/**
 * DUPLICATE and EDIT both start from an existing order; CREATE does not.
 */
public enum OrderCreateMode {
    /**
     * Use it when creating new Order
     */
    CREATE,

    /**
     * Use it when copying existing Order
     */
    DUPLICATE,

    /**
     * Use it when editing existing Order
     */
    EDIT
}
