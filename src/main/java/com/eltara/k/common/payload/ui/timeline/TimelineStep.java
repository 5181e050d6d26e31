/*
 * Five named steps, declared in order from START_LOAD to WASHING.
 */
package com.eltara.k.common.payload.ui.timeline;

public enum TimelineStep {
    START_LOAD,
    EN_ROUTE,
    ON_SITE,
    BEGIN_POURING,
    WASHING;
}
