/*
 * Handles touches on a delivery rate control of the create-order-item fragment. On a finger lift
 * while the model holds a total price, it builds a dialog whose positive (delete) button passes
 * the fragment and the stored index to OrderItemOptionClickListener and whose negative button
 * dismisses. The return value tells Android whether the touch was consumed.
 */
package app.order3;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.eltara.k.customer.R;
import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;
import app.util2.DialogFactory;
import kotlin.jvm.internal.Intrinsics;
import app.navigation.menu.DismissDialogListener;
import dagger.Lazy;

import java.math.BigDecimal;

public final class DeliveryRateTouchListener implements View.OnTouchListener {
    public final CreateOrderItemFragment fragment;
    /**
     * Index handed with the fragment to the delete click listener; its meaning is set by whoever
     * creates this listener.
     */
    public final int index;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(final View view, final MotionEvent motionEvent) {
        final CreateOrderItemFragment createOrderItemFragment = this.fragment;
        final int i = this.index;
        // Only ACTION_UP is acted on; down and move events return false, so the view handles them
        // normally.
        boolean z = motionEvent != null && motionEvent.getAction() == MotionEvent.ACTION_UP;
        boolean z2 = false;
        if (z) {
            final CreateOrderItemPresenter createOrderItemPresenter = (CreateOrderItemPresenter) createOrderItemFragment.getPresenter();
            boolean z3 = true;
            // With no total price, the touch is not consumed and no dialog appears.
            if (createOrderItemPresenter.getModel().getTotalPrice().getValue() != null) {
                Integer num = i;
                CreateOrderItemFragment createOrderItemFragment2 = (CreateOrderItemFragment) createOrderItemPresenter.view;
                Context context = createOrderItemFragment2.getContext();
                // A fragment without a context shows no dialog, yet the touch is still consumed.
                if (context != null) {
                    Lazy<DialogFactory> addressSource = createOrderItemFragment2.dialogFactory;
                    if (addressSource != null) {
                        AlertDialog.Builder builder = DialogFactory.create$default(addressSource.get(), context, 0, 2);
                        builder.setTitle(R.string.kMapp_DialogTitle_deliveryRate);
                        builder.setMessage(R.string.kMapp_DialogText_deliveryRate);
                        builder.setPositiveButton(R.string.common_dialog_button_delete, new OrderItemOptionClickListener(createOrderItemFragment2, num));
                        builder.setNegativeButton(R.string.common_dialog_button_cancel, DismissDialogListener.DISMISS_ORDER_ITEMS);
                        builder.create();
                        builder.show();
                    } else {
                        // An unset dialog factory throws here instead of skipping the dialog.
                        Intrinsics.throwUninitializedPropertyAccessException("alertDialogBuilderWrapper");
                        throw null;
                    }
                }
            } else {
                z3 = false;
            }
            if (z3) {
                z2 = true;
            }
        }
        return z2;
    }

    public DeliveryRateTouchListener(CreateOrderItemFragment createOrderItemFragment, int i) {
        this.fragment = createOrderItemFragment;
        this.index = i;
    }
}
