/*
 * Dismisses the order progress explanation dialog when called as a no-argument Kotlin function: it
 * takes the presenter's view from the held fragment, casts it to DialogFragment, dismisses it and
 * returns Unit.
 */
package app.orders.progress;

import androidx.fragment.app.DialogFragment;

import com.eltara.k.customer.orders.details.items.item.progress.OrderProgressExplanationDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgressExplanationDismiss extends Lambda implements Function0 {
    public final OrderProgressExplanationDialogFragment dialogFragment;

    @Override
    public Object invoke() {
        ((DialogFragment)this.dialogFragment.getPresenter().view).dismiss();
        return Unit.INSTANCE;
    }

    public ProgressExplanationDismiss(OrderProgressExplanationDialogFragment dialogFragment) {
        // Arity 0 tells the Kotlin Lambda base class that invoke takes no arguments.
        super(0);
        this.dialogFragment = dialogFragment;
    }
}
