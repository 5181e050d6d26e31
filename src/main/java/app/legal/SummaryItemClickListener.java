package app.legal;

import android.view.View;

import app.order.spec.ItemSpec;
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
        switch (this.kind) {
            case 4: {
                CreateOrderSummaryPresenter presenter = (CreateOrderSummaryPresenter) this.listener;
                ItemSpec spec = (ItemSpec) this.item;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(spec, "$item");
                if (presenter != null) {
                    // Kind 4 is the only case dispatching to a presenter, and it passes an empty
                    // View array.
                    presenter.onItemClick(spec, new View[0]);
                }
                return;
            }
        }
    }

    public SummaryItemClickListener(CreateOrderSummaryPresenter listener, ItemSpec item) {
        this.kind = 4;
        this.listener = listener;
        this.item = item;
    }
}
