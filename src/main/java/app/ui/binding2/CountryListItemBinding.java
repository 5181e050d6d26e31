/*
 * Holds the views of one country picker row: the country name, a flag text, a checkmark image and
 * a divider that is an ImageView here rather than a plain View. The constructor only stores them,
 * and getRoot returns the root layout.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Row of the country picker.
 */
public final class CountryListItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView checkmark;
    public final TextView country;
    public final ImageView divider;
    public final TextView flag;

    public CountryListItemBinding(ConstraintLayout rootView, ImageView checkmark, TextView country, ImageView divider, TextView flag) {
        this.rootView = rootView;
        this.checkmark = checkmark;
        this.country = country;
        this.divider = divider;
        this.flag = flag;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
