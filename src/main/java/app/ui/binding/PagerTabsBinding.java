/*
 * View binding for a LinearLayoutCompat that holds a classic ViewPager and a TabLayout. Its bind
 * method builds the binding from a view that is already inflated.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.eltara.k.customer.R;

import androidx.viewbinding.ViewBinding;

public final class PagerTabsBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final ViewPager pager;
    public final TabLayout tabs;

    public PagerTabsBinding(LinearLayoutCompat rootView, LinearLayoutCompat layout, ViewPager pager, TabLayout tabs) {
        this.rootView = rootView;
        this.pager = pager;
        this.tabs = tabs;
    }

    /**
     * The view must be the LinearLayoutCompat root itself or the cast throws; the same view is
     * then passed as both root and layout.
     */
    public static PagerTabsBinding bind(View view) {
        LinearLayoutCompat layout = (LinearLayoutCompat) view;
        int id = R.id.container;
        ViewPager pager = (ViewPager) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.container);
        // id is advanced before each lookup. For example, a layout that has the pager but no tabs
        // reports R.id.tabs.
        if (pager != null) {
            id = R.id.tabs;
            TabLayout tabs = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tabs);
            if (tabs != null) {
                return new PagerTabsBinding(layout, layout, pager, tabs);
            }
        }
        // Converts the failing id to its resource name for the NullPointerException message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }
}
