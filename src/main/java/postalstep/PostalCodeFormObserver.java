/*
 * On each emission of the sign-up form, this finds the Next button through the presenter's view,
 * cast to PostalCodeFragment. It then enables or disables that button from the form's postal code.
 */
package postalstep;

import android.widget.Button;

import androidx.lifecycle.Observer;

import com.eltara.k.customer.R;
import com.eltara.k.customer.registration.postal.PostalCodeFragment;

import form.SignUpForm;

import kotlin.text.StringsKt;

import postalcode.PostalCodePresenter;

/**
 * Enables the postal code step's Next button while the form holds a postal code that is not blank.
 */
public final class PostalCodeFormObserver implements Observer<SignUpForm> {
    public final PostalCodePresenter target;

    public PostalCodeFormObserver(PostalCodePresenter presenter) { this.target = presenter; }

    @Override
    public void onChanged(SignUpForm data) {
                PostalCodePresenter postalPresenter = (PostalCodePresenter) this.target;
                SignUpForm postalForm = (SignUpForm) data;
                String postalCode = postalForm == null ? null : postalForm.postalCode;
                // A null form, a null code and a code of only spaces such as "  " all disable
                // Next; "1010" enables it.
                if (postalCode == null || StringsKt.isBlank(postalCode)) {
                    // A null button is skipped, leaving its current state unchanged.
                    Button postalNextButton = (Button) ((PostalCodeFragment) postalPresenter.view).getCachedView(R.id.signUpNext);
                    if (postalNextButton != null) { postalNextButton.setEnabled(false); }
                } else {
                    Button postalNextButton = (Button) ((PostalCodeFragment) postalPresenter.view).getCachedView(R.id.signUpNext);
                    if (postalNextButton != null) { postalNextButton.setEnabled(true); }
                }
    }
}
