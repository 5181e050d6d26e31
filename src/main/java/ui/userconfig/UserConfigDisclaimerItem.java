/*
 * A list row for a disclaimer, keyed only by its id string. The shared DELEGATE tells a
 * binding-based adapter which item class it handles, how to inflate the disclaimer view binding
 * and how to bind an item to it. isContentSame and equals both compare only the id, so the adapter
 * treats two disclaimer items with the same id as the same, unchanged row.
 */
package ui.userconfig;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import adapters.BindingDelegate;
import adapters.Diffable;

import app.customer.config.UserConfigPresenter;

import com.eltara.k.customer.databinding.ViewHolderUserConfigDisclaimerBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class UserConfigDisclaimerItem implements Diffable {
    /**
     * One delegate instance serves every disclaimer row; it keeps no per-item state, so sharing it
     * is fine.
     */
    public static final DisclaimerDelegate DELEGATE = new DisclaimerDelegate(null);
    public final String id;

    public UserConfigDisclaimerItem(String id) {
        this.id = id;
    }

    public static final class DisclaimerDelegate implements BindingDelegate {

        /**
         * Function object that forwards to the generated binding's static inflate(LayoutInflater,
         * ViewGroup, boolean), so the adapter can inflate this row type without knowing the
         * binding class.
         */
        public static final class DisclaimerInflater extends FunctionReferenceImpl implements Function3 {
            public static final DisclaimerInflater INSTANCE = new DisclaimerInflater();

            public DisclaimerInflater() {
                // Arity 3 and the JVM signature describe the referenced inflate method for Kotlin
                // reflection; they must match the three arguments cast in invoke.
                super(3, ViewHolderUserConfigDisclaimerBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderUserConfigDisclaimerBinding;", 0);
            }

            @Override
            public Object invoke(Object p0, Object p1, Object p2) {
                LayoutInflater layoutInflater = (LayoutInflater) p0;
                ViewGroup viewGroup = (ViewGroup) p1;
                // Unboxing the Boolean means a null third argument throws NullPointerException
                // before inflate is reached.
                boolean attachToParent = (Boolean) p2;
                // Only the inflater is checked; a null parent ViewGroup is passed through to
                // inflate as is.
                Intrinsics.checkNotNullParameter(layoutInflater, "p0");
                return ViewHolderUserConfigDisclaimerBinding.inflate(layoutInflater, viewGroup, attachToParent);
            }
        }

        public DisclaimerDelegate(DefaultConstructorMarker marker) {
        }

        @Override // adapters.BindingDelegate
        public void bind(ViewBinding binding, Diffable item, Object listener, LifecycleOwner lifecycleOwner, boolean flag) {
            ViewHolderUserConfigDisclaimerBinding disclaimerBinding = (ViewHolderUserConfigDisclaimerBinding) binding;
            UserConfigDisclaimerItem disclaimerItem = (UserConfigDisclaimerItem) item;
            UserConfigPresenter presenter = (UserConfigPresenter) listener;
            Intrinsics.checkNotNullParameter(disclaimerBinding, "<this>");
            Intrinsics.checkNotNullParameter(disclaimerItem, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        }

        @Override // adapters.BindingDelegate
        public final Class<UserConfigDisclaimerItem> getItemClass() {
            return UserConfigDisclaimerItem.class;
        }

        @Override // adapters.BindingDelegate
        public final Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderUserConfigDisclaimerBinding> getInflater() {
            return DisclaimerInflater.INSTANCE;
        }
    }

    @Override // adapters.Diffable
    public final boolean isContentSame(Diffable diffable) {
        Intrinsics.checkNotNullParameter(diffable, "other");
        // A different item type is never content-same; within this type, two items match only when
        // their ids are equal or both null.
        return (diffable instanceof UserConfigDisclaimerItem) && Intrinsics.areEqual(((UserConfigDisclaimerItem) diffable).id, this.id);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserConfigDisclaimerItem)) {
            return false;
        }
        UserConfigDisclaimerItem userConfigDisclaimerItem = (UserConfigDisclaimerItem) obj;
        return Intrinsics.areEqual(this.id, userConfigDisclaimerItem.id);
    }

    public final int hashCode() {
        // Unlike equals, which uses null-safe Intrinsics.areEqual, this dereferences id, so it
        // needs a non-null id; the constructor does not check this.
        return this.id.hashCode();
    }

    public final String toString() {
        return "UserConfigDisclaimerListItem(id=" + this.id + ')';
    }
}
