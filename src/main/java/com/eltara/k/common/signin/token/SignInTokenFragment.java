/*
 * Shows the screen where the user enters the activation code sent to their phone. The view is
 * inflated from fragment_sign_in_token and read through a binding delegate backed by
 * SignInTokenBindingFunction. Most wiring goes through the presenter, cast to
 * SignInTokenPresenterImpl, whose view field is cast back to this fragment. In onViewCreated that
 * path sets the description, attaches the resend, submit and text handlers, focuses the input,
 * collects the model's token flow and clears the host activity's toolbar title. The presenter
 * field must be assigned before onViewCreated or onResume runs, or getPresenter throws.
 */
package com.eltara.k.common.signin.token;

import signin.coroutines.SignInTokenPresenter;
import signin.coroutines.SignInTokenPresenterImpl;
import signin.coroutines.SignInTokenView;
import signin.coroutines.TokenTextWatcher;
import signin.coroutines.FocusTokenInputListener;
import signin.coroutines.ResendCodeAction;
import signin.coroutines.SubmitTokenAction;
import signin.coroutines.CollectTokenCollector;
import signin.coroutines.WhenStartedCollectCoroutine;
import signin.coroutines.SignInTokenResumeAction;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import kotlinx.coroutines.flow.StateFlow;

import com.google.android.material.button.MaterialButton;
import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.FragmentViewBindingDelegate;
import com.eltara.k.common.signin.SignInActivity;
import com.eltara.k.customer.R;

import kotlin.Unit;

import ui.feedback.SnackbarHelper;

import app.ui.binding2.FragmentSignInTokenBinding;
import app.util2.TokenDialogClickListener;
import signin.coroutines.TokenInputFocusRunnable;
import phoneinput.ToolbarTitleListener;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.PropertyReference1Impl;

import delegates.FieldNameResolver;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fragment that displays the sign-in token view.
 *
 * This fragment is responsible for displaying the sign-in token input
 * and handling the view binding and lifecycle.
 */
public final class SignInTokenFragment extends BaseFragment implements SignInTokenView {

    /**
     * The single property reference the delegate receives on every read of the binding.
     */
    public static final KProperty[] PROPERTIES = {new PropertyReference1Impl(SignInTokenFragment.class, "binding", "getBinding()Lcom/eltara/k/common/databinding/FragmentSignInTokenBinding;", 0)};

    /**
     * This class only clears this map, in onDestroyView and clearCachedViews.
     */
    public Map<Integer, View> fragmentViews;
    public final FragmentViewBindingDelegate bindingDelegate;

    /**
     * The presenter for this fragment.
     */
    public SignInTokenPresenter presenter;

    public SnackbarHelper tokenFormatter;

    /**
     * Initializes the fragment with default values.
     */
    public SignInTokenFragment() {
        this.fragmentViews = new LinkedHashMap();
        // Built once per fragment, so every getBinding4 call goes through the same delegate.
        FragmentViewBindingDelegate delegate = FieldNameResolver.viewBinding(this, SignInTokenBindingFunction.INSTANCE);
        this.bindingDelegate = delegate;
    }

    /**
     * Returns the lifecycle owner for this fragment's view.
     */
    public LifecycleOwner viewLifecycle() {
        LifecycleOwner owner = getViewLifecycleOwner();
        // getViewLifecycleOwner throws IllegalStateException when the fragment has no view, so
        // call this only between onCreateView and onDestroyView.
        Intrinsics.checkNotNullExpressionValue(owner, "viewLifecycleOwner");
        return owner;
    }

    /**
     * Returns the binding for this fragment.
     */
    public final FragmentSignInTokenBinding getBinding4() {
        return (FragmentSignInTokenBinding) this.bindingDelegate.getValue(this, PROPERTIES[0]);
    }

