/*
 * Binds the about screen's mainContent view on top of the base activity's bindings and clears it
 * again on unbind.
 */
package com.eltara.k.customer.account.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.Utils;

import com.eltara.k.customer.R;
import com.eltara.k.customer.app.navigation.NavigationBaseActivity_ViewBinding;

public class AboutActivity_ViewBinding extends NavigationBaseActivity_ViewBinding {
    public AboutActivity target;

    public AboutActivity_ViewBinding(AboutActivity target, View source) {
        super(target, source);
        this.target = target;
        // findRequiredViewAsType throws when the id is absent or has another type, so binding
        // fails at once rather than leaving mainContent null.
        target.mainContent = Utils.findRequiredViewAsType(source, R.id.mainContent, "field 'mainContent'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        AboutActivity target2 = this.target;
        if (target2 != null) {
            // Clearing target first means a second unbind reaches the exception below.
            this.target = null;
            target2.mainContent = null;
            super.unbind();
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
