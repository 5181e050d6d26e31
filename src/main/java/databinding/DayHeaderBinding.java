package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * A date header whose root is the text view itself; secondText is the same view.
 */
public final class DayHeaderBinding implements ViewBinding {
    public final TextView rootView;
    public final TextView secondText;

    public DayHeaderBinding(TextView rootView, TextView secondText) {
        this.rootView = rootView;
        this.secondText = secondText;
    }

    @Override
    public TextView getRoot() {
        return this.rootView;
    }
}
