/*
 * View binding whose root is a single TextView, so the label and the root are the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

public final class OrderItemLabelBinding implements androidx.viewbinding.ViewBinding {

    public final TextView rootView;


    public OrderItemLabelBinding(TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

}
