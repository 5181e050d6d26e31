/*
 * Sets the activity's toolbar field from the view tree when bound and clears it again on unbind.
 */
package com.eltara.k.customer.app.navigation;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.eltara.k.customer.R;

/**
 * Binds the toolbar of navigation_base. ButterKnife.bind(activity, decorView) finds this class for
 * every NavigationBaseActivity subclass without a binding of its own.
 */
public class NavigationBaseActivity_ViewBinding implements Unbinder {
    public NavigationBaseActivity target;

    public NavigationBaseActivity_ViewBinding(NavigationBaseActivity target) {
        // When no view is given, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public NavigationBaseActivity_ViewBinding(NavigationBaseActivity target, View source) {
        this.target = target;
        // Fails at bind time if the toolbar is missing or isn't a Toolbar.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        NavigationBaseActivity target = this.target;
        // A second unbind throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
