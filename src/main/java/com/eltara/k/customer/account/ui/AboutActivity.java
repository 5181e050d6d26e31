/*
 * Shows the about screen by hosting AboutFragment inside the navigation base activity. The layout
 * and string resources come from the class annotations, and navigation is enabled.
 */
package com.eltara.k.customer.account.ui;

import android.os.Bundle;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.os.BundleKt;

import app.annotation.IntValueAnnotation;
import app.annotation.IntValueMarker;

import butterknife.BindView;

import com.eltara.k.common.legalagreement.ui.AboutFragment;
import com.eltara.k.customer.R;
import com.eltara.k.customer.app.navigation.NavigationBaseActivity;

import kotlin.Pair;

@IntValueAnnotation(R.layout.simple_activity_with_fragment_container)
@IntValueMarker(R.string.kMCapp_menu_account)
public class AboutActivity extends NavigationBaseActivity {
    @BindView(R.id.mainContent)
    public ConstraintLayout mainContent;

    public @Override
    ConstraintLayout getRootLayout() {
        // mainContent is filled in by the view binding, so this returns null until binding has
        // run.
        return this.mainContent;
    }


    public @Override
    void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the existing fragment. A new one is added
        // only on first creation, because adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            AboutFragment aboutFragment = new AboutFragment();
            // The fragment receives IS_DRIVER_APP set to false as its only argument.
            aboutFragment.setArguments(BundleKt.bundleOf(new Pair<>("IS_DRIVER_APP", false)));
            showBaseFragment(aboutFragment);
        }
    }

    @Override
    public boolean isNavigationEnabled() {
        return true;
    }
}
