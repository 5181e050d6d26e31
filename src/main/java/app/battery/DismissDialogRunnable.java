package app.battery;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dismisses the battery dialog; posted 2 s after a plug change. (Taken out of the shared
 * DispatchRunnable, where it was the default case.)
 */
public final class DismissDialogRunnable implements Runnable {
    public final Object target;

    public DismissDialogRunnable(BatteryDialogPresenter target) {
        this.target = target;
    }

    @Override
    public final void run() {
                var order = (BatteryDialogPresenter) this.target;
                Intrinsics.checkNotNullParameter(order, "this$0");
                ((DialogFragment) order.view).dismiss();
    }
}
