package com.eltara.customer.app.ui.layouts;

/**
 * The colour of an order's progress bar, picked from the order's status.
 */
public enum ProgressColor {
    YELLOW,
    RED,
    BLUE,
    GRAY,
    GREEN,
    BLACK;
}
