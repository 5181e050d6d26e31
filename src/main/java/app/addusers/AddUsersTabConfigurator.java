/*
 * Supplies the tab titles for a TabLayoutMediator on the add-users screen. When the mediator asks
 * for a tab, the title string is fetched through the fragment's presenter and upper-cased.
 */
package app.addusers;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.eltara.k.customer.R;
import com.eltara.k.customer.add.users.AddUsersFragment;


import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

import app.activity.StringProvider;

public final class AddUsersTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final AddUsersFragment fragment;

    public AddUsersTabConfigurator(AddUsersFragment addUsersFragment) {
        this.fragment = addUsersFragment;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int i) {
        String str;
        AddUsersFragment addUsersFragment = this.fragment;
        Intrinsics.checkNotNullParameter(addUsersFragment, "this$0");
        // The presenter is read at the moment each tab is configured, so the fragment must have
        // set it before the mediator is attached.
        AddUsersHostHolder presenter = addUsersFragment.presenter;
        // A null presenter raises an uninitialized-property error that names "presenter", instead
        // of returning a blank title.
        if (presenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }
        AddUsersPresenter configManager = (AddUsersPresenter) presenter;
        // Position 0 gets the contacts title and position 1 gets the enter-contact title. Any
        // other position gets empty text. Locale.ROOT keeps the upper-casing the same whatever the
        // device locale is.
        if (i == 0) {
            str = ((StringProvider) configManager.value).getString(R.string.kMCapp_addUsers_tab_contacts).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        } else if (i != 1) {
            str = "";
        } else {
            str = ((StringProvider) configManager.value).getString(R.string.kMCapp_addUsers_tab_enterContact).toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(str, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        }
        tab.setText(str);
    }
}
