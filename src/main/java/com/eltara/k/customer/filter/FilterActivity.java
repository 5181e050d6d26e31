/*
 * Shows filter choices as swipeable tabs and wires the screen in onCreate through its
 * FilterTabsPresenter. The model's isAllProfilesSelected picks one of two fixed tab lists for the
 * pager, the presenter labels the tabs, and the apply button gets an ApplyFiltersAction. Five
 * model LiveData streams are then observed with FilterObserver instances tagged 0 to 4. Views are
 * fetched through an id cache that keeps only successful lookups.
 */
package com.eltara.k.customer.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LiveData;
import androidx.viewpager2.widget.ViewPager2;

import app.ssd.CollectionUtilsKt;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;
import com.eltara.k.customer.app.navigation.NavigationBaseActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import adapters.FragmentEntry;
import adapters.PageFragmentAdapter;

import app.annotation.IntValueAnnotation;

import app.filter.ApplyFiltersAction;
import app.filter.FilterObserver;
import app.filter.FilterScreen;
import app.filter.FilterTabListener;
import app.filter.FilterTabsPresenter;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.activity.BaseActivity;

@IntValueAnnotation(R.layout.activity_filter)
public final class FilterActivity extends NavigationBaseActivity implements FilterScreen {
    public static final Companion Companion = new Companion(null);
    /**
     * Each entry pairs a tab key with a factory whose invoke builds that page's fragment; both
     * lists start with a JOB_SITE tab.
     */
    public static final List<FragmentEntry<String>> tabsWithForeman = CollectionUtilsKt.listOfAll(new FragmentEntry[]{new FragmentEntry<>("JOB_SITE", JobSiteTabFactory.INSTANCE), new FragmentEntry<>("FOREMAN", ForemanTabFactory.INSTANCE)});
    public static final List<FragmentEntry<String>> tabsWithoutForeman = CollectionUtilsKt.listOfAll(new FragmentEntry[]{new FragmentEntry<>("JOB_SITE", JobSiteNoForemanTabFactory.INSTANCE), new FragmentEntry<>("NO_FOREMAN", NoForemanTabFactory.INSTANCE)});
    /**
     * Must be a FilterTabsPresenter whose view is this activity, and must be assigned before
     * onCreate reads it, since onCreate casts both.
     */
    public FilterTabListener presenter;
    @NonNull
    public Map<Integer, View> viewCache4 = new LinkedHashMap<>();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after super, which finishes the activity, so the custom fade-and-slide-down exit
        // replaces the default transition.
        overridePendingTransition(R.anim.fade_in, R.anim.slide_out_down_complete);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        // Everything below reaches the screen through filterPresenter.view rather than this, so
        // that field must already point at this activity.
        FilterTabsPresenter filterPresenter = (FilterTabsPresenter) getPresenter();
        FilterScreen screen = filterPresenter.view;
        boolean hasForeman = filterPresenter.model.isAllProfilesSelected();
        FilterActivity activity = (FilterActivity) screen;
        ViewPager2 pager = (ViewPager2) activity.findCachedView(R.id.filterFragmentViewPager);
        // Without a pager in the layout the tabs are skipped, but the title, button and observers
        // are still set up.
        if (pager != null) {
            // The tab set depends on whether a foreman is available
            List list = hasForeman ? tabsWithForeman : tabsWithoutForeman;
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            Lifecycle lifecycle = activity.getLifecycle();
            Intrinsics.checkNotNullExpressionValue(lifecycle, "lifecycle");
            pager.setAdapter(new PageFragmentAdapter<>(list, supportFragmentManager, lifecycle));
            TabLayout layout = (TabLayout) activity.findCachedView(R.id.filterTabs);
            FilterTabListener tabListener = activity.getPresenter();
            // The adapter is set before the mediator attaches, because TabLayoutMediator.attach
            // throws when the pager has no adapter.
            new TabLayoutMediator(layout, pager, tabListener).attach();
        }
        FilterScreen titleScreen = filterPresenter.view;
        // The title text comes from the presenter's string source and is shown through the base
        // activity's showInfo with a null second argument.
        String string = filterPresenter.strings.getString(R.string.kCapp_visibleJalbevel_appBar_title);
        ((BaseActivity) titleScreen).showInfo(string, null);
        FilterActivity applyScreen = (FilterActivity) filterPresenter.view;
        Button button = (Button) applyScreen.findCachedView(R.id.filterApplyButton);
        if (button != null) {
            ExtensionKt.setOnClick(button, new ApplyFiltersAction(applyScreen));
        }
        // Each observer is bound to this activity's lifecycle, so its updates stop once the
        // activity is destroyed; the second argument distinguishes the five observers, which share
        // one FilterObserver class.
        LiveData jalbeVelData = filterPresenter.model.getOrderDetails();
        FilterActivity jalbeVelOwner = (FilterActivity) filterPresenter.view;
        Objects.requireNonNull(jalbeVelOwner);
        jalbeVelData.observe(jalbeVelOwner, new FilterObserver(filterPresenter, 0));
        LiveData foremenData = filterPresenter.model.getJobSiteResults();
        FilterActivity foremenOwner = (FilterActivity) filterPresenter.view;
        Objects.requireNonNull(foremenOwner);
        foremenData.observe(foremenOwner, new FilterObserver(filterPresenter, 1));
        LiveData selectedJalbeVelData = filterPresenter.model.jalbeVelResult();
        FilterActivity selectedJalbeVelOwner = (FilterActivity) filterPresenter.view;
        Objects.requireNonNull(selectedJalbeVelOwner);
        selectedJalbeVelData.observe(selectedJalbeVelOwner, new FilterObserver(filterPresenter, 2));
        LiveData selectedForemenData = filterPresenter.model.getSelectedJalbeVel();
        FilterActivity selectedForemenOwner = (FilterActivity) filterPresenter.view;
        Objects.requireNonNull(selectedForemenOwner);
        selectedForemenData.observe(selectedForemenOwner, new FilterObserver(filterPresenter, 3));
        LiveData applyEnabledData = filterPresenter.model.getSelectedProfiles();
        FilterActivity applyEnabledOwner = (FilterActivity) filterPresenter.view;
        Objects.requireNonNull(applyEnabledOwner);
        applyEnabledData.observe(applyEnabledOwner, new FilterObserver(filterPresenter, 4));
    }
    public final FilterTabListener getPresenter() {
        FilterTabListener tabListener = this.presenter;
        if (tabListener != null) {
            return tabListener;
        }
        // Throws UninitializedPropertyAccessException when presenter was never set; the throw null
        // after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public @Nullable ConstraintLayout getRootLayout() {
        return null;
    }

    @Override
    public boolean isNavigationEnabled() {
        return false;
    }

    @Override
    public @Nullable View findCachedView(int i) {
        // Falls back to the activity's findViewById; null results are not stored, so a missing id
        // is looked up again on each call.
        Map<Integer, View> hashMap = this.viewCache4;
        View view = hashMap.get(i);
        if (view == null) {
            view = findViewById(i);
            if (view == null) {
                return null;
            }
            hashMap.put(i, view);
        }
        return view;
    }
}
