/*
 * Back-press handler body: called with the OnBackPressedCallback it was registered for, it passes
 * the press to the fragment's presenter, cast to CreateOrderFieldsPresenter, through
 * onBackClicked, and returns Unit.
 */
package app.orders.fields;

import androidx.activity.OnBackPressedCallback;

import com.eltara.k.customer.orders.create.custom.CreateOrderCustomOrderFieldsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class BackPressCallback extends Lambda implements Function1 {

    public BackPressCallback(CreateOrderCustomOrderFieldsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final Object invoke(Object value) {
        OnBackPressedCallback $this$addCallback = (OnBackPressedCallback)value;
        Intrinsics.checkNotNullParameter($this$addCallback, "$this$addCallback");
        // The presenter is read at each press, not captured when the handler is built.
        CreateOrderFieldsPresenter presenter = (CreateOrderFieldsPresenter) this.fragment.getPresenter();
        presenter.onBackClicked();
        return Unit.INSTANCE;
    }

    public final CreateOrderCustomOrderFieldsFragment fragment;
}
