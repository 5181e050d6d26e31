/*
 * View binding for a layout whose root is itself a Toolbar, reached through rootView or getRoot().
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarOnlyBinding implements androidx.viewbinding.ViewBinding {
    public final Toolbar rootView;

    public ToolbarOnlyBinding(Toolbar rootView, TextView title, TextView subtitle) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
