/*
 * A selectable list row for one user configuration option. Each item carries the option, its
 * display text, whether it is selected and whether it is the last row in its group. The shared
 * DELEGATE inflates the permission view binding. On bind it shows or hides the selection icon,
 * sets the text, adjusts the divider for the last row and installs a click action that reports the
 * option to the presenter. isContentSame compares only the option, while equals and hashCode use
 * all four fields.
 */
package ui.userconfig;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ViewExtensionsKt;
import com.eltara.k.customer.R;
import com.eltara.k.customer.add.config.UserConfigOption;
import com.eltara.k.customer.databinding.ViewHolderUserConfigPermissionBinding;

import adapters.BindingDelegate;
import adapters.Diffable;

import app.customer.config.UserConfigPresenter;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class UserConfigPermissionTypeItem implements Diffable {
    /**
     * Stateless and shared across all rows of this type; everything row-specific comes from bind's
     * arguments.
     */
    public static final PermissionTypeDelegate DELEGATE = new PermissionTypeDelegate(null);
    /**
     * Passed to the divider setup in bind.
     */
    public final boolean isLast;
    /**
     * Controls whether the selection icon is shown.
     */
    public final boolean isSelected;
    public final String permission;
    /**
     * The option passed to the presenter on click; it is also the only field isContentSame
     * compares.
     */
    public final UserConfigOption userConfigPermission;

    public static final class PermissionTypeDelegate implements BindingDelegate {

        /**
         * Adapts the generated binding's static inflate method to a three-argument function for
         * the adapter.
         */
        public static final class PermissionTypeInflater extends FunctionReferenceImpl implements Function3 {
            public static final PermissionTypeInflater INSTANCE = new PermissionTypeInflater();

            public PermissionTypeInflater() {
                // The arity and signature must describe the same inflate call that invoke makes.
                super(3, ViewHolderUserConfigPermissionBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/customer/databinding/ViewHolderUserConfigPermissionBinding;", 0);
            }

            @Override
            public Object invoke(Object p0, Object p1, Object p2) {
                LayoutInflater layoutInflater = (LayoutInflater) p0;
                ViewGroup viewGroup = (ViewGroup) p1;
                // Unboxing throws NullPointerException if the third argument is null.
                boolean attachToParent = (Boolean) p2;
                Intrinsics.checkNotNullParameter(layoutInflater, "p0");
                return ViewHolderUserConfigPermissionBinding.inflate(layoutInflater, viewGroup, attachToParent);
            }
        }

        public PermissionTypeDelegate(DefaultConstructorMarker marker) {
        }

        @Override // adapters.BindingDelegate
        public void bind(ViewBinding binding, Diffable item, Object listener, LifecycleOwner lifecycleOwner, boolean flag) {
            ViewHolderUserConfigPermissionBinding permissionBinding = (ViewHolderUserConfigPermissionBinding) binding;
            UserConfigPermissionTypeItem permissionItem = (UserConfigPermissionTypeItem) item;
            // The presenter may be null, and is passed on as is; the click action tolerates null.
            UserConfigPresenter presenter = (UserConfigPresenter) listener;
            Intrinsics.checkNotNullParameter(permissionBinding, "<this>");
            Intrinsics.checkNotNullParameter(permissionItem, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            View view = permissionBinding.listItemIcon;
            Intrinsics.checkNotNullExpressionValue(view, "listItemIcon");
            // INVISIBLE rather than GONE hides the icon but keeps its space, so selected and
            // unselected rows lay out the same.
            int visibility = View.VISIBLE;
            if (!permissionItem.isSelected) {
                visibility = View.INVISIBLE;
            }
            view.setVisibility(visibility);
            permissionBinding.permission.setText(permissionItem.permission);
            View divider = permissionBinding.divider;
            Intrinsics.checkNotNullExpressionValue(divider, "divider");
            // Called on every bind so a recycled view that was last shown as the final row gets
            // its divider updated for its new position.
            ViewExtensionsKt.setDividerMargin(divider, permissionItem.isLast, R.dimen.marginLarge);
            ConstraintLayout root = permissionBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "root");
            // A new click action is built on each bind, capturing this item, so a recycled row
            // reports the option it currently shows rather than an earlier one.
            ExtensionKt.setOnClick(root, new PermissionTypeClickAction(presenter, permissionItem));
        }

        @Override // adapters.BindingDelegate
        public final Class<UserConfigPermissionTypeItem> getItemClass() {
            return UserConfigPermissionTypeItem.class;
        }

        @Override // adapters.BindingDelegate
        public final Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderUserConfigPermissionBinding> getInflater() {
            return PermissionTypeInflater.INSTANCE;
        }
    }

    public UserConfigPermissionTypeItem(UserConfigOption userConfigOption, String permission, boolean isSelected, boolean isLast) {
        // Only the text is null-checked; the option is stored unchecked even though hashCode
        // dereferences it.
        Intrinsics.checkNotNullParameter(permission, "permission");
        this.userConfigPermission = userConfigOption;
        this.permission = permission;
        this.isSelected = isSelected;
        this.isLast = isLast;
    }

    @Override // adapters.Diffable
    public final boolean isContentSame(Diffable diffable) {
        Intrinsics.checkNotNullParameter(diffable, "other");
        // Uses reference identity on the option, so a row whose text, selection or isLast changed
        // still counts as content-same. For example, toggling selection on the same option gives
        // true here, while equals gives false.
        return (diffable instanceof UserConfigPermissionTypeItem) && ((UserConfigPermissionTypeItem) diffable).userConfigPermission == this.userConfigPermission;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserConfigPermissionTypeItem)) {
            return false;
        }
        UserConfigPermissionTypeItem userConfigPermissionTypeItem = (UserConfigPermissionTypeItem) obj;
        // The option is compared by reference and the text with null-safe equality; all four
        // fields must match.
        return this.userConfigPermission == userConfigPermissionTypeItem.userConfigPermission && Intrinsics.areEqual(this.permission, userConfigPermissionTypeItem.permission) && this.isSelected == userConfigPermissionTypeItem.isSelected && this.isLast == userConfigPermissionTypeItem.isLast;
    }

    public final int hashCode() {
        // The usual 31-multiplier combination, with each boolean mapped to 1 or 0. For example,
        // option hash h, text hash p, selected true and last false give ((h*31 + p)*31 + 1)*31 +
        // 0.
        return ((((this.userConfigPermission.hashCode() * 31) + this.permission.hashCode()) * 31 + (this.isSelected ? 1 : 0)) * 31) + (this.isLast ? 1 : 0);
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("UserConfigPermissionTypeListItem(userConfigPermission=");
        builder.append(this.userConfigPermission);
        builder.append(", permission=");
        builder.append(this.permission);
        builder.append(", isSelected=");
        builder.append(this.isSelected);
        builder.append(", isLast=");
        builder.append(this.isLast);
        builder.append(')');
        return builder.toString();
    }
}
