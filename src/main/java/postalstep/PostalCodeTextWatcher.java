package postalstep;

import android.text.Editable;
import android.text.TextWatcher;

import com.eltara.k.customer.registration.postal.PostalCodeFragment;

/**
 * Copies the postal code field into the registration form as the user types (setPassword fills
 * the form's postal code).
 */
public final class PostalCodeTextWatcher implements TextWatcher {
    public final PostalCodeFragment fragment;

    public PostalCodeTextWatcher(PostalCodeFragment fragment) {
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
        this.fragment.getPresenter().viewModel.setPassword(editable == null ? null : editable.toString());
    }
}
