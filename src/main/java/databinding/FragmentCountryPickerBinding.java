/*
 * Keeps references to the country picker dialog's views. The constructor stores each argument as
 * given, and getRoot returns the outer ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Country picker dialog.
 */
public final class FragmentCountryPickerBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageButton close;
    /**
     * The countries are a RecyclerView, so no rows appear until an adapter and a layout manager
     * are set on it.
     */
    public final RecyclerView countries;
    public final TextView title;
    /**
     * A ConstraintLayout separate from rootView; getRoot never returns it.
     */
    public final ConstraintLayout titleLayout;

    public FragmentCountryPickerBinding(ConstraintLayout rootView, ImageButton close, RecyclerView countries, TextView title, ConstraintLayout titleLayout) {
        this.rootView = rootView;
        this.close = close;
        this.countries = countries;
        this.title = title;
        this.titleLayout = titleLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
