/*
 * View binding for a layout whose root view is held and returned by getRoot; it exposes no child
 * view fields.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class DividerBinding implements ViewBinding {
    public final View rootView;

    public DividerBinding(View rootView, View divider) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
