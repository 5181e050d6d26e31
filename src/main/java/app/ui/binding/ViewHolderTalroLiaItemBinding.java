/*
 * Holds the views of one period's row of poured volume: the date, the ordered volume, an
 * OrderProgress bar and a zeroVolume text. The constructor stores each reference as given, and
 * getRoot returns the ConstraintLayout passed first.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.eltara.customer.app.ui.layouts.OrderProgress;

import androidx.viewbinding.ViewBinding;

/**
 * Poured volume of one period.
 */
public final class ViewHolderTalroLiaItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView date;
    public final TextView orderedVolume;
    public final OrderProgress progressBar;
    public final TextView zeroVolume;

    public ViewHolderTalroLiaItemBinding(ConstraintLayout rootView, TextView date, TextView orderedVolume, OrderProgress progressBar, TextView zeroVolume) {
        this.rootView = rootView;
        this.date = date;
        this.orderedVolume = orderedVolume;
        this.progressBar = progressBar;
        this.zeroVolume = zeroVolume;
    }

    /**
     * The same object as the rootView field.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
