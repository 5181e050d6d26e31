/*
 * Hosts the add-user flow in a navigation host fragment. Back navigation goes to the host's
 * NavController, and a tap outside an input field dismisses the keyboard. The view binding is
 * built lazily by AddUserActivityBindingInflater. findCachedView memoises view lookups, and
 * dispatchTouchEvent uses it to reach the focus holder.
 */
package com.eltara.k.customer.add;

import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.annotation.IntValueAnnotation;

import com.eltara.k.common.app.ViewExtensionsKt;
import com.eltara.k.customer.R;
import com.eltara.k.customer.app.navigation.NavigationBaseActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import app.util2.KeyboardUtils;

@IntValueAnnotation(R.layout.activity_add_users)
public final class AddUserActivity extends NavigationBaseActivity {
    /**
     * NONE thread-safety skips locking, so the binding must only be touched from one thread.
     */
    public final Lazy binding = LazyKt.lazy(LazyThreadSafetyMode.NONE, new AddUserActivityBindingInflater(this));
    public Map<Integer, View> findViewCache = new LinkedHashMap();
    public final boolean useBackButton = true;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "event");
        // Only the initial press is checked, using raw screen coordinates to find the touched
        // view. A press on a non-input view moves focus to the focus holder and hides the
        // keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && !ViewExtensionsKt.isInputView(ViewExtensionsKt.viewAt(this, (int) ev.getRawX(), (int) ev.getRawY()))) {
            View focusHolderView = findCachedView(R.id.focusHolder);
            if (focusHolderView != null) {
                focusHolderView.requestFocus();
            }
            KeyboardUtils.hideKeyboard(this);
        }
        // The event is always passed on, so the tap still reaches its target.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void navigateBack() {
        // With no back stack entries, or no nav host found, nothing happens; otherwise the
        // controller pops one destination.
        if (hasBackStackEntries()) {
            Fragment findFragmentById = getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
            NavHostFragment navHostFragment = findFragmentById instanceof NavHostFragment ? (NavHostFragment) findFragmentById : null;
            if (navHostFragment != null) {
                Intrinsics.checkParameterIsNotNull(navHostFragment, "$this$findNavController");
                NavController findNavController = NavHostFragment.findNavController(navHostFragment);
                Intrinsics.checkExpressionValueIsNotNull(findNavController, "NavHostFragment.findNavController(this)");
                findNavController.navigateUp();
            }
        }
    }

    @Override
    public FragmentManager navigationFragmentManager() {
        // Returns the nav host's child manager, where the navigation destinations live, or null
        // when the host is absent.
        Fragment findFragmentById = getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        if (findFragmentById != null) {
            return findFragmentById.getChildFragmentManager();
        }
        return null;
    }

    @Override
    public boolean isNavigationEnabled() {
        return this.useBackButton;
    }

    @Override
    public ConstraintLayout getRootLayout() {
        // This activity supplies no root layout to the base class.
        return null;
    }

    @Override
    public View findCachedView(int id) {
        Map<Integer, View> map = this.findViewCache;
        View view = map.get(Integer.valueOf(id));
        // Only found views are cached; a miss returns null and is searched for again on the next
        // call. For example, the first findCachedView(R.id.focusHolder) searches the hierarchy and
        // stores the view, and later calls read it from the map.
        if (view == null) {
            View findViewById = findViewById(id);
            if (findViewById == null) {
                return null;
            }
            map.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return view;
    }
}
