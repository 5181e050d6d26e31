/*
 * View binding for a layout whose root view is itself a MaterialButton, reached through rootView
 * or getRoot().
 */
package app.ui.binding2;

import android.view.View;

import com.google.android.material.button.MaterialButton;

public final class MaterialButtonBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialButton rootView;

    public MaterialButtonBinding(MaterialButton rootView, MaterialButton button) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
