/*
 * View binding for a layout whose root view is itself a Button, exposed through rootView and
 * getRoot().
 */
package app.ui.binding2;

import android.view.View;
import android.widget.Button;

public final class ButtonBinding implements androidx.viewbinding.ViewBinding {
    public final Button rootView;

    public ButtonBinding(Button rootView, Button button) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
