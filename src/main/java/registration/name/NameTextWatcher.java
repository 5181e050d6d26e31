/*
 * Text watcher for the name field. After each edit it reads the current sign-up form's account
 * type from the presenter's view model and stores the text as either the business name or the
 * personal name. Only afterTextChanged does any work, and it relies on the fragment's presenter
 * being a NameFragmentPresenter.
 */
package registration.name;

import android.text.Editable;
import android.text.TextWatcher;

import com.eltara.k.customer.registration.AccountType;
import com.eltara.k.customer.registration.name.NameFragment;

import form.SignUpForm;
import namestep.NamePresenter;

public final class NameTextWatcher implements TextWatcher {
    public final NameFragment fragment;

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public NameTextWatcher(NameFragment nameFragment) {
        this.fragment = nameFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        NamePresenter nameFragmentContract = this.fragment.getPresenter();
        AccountType accountType = null;
        // A null Editable passes null to the setter.
        String name = editable == null ? null : editable.toString();
        NameFragmentPresenter nameFragmentPresenter = (NameFragmentPresenter) nameFragmentContract;
        SignUpForm signUpForm = nameFragmentPresenter.interactor.getSignUpState().getValue();
        // With no form yet, the edit is not stored anywhere.
        if (signUpForm != null) {
            accountType = signUpForm.accountType;
        }
        // The typed name goes to the business or the personal name, by account type.
        if (accountType != null) {
            switch (accountType) {
                case BUSINESS:
                    nameFragmentPresenter.interactor.setBusinessName(name);
                    break;
                case MYSELF:
                    nameFragmentPresenter.interactor.setPersonalName(name);
                    break;
                // Any other account type also stores nothing.
                default:
                    break;
            }
        }
    }
}
