/*
 * Two user configuration choices, each carrying the string resource id of the label shown for it
 * in the list.
 */
package com.eltara.k.customer.add.config;

import com.eltara.k.customer.R;

public enum UserConfigOption {
    CAN_PLACE_ORDERS(R.string.kMCapp_userConfig_listElement_canPlaceOrders),
    READ_ONLY(R.string.kMCapp_userConfig_listElement_readOnly);
    
    public final int labelResId;

    UserConfigOption(int labelResId) {
        this.labelResId = labelResId;
    }
}
