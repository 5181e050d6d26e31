/*
 * Binds a continue-button row. It reads the item's hidden flag, then either wires the button's
 * click to the presenter's next step through ActionLambda or clears the listener, and then sets
 * the visibility to match. Each bind sets both the listener and the visibility, so nothing from an
 * earlier bind carries over.
 */
package app.order.customfield;

import android.view.View;
import android.widget.Button;

import adapters.BaseViewHolder;
import adapters.Diffable;

import app.orders.fields.CreateOrderFieldsPresenter;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonViewHolder extends BaseViewHolder {
    public final View view;

    public ButtonViewHolder(View itemView) {
        super(itemView);
        this.view = itemView;
    }

    @Override
    public void bind(Diffable diffable, Object obj, boolean z) {
        OrderCustomFieldButton orderCustomFieldButton = (OrderCustomFieldButton) diffable;
        CreateOrderFieldsPresenter createOrderFieldsPresenter = (CreateOrderFieldsPresenter) obj;
        Intrinsics.checkNotNullParameter(orderCustomFieldButton, "item");
        // If the layout has no view with this id, the row is left untouched.
        Button button = (Button) this.view.findViewById(R.id.orderCustomFieldsContinue);
        if (button != null) {
            boolean isInVisible = orderCustomFieldButton.isInVisible;
            ActionLambda actionLambda = new ActionLambda(createOrderFieldsPresenter);
            Intrinsics.checkNotNullParameter(button, "<this>");
            Intrinsics.checkNotNullParameter(actionLambda, "block");
            // A hidden button must not react to clicks.
            if (!isInVisible) {
                ExtensionKt.setOnClick(button, actionLambda);
            } else {
                button.setOnClickListener(null);
            }
            // INVISIBLE, not GONE, so the hidden button still keeps its space in the layout.
            button.setVisibility(isInVisible ? View.INVISIBLE : View.VISIBLE);
        }
    }
}
