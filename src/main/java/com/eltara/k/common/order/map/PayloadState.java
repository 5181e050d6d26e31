package com.eltara.k.common.order.map;

/**
 * Where a load stands on the map: ticketed, on its way to be poured, or delivered.
 */
public enum PayloadState {
    TICKETED,
    DELIVERING,
    DELIVERED;
}
