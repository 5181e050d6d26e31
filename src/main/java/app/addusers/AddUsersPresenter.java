/*
 * Sets up the add-users screen when handleSetup runs. It reads the screen title and shows it
 * through the hosting BaseActivity. It then gives the fragment's view pager a page adapter over
 * the fragment's tab list and links the tab layout to that pager. The holder must be an
 * AddUsersFragment, and its binding must already hold the pager and tabs views.
 */
package app.addusers;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import app.activity.BaseActivity;
import app.activity.StringProvider;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.eltara.k.customer.R;
import com.eltara.k.customer.add.users.AddUsersFragment;

import java.util.List;

/**
 * Presenter of the add-users screen (kind 16 of the merged ConfigManager, moved here): shows the
 * screen title and sets up the contacts / enter-contact tabs. holder is the screen, value the
 * strings.
 */
public final class AddUsersPresenter implements AddUsersHostHolder {
	public final Object holder;
	public final Object value;

	public AddUsersPresenter(AddUsersHost addUsersHost, StringProvider stringProvider) {
		this.holder = addUsersHost;
		this.value = stringProvider;
	}

	public void handleSetup() {
			AddUsersHost addUsersHost = (AddUsersHost) this.holder;
			String title = ((StringProvider) this.value).getString(R.string.kMCapp_addUsers_appBar_title);
			AddUsersFragment addUsersFragment = (AddUsersFragment) addUsersHost;
			FragmentActivity fragmentActivity = addUsersFragment.getActivity();
			BaseActivity baseActivity;
			// A detached fragment (null activity) or a host that is not a BaseActivity skips the
			// title and still sets up the tabs.
			if (fragmentActivity instanceof BaseActivity) {
				baseActivity = (BaseActivity) fragmentActivity;
			} else {
				baseActivity = null;
			}

			if (baseActivity != null) {
				int defaultValue = BaseActivity.DEFAULT_VALUE;
				baseActivity.showInfo(title, null);
			}

			AddUsersFragment hostFragment = (AddUsersFragment) (AddUsersHost) this.holder;
			ViewPager2 viewPager = (hostFragment.getBinding().pager);
			List tabs = AddUsersFragment.tabs;
			FragmentManager childFragmentManager = hostFragment.getChildFragmentManager();
			Lifecycle lifecycle = hostFragment.getLifecycle();
			// The child fragment manager and the fragment's lifecycle tie the pages to this
			// fragment rather than to the activity.
			viewPager.setAdapter(new adapters.PageFragmentAdapter(tabs, childFragmentManager, lifecycle));
			TabLayout tabLayout = (hostFragment.getBinding().tabs);
			ViewPager2 tabsPager = (hostFragment.getBinding().pager);
			// The adapter must be set before attach, because TabLayoutMediator throws when the
			// pager has no adapter.
			AddUsersTabConfigurator tabConfigurator = new AddUsersTabConfigurator(hostFragment);
			(new TabLayoutMediator(tabLayout, tabsPager, tabConfigurator)).attach();
	}
}
