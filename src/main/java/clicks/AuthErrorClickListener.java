package clicks;

import android.content.DialogInterface;

import app.order.summary.CreateOrderSummaryPresenter;

import com.eltara.k.customer.orders.create.summary.CreateOrderSummaryFragment;

/**
 * "Discard" of the order summary's discard dialog: leaves the wizard through the presenter.
 */
public final class AuthErrorClickListener implements DialogInterface.OnClickListener {
    public final CreateOrderSummaryFragment fragment;

    public AuthErrorClickListener(CreateOrderSummaryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ((CreateOrderSummaryPresenter) fragment.getPresenter()).cancelSummary();
    }
}
