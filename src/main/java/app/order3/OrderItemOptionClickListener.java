/*
 * Handles a choice in the spacing-mode dialog. It maps the option fixed at construction to a
 * PourSpacing, clears the price when the mode changes, stores the new mode on the presenter's
 * model and closes the dialog.
 */
package app.order3;

import android.content.DialogInterface;

import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;

import app.orders.request.PourSpacing;

public final class OrderItemOptionClickListener implements DialogInterface.OnClickListener {
    public final CreateOrderItemFragment fragment;

    /**
     * Index of the option this listener stands for. The onClick index argument is not consulted,
     * so this value alone decides the mode.
     */
    public final Integer selectedOption;

    public OrderItemOptionClickListener(CreateOrderItemFragment fragment, Integer selectedOption) {
        this.fragment = fragment;
        this.selectedOption = selectedOption;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        PourSpacing selection;
        CreateOrderItemFragment fragment = this.fragment;
        Integer option = this.selectedOption;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
        CreateOrderItemPresenter presenter = (CreateOrderItemPresenter) fragment.getPresenter();
        // Example: option 0 gives SPACING_IN_MINUTES, option 1 gives QTY_PER_HOUR, and null or 2
        // gives null.
        if (option == null || option.intValue() != 0) {
            if (option == null || option.intValue() != 1) {
                selection = null;
            } else {
                selection = PourSpacing.QTY_PER_HOUR;
            }
        } else {
            selection = PourSpacing.SPACING_IN_MINUTES;
        }
        // Switching to another spacing mode clears the entered value.
        if (CreateOrderItemUtils.getOrderItemSetting(presenter) != selection) {
            presenter.getModel().setPrice(null);
        }
        // A null selection leaves the stored mode unchanged. The price is still cleared above if a
        // mode was already set, because null differs from it.
        if (selection != null) {
            presenter.getModel().setQuantityUnit(selection);
        }
        dialogInterface.dismiss();
    }
}
