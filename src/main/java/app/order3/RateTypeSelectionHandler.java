/*
 * A one-argument Kotlin function that turns a selected index into a pour-spacing unit on the
 * presenter's model. Index 0 gives SPACING_IN_MINUTES and index 1 gives QTY_PER_HOUR, and it
 * always returns Unit.
 */
package app.order3;

import app.orders.request.PourSpacing;

import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RateTypeSelectionHandler extends Lambda implements Function1 {
    public final CreateOrderItemFragment fragment;

    public RateTypeSelectionHandler(CreateOrderItemFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object index) {
        // The argument must be a Number. Anything else fails the cast, and null throws when
        // unboxed.
        Integer num = ((Number) index).intValue();
        CreateOrderItemModel createOrderItemModel = this.fragment.getPresenter();
        CreateOrderItemPresenter orderModel = (CreateOrderItemPresenter) createOrderItemModel;
        PourSpacing spacing;
        if (num == null || num.intValue() != 0) {
            spacing = (num != null && num.intValue() == 1) ? PourSpacing.QTY_PER_HOUR : null;

        } else {
            spacing = PourSpacing.SPACING_IN_MINUTES;
        }
        // Any other index, such as 2, leaves spacing null, so the current unit stays unchanged.
        if (spacing != null) {
            orderModel.getModel().setQuantityUnit(spacing);
        }
        Unit unit = Unit.INSTANCE;
        return unit;
    }
}
