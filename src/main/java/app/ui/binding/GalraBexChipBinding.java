/*
 * View binding for a chip layout whose root is a single TextView, so the root and chipLabel fields
 * refer to the same view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.eltara.k.customer.R;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class GalraBexChipBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView chipLabel;

    public GalraBexChipBinding(TextView rootView, TextView chipLabel) {
        this.rootView = rootView;
        this.chipLabel = chipLabel;
    }

    /**
     * Inflates without attaching, then adds the view to parent only when attachToRoot is true, so
     * parent must be non-null in that case. The inflated root must be a TextView or the cast
     * throws ClassCastException.
     */
    public static GalraBexChipBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.view_holder_mix_filter_chip, parent, false);
        if (attachToRoot) {
            parent.addView(view);
        }
        Objects.requireNonNull(view, "rootView");
        TextView textView = (TextView) view;
        return new GalraBexChipBinding(textView, textView);
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
