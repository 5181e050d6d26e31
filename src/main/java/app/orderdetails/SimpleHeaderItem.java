/*
 * Represents a plain text header row in the order details list. Both equality and isContentSame
 * compare the item by its header string, so two headers with the same text count as the same row
 * with the same content. FACTORY gives the adapter the inflater for the header binding and a bind
 * step that writes the header text into it.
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

import com.eltara.k.customer.databinding.ViewHolderSimpleHeaderBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SimpleHeaderItem implements OrderDetailsItem {

    public static final Factory FACTORY = new Factory(null);

    public final String header;

    public SimpleHeaderItem(String header) {
        // The header is required; a null value throws here.
        Intrinsics.checkNotNullParameter(header, "header");
        this.header = header;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof SimpleHeaderItem)) {
            return false;
        }

        SimpleHeaderItem item = (SimpleHeaderItem) other;

        if (!Intrinsics.areEqual(header, item.header)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        return header.hashCode();
    }

    @Override
    public String toString() {
        // Produces SimpleHeader(header=...) through the shared appender.
        return StringAppender.append(new StringBuilder("SimpleHeader(header="), header, ')');
    }

    @Override
    public boolean isContentSame(Diffable other) {
        Intrinsics.checkNotNullParameter(other, "other");
        // Uses the same test as equals, so any change to the text is reported as changed content.
        return (other instanceof SimpleHeaderItem && Intrinsics.areEqual(((SimpleHeaderItem)other).header, this.header));
    }

    @Override
    public OrderDetailsAction getAction() {
        // Headers carry no action.
        return null;
    }

    public static final class Factory implements BindingDelegate {

        public Factory(DefaultConstructorMarker marker) {}

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderSimpleHeaderBinding> getInflater() {
            return SimpleHeaderBindingInflater.INSTANCE;
        }

        @Override
        public void bind(ViewBinding viewBinding, Diffable viewData, Object payload, LifecycleOwner lifecycleOwner, boolean firstBind) {
            ViewHolderSimpleHeaderBinding binding = (ViewHolderSimpleHeaderBinding) viewBinding;
            SimpleHeaderItem item = (SimpleHeaderItem) viewData;
            ViewBinder currentHandler = (ViewBinder) payload;
            Intrinsics.checkNotNullParameter(binding, "<this>");
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            // Only the header text is set; the dividers keep what the layout gives them.
            binding.header.setText(item.header);
        }

        @Override
        public Class<SimpleHeaderItem> getItemClass() {
            return SimpleHeaderItem.class;
        }
    }


}
