/*
 * Row model for the additional-information entry: it wraps an OpenAdditionInformation action whose
 * text is both displayed and used for equality. The nested delegate supplies the binding inflater,
 * writes the text into the row and makes the row clickable. A click sends this item to the
 * ViewBinder passed in at bind time.
 */
package app.orderdetails;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;
import com.eltara.k.common.app.ExtensionKt;
import databinding.ViewHolderOrderDetailAdditionalInformationBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderDetailsAdditionalInformationItem implements OrderDetailsItem {
    public final OrderDetailsAction.OpenAdditionInformation action;
    /**
     * single delegate for this item class.
     */
    public static final AdditionalInformationDelegate DELEGATE = new AdditionalInformationDelegate(null);

    /**
     * the action is the item's only state and must be non-null, since hashCode and isContentSame
     * dereference it.
     */
    public OrderDetailsAdditionalInformationItem(OrderDetailsAction.OpenAdditionInformation action) {
        this.action = action;
    }

    @Override
    public OrderDetailsAction getAction() {
        return this.action;
    }

    @Override
    public boolean isContentSame(Diffable other) {
        Intrinsics.checkNotNullParameter(other, "other");
        if (other instanceof OrderDetailsAdditionalInformationItem) {
            // compares the two actions' texts with null-safe areEqual; since the action holds no
            // other field, this agrees with equals.
            return Intrinsics.areEqual(((OrderDetailsAdditionalInformationItem) other).action.additionalInformation, this.action.additionalInformation);
        }
        return false;
    }

    public String toString() {
        return "OrderDetailsAdditionalInformation(action=" + this.action + ')';
    }

    public int hashCode() {
        // uses the action's hash, so two items with equal texts hash alike.
        return this.action.hashCode();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof OrderDetailsAdditionalInformationItem)) {
            return false;
        }
        OrderDetailsAdditionalInformationItem orderDetailsAdditionalInformationItem = (OrderDetailsAdditionalInformationItem) other;
        return Intrinsics.areEqual(this.action, orderDetailsAdditionalInformationItem.action);
    }

    public static final class AdditionalInformationDelegate implements BindingDelegate {
        public AdditionalInformationDelegate(DefaultConstructorMarker marker) {
        }

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderOrderDetailAdditionalInformationBinding> getInflater() {
            return AdditionalInformationBindingInflater.instance;
        }

        @Override
        public void bind(ViewBinding viewBinding, Diffable item, Object viewBinder, LifecycleOwner lifecycleOwner, boolean isDarkTheme) {
            ViewHolderOrderDetailAdditionalInformationBinding binding = (ViewHolderOrderDetailAdditionalInformationBinding) viewBinding;
            Intrinsics.checkNotNullParameter(binding, "<this>");
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            // the untyped third argument is the click target and may be null, in which case clicks
            // do nothing.
            ViewBinder callback = (ViewBinder) viewBinder;
            OrderDetailsAdditionalInformationItem additionalInformationItem = (OrderDetailsAdditionalInformationItem) item;
            // the listener is set on the root view rather than on the chevron or the text.
            ExtensionKt.setOnClick(binding.getRoot(), new AdditionalInformationClickHandler(callback, additionalInformationItem));
            // a null text sets the TextView to empty.
            binding.text.setText(additionalInformationItem.action.additionalInformation);
        }

        @Override
        public Class<OrderDetailsAdditionalInformationItem> getItemClass() {
            return OrderDetailsAdditionalInformationItem.class;
        }
    }
}
