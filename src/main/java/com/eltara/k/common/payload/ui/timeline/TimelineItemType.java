/*
 * Kinds of timeline step by position and fill; Timeline switches on this constant order.
 */
package com.eltara.k.common.payload.ui.timeline;

public enum TimelineItemType {
    START_EMPTY,
    START_REACHED,
    START_FULL,
    MIDDLE_EMPTY,
    MIDDLE_REACHED,
    MIDDLE_FULL,
    END_EMPTY,
    END_REACHED;
}
