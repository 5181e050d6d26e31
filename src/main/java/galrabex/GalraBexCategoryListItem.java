/*
 * List item for one filter category row: it holds the MixProperty, its display label, a selected
 * value and a last-row flag. The nested factory, kept in the static factory field, supplies the
 * row inflater and the item class. It binds an item by wiring the row's click to the presenter and
 * filling the row's views. isContentSame matches rows by category alone, while equals and hashCode
 * use all four fields.
 */
package galrabex;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import adapters.BindingDelegate;
import adapters.Diffable;

import app.galrabex.presenter.GalraBexPresenter;
import app.search4.MixProperty;
import app.ui.text.TextFormatter;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ViewExtensionsKt;
import com.eltara.k.customer.R;
import com.eltara.k.customer.databinding.ViewHolderGalraBexCategoryItemBinding;


import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class GalraBexCategoryListItem implements Diffable {
    public static final GalraBexCategoryFactory factory = new GalraBexCategoryFactory((DefaultConstructorMarker) null);
    public final MixProperty category;
    public final String categoryLabel;
    public final boolean isLast;
    /**
     * May be null; the constructor checks only category and categoryLabel.
     */
    public final String selectedItem;

    public static final class GalraBexCategoryFactory implements BindingDelegate {
        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, ViewHolderGalraBexCategoryItemBinding> getInflater() {
            return GalraBexCategoryInflater.instance;
        }

        public GalraBexCategoryFactory(DefaultConstructorMarker defaultConstructorMarker) {
        }

        @Override
        public Class<GalraBexCategoryListItem> getItemClass() {
            return GalraBexCategoryListItem.class;
        }

        @Override
        public void bind(ViewBinding viewBinding, Diffable diffable, Object obj, LifecycleOwner lifecycleOwner, boolean flag) {
            ViewHolderGalraBexCategoryItemBinding galraBexCategoryItemBinding = (ViewHolderGalraBexCategoryItemBinding) viewBinding;
            GalraBexCategoryListItem galraBexCategoryListItem = (GalraBexCategoryListItem) diffable;
            GalraBexPresenter galraBexPresenter = (GalraBexPresenter) obj;
            Intrinsics.checkNotNullParameter(galraBexCategoryItemBinding, "<this>");
            Intrinsics.checkNotNullParameter(galraBexCategoryListItem, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            ConstraintLayout constraintLayout = galraBexCategoryItemBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "root");
            // A new CategorySelectAction is set on every bind, so a click always targets the item
            // bound last to this row.
            ExtensionKt.setOnClick(constraintLayout, new CategorySelectAction(galraBexPresenter, galraBexCategoryListItem));
            galraBexCategoryItemBinding.category.setText(galraBexCategoryListItem.categoryLabel);
            TextView textView = galraBexCategoryItemBinding.selectedItem;
            Intrinsics.checkNotNullExpressionValue(textView, "selectedItem");
            // selectedItem can be null, so it goes through TextFormatter.setTextOrHide instead of
            // a plain setText.
            TextFormatter.setTextOrHide(textView, galraBexCategoryListItem.selectedItem);
            View view = galraBexCategoryItemBinding.divider;
            Intrinsics.checkNotNullExpressionValue(view, "divider");
            // The divider's visibility and margin are set by setVisibleWithMargin, based on isLast
            // and the R.dimen.margin dimension.
            ViewExtensionsKt.setVisibleWithMargin(view, galraBexCategoryListItem.isLast, R.dimen.margin);
        }
    }

    public GalraBexCategoryListItem(MixProperty category, String categoryLabel, String selectedItem, boolean isLast) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(categoryLabel, "categoryLabel");
        this.category = category;
        this.categoryLabel = categoryLabel;
        this.selectedItem = selectedItem;
        this.isLast = isLast;
    }

    @Override
    public boolean isContentSame(Diffable diffable) {
        Intrinsics.checkNotNullParameter(diffable, "other");
        boolean z = false;
        // Categories are compared by enum identity. Two rows for the same category that differ in
        // selectedItem or isLast give true here but are not equal.
        if ((diffable instanceof GalraBexCategoryListItem) && ((GalraBexCategoryListItem) diffable).category == category) {
            z = true;
        }
        return z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GalraBexCategoryListItem)) {
            return false;
        }
        GalraBexCategoryListItem galraBexCategoryListItem = (GalraBexCategoryListItem) obj;
        if (category != galraBexCategoryListItem.category) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) categoryLabel, (Object) galraBexCategoryListItem.categoryLabel)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) selectedItem, (Object) galraBexCategoryListItem.selectedItem)) {
            return false;
        }
        if (isLast != galraBexCategoryListItem.isLast) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 31-multiplier chain over category, categoryLabel, selectedItem and isLast. With hashes C
        // and L, selectedItem null and isLast true, the result is ((C*31 + L)*31 + 0)*31 + 1.
        int k = (category.hashCode() * 31 + categoryLabel.hashCode()) * 31;
        String str = selectedItem;
        int i = 0;
        if (str != null) {
            // A null selectedItem contributes 0, which matches equals, where two nulls count as
            // equal.
            i = str.hashCode();
        }
        int result = (k + i) * 31;
        return result + (isLast ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder a = new StringBuilder("GalraBexCategoryListItem(category=");
        a.append(category);
        a.append(", categoryLabel=");
        a.append(categoryLabel);
        a.append(", selectedItem=");
        a.append(selectedItem);
        a.append(", isLast=");
        a.append(isLast);
        a.append(')');
        return a.toString();
    }
}