    /**
     * Returns the presenter for this fragment.
     */
    public final SignInTokenPresenter getPresenter() {
        SignInTokenPresenter presenter = this.presenter;
        if (presenter != null) {
            return presenter;
        }
        // The call always throws, so the following throw null is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    /**
     * Shows an error message for the token input.
     *
     * @param error The error message to display.
     */
    public void showTokenError(String error) {
        // Passing null clears any error shown on the layout.
        getBinding4().tokenLayout.setError(error);
    }

    /**
     * Shows a confirmation dialog.
     *
     * @param title               The title of the dialog.
     * @param message             The message of the dialog.
     * @param positiveButtonLabel The label for the positive button.
     * @param onPositiveClick     The action to perform when the positive button is
     *                            clicked.
     */
    public void showConfirmDialog(String title, String message, String positiveButtonLabel, Function0<Unit> onPositiveClick) {
        Intrinsics.checkNotNullParameter(title, "title");
        // The label in the failure message differs from the parameter name.
        Intrinsics.checkNotNullParameter(positiveButtonLabel, "positiveButtonText");
        Context context = getContext();
        // A detached fragment has no context, and the method then returns without showing
        // anything.
        if (context == null) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        // With a null message the dialog shows only its title and the button.
        if (message != null) {
            builder.setMessage(message);
        }
        // The positive button is the only button, and its click runs onPositiveClick through this
        // listener.
        TokenDialogClickListener dialogClickListener = new TokenDialogClickListener(onPositiveClick);
        builder.setPositiveButton(positiveButtonLabel, dialogClickListener);
        builder.show();
    }

    /**
     * Focuses the token input view.
     */
    public void focusTokenInput() {
        // Posting queues the focus request behind the input's pending messages instead of running
        // it immediately.
        getBinding4().tokenInput.post(new TokenInputFocusRunnable(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_sign_in_token, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.fragmentViews.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any presenter that is not a SignInTokenPresenterImpl fails here with ClassCastException.
        SignInTokenPresenterImpl presenterImpl = (SignInTokenPresenterImpl) getPresenter();
        SignInTokenView view = presenterImpl.view;
        SignInTokenResumeAction action = new SignInTokenResumeAction(presenterImpl);
        SignInTokenFragment fragment = (SignInTokenFragment) view;
        Intrinsics.checkNotNullParameter(action, "action");
        // The resume action runs on the token input's message queue, after the current callback
        // returns.
        fragment.getBinding4().tokenInput.post(action::invoke);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        SignInTokenPresenterImpl presenterImpl = (SignInTokenPresenterImpl) getPresenter();
        SignInTokenView tokenView = presenterImpl.view;
        // The description embeds the formatted full phone number, so it shows whatever number the
        // phone input model holds when the view is created.
        String tokenInfo = presenterImpl.strings.formatString(R.string.kMapp_activationCode_description, presenterImpl.phoneFormatter.formatPhoneNumber(presenterImpl.getMainModel().getFullPhoneNumber()));
        SignInTokenFragment infoFragment = (SignInTokenFragment) tokenView;
        // The label tokenIno is used as written.
        Intrinsics.checkNotNullParameter(tokenInfo, "tokenIno");
        infoFragment.getBinding4().tokenInfo.setText(tokenInfo);
        SignInTokenFragment fragment = (SignInTokenFragment) presenterImpl.view;
        MaterialButton resend = fragment.getBinding4().resend;
        Intrinsics.checkNotNullExpressionValue(resend, "binding.resend");
        // The resend and submit handlers and the text watcher all receive the fragment, so they
        // can reach the presenter again through it.
        ExtensionKt.setOnClick(resend, new ResendCodeAction(fragment));
        TextView tokenInput = fragment.getBinding4().tokenInput;
        Intrinsics.checkNotNullExpressionValue(tokenInput, "binding.tokenInput");
        tokenInput.addTextChangedListener(new TokenTextWatcher(fragment));
        Button signOn = fragment.getBinding4().signOn;
        Intrinsics.checkNotNullExpressionValue(signOn, "binding.signOn");
        ExtensionKt.setOnClick(signOn, new SubmitTokenAction(fragment));
        View tokenInputView = fragment.getBinding4().tokenInput;
        // Focus is requested right away only if the input has been laid out and no new layout is
        // pending.
        Intrinsics.checkNotNullExpressionValue(tokenInputView, "binding.tokenInput");
        // Focus the token input once it has been laid out.
        if (tokenInputView.isLaidOut() && !tokenInputView.isLayoutRequested()) {
            ((SignInTokenFragment) ((SignInTokenPresenterImpl) fragment.getPresenter()).view).focusTokenInput();
        } else {
            // Otherwise the focus request waits for a layout change of the input.
            tokenInputView.addOnLayoutChangeListener(new FocusTokenInputListener(fragment));
        }
        StateFlow<String> tokens = presenterImpl.getModel().getToken();
        // Collection is tied to the view's lifecycle owner rather than the fragment's, so it
        // belongs to this particular view.
        LifecycleOwner owner = ((SignInTokenFragment) presenterImpl.view).viewLifecycle();
        // The variable stays null when the host is not a SignInActivity, and the toolbar step is
        // then skipped.
        SignInActivity activity = null;
        CollectTokenCollector collector = new CollectTokenCollector(presenterImpl, null);
        ExtensionKt.launchWhenStarted(owner, new WhenStartedCollectCoroutine(tokens, collector, null));
        Fragment titleFragment = (SignInTokenFragment) presenterImpl.view;
        FragmentActivity hostActivity = titleFragment.getActivity();
        // instanceof is also false when getActivity returns null.
        if (hostActivity instanceof SignInActivity) {
            activity = (SignInActivity) hostActivity;
        }
        if (activity != null) {
            Toolbar toolbar = activity.getBinding().toolbar;
            // Clear the toolbar title once the toolbar has been laid out.
            if (toolbar.isLaidOut() && !toolbar.isLayoutRequested()) {
                toolbar.setTitle("");
            } else {
                // When a layout is pending, the empty title is applied by a listener after the
                // toolbar's next layout.
                toolbar.addOnLayoutChangeListener(new ToolbarTitleListener(toolbar, ""));
            }
        }
    }

    public NavController findNavController() {
        // This throws IllegalStateException when the fragment is not inside a navigation host.
        NavController controller = NavHostFragment.findNavController(this);
        Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
        return controller;
    }

    @Override
    public void clearCachedViews() {
        // This clears the same cache that onDestroyView empties.
        this.fragmentViews.clear();
    }
}
