/*
 * Action for leaving the name step. It submits the sign-up through the presenter's view model,
 * then navigates to the postal code screen, passing that screen's title, instructions and hint in
 * the arguments bundle as an InputFieldConfig. Submission is called before navigation, so it has
 * already run even if navigation throws.
 */
package registration.name;

import android.os.Bundle;

import androidx.core.os.BundleKt;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.eltara.k.customer.R;
import com.eltara.k.customer.registration.name.NameFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import inputconfig.InputFieldConfig;

public final class NavigateToPostalCodeAction extends Lambda implements Function0 {
    public final NameFragment fragment;

    public NavigateToPostalCodeAction(NameFragment nameFragment) {
        super(0);
        this.fragment = nameFragment;
    }

    @Override
    public final Object invoke() {
        NameFragmentPresenter nameFragmentPresenter = (NameFragmentPresenter) this.fragment.getPresenter();
        nameFragmentPresenter.interactor.submitSignUp();
        // The strings are resolved here, when the action runs, not when the action is built.
        Bundle bundle = BundleKt.bundleOf(new Pair("SIGN_UP_INPUT_SCREEN_CONFIG", new InputFieldConfig(nameFragmentPresenter.strings.getString(R.string.kMCapp_postalCode_title_postalCode), nameFragmentPresenter.strings.getString(R.string.kMCapp_postalCode_instructions), nameFragmentPresenter.strings.getString(R.string.kMCapp_postalCode_hint_postalCode), 528385)));
        NameFragment nameFragment = (NameFragment) nameFragmentPresenter.view;
        Intrinsics.checkParameterIsNotNull(nameFragment, "$this$findNavController");
        // Navigation goes through the controller found from the presenter's view, not from the
        // fragment this action holds.
        NavController controller = NavHostFragment.findNavController(nameFragment);
        Intrinsics.checkExpressionValueIsNotNull(controller, "NavHostFragment.findNavController(this)");
        controller.navigate(R.id.action_nameFragment_to_postalCodeFragment, bundle);
        return Unit.INSTANCE;
    }
}
