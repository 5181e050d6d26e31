package com.eltara.k.customer.registration.complete;

import android.os.Bundle;
import android.view.View;

import app.annotation.IntValueAnnotation;
import signup.SignUpCompletePresenter;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import signup.SignUpCompleteView;

/**
 * Last step of the sign-up: tells that the request was sent and leads back to the sign-in. The
 * presenter (SignUpCompletePresenter) fills the texts and the button.
 */
@IntValueAnnotation(R.layout.fragment_sign_up_complete)
public final class SignUpCompleteFragment extends BaseFragment implements SignUpCompleteView {
    public SignUpCompletePresenter presenter;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final SignUpCompletePresenter getPresenter() {
        SignUpCompletePresenter configManager = this.presenter;
        if (configManager != null) {
            return configManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getPresenter().handleSetup();
    }

    /**
     * Looks a view of this screen up once and keeps it until the view is destroyed; null when the
     * screen has no view (yet) or no such view.
     */
    public View findView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null || (view = root.findViewById(id)) == null) {
                return null;
            }
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void clearCachedViews() {
        viewCache.clear();
    }
}
