package com.eltara.k.common.payload.ui;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import gs.a_2;
import gs.b_2;
import gs.c_2;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Bottom sheet base that provides androidInjector to child fragments.
 */
public abstract class DaggerBottomSheetDialogFragment extends BottomSheetDialogFragment implements c_2 {
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public b_2<Object> androidInjector;

    public void clearViewCache() {
        this.viewCache.clear();
    }

    @Override // gs.c_2
    public a_2<Object> a0() {
        b_2<Object> injector = this.androidInjector;
        if (injector != null) {
            return injector;
        }
        xo.c_2.l("androidInjector");
        throw null;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // Runs before super.onAttach, so it happens before any base-class attach work.
        wq.a_2.f(this);
        super.onAttach(context);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views after the view is gone so no stale references remain.
        clearViewCache();
    }
}
