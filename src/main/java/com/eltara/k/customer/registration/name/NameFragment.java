/*
 * Sets up the name step of sign-up on a shared single-input layout. When the view is created it
 * focuses the input and asks for the soft keyboard. It then restores any stored name, attaches the
 * next-button and text-change handlers, applies title, description, hint and input type from the
 * presenter's config, and observes the sign-up state depending on the account type. Views are
 * reached through getCachedView, whose map is emptied when the view is destroyed. The presenter
 * and its view are cast back to NameFragmentPresenter and NameFragment, so both must be of those
 * types and set before the view is created.
 */
package com.eltara.k.customer.registration.name;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import app.annotation.IntValueAnnotation;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.common.app.ui.layouts.ForcedKeyboardTextInputEditText;
import com.eltara.k.customer.R;
import com.eltara.k.customer.registration.AccountType;

import inputconfig.InputFieldConfig;

import java.util.LinkedHashMap;
import java.util.Map;

import registration.name.ViewModelObserver;
import registration.name.NavigateToPostalCodeAction;
import namestep.NamePresenter;
import registration.name.NameFragmentPresenter;
import registration.name.NameTextWatcher;
import namestep.NameView;

import selection.SetSelectionTask;

import form.SignUpForm;

@IntValueAnnotation(R.layout.fragment_sign_up_input)
public final class NameFragment extends BaseFragment implements NameView {
    /**
     * Must be assigned before onViewCreated, which casts it to NameFragmentPresenter and uses it
     * without a null check.
     */
    public NamePresenter presenter;
    /**
     * Maps view ids to views already found in the current hierarchy; misses are never stored, so a
     * later lookup tries again.
     */
    public Map<Integer, View> _$_findViewCache = new LinkedHashMap<>();

    public final NamePresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Emptied after the parent teardown so that a recreated view never receives views from the
        // destroyed hierarchy.
        _$_findViewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        NameFragmentPresenter presenterImpl = (NameFragmentPresenter) getPresenter();
        View inputField = (ForcedKeyboardTextInputEditText) ((NameFragment) presenterImpl.view).getCachedView(R.id.signUpInput);
        AccountType accountType = null;
        Context context;
        Object systemService;
        // The keyboard service is looked up through the input field's own context; a missing field
        // or context leaves the manager null, which skips both focus and keyboard.
        if (inputField != null && (context = inputField.getContext()) != null) {
            systemService = context.getSystemService(Context.INPUT_METHOD_SERVICE);
        } else {
            systemService = null;
        }
        InputMethodManager inputMethodManager;
        if (systemService instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) systemService;
        } else {
            inputMethodManager = null;
        }
        if (inputMethodManager != null) {
            // inputField cannot be null here, since the manager is only found through its context;
            // focus is taken first so the keyboard request targets this field.
            if (!inputField.hasFocus()) {
                inputField.requestFocus();
            }
            inputMethodManager.showSoftInput(inputField, 1);
        }
        // A stored name is written into the field, then its length (for example 5 for a
        // 5-character name) is handed to a SetSelectionTask that is posted to the field, so it
        // runs after setText has been processed.
        String name = presenterImpl.interactor.getRegistrationName();
        if (name != null) {
            NameFragment nameView = (NameFragment) presenterImpl.view;
            EditText nameText = (ForcedKeyboardTextInputEditText) nameView.getCachedView(R.id.signUpInput);
            if (nameText != null) {
                nameText.setText(name);
            }
            NameView selectionView = presenterImpl.view;
            int length = name.length();
            NameFragment fragment = (NameFragment) selectionView;
            EditText selectionText = (ForcedKeyboardTextInputEditText) fragment.getCachedView(R.id.signUpInput);
            if (selectionText != null) {
                selectionText.post(new SetSelectionTask(fragment, length));
            }
        }
        NameFragment nameView = (NameFragment) presenterImpl.view;
        Button nextButton = (Button) nameView.getCachedView(R.id.signUpNext);
        if (nextButton != null) {
            // Both handlers receive the fragment as the presenter's view; the watcher is added
            // after the stored name is set, so restoring the text does not reach it.
            ExtensionKt.setOnClick(nextButton, new NavigateToPostalCodeAction(nameView));
        }
        TextView inputView = (ForcedKeyboardTextInputEditText) nameView.getCachedView(R.id.signUpInput);
        if (inputView != null) {
            inputView.addTextChangedListener(new NameTextWatcher(nameView));
        }
        InputFieldConfig inputConfig = presenterImpl.config;
        // Without a config, title, description, hint and input type are left as the layout
        // declares them.
        if (inputConfig != null) {
            NameView titleView = presenterImpl.view;
            String title = inputConfig.title;
            NameFragment titleFragment = (NameFragment) titleView;
            TextView titleText = (TextView) titleFragment.getCachedView(R.id.signUpTitle);
            if (titleText != null) {
                titleText.setText(title);
            }
            NameView descriptionView = presenterImpl.view;
            String description = inputConfig.description;
            NameFragment descriptionFragment = (NameFragment) descriptionView;
            TextView descriptionText = (TextView) descriptionFragment.getCachedView(R.id.signUpDescription);
            if (descriptionText != null) {
                descriptionText.setText(description);
            }
            NameView hintView = presenterImpl.view;
            String hint = inputConfig.hint;
            NameFragment hintFragment = (NameFragment) hintView;
            EditText hintText = (ForcedKeyboardTextInputEditText) hintFragment.getCachedView(R.id.signUpInput);
            if (hintText != null) {
                hintText.setHint(hint);
            }
            NameView inputTypeView = presenterImpl.view;
            int inputType = inputConfig.inputType;
            EditText inputTypeText = (ForcedKeyboardTextInputEditText) ((NameFragment) inputTypeView).getCachedView(R.id.signUpInput);
            if (inputTypeText != null) {
                inputTypeText.setInputType(inputType);
            }
        }
        // The form is read once, synchronously; a null form or null account type gives mapping -1,
        // and no observer is registered.
        SignUpForm form = presenterImpl.interactor.getSignUpState().getValue();
        if (form != null) {
            accountType = form.accountType;
        }
        int mapping;
        // The mapping is ordinal plus one: the first constant (ordinal 0) gives 1 and observes
        // with selector 0, the second (ordinal 1) gives 2 and observes with selector 1, and any
        // later constant observes nothing.
        if (accountType == null) {
            mapping = -1;
        } else {
            // compiler-generated enum switch map
            mapping = accountType.ordinal() + 1;
        }
        if (mapping != 1) {
            if (mapping == 2) {
                LiveData formData = presenterImpl.interactor.getSignUpState();
                LifecycleOwner viewLifecycleOwner = ((NameFragment) presenterImpl.view).getViewLifecycleOwner();
                // Tied to the view lifecycle owner, so LiveData drops the observer when this view
                // is destroyed and a recreated view registers a fresh one.
                formData.observe(viewLifecycleOwner, new ViewModelObserver(presenterImpl, 1));
            }
        } else {
            LiveData formData = presenterImpl.interactor.getSignUpState();
            LifecycleOwner viewLifecycleOwner = ((NameFragment) presenterImpl.view).getViewLifecycleOwner();
            formData.observe(viewLifecycleOwner, new ViewModelObserver(presenterImpl, 0));
        }
    }

    @Override
    public void clearCachedViews() {
        _$_findViewCache.clear();
    }

    /**
     * Returns the cached view if present; otherwise it searches the fragment's root view and
     * caches only a non-null hit. It returns null before the view exists or when the id is absent.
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
