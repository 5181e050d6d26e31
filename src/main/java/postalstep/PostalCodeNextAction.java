/*
 * Handles Next on the postal code screen: it takes the presenter from the fragment, submits the
 * sign-up form through the view model, then navigates to the e-mail step, passing an
 * InputFieldConfig built from the presenter's strings.
 */
package postalstep;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.NavHostFragment;

import com.eltara.k.customer.R;
import com.eltara.k.customer.registration.postal.PostalCodeFragment;

import inputconfig.InputFieldConfig;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import postalcode.PostalCodePresenter;

/**
 * Next on the postal code screen: submits the form, then opens the e-mail step with its texts.
 */
public final class PostalCodeNextAction extends Lambda implements Function0 {
    public final PostalCodeFragment fragment;

    public PostalCodeNextAction(PostalCodeFragment fragment) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // The presenter is read from the fragment on each invoke, not stored here.
        PostalCodePresenter presenter = this.fragment.getPresenter();
        presenter.viewModel.submitSignUp();
        // 524321 = text | e-mail address | no suggestions.
        Bundle bundle = BundleKt.bundleOf(new Pair("SIGN_UP_INPUT_SCREEN_CONFIG", new InputFieldConfig(presenter.strings.getString(R.string.kMCapp_email_title_email), presenter.strings.getString(R.string.kMCapp_email_instructions), presenter.strings.getString(R.string.kMCapp_email_hint_email), 524321)));
        // The cast throws ClassCastException if the presenter's view is not a PostalCodeFragment.
        NavHostFragment.findNavController((PostalCodeFragment) presenter.view).navigate(R.id.action_postalCodeFragment_to_emailFragment, bundle);
        // Function0 must return a value, and Kotlin callers see it as Unit.
        return Unit.INSTANCE;
    }
}
