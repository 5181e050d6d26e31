/*
 * Row model and view binding for the country picker list. Each CountryListItem carries a country,
 * its display label, a flag string and check and last-row flags. The shared Companion delegate
 * inflates the row layout into a CountryListItemBinding, and bind then copies the item's fields
 * into those views and wires a row click to the picker. isContentSame matches rows by country
 * alone, while equals and hashCode cover every field.
 */
package app.countries;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import app.country.Country;
import app.ui.binding2.CountryListItemBinding;
import androidx.viewbinding.ViewBindings;

import adapters.BindingDelegate;
import adapters.Diffable;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ViewExtensionsKt;
import com.eltara.k.customer.R;

import countrypicker.CountryPickerView;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;


public final class CountryListItem implements Diffable {
    /**
     * Single shared delegate instance, created with a null marker, that supplies inflation and
     * binding for every CountryListItem row.
     */
    public static final CountryListItemDelegate Companion = new CountryListItemDelegate(null);
    public final Country country;
    public final String countryLabel;
    public final String flag;
    public final boolean isChecked;
    /**
     * The only non-final field, so a row's last flag can change after construction; equals and
     * hashCode read it, so changing it on an item held in a hashed collection leaves the item
     * under its old hash.
     */
    public boolean isLast;

    public static final class CountryListItemDelegate implements BindingDelegate {

        @Override
        public Function3<LayoutInflater, ViewGroup, Boolean, CountryListItemBinding> getInflater() {
            return ViewHolderCountryListItemInflater.INSTANCE;
        }

        @Override
        public void bind(ViewBinding viewBinding, Diffable diffable, Object obj, LifecycleOwner lifecycleOwner, boolean extra) {
            // The untyped arguments are cast to this row's types: diffable must be a
            // CountryListItem and obj the CountryPickerView, or null, which makes the click a
            // no-op; a wrong type throws ClassCastException before any view is touched.
            CountryListItemBinding countryListItemBinding = (CountryListItemBinding) viewBinding;
            CountryListItem countryListItem = (CountryListItem) diffable;
            CountryPickerView countryPickerView = (CountryPickerView) obj;
            Intrinsics.checkNotNullParameter(countryListItemBinding, "<this>");
            Intrinsics.checkNotNullParameter(countryListItem, "item");
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            ConstraintLayout root = countryListItemBinding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "root");
            // A fresh click action is built on every bind, so a reused row always reports the item
            // it was most recently bound to.
            ExtensionKt.setOnClick(root, new CountryClickAction(countryPickerView, countryListItem));
            countryListItemBinding.country.setText(countryListItem.countryLabel);
            countryListItemBinding.flag.setText(countryListItem.flag);
            View checkmark = countryListItemBinding.checkmark;
            Intrinsics.checkNotNullExpressionValue(checkmark, "checkmark");
            // INVISIBLE rather than GONE keeps the checkmark's layout space, so the row's geometry
            // does not shift when selection toggles.
            checkmark.setVisibility(countryListItem.isChecked ? View.VISIBLE : View.INVISIBLE);
            ImageView imageView2 = countryListItemBinding.divider;
            Intrinsics.checkNotNullExpressionValue(imageView2, "divider");
            // The divider's visibility and margin are decided by setVisibleWithMargin from isLast
            // and the large-margin dimension.
            ViewExtensionsKt.setVisibleWithMargin(imageView2, countryListItem.isLast, R.dimen.marginLarge);
        }

        @Override
        public Class<CountryListItem> getItemClass() {
            return CountryListItem.class;
        }

        /**
         * The marker argument is ignored; Companion passes null.
         */
        public CountryListItemDelegate(DefaultConstructorMarker marker) {
        }

        public static final class ViewHolderCountryListItemInflater extends FunctionReferenceImpl implements Function3 {
            public ViewHolderCountryListItemInflater() {
                super(3, CountryListItemBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/eltara/k/common/databinding/ViewHolderCountryListItemBinding;", 0);
            }

            public static final ViewHolderCountryListItemInflater INSTANCE = new ViewHolderCountryListItemInflater();

            @Override
            public Object invoke(Object obj, Object obj2, Object obj3) {
                LayoutInflater layoutInflater = (LayoutInflater) obj;
                ViewGroup viewGroup = (ViewGroup) obj2;
                boolean attachToParent = (Boolean) obj3;
                Intrinsics.checkNotNullParameter(layoutInflater, "p0");
                // The row is always inflated detached and added to the parent only when the flag
                // is true, so a true flag requires a non-null parent.
                View viewInflate = layoutInflater.inflate(R.layout.view_holder_country_list_item, viewGroup, false);
                if (attachToParent) {
                    viewGroup.addView(viewInflate);
                }
                // missingId always holds the id currently being looked up, so if a lookup returns
                // null the nested checks fall through carrying the first absent child's id,
                // checked in the order checkmark, country, divider, flag.
                int missingId = R.id.checkmark;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, missingId);
                if (imageView != null) {
                    missingId = R.id.country;
                    TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, missingId);
                    if (textView != null) {
                        missingId = R.id.divider;
                        ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, missingId);
                        if (imageView2 != null) {
                            missingId = R.id.flag;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, missingId);
                            if (textView2 != null) {
                                return new CountryListItemBinding((ConstraintLayout) viewInflate, imageView, textView, imageView2, textView2);
                            }
                        }
                    }
                }
                // Reports the first missing child by resource name; the root is cast to
                // ConstraintLayout only after all four children are found.
                String resourceName = viewInflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    public CountryListItem(String str, String str2, Country country, boolean isChecked, boolean isLast) {
        // A null label, flag or country throws here, before any field is assigned.
        Intrinsics.checkNotNullParameter(str, "countryLabel");
        Intrinsics.checkNotNullParameter(str2, "flag");
        Intrinsics.checkNotNullParameter(country, "country");
        this.countryLabel = str;
        this.flag = str2;
        this.country = country;
        this.isChecked = isChecked;
        this.isLast = isLast;
    }

    @Override
    public boolean isContentSame(Diffable diffable) {
        Intrinsics.checkNotNullParameter(diffable, "other");
        return (diffable instanceof CountryListItem) && Intrinsics.areEqual(((CountryListItem) diffable).country, this.country);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryListItem)) {
            return false;
        }
        CountryListItem countryListItem = (CountryListItem) obj;
        return Intrinsics.areEqual(this.countryLabel, countryListItem.countryLabel) && Intrinsics.areEqual(this.flag, countryListItem.flag) && Intrinsics.areEqual(this.country, countryListItem.country) && this.isChecked == countryListItem.isChecked && this.isLast == countryListItem.isLast;
    }

    @Override
    public int hashCode() {
        // Fields are folded with multiplier 31 in the same order equals compares them, with
        // booleans as 1 or 0, so equal items always hash alike; int overflow simply wraps.
        int combined = (this.countryLabel.hashCode() * 31 + this.flag.hashCode()) * 31;
        int countryHash = this.country.hashCode();
        int checked = this.isChecked ? 1 : 0;
        int result = (((combined + countryHash) * 31) + checked) * 31;
        int last = this.isLast ? 1 : 0;
        return result + last;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("CountryListItem(countryLabel=");
        builder.append(this.countryLabel);
        builder.append(", flag=");
        builder.append(this.flag);
        builder.append(", country=");
        builder.append(this.country);
        builder.append(", isChecked=");
        builder.append(this.isChecked);
        builder.append(", isLast=");
        return builder.append(this.isLast).append(')').toString();
    }


}
