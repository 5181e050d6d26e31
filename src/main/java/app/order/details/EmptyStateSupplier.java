/*
 * Supplier that always returns the shared TicketListPaperlessItem instance; callers use its single
 * INSTANCE and need not allocate a new supplier.
 */
package app.order.details;

import app.ticket.TicketListPaperlessItem;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class EmptyStateSupplier extends Lambda implements Function0 {
    public static final EmptyStateSupplier INSTANCE = new EmptyStateSupplier();

    public EmptyStateSupplier() {
        super(0);
    }

    @Override
    public final TicketListPaperlessItem invoke() {
        return TicketListPaperlessItem.instance;
    }
}
