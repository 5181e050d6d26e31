/*
 * Runs the phone number step of sign-in. The fragment inflates its layout, gets a binding from
 * PhoneNumberBinder through the view binding delegate, and in onViewCreated wires those views to a
 * presenter that must already be set. That presenter must be a SignInPhoneNumberPresenter whose
 * view is this fragment. Taps and text edits go out through the click actions, the text watcher
 * and the navigation destination listener, while the model's selected country and phone number are
 * collected back in two coroutines tied to the view's lifecycle. setPhoneNumber and
 * showPhoneNumberError write to the input field and its layout.
 */
package com.eltara.k.common.signin.phonenumber;

import android.content.Context;
import android.os.Bundle;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlinx.coroutines.flow.StateFlow;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ViewExtensionsKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.customer.R;

import app.country.Country;

import kotlin.Unit;

import databinding.FragmentSignInPhoneNumberBinding;

import app.util2.DialogClickListener;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import phoneinput.PhoneNumberDestinationListener;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import signin.coroutines2.CollectPhoneNumberContinuation;
import signin.coroutines2.CollectSelectedCountryContinuation;
import signin.coroutines2.CollectWhenStartedContinuation;
import signin.coroutines2.OpenCountryPickerAction;
import signin.coroutines2.PhoneNumberTextWatcher;
import signin.coroutines2.RemoveNavListenerAction;
import signin.coroutines2.SignInPhoneNumberPresenter;
import phonesignin.SignInPhoneNumberView;
import phonesignin.SignInPresenter;
import signin.coroutines2.SubmitPhoneNumberAction;

import textfields.EditTextExtensions;

import kotlin.reflect.KProperty;

import delegates.FieldNameResolver;

import kotlin.jvm.internal.Intrinsics;

public final class SignInPhoneNumberFragment extends BaseFragment implements SignInPhoneNumberView {

    public static final KProperty[] delegatedProperties;
    public SignInPresenter presenter;
    public Map<Integer, View> cachedViews = new LinkedHashMap();

    public final TextWatcher phoneNumberWatcher = new PhoneNumberTextWatcher(this);
    public final FragmentViewBindingDelegate bindingDelegate;
    public final NavController.OnDestinationChangedListener destinationListener = new PhoneNumberDestinationListener(this);

    // Property reference used by the view binding delegate
    static {
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(SignInPhoneNumberFragment.class, "binding", "getBinding()Lcom/eltara/k/common/databinding/FragmentSignInPhoneNumberBinding;", 0);
        Objects.requireNonNull(Reflection.property1(bindingProperty));
        delegatedProperties = new KProperty[]{bindingProperty};
    }

    public SignInPhoneNumberFragment() {
        this.bindingDelegate = FieldNameResolver.viewBinding(this, PhoneNumberBinder.INSTANCE);
    }

    public LifecycleOwner getLifecycleOwnerForView() {
        // getViewLifecycleOwner throws when the fragment has no view, so every collector and
        // destroy hook that uses this owner must be set up while the view exists.
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        return viewLifecycleOwner;
    }

