/*
 * Reformats a numeric field of the order-item form when it loses focus. The field's text is parsed
 * as a localized decimal, and a zero result clears the field. Any other value is written back
 * formatted through the presenter: mode 0 uses the mix formatter, other modes use the quantity
 * formatter in the current spacing unit.
 */
package app.order3;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.layouts.EditTextWithSuffix;
import com.eltara.k.customer.orders.create.item.CreateOrderItemFragment;

import app.display.OrderFormatter;
import app.orders.request.PourSpacing;

import java.math.BigDecimal;

public final class QuantityFocusListener implements View.OnFocusChangeListener {
    public final CreateOrderItemFragment fragment;

    /**
     * The text parsed on focus loss comes from this field, not from the view passed to
     * onFocusChange.
     */
    public final AppCompatEditText editText;

    // 0 formats the quantity field, any other value the delivery rate field.
    public final int mode;

    public QuantityFocusListener(CreateOrderItemFragment fragment, AppCompatEditText editText, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.editText = editText;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.mode) {
            case 0: {
                CreateOrderItemFragment fragment = this.fragment;
                AppCompatEditText input = this.editText;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "$this_apply");
                CreateOrderItemModel model = fragment.getPresenter();
                String text = String.valueOf(input.getText());
                CreateOrderItemPresenter presenter = (CreateOrderItemPresenter) model;
                // Only losing focus triggers formatting, so the raw text is left alone while the
                // user is typing.
                if (!hasFocus) {
                    BigDecimal value = ExtensionKt.parseLocalizedDecimalOrZero(text);
                    // The comparison uses BigDecimal.equals, which compares scale as well as
                    // value, so only a result equal to ZERO in both clears the field.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(value, BigDecimal.ZERO)) {
                        ((CreateOrderItemFragment) presenter.view).setInputCY("");
                    } else {
                        ((CreateOrderItemFragment) presenter.view).setInputCY(OrderFormatter.formatNumberWithDefaults$default(presenter.mixFormatter, value, 0, 2));
                    }
                }
                return;
            }
            // Every mode other than 0 lands here, so modes 1 and 5 behave alike.
            default: {
                CreateOrderItemFragment fragment = this.fragment;
                AppCompatEditText input = this.editText;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(input, "$this_apply");
                CreateOrderItemModel model = fragment.getPresenter();
                String text = String.valueOf(input.getText());
                CreateOrderItemPresenter presenter = (CreateOrderItemPresenter) model;
                if (!hasFocus) {
                    BigDecimal value = ExtensionKt.parseLocalizedDecimalOrZero(text);
                    if (kotlin.jvm.internal.Intrinsics.areEqual(value, BigDecimal.ZERO)) {
                        ((CreateOrderItemFragment) presenter.view).setDeliveryRate("");
                    } else {
                        // The rate is formatted in the currently chosen unit. With no unit chosen,
                        // or when the formatter returns null, the field keeps what the user typed.
                        PourSpacing selection = presenter.getModel().getUnitLive().getValue();
                        if (selection != null) {
                            String formatted = presenter.measureFormatter.formatQuantity(value, selection);
                            if (formatted != null) {
                                ((CreateOrderItemFragment) presenter.view).setDeliveryRate(formatted);
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
