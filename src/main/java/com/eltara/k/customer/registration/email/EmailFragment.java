/*
 * Sets up the e-mail input step of the sign-up. The steps run in this order: show the keyboard,
 * restore an e-mail already in the view model's sign-up state, attach the next action and the text
 * watcher, and apply the presenter's InputFieldConfig. The presenter is started last. Views come
 * from getCachedView, whose cache is emptied by onDestroyView and by clearCachedViews.
 */
package com.eltara.k.customer.registration.email;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.annotation.IntValueAnnotation;
import app.registration.email.EmailNavigationAction;
import app.registration.email.EmailPresenter;
import app.registration.email.EmailTextWatcher;
import app.registration.email.EmailView;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.R;

import form.SignUpForm;

import inputconfig.InputFieldConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import selection.SetSelectionTask;

/**
 * The e-mail step of the sign-up, the last input step. It shares the one-field layout of the name
 * and postal code steps (signUpInput, signUpNext, signUpTitle, signUpDescription).
 */
@IntValueAnnotation(R.layout.fragment_sign_up_input)
public final class EmailFragment extends BaseFragment implements EmailView {
    /**
     * Returned as-is by getPresenter; it must be set before onViewCreated, which reads its
     * viewModel and inputConfig.
     */
    public EmailPresenter presenter;
    /**
     * Keyed by view id; holds only lookups that found a view.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public final EmailPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cached views belong to the destroyed hierarchy.
        _$_findViewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EmailPresenter emailPresenter = getPresenter();
        // The keyboard opens on the input right away.
        EditText inputField = (EditText) getCachedView(R.id.signUpInput);
        if (inputField != null) {
            Context context = inputField.getContext();
            // Without a context there is no service, and the keyboard is not shown.
            Object systemService = context == null ? null : context.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (systemService instanceof InputMethodManager) {
                // showSoftInput acts on the focused view, so focus is taken first.
                if (!inputField.hasFocus()) {
                    inputField.requestFocus();
                }
                ((InputMethodManager) systemService).showSoftInput(inputField, 1);
            }
        }
        // Restores an e-mail entered before, with the caret at its end.
        SignUpForm form = emailPresenter.viewModel.getSignUpState().getValue();
        // With no form state yet, nothing is restored and the field keeps its layout text.
        String email = form == null ? null : form.email;
        if (email != null && inputField != null) {
            // This runs before the text watcher is added below, so the restored e-mail does not
            // reach EmailTextWatcher as typing.
            inputField.setText(email);
            // The caret is posted to the field's queue with the e-mail's length, e.g. 12 for a
            // 12-character address, so it runs after this set-up finishes.
            inputField.post(new SetSelectionTask(this, email.length()));
        }
        // The next button starts EmailNavigationAction through the shared click helper.
        Button nextButton = (Button) getCachedView(R.id.signUpNext);
        if (nextButton != null) {
            ExtensionKt.setOnClick(nextButton, new EmailNavigationAction(this));
        }
        if (inputField != null) {
            // From here on, each edit reaches EmailTextWatcher.
            inputField.addTextChangedListener(new EmailTextWatcher(this));
        }
        // A null config leaves the layout's title, description, hint and input type unchanged.
        InputFieldConfig inputConfig = emailPresenter.inputConfig;
        if (inputConfig != null) {
            TextView titleText = (TextView) getCachedView(R.id.signUpTitle);
            if (titleText != null) {
                titleText.setText(inputConfig.title);
            }
            TextView descriptionText = (TextView) getCachedView(R.id.signUpDescription);
            if (descriptionText != null) {
                descriptionText.setText(inputConfig.description);
            }
            if (inputField != null) {
                inputField.setHint(inputConfig.hint);
                // Input type comes from the config, so the same layout serves the other one-field
                // steps.
                inputField.setInputType(inputConfig.inputType);
            }
        }
        // Started last, after every view, listener and text is in place.
        emailPresenter.start();
    }

    @Override
    public void clearCachedViews() {
        // Empties the cache apart from onDestroyView, so the next lookup searches the view again.
        _$_findViewCache.clear();
    }

    /**
     * Returns null before the view exists or when the id is not in the layout.
     */
    public View getCachedView(int id) {
        // A miss is never cached: a null root or an absent id returns null, and the next call
        // searches again.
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
