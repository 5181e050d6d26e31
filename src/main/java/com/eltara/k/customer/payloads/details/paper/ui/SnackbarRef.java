package com.eltara.k.customer.payloads.details.paper.ui;

/**
 * Holds the snackbar the paper ticket shows for the selected payload (null when none), so a later
 * selection can dismiss it.
 */
public final class SnackbarRef {
    public Object value;
}
