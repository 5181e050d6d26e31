package app.registration.email;

import android.text.Editable;
import android.text.TextWatcher;

import com.eltara.k.customer.registration.email.EmailFragment;

/**
 * Copies the e-mail field into the registration form as the user types (setConfirmPassword fills
 * the form's e-mail).
 */
public final class EmailTextWatcher implements TextWatcher {
    public final EmailFragment fragment;

    public EmailTextWatcher(EmailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        this.fragment.getPresenter().viewModel.setConfirmPassword(editable == null ? null : editable.toString());
    }
}