    public final FragmentSignInPhoneNumberBinding getBinding() {
        return (FragmentSignInPhoneNumberBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
    }

    public final SignInPresenter getPresenter() {
        SignInPresenter signInPresenter = this.presenter;
        if (signInPresenter != null) {
            return signInPresenter;
        }
        // Throws UninitializedPropertyAccessException when presenter was never set; the throw null
        // after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    public void setPhoneNumber(String str) {
        Intrinsics.checkNotNullParameter(str, "phoneNumber");
        FragmentSignInPhoneNumberBinding binding = getBinding();
        EditText editText = binding.inputField;
        // The watcher is detached while the text is replaced, so this programmatic change is not
        // reported to phoneNumberWatcher as if it had been typed. It is then attached again for
        // later edits.
        editText.removeTextChangedListener(this.phoneNumberWatcher);
        EditTextExtensions.replaceText(editText, str);
        editText.addTextChangedListener(this.phoneNumberWatcher);
    }

    public void showPhoneNumberError(String str) {
        // On a TextInputLayout a null message clears the error shown under the field.
        getBinding().inputLayout.setError(str);
    }

    public void showAlertDialog(String str, String str2, String str3, Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(str, "title");
        Intrinsics.checkNotNullParameter(str2, "message");
        Intrinsics.checkNotNullParameter(str3, "positiveButtonText");
        Context context = getContext();
        // When the fragment has no context, no dialog is built and function0 is never run.
        if (context != null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(str);
            builder.setMessage(str2);
            DialogClickListener dialogClickListener = new DialogClickListener(function0, 2);
            builder.setPositiveButton(str3, dialogClickListener);
            builder.show();
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_sign_in_phone_number, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing cachedViews after the superclass teardown drops references to views of the
        // destroyed hierarchy.
        clearCachedViews();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Both casts require the presenter to be a SignInPhoneNumberPresenter and its view field
        // to hold this fragment type; otherwise a ClassCastException is thrown here.
        SignInPhoneNumberPresenter signInPhoneNumberPresenter = (SignInPhoneNumberPresenter) getPresenter();
        // RemoveNavListenerAction is handed to doOnDestroy with the view lifecycle owner rather
        // than the fragment. This binds it to this view's lifetime, matching the destination
        // listener that each onViewCreated call adds below.
        ViewExtensionsKt.doOnDestroy(((SignInPhoneNumberFragment) signInPhoneNumberPresenter.view).getLifecycleOwnerForView(), new RemoveNavListenerAction(signInPhoneNumberPresenter));
        SignInPhoneNumberFragment signInPhoneNumberFragment = (SignInPhoneNumberFragment) signInPhoneNumberPresenter.view;
        signInPhoneNumberFragment.getNavController().addOnDestinationChangedListener(signInPhoneNumberFragment.destinationListener);
        // The click goes on the whole countryPicketLayout row, not only the countryPicker text, so
        // a tap anywhere on the row triggers OpenCountryPickerAction.
        LinearLayout linearLayout = signInPhoneNumberFragment.getBinding().countryPicketLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.countryPicketLayout");
        ExtensionKt.setOnClick(linearLayout, new OpenCountryPickerAction(signInPhoneNumberFragment));
        // This is the same phoneNumberWatcher instance that setPhoneNumber detaches and
        // reattaches, so both places must keep using the field rather than a new watcher.
        signInPhoneNumberFragment.getBinding().inputField.addTextChangedListener(signInPhoneNumberFragment.phoneNumberWatcher);
        Button button = signInPhoneNumberFragment.getBinding().receiveActivationCode;
        Intrinsics.checkNotNullExpressionValue(button, "binding.receiveActivationCode");
        ExtensionKt.setOnClick(button, new SubmitPhoneNumberAction(signInPhoneNumberFragment));
        // Each StateFlow is collected in its own coroutine, launched through launchWhenStarted
        // with the view lifecycle owner. Collection is therefore tied to the view rather than the
        // fragment, which can outlive its view.
        StateFlow<Country> selectedCountry = signInPhoneNumberPresenter.getModel().getSelectedCountry();
        LifecycleOwner countryLifecycleOwner = ((SignInPhoneNumberFragment) signInPhoneNumberPresenter.view).getLifecycleOwnerForView();
        CollectSelectedCountryContinuation countryCollector = new CollectSelectedCountryContinuation(signInPhoneNumberPresenter, null);
        ExtensionKt.launchWhenStarted(countryLifecycleOwner, new CollectWhenStartedContinuation(selectedCountry, countryCollector, null));
        StateFlow<String> phoneNumber = signInPhoneNumberPresenter.getModel().getPhoneNumber();
        LifecycleOwner phoneLifecycleOwner = ((SignInPhoneNumberFragment) signInPhoneNumberPresenter.view).getLifecycleOwnerForView();
        CollectPhoneNumberContinuation phoneNumberCollector = new CollectPhoneNumberContinuation(signInPhoneNumberPresenter, null);
        ExtensionKt.launchWhenStarted(phoneLifecycleOwner, new CollectWhenStartedContinuation(phoneNumber, phoneNumberCollector, null));
    }

    public NavController getNavController() {
        // The check on this always passes; NavHostFragment.findNavController throws
        // IllegalStateException when no NavController can be found for this fragment.
        Intrinsics.checkParameterIsNotNull(this, "$this$findNavController");
        NavController navController = NavHostFragment.findNavController(this);
        Intrinsics.checkExpressionValueIsNotNull(navController, "NavHostFragment.findNavController(this)");
        return navController;
    }

    @Override
    public void clearCachedViews() {
        this.cachedViews.clear();
    }
}
