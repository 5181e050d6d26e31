/*
 * Runnable posted for AddressChooserFragment work, chosen by action: 0 calls
 * observeOrderState(false) on the fragment's CreateOrderPresenter, and any other value reports the
 * enter transition as finished.
 */
package app.orders.address;

import app.order.create.CreateOrderPresenter;

import com.eltara.k.customer.orders.create.address.AddressChooserFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AddressChooserRunnable implements Runnable {
    public final int action;
    public final AddressChooserFragment fragment;

    public AddressChooserRunnable(AddressChooserFragment fragment, int i) {
        this.action = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        int i = this.action;
        if (i == 0) {
            AddressChooserFragment this$0 = this.fragment;
            int flag = AddressChooserFragment.DEFAULT_FLAG;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            CreateOrderPresenter toolbarAnimationHelper = this$0.presenterDependency;
            // presenterDependency is a late-initialised property; while it is null, run throws
            // UninitializedPropertyAccessException naming toolbarAnimationHelper, and the throw
            // null after it is never reached.
            if (toolbarAnimationHelper != null) {
                toolbarAnimationHelper.observeOrderState(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("toolbarAnimationHelper");
                throw null;
            }
        } else {
            AddressChooserFragment this$02 = this.fragment;
            Intrinsics.checkNotNullParameter(this$02, "this$0");
            int flag = AddressChooserFragment.DEFAULT_FLAG;
            this$02.onEnterTransitionFinished(true);
        }
    }
}
