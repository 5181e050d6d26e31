/*
 * Passes a click on an order summary row to the summary presenter, which binds the clicked
 * SummaryRow. The constructor always sets kind to 4, so the single switch case always runs.
 */
package app.legal;

import android.view.View;

import app.order.summary2.SummaryRow;
import app.order.summary.CreateOrderSummaryPresenter;

/**
 * Kind 4 of ItemClickListener (the summary item row), moved out: hands the clicked item to the
 * summary presenter.
 */
public final class SummaryItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object listener;
    public final Object item;

    @Override
    public final void onClick(View view) {
        // Any other kind would make the click do nothing, but only 4 is ever set.
        switch (this.kind) {
            case 4: {
                CreateOrderSummaryPresenter presenter = (CreateOrderSummaryPresenter) this.listener;
                SummaryRow spec = (SummaryRow) this.item;
                // This throws at once if the row is null, even when there is no presenter.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spec, "$item");
                if (presenter != null) {
                    presenter.bindViews(spec, new View[0]);
                }
                return;
            }
        }
    }

    public SummaryItemClickListener(CreateOrderSummaryPresenter listener, SummaryRow item) {
        this.kind = 4;
        this.listener = listener;
        this.item = item;
    }
}
