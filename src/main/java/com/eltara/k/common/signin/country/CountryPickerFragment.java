/*
 * Shows the country picker as a full-screen dialog whose views are reached through a binding that
 * the view binding delegate builds with CountryPickerBinder. The presenter field must be assigned
 * from outside before the view is created, because onViewCreated asks it to hide the loading
 * state, and getPresenter throws while the field is unset. cachedViews is emptied each time the
 * view is destroyed.
 */
package com.eltara.k.common.signin.country;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.common.app.ui.dialogs.FullScreenDialogFragment;
import com.eltara.k.customer.R;

import countrypicker.CountryPickerContract;
import databinding.FragmentCountryPickerBinding;
import countrypicker.CountryPickerView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import delegates.FieldNameResolver;

import kotlin.jvm.internal.Intrinsics;

public final class CountryPickerFragment extends FullScreenDialogFragment implements CountryPickerContract {
    public static final KProperty[] delegatedProperties;

    public CountryPickerView presenter;
    public Map<Integer, View> cachedViews = new LinkedHashMap();
    public final FragmentViewBindingDelegate bindingDelegate;

    // Property reference used by the view binding delegate
    static {
        // getBinding hands this reference to the delegate, together with the fragment, as the
        // property being read.
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(CountryPickerFragment.class, "binding", "getBinding()Lcom/eltara/k/common/databinding/FragmentCountryPickerBinding;", 0);
        delegatedProperties = new KProperty[]{bindingProperty};
    }

    public CountryPickerFragment() {
        // The delegate gets CountryPickerBinder.INSTANCE as the function that turns the root view
        // into a binding.
        this.bindingDelegate = FieldNameResolver.viewBinding(this, CountryPickerBinder.INSTANCE);
    }

    public LifecycleOwner getLifecycleOwnerForView() {
        // getViewLifecycleOwner throws when the fragment has no view, so this is only valid while
        // the view exists.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        return viewLifecycleOwner;
    }

    public final FragmentCountryPickerBinding getBinding() {
        return (FragmentCountryPickerBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    public final CountryPickerView getPresenter() {
        CountryPickerView countryPickerView = this.presenter;
        if (countryPickerView != null) {
            return countryPickerView;
        }
        // Throws UninitializedPropertyAccessException when presenter was never set; the throw null
        // after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Set in onCreate so the style is in place before onCreateView inflates the layout.
        setStyle(0, R.style.edittext_dialog_theme);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflated without attaching to the container; the fragment framework attaches the
        // returned view itself.
        return layoutInflater.inflate(R.layout.fragment_country_picker, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass teardown so that no entries for the destroyed view hierarchy
        // stay referenced.
        clearViews();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        getPresenter().hideLoading();
    }

    @Override
    public void clearViews() {
        this.cachedViews.clear();
    }
}
