/*
 * Models the header row of a pouring performance section, keyed by a pouring type string, and
 * carries the delegate that builds and fills its view. FACTORY reports this item type, returns the
 * shared PouringPerformanceHeaderInflater that produces a TitleDetailBinding, and binds the item
 * by writing pouringType into titleText. The header offers no action. pouringType drives equality,
 * hashing and the displayed title.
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
import app.ui.binding.TitleDetailBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PouringPerformanceHeader implements OrderDetailsItem {
    public final String pouringType;
    /**
     * One shared delegate serves every such header. The constructor ignores its marker argument,
     * so passing null is enough.
     */
    public static final PouringPerformanceHeader.PouringPerformanceHeaderFactory FACTORY = new PouringPerformanceHeader.PouringPerformanceHeaderFactory(null);

    /**
     * A null pouringType is rejected here, so hashCode and bind can use it directly.
     */
    public PouringPerformanceHeader(String pouringType) {
        Intrinsics.checkNotNullParameter(pouringType, "pouringType");
        this.pouringType = pouringType;
    }

    /**
     * The header offers no action, so callers get null.
     */
    @Override
    public OrderDetailsAction getAction() {
        return null;
    }

    /**
     * Any two of these headers count as having the same content, even when their pouringType
     * differs. equals does compare pouringType.
     */
    @Override
    public boolean isContentSame(Diffable other) {
        Intrinsics.checkNotNullParameter(other, "other");
        return other instanceof PouringPerformanceHeader;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PouringPerformanceHeader)) {
            return false;
        } else {
            PouringPerformanceHeader header = (PouringPerformanceHeader)other;
            if (!Intrinsics.areEqual(this.pouringType, header.pouringType)) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Uses pouringType alone, matching equals.
     */
    @Override
    public int hashCode() {
        return this.pouringType.hashCode();
    }

    /**
     * Builds the text from the class prefix, pouringType and a closing parenthesis through
     * StringAppender.
     */
    @Override
    public String toString() {
        return StringAppender.append(new StringBuilder("PouringPerformanceHeader(pouringType="), this.pouringType, ')');
    }

    public static final class PouringPerformanceHeaderFactory implements BindingDelegate {
        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, TitleDetailBinding> getInflater() {
            return PouringPerformanceHeaderInflater.INSTANCE;
        }

        /**
         * Casts the arguments, null-checks the binding, the item and the lifecycle owner, then
         * shows pouringType as the title. The other views of the binding are not written here.
         */
        @Override
        public void bind(ViewBinding viewBinding, Diffable item, Object binder, LifecycleOwner lifecycleOwner, boolean attached) {
            TitleDetailBinding $this$bind = (TitleDetailBinding)viewBinding;
            PouringPerformanceHeader pouringItem = (PouringPerformanceHeader)item;
            ViewBinder viewBinder = (ViewBinder)binder;
            Intrinsics.checkNotNullParameter($this$bind, "<this>");
            Intrinsics.checkNotNullParameter(pouringItem, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            $this$bind.titleText.setText(pouringItem.pouringType);
        }

        @Override
        public Class<PouringPerformanceHeader> getItemClass() {
            return PouringPerformanceHeader.class;
        }

        public PouringPerformanceHeaderFactory(DefaultConstructorMarker marker) {
        }
    }
}
