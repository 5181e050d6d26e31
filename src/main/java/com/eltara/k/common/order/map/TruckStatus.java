package com.eltara.k.common.order.map;

/**
 * Whether the truck's position on the map is live.
 */
public enum TruckStatus {
    ONLINE,
    OFFLINE;
}
