/*
 * Models the header row for one payload's vehicle rows, keyed by payloadId, and carries the
 * delegate that builds and fills its view. FACTORY reports this item type, returns the shared
 * PayloadVehicleHeaderInflater that produces a FourTextBinding, and binds a header item to that
 * binding. The header offers no action, and bind writes no item data into its text views. So
 * payloadId only decides equality and hashing.
 */
package app.orderdetails;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import adapters.BindingDelegate;
import adapters.Diffable;
import adapters.ViewBinder;
import app.module.StringAppender;
import app.ui.binding.FourTextBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PayloadVehicleHeader implements OrderDetailsItem {
    public final String payloadId;
    /**
     * One shared delegate serves every header. The constructor ignores its marker argument, so
     * passing null is enough.
     */
    public static final PayloadVehicleHeader.PayloadVehicleHeaderFactory FACTORY = new PayloadVehicleHeader.PayloadVehicleHeaderFactory(null);

    public PayloadVehicleHeader(String payloadId) {
        this.payloadId = payloadId;
    }

    /**
     * A header is not clickable through an action, so this returns null.
     */
    @Override
    public OrderDetailsAction getAction() {
        return null;
    }

    /**
     * Any header counts as having the same content as any other header, even with a different
     * payloadId. equals, by contrast, compares payloadId.
     */
    @Override
    public boolean isContentSame(Diffable other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof PayloadVehicleHeader;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PayloadVehicleHeader)) {
            return false;
        } else {
            PayloadVehicleHeader header = (PayloadVehicleHeader)other;
            if (!Intrinsics.areEqual(this.payloadId, header.payloadId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Uses payloadId alone, matching equals.
     */
    @Override
    public int hashCode() {
        return this.payloadId.hashCode();
    }

    /**
     * Builds the text from the class prefix, payloadId and a closing parenthesis through
     * StringAppender.
     */
    @Override
    public String toString() {
        return StringAppender.append(new StringBuilder("PayloadVehicleHeader(id="), this.payloadId, ')');
    }

    public static final class PayloadVehicleHeaderFactory implements BindingDelegate {
        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, FourTextBinding> getInflater() {
            return PayloadVehicleHeaderInflater.INSTANCE;
        }

        /**
         * Only casts and null-checks its arguments and leaves the header's text views as inflated.
         * A binding or item of another type fails at the casts with ClassCastException.
         */
        @Override
        public void bind(ViewBinding viewBinding, Diffable item, Object binder, LifecycleOwner lifecycleOwner, boolean attached) {
            FourTextBinding $this$bind = (FourTextBinding)viewBinding;
            PayloadVehicleHeader orderDetailItem = (PayloadVehicleHeader)item;
            ViewBinder viewBinder = (ViewBinder)binder;
            Intrinsics.checkNotNullParameter($this$bind, "<this>");
            Intrinsics.checkNotNullParameter(orderDetailItem, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        }

        @Override
        public Class<PayloadVehicleHeader> getItemClass() {
            return PayloadVehicleHeader.class;
        }

        public PayloadVehicleHeaderFactory(DefaultConstructorMarker marker) {
        }
    }
}
