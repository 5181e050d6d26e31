/*
 * Reacts to each change of the sign-up form that EmailPresenter.start observes. It finds the Next
 * button in the e-mail fragment's view cache and sets whether the button is enabled.
 */
package app.registration.email;

import android.widget.Button;

import androidx.lifecycle.Observer;

import com.eltara.k.common.app.ExtensionKt;
import com.eltara.k.customer.R;
import com.eltara.k.customer.registration.email.EmailFragment;

import form.SignUpForm;

/**
 * Enables the e-mail step's Next button while the form holds an e-mail that is not blank.
 */
public final class EmailFormObserver implements Observer<SignUpForm> {
    public final EmailPresenter target;

    public EmailFormObserver(EmailPresenter state) { this.target = state; }

    @Override
    public void onChanged(SignUpForm data) {
                EmailPresenter emailHost = this.target;
                SignUpForm signUpForm = (SignUpForm) data;
                // A null form counts as having no e-mail, so it disables Next. If the button is
                // not in the cache, neither branch changes anything.
                if (ExtensionKt.isNotNullOrBlank(signUpForm == null ? null : signUpForm.email)) {
                    Button nextButton = (Button) ((EmailFragment) emailHost.view).getCachedView(R.id.signUpNext);
                    if (nextButton != null) { nextButton.setEnabled(true); }
                } else {
                    Button nextButton = (Button) ((EmailFragment) emailHost.view).getCachedView(R.id.signUpNext);
                    if (nextButton != null) { nextButton.setEnabled(false); }
                }
    }
}
