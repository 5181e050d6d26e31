/*
 * Binds a SelectableItemsHeader to the header row by writing its text into companyName.
 * getItemClass names the item type this delegate handles. getInflater supplies the function that
 * builds the ViewHolderJobsiteHeaderItemBinding which bind later receives.
 */
package app.jobsite.view;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import adapters.BindingDelegate;
import adapters.Diffable;
import com.eltara.k.customer.databinding.ViewHolderJobsiteHeaderItemBinding;
import filter.FilterView;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class SelectableItemsHeaderDelegate<P extends FilterView> implements BindingDelegate {
    public SelectableItemsHeaderDelegate() {
    }

    @Override // adapters.BindingDelegate
    public void bind(ViewBinding viewBinding, Diffable diffable, Object obj, LifecycleOwner lifecycleOwner, boolean flag) {
        // Both casts throw ClassCastException if bind receives a binding or item of another type.
        ViewHolderJobsiteHeaderItemBinding headerItemBinding = (ViewHolderJobsiteHeaderItemBinding) viewBinding;
        SelectableItemsHeader selectableItemsHeader = (SelectableItemsHeader) diffable;
        Intrinsics.checkNotNullParameter(headerItemBinding, "<this>");
        Intrinsics.checkNotNullParameter(selectableItemsHeader, "item");
        // lifecycleOwner must be non-null or this check throws, even though bind passes it
        // nowhere.
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        headerItemBinding.companyName.setText(selectableItemsHeader.text);
    }

    @Override // adapters.BindingDelegate
    public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderJobsiteHeaderItemBinding> getInflater() {
        // This shared instance inflates view_holder_jobsite_header_item and checks that its
        // companyName and dividerBottom children exist.
        return SelectableItemsHeaderInflater.INSTANCE;
    }

    @Override // adapters.BindingDelegate
    public Class<SelectableItemsHeader> getItemClass() {
        return SelectableItemsHeader.class;
    }
}
