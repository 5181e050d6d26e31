/*
 * Back-press handler for the logistics fragment: when invoked with the OnBackPressedCallback as
 * its receiver, it asks the fragment's presenter to cancel.
 */
package app.createorder.logistics;

import com.eltara.k.customer.orders.create.order.CreateOrderLogisticsFragment;
import androidx.activity.OnBackPressedCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BackPressedCallback extends Lambda implements Function1 {

    public final CreateOrderLogisticsFragment fragment;

    public BackPressedCallback(CreateOrderLogisticsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        OnBackPressedCallback onBackPressedCallback = (OnBackPressedCallback) obj;
        // Throws at once if the receiver callback is null.
        Intrinsics.checkNotNullParameter(onBackPressedCallback, "$this$addCallback");
        // The presenter is looked up on each back press and must be a LogisticsPresenter, or the
        // cast throws ClassCastException.
        LogisticsPresenter presenter = ((LogisticsPresenter) fragment.getPresenter());
        presenter.onCancelClicked();
        return Unit.INSTANCE;
    }
}
