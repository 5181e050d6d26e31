/*
 * Sets up the postal-code step of sign-up on the same single-input layout as the name step. When
 * the view is created it focuses the input and asks for the soft keyboard. It prefills the postal
 * code held in the view model's sign-up form, attaches the next-button and text-change handlers,
 * and applies title, description, hint and input type from the presenter's config. Only after all
 * of that does it call the presenter's start. Views come from getCachedView, whose map is cleared
 * when the view is destroyed.
 */
package com.eltara.k.customer.registration.postal;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.annotation.IntValueAnnotation;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.layouts.ForcedKeyboardTextInputEditText;
import com.eltara.k.customer.R;

import inputconfig.InputFieldConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import postalcode.PostalCodePresenter;

import registration.signup.RegistrationViewModel;

import postalstep.PostalCodeNextAction;
import postalstep.PostalCodeTextWatcher;
import postalstep.PostalCodeView;

import selection.SetSelectionTask;

import form.SignUpForm;

@IntValueAnnotation(R.layout.fragment_sign_up_input)
public final class PostalCodeFragment extends BaseFragment implements PostalCodeView {
    /**
     * Must be set before onViewCreated; its view must be this fragment type, because it is cast
     * back to PostalCodeFragment for every lookup.
     */
    public PostalCodePresenter presenter;
    /**
     * Holds views found in the current hierarchy, keyed by id; only successful lookups are stored.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public final PostalCodePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after teardown so lookups for a recreated view search the new hierarchy.
        _$_findViewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        PostalCodePresenter postalPresenter = getPresenter();
        View inputField = (ForcedKeyboardTextInputEditText) ((PostalCodeFragment) postalPresenter.view).getCachedView(R.id.signUpInput);
        InputMethodManager inputMethodManager = null;
        Context context;
        Object systemService;
        // A missing field or context gives no service, and then neither focus nor keyboard is
        // requested.
        if (inputField != null && (context = inputField.getContext()) != null) {
            systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE);
        } else {
            systemService = null;
        }
        if (systemService instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) systemService;
        }
        if (inputMethodManager != null) {
            // The field is known to be non-null here, because the manager was obtained from its
            // context.
            if (!inputField.hasFocus()) {
                inputField.requestFocus();
            }
            inputMethodManager.showSoftInput(inputField, 1);
        }
        // The postal code comes from the view model's current form value; a null form or null code
        // leaves the field as laid out.
        SignUpForm form = postalPresenter.viewModel.getSignUpState().getValue();
        if (form != null) {
            String postalCode = form.postalCode;
            if (postalCode != null) {
                PostalCodeFragment postalView = (PostalCodeFragment) postalPresenter.view;
                EditText postalText = (ForcedKeyboardTextInputEditText) postalView.getCachedView(R.id.signUpInput);
                if (postalText != null) {
                    postalText.setText(postalCode);
                }
                PostalCodeView selectionView = (PostalCodeView) postalPresenter.view;
                // The text length, for example 5 for "12345", is passed to a SetSelectionTask
                // posted to the field, so it runs after the new text is applied.
                int length = postalCode.length();
                PostalCodeFragment fragment = (PostalCodeFragment) selectionView;
                EditText selectionText = (ForcedKeyboardTextInputEditText) fragment.getCachedView(R.id.signUpInput);
                if (selectionText != null) {
                    selectionText.post(new SetSelectionTask(fragment, length));
                }
            }
        }
        PostalCodeFragment postalView = (PostalCodeFragment) postalPresenter.view;
        Button nextButton = (Button) postalView.getCachedView(R.id.signUpNext);
        if (nextButton != null) {
            // Handlers are installed after the prefill, so the restored text does not reach the
            // text watcher.
            ExtensionKt.setOnClick(nextButton, new PostalCodeNextAction(postalView));
        }
        TextView inputView = (ForcedKeyboardTextInputEditText) postalView.getCachedView(R.id.signUpInput);
        if (inputView != null) {
            inputView.addTextChangedListener(new PostalCodeTextWatcher(postalView));
        }
        // With a null config, the layout's own title, description, hint and input type stay in
        // place.
        InputFieldConfig inputConfig = (InputFieldConfig) postalPresenter.inputConfig;
        if (inputConfig != null) {
            PostalCodeView titleView = (PostalCodeView) postalPresenter.view;
            String title = inputConfig.title;
            PostalCodeFragment titleFragment = (PostalCodeFragment) titleView;
            TextView titleText = (TextView) titleFragment.getCachedView(R.id.signUpTitle);
            if (titleText != null) {
                titleText.setText(title);
            }
            PostalCodeView descriptionView = (PostalCodeView) postalPresenter.view;
            String description = inputConfig.description;
            PostalCodeFragment descriptionFragment = (PostalCodeFragment) descriptionView;
            TextView descriptionText = (TextView) descriptionFragment.getCachedView(R.id.signUpDescription);
            if (descriptionText != null) {
                descriptionText.setText(description);
            }
            PostalCodeView hintView = (PostalCodeView) postalPresenter.view;
            String hint = inputConfig.hint;
            PostalCodeFragment hintFragment = (PostalCodeFragment) hintView;
            EditText hintText = (ForcedKeyboardTextInputEditText) hintFragment.getCachedView(R.id.signUpInput);
            if (hintText != null) {
                hintText.setHint(hint);
            }
            PostalCodeView inputTypeView = (PostalCodeView) postalPresenter.view;
            int inputType = inputConfig.inputType;
            EditText inputTypeText = (ForcedKeyboardTextInputEditText) ((PostalCodeFragment) inputTypeView).getCachedView(R.id.signUpInput);
            if (inputTypeText != null) {
                inputTypeText.setInputType(inputType);
            }
        }
        // Called last, so whatever the presenter starts finds the field filled, configured and
        // listened to.
        postalPresenter.start();
    }

    @Override
    public void clearCachedViews() {
        _$_findViewCache.clear();
    }

    /**
     * Cache hit returns directly; otherwise the fragment's root is searched and a found view is
     * stored. It returns null while no view exists or when the id is absent.
     */
    public View getCachedView(int id) {
        Map<Integer, View> cache = this._$_findViewCache;
        View view = cache.get(id);
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }
}
