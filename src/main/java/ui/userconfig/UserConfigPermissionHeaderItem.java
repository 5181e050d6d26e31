/*
 * A list row that shows a section title over a group of permission options. The shared DELEGATE
 * gives a binding-based adapter the item class, an inflater for the header view binding and a bind
 * step that copies the title into the view. The title is the row's whole identity: isContentSame,
 * equals and hashCode all use only it, so changing the title is seen as a different row rather
 * than an update.
 */
package ui.userconfig;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import adapters.BindingDelegate;
import adapters.Diffable;

import app.customer.config.UserConfigPresenter;

import com.eltara.k.customer.databinding.ViewHolderUserConfigPermissionHeaderBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class UserConfigPermissionHeaderItem implements Diffable {
    /**
     * Stateless and shared by every header row; all per-row data comes from the item passed to
     * bind.
     */
    public static final PermissionHeaderDelegate DELEGATE = new PermissionHeaderDelegate(null);
    public final String title;

    public static final class PermissionHeaderDelegate implements BindingDelegate {

        /**
         * Wraps the generated binding's static inflate method as a three-argument function that
         * the adapter can call for this row type.
         */
        public static final class PermissionHeaderInflater extends FunctionReferenceImpl implements Function3 {
            public static final PermissionHeaderInflater INSTANCE = new PermissionHeaderInflater();

            public PermissionHeaderInflater() {
                // The arity and JVM signature name the referenced inflate method and must stay in
                // step with the casts in invoke.
                super(3, ViewHolderUserConfigPermissionHeaderBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderUserConfigPermissionHeaderBinding;", 0);
            }

            @Override
            public Object invoke(Object p0, Object p1, Object p2) {
                LayoutInflater layoutInflater = (LayoutInflater) p0;
                ViewGroup viewGroup = (ViewGroup) p1;
                // A null Boolean here fails on unboxing with NullPointerException.
                boolean attachToParent = (Boolean) p2;
                Intrinsics.checkNotNullParameter(layoutInflater, "p0");
                return ViewHolderUserConfigPermissionHeaderBinding.inflate(layoutInflater, viewGroup, attachToParent);
            }
        }

        public PermissionHeaderDelegate(DefaultConstructorMarker marker) {
        }

        @Override // adapters.BindingDelegate
        public void bind(ViewBinding binding, Diffable item, Object listener, LifecycleOwner lifecycleOwner, boolean flag) {
            ViewHolderUserConfigPermissionHeaderBinding headerBinding = (ViewHolderUserConfigPermissionHeaderBinding) binding;
            UserConfigPermissionHeaderItem headerItem = (UserConfigPermissionHeaderItem) item;
            UserConfigPresenter presenter = (UserConfigPresenter) listener;
            Intrinsics.checkNotNullParameter(headerBinding, "<this>");
            Intrinsics.checkNotNullParameter(headerItem, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            // Rebinding a recycled view overwrites any earlier title, so no reset is needed.
            headerBinding.title.setText(headerItem.title);
        }

        @Override // adapters.BindingDelegate
        public final Class<UserConfigPermissionHeaderItem> getItemClass() {
            return UserConfigPermissionHeaderItem.class;
        }

        @Override // adapters.BindingDelegate
        public final Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderUserConfigPermissionHeaderBinding> getInflater() {
            return PermissionHeaderInflater.INSTANCE;
        }
    }

    public UserConfigPermissionHeaderItem(String title) {
        // Rejecting a null title here is what lets hashCode dereference it without a null check.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
    }

    @Override // adapters.Diffable
    public final boolean isContentSame(Diffable diffable) {
        Intrinsics.checkNotNullParameter(diffable, "other");
        // Content matches only for another header with an equal title; for example, two headers
        // both titled "Access" are the same content.
        return (diffable instanceof UserConfigPermissionHeaderItem) && Intrinsics.areEqual(((UserConfigPermissionHeaderItem) diffable).title, this.title);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserConfigPermissionHeaderItem)) {
            return false;
        }
        UserConfigPermissionHeaderItem userConfigPermissionHeaderItem = (UserConfigPermissionHeaderItem) obj;
        return Intrinsics.areEqual(this.title, userConfigPermissionHeaderItem.title);
    }

    public final int hashCode() {
        // Consistent with equals, since both depend only on the title.
        return this.title.hashCode();
    }

    public final String toString() {
        return "UserConfigPermissionHeaderListItem(title=" + this.title + ')';
    }
}
