/*
 * Holder for the view, view model, tickets data source and payload strings that the map blocks
 * reach through it; those blocks read viewModel and view directly, and the class itself does
 * nothing beyond storing the four values.
 */
package app.payloads;

import app.ticket.observe.TicketsDataSource;

import app.customer.tickets.CustomerTicketsViewModel;
import app.customer.tickets.PayloadStrings;

import kotlin.jvm.internal.Intrinsics;

import mapheader.MapHeaderView;

public final class MapHeaderPresenter implements MapHeaderHandler {
    public final CustomerTicketsViewModel viewModel;
    public final MapHeaderView view;
    public final PayloadStrings headerState;
    public final TicketsDataSource scrollSource;

    public MapHeaderPresenter(MapHeaderView view, CustomerTicketsViewModel viewModel, TicketsDataSource scrollSource, PayloadStrings headerState) {
        // Only the view is null-checked; the other three arguments are stored as given.
        Intrinsics.checkNotNullParameter(view, "view");
        this.view = view;
        this.viewModel = viewModel;
        this.scrollSource = scrollSource;
        this.headerState = headerState;
    }
}
