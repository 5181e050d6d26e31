package app.registration.email;

import androidx.lifecycle.LifecycleOwner;

import app.activity.StringProvider;

import com.eltara.k.customer.registration.email.EmailFragment;

import inputconfig.InputFieldConfig;

import kotlin.jvm.internal.Intrinsics;

import registration.signup.RegistrationViewModel;

/**
 * Presenter of the sign-up e-mail step, the last input step. The typed address goes into the
 * form's e-mail (RegistrationViewModel.setConfirmPassword fills that slot); Next submits the form
 * and opens the completion screen (EmailNavigationAction).
 */
public final class EmailPresenter {
    public final RegistrationViewModel viewModel;
    public final EmailView view;
    public final StringProvider strings;
    public final InputFieldConfig inputConfig;

    public EmailPresenter(RegistrationViewModel viewModel, EmailView view, StringProvider strings, InputFieldConfig inputConfig) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(strings, "strings");
        this.viewModel = viewModel;
        this.view = view;
        this.strings = strings;
        this.inputConfig = inputConfig;
    }

    /**
     * Follows the form for the lifetime of the step's view, so the Next button is enabled only
     * while the e-mail is not blank.
     */
    public final void start() {
        LifecycleOwner viewLifecycleOwner = ((EmailFragment) this.view).getViewLifecycleOwner();
        this.viewModel.getSignUpState().observe(viewLifecycleOwner, new EmailFormObserver(this));
    }
}
