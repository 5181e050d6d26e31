package postalcode;

import androidx.lifecycle.LifecycleOwner;

import app.activity.StringProvider;

import com.eltara.k.customer.registration.postal.PostalCodeFragment;

import inputconfig.InputFieldConfig;

import kotlin.jvm.internal.Intrinsics;

import postalstep.PostalCodeFormObserver;
import postalstep.PostalCodeView;

import registration.signup.RegistrationViewModel;

/**
 * Presenter of the sign-up postal code step. The typed code goes into the form's postal code
 * (RegistrationViewModel.setPassword fills that slot); Next submits the form and opens the e-mail
 * step.
 */
public final class PostalCodePresenter {
    public final RegistrationViewModel viewModel;
    public final PostalCodeView view;
    public final StringProvider strings;
    public final InputFieldConfig inputConfig;

    public PostalCodePresenter(RegistrationViewModel viewModel, PostalCodeView view, StringProvider strings, InputFieldConfig inputConfig) {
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
     * while the postal code is not blank.
     */
    public final void start() {
        LifecycleOwner viewLifecycleOwner = ((PostalCodeFragment) this.view).getViewLifecycleOwner();
        this.viewModel.getSignUpState().observe(viewLifecycleOwner, new PostalCodeFormObserver(this));
    }
}
