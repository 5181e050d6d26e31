/*
 * Closes the order progress explanation dialog from a zero-argument Kotlin callback by casting the
 * fragment presenter's view to DialogFragment and calling dismiss, then returns Unit.
 */
package app.orders.progress;

import androidx.fragment.app.DialogFragment;

import com.eltara.k.customer.orders.details.items.item.progress.OrderProgressExplanationDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProgressExplanationDismissAlt extends Lambda implements Function0 {
    public final OrderProgressExplanationDialogFragment dialogFragment;

    @Override
    public Object invoke() {
        ((DialogFragment)this.dialogFragment.getPresenter().view).dismiss();
        return Unit.INSTANCE;
    }

    public ProgressExplanationDismissAlt(OrderProgressExplanationDialogFragment dialogFragment) {
        // An arity of 0 matches the argument-free invoke of Function0.
        super(0);
        this.dialogFragment = dialogFragment;
    }
}
