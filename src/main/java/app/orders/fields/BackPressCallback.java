package app.orders.fields;

import androidx.activity.b_2;

import com.eltara.k.customer.orders.create.custom.CreateOrderCustomOrderFieldsFragment;

import cu.Unit;
import nu.Function1;
import ou.Lambda;
import xo.Intrinsics;

/**
 * Body of the back-press callback. The fragment's presenter must be a CreateOrderFieldsPresenter,
 * or the cast throws.
 */
public final class BackPressCallback extends Lambda implements Function1 {

    public BackPressCallback(CreateOrderCustomOrderFieldsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final Object p(Object value) {
        b_2 $this$addCallback = (b_2)value;
        Intrinsics.e($this$addCallback, "$this$addCallback");
        CreateOrderFieldsPresenter presenter = (CreateOrderFieldsPresenter) this.fragment.getPresenter();
        presenter.onBackPressed();
        return Unit.a;
    }

    public final CreateOrderCustomOrderFieldsFragment fragment;
}
