/*
 * Fragment screen that inflates the add-user-config layout, exposes its views through a binding
 * delegate, and shows messages as snackbars on its activity. The presenter and snackbarUtils
 * fields are public and are not set here, so they must be assigned before onViewCreated or
 * showMessage run; their access paths throw if they are still null. Once the view exists,
 * onViewCreated asks the presenter to show loading, and onDestroyView clears the view cache after
 * the base class tears down.
 */
package com.eltara.k.customer.add.config;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.customer.R;

import databinding.UserConfigBinding;
import delegates.FieldNameResolver;
import ui.feedback.SnackbarHelper;
import app.customer.config.UserConfigPresenter;
import userconfig.UserConfigView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

public final class UserConfigFragment extends BaseFragment implements UserConfigView {
    public static final KProperty[] delegatedProperties;
    public SnackbarHelper snackbarUtils;
    public UserConfigPresenter presenter;
    public Map<Integer, View> findViewCache = new LinkedHashMap<>();
    /**
     * Built at construction with the shared factory, which the delegate uses to turn the
     * fragment's view into a UserConfigBinding.
     */
    public final FragmentViewBindingDelegate bindingDelegate = FieldNameResolver.bindView(this, UserConfigBindingFactory.INSTANCE);

    static {
        // Property metadata handed to the binding delegate.
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(UserConfigFragment.class, "binding",
                "getBinding()Lcom/eltara/k/customer/databinding/FragmentAddUserConfigBinding;", 0);
        properties[0] = bindingProperty;
        delegatedProperties = properties;
    }

    public final UserConfigBinding getBinding() {
        return (UserConfigBinding) bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    public final UserConfigPresenter getPresenter() {
        UserConfigPresenter userConfigPresenter = presenter;
        if (userConfigPresenter != null) {
            return userConfigPresenter;
        }
        // Throws UninitializedPropertyAccessException naming the field, so the throw null after it
        // is never reached.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void clearCachedViews() {
        findViewCache.clear();
    }

    public void showMessage(String message) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(message, "message");
        // snackbarUtils is checked first, so an unset helper throws before the activity is looked
        // up; getActivity() is then passed unchecked and is null if the fragment is detached.
        SnackbarHelper helper = snackbarUtils;
        if (helper == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("snackbarUtils");
            throw null;
        }
        SnackbarHelper.showSnackbarOnActivity$default(helper, getActivity(), message, null, false, 0, null, 60);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the framework adds the returned view to the container
        // itself.
        return inflater.inflate(R.layout.fragment_add_user_config, group, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the cache after the base teardown so no view from the destroyed hierarchy stays
        // referenced.
        findViewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Loading is shown as soon as the view exists; nothing in this class hides it again.
        getPresenter().showLoading();
    }
}
