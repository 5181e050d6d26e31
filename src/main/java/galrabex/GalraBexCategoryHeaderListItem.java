/*
 * List item for a category header row that carries only the header text. The nested factory, kept
 * in the static factory field, gives the adapter layer the header inflater and the item class. It
 * binds an item by writing its header into the binding's TextView. isContentSame, equals and
 * hashCode all look at header alone, so two items with the same text match in each of them.
 */
package galrabex;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import adapters.BindingDelegate;
import adapters.Diffable;

import app.galrabex.presenter.GalraBexPresenter;

import com.eltara.k.customer.databinding.ViewHolderGalraBexCategoryHeaderBinding;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GalraBexCategoryHeaderListItem implements Diffable {
    public static final GalraBexCategoryHeaderFactory factory = new GalraBexCategoryHeaderFactory((DefaultConstructorMarker) null);
    public final String header;

    public static final class GalraBexCategoryHeaderFactory implements BindingDelegate {
        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderGalraBexCategoryHeaderBinding> getInflater() {
            return GalraBexCategoryHeaderInflater.instance;
        }

        public GalraBexCategoryHeaderFactory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @Override
        public Class<GalraBexCategoryHeaderListItem> getItemClass() {
            return GalraBexCategoryHeaderListItem.class;
        }

        @Override
        public void bind(ViewBinding viewBinding, Diffable diffable, Object obj, LifecycleOwner lifecycleOwner, boolean flag) {
            ViewHolderGalraBexCategoryHeaderBinding headerBinding = (ViewHolderGalraBexCategoryHeaderBinding) viewBinding;
            GalraBexCategoryHeaderListItem galraBexCategoryHeaderListItem = (GalraBexCategoryHeaderListItem) diffable;
            GalraBexPresenter galraBexPresenter = (GalraBexPresenter) obj;
            Intrinsics.checkNotNullParameter(headerBinding, "<this>");
            Intrinsics.checkNotNullParameter(galraBexCategoryHeaderListItem, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            headerBinding.header.setText(galraBexCategoryHeaderListItem.header);
        }
    }

    public GalraBexCategoryHeaderListItem(String header) {
        // header must be non-null, which lets hashCode call header.hashCode without a null check.
        Intrinsics.checkNotNullParameter(header, "header");
        this.header = header;
    }

    @Override
    public boolean isContentSame(Diffable diffable) {
        Intrinsics.checkNotNullParameter(diffable, "other");
        boolean z = false;
        // Any other Diffable type gives false; otherwise the result depends only on equal header
        // strings.
        if ((diffable instanceof GalraBexCategoryHeaderListItem) && Intrinsics.areEqual((Object) ((GalraBexCategoryHeaderListItem) diffable).header, (Object) header)) {
            z = true;
        }
        return z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalraBexCategoryHeaderListItem)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) header, (Object) ((GalraBexCategoryHeaderListItem) obj).header)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Agrees with equals, which also compares only header.
        return header.hashCode();
    }

    @Override
    public String toString() {
        return "GalraBexCategoryHeaderListItem(header=" + this.header + ')';
    }
}
