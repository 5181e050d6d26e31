package com.eltara.k.customer.share.chooser;

/**
 * What a share covers: the mix, the whole order or one ticket.
 */
public enum ShareTarget {
    THIS_MIX,
    THIS_ORDER,
    THIS_TICKET;
}
