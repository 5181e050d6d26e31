/*
 * Models a footer row tied to one payloadId and carries the delegate that builds and fills its
 * view. The adapter reaches the view through FACTORY. getItemClass links the delegate to this item
 * type, getInflater returns the shared PayloadVehicleFooterInflater that produces a
 * SimpleRootBinding, and bind receives that binding together with a footer item. The row has no
 * action and shows no item data, so payloadId is its only state.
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
import app.ui.binding.SimpleRootBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PayloadVehicleFooter implements OrderDetailsItem {
    public final String payloadId;
    /**
     * One shared delegate serves every footer. The constructor ignores its marker argument, so
     * passing null is enough.
     */
    public static final PayloadVehicleFooter.PayloadVehicleFooterFactory FACTORY = new PayloadVehicleFooter.PayloadVehicleFooterFactory(null);

    public PayloadVehicleFooter(String payloadId) {
        this.payloadId = payloadId;
    }

    /**
     * A footer offers no action, so callers get null here.
     */
    @Override
    public OrderDetailsAction getAction() {
        return null;
    }

    /**
     * Any two footers count as having the same content whatever their payloadId. Only equals and
     * hashCode look at payloadId.
     */
    @Override
    public boolean isContentSame(Diffable other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof PayloadVehicleFooter;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PayloadVehicleFooter)) {
            return false;
        } else {
            PayloadVehicleFooter footer = (PayloadVehicleFooter)other;
            if (!Intrinsics.areEqual(this.payloadId, footer.payloadId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Uses payloadId alone, which keeps it consistent with equals: equal footers hash alike.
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
        return StringAppender.append(new StringBuilder("PayloadVehicleFooter(id="), this.payloadId, ')');
    }

    public static final class PayloadVehicleFooterFactory implements BindingDelegate {
        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, SimpleRootBinding> getInflater() {
            return PayloadVehicleFooterInflater.INSTANCE;
        }

        /**
         * Writes nothing to the views. It only casts the arguments and checks that the binding,
         * the item and the lifecycle owner are non-null, so a wrong item type fails here with
         * ClassCastException.
         */
        @Override
        public void bind(ViewBinding viewBinding, Diffable item, Object binder, LifecycleOwner lifecycleOwner, boolean attached) {
            SimpleRootBinding $this$bind = (SimpleRootBinding)viewBinding;
            PayloadVehicleFooter payloadFooterItem = (PayloadVehicleFooter)item;
            ViewBinder viewBinder = (ViewBinder)binder;
            Intrinsics.checkNotNullParameter($this$bind, "<this>");
            Intrinsics.checkNotNullParameter(payloadFooterItem, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        }

        @Override
        public Class<PayloadVehicleFooter> getItemClass() {
            return PayloadVehicleFooter.class;
        }

        public PayloadVehicleFooterFactory(DefaultConstructorMarker marker) {
        }
    }
}
