/*
 * A calendar fragment that also serves as a VelbeZoView, giving a presenter a way to show text as
 * a snackbar on the fragment's view. showSnackbar needs snackbarUtils to be injected first; the
 * helper behind it is only created when the first snackbar is shown. Views found by id are cached
 * and the cache is dropped together with the view in onDestroyView.
 */
package com.eltara.k.customer.orders.ui.calendar;

import android.view.View;

import com.eltara.customer.calendar.CalendarFragment;

import dagger.Lazy;

import ui.feedback.SnackbarHelper;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import app.velbezo.VelbeZoPresenter;
import app.velbezo.VelbeZoView;

public final class VelbeZoFragment extends CalendarFragment implements VelbeZoView {
    public static final int STABILITY;
    public VelbeZoPresenter presenter2;
    /**
     * Must be set before showSnackbar runs; a null value makes it throw before any snackbar is
     * shown.
     */
    public Lazy<SnackbarHelper> snackbarUtils;
    public Map<Integer, View> viewCache = new LinkedHashMap();

    static {
        STABILITY = 0;
    }

    /**
     * text must not be null; the snackbar is anchored to getView(), so it is meant to be called
     * while the fragment has a view.
     */
    public void showSnackbar(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        Lazy<SnackbarHelper> snackbarUtils = this.snackbarUtils;
        if (snackbarUtils == null) {
            Intrinsics.throwUninitializedPropertyAccessException("snackbarUtils");
            throw null;
        }
        // Dagger's Lazy creates the helper on the first get and returns that same instance on
        // later calls.
        SnackbarHelper snackbarHelper = snackbarUtils.get();
        Intrinsics.checkNotNullExpressionValue(snackbarHelper, "snackbarUtils.get()");
        SnackbarHelper.showSnackbarDefaults$default(snackbarHelper, getView(), text, null, false, 5000, null, 44);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the cached children of the destroyed view are released and the next
        // view starts with an empty cache.
        clearCachedViews();
    }

    @Override
    public void clearCachedViews() {
        this.viewCache.clear();
    }

    @Override
    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            // A null getView (no view yet, or already destroyed) gives null without caching
            // anything.
            View findViewById = view2 == null ? null : view2.findViewById(i);
            if (findViewById == null) {
                return null;
            }
            map.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}
