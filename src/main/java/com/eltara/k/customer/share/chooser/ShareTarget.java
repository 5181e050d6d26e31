package com.eltara.k.customer.share.chooser;

/**
 * What a share covers: one ticket, the mix or the whole order. ShareResultObserver picks the QR
 * title by ordinal in this order.
 */
public enum ShareTarget {
    THIS_TICKET,
    THIS_MIX,
    THIS_ORDER;
}
