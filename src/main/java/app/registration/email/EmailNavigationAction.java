/*
 * Zero-argument action that, when invoked, asks the fragment's presenter's view model to submit
 * the sign-up and then navigates from the email screen to the sign-up-complete screen. The
 * navigation is issued right after submitSignUp returns, with no check of its outcome.
 */
package app.registration.email;

import android.os.Bundle;

import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import registration.signup.RegistrationViewModel;

import com.eltara.k.customer.R;
import com.eltara.k.customer.registration.email.EmailFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmailNavigationAction extends Lambda implements Function0 {
    public final EmailFragment fragment;

    public EmailNavigationAction(EmailFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        EmailPresenter presenter = this.fragment.getPresenter();
        presenter.viewModel.submitSignUp();
        // The presenter's view is cast to EmailFragment because NavHostFragment.findNavController
        // needs a Fragment.
        EmailFragment emailFragment = (EmailFragment) presenter.view;
        NavController findNavController = NavHostFragment.findNavController(emailFragment);
        findNavController.navigate(R.id.action_emailFragment_to_signUpCompleteFragment, (Bundle) null);
        // Unit.INSTANCE is returned to meet Function0's Unit-returning contract.
        return Unit.INSTANCE;
    }
}
