/*
 * Hosts the report screen. It shows ReportFragment as the first fragment and keeps a nav button's
 * visibility in step with the fragment in the container. Going back, or a calendar selection being
 * confirmed or cancelled, all leave through onBackPressed with the same slide animation.
 */
package com.eltara.k.customer.report;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.annotation.IntValueAnnotation;
import app.annotation.IntValueMarker;

import app.calendar.presenter.CalendarSelectionListener;

import app.activity.DelegatedCallback;

import com.eltara.k.customer.R;

import java.util.LinkedHashMap;
import java.util.Map;

import app.jalbevel.JobSiteState;
import app.jalbevel.JalbeVelActivity;

@IntValueAnnotation(R.layout.simple_activity_with_fragment_container)
@IntValueMarker(R.string.kMCapp_menu_report)
public final class ReportActivity extends JalbeVelActivity implements CalendarSelectionListener {
    /**
     * Maps ids to views found anywhere in the activity's window; failed lookups are not stored.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    /**
     * No button means nothing to do. A container holding no fragment, or one that is not a
     * JobSiteState, shows the button; otherwise isEnabled decides between VISIBLE and GONE.
     */
    public final void updateNavVisibility() {
        View jalbeVelButton = getJalbeVelButton();
        if (jalbeVelButton != null) {
            Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
            JobSiteState jobSiteState;
            if (fragment instanceof JobSiteState) {
                jobSiteState = (JobSiteState) fragment;
            } else {
                jobSiteState = null;
            }
            jalbeVelButton.setVisibility((jobSiteState == null ? true : jobSiteState.isEnabled()) ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onSelectionCancelled() {
        // Cancelling and confirming both end the selection by going back with the exit animation.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applied after the back navigation so the transition replaces the default one.
        overridePendingTransition(R.anim.slide_out_left_complete, R.anim.slide_out_right_complete);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Run once at creation; later back stack changes are passed to the listener built around
        // this activity.
        updateNavVisibility();
        getSupportFragmentManager().addOnBackStackChangedListener(new DelegatedCallback(this));
    }

    @Override
    public void onSelectionConfirmed() {
        onBackPressed();
    }

    @Override
    public void showInitialFragment() {
        showBaseFragment(new ReportFragment());
    }

    @Override
    public ConstraintLayout getRootLayout() {
        // Returns null, so no root layout is offered to callers.
        return null;
    }

    @Override
    public View findCachedView(int id) {
        Map<Integer, View> cache = this._$_findViewCache;
        View view = cache.get(id);
        if (view == null) {
            view = findViewById(id);
            if (view == null) {
                view = null;
            } else {
                cache.put(id, view);
            }
        }
        return view;
    }
}
