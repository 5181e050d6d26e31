/*
 * Zero-argument callback run when the business option is picked on the account-type screen. It
 * reaches the registration view model through the fragment's presenter. If the form does not
 * already have the BUSINESS account type, it resets the form, sets BUSINESS and submits. It then
 * navigates to the name screen with an input configuration built from the business-name strings.
 */
package signup.choice;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.eltara.k.customer.R;
import com.eltara.k.customer.registration.AccountType;
import com.eltara.k.customer.registration.choose.BusinessOrMyselfFragment;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.core.os.BundleKt;
import form.SignUpForm;
import inputconfig.InputFieldConfig;
import registration.signup.RegistrationViewModel;

public final class BusinessNameStep extends Lambda implements Function0 {
  public final BusinessOrMyselfFragment fragment;

  @Override
  public Object invoke() {
    // Assumes the fragment's presenter is a BusinessOrMyselfContext; anything else throws
    // ClassCastException.
    BusinessOrMyselfContext context = (BusinessOrMyselfContext) fragment.getPresenter();
    final RegistrationViewModel presenter = context.presenter;
    SignUpForm form = presenter.getSignUpState().getValue();
    // A null form counts as a different type and triggers the reset. Picking BUSINESS again keeps
    // what was already entered.
    if ((form != null ? form.accountType : null) != AccountType.BUSINESS) {
      presenter.resetForm();
      presenter.setUserType(AccountType.BUSINESS);
      presenter.submitSignUp();
    }

    final Bundle config = BundleKt.bundleOf(new Pair("SIGN_UP_INPUT_SCREEN_CONFIG", new InputFieldConfig(context.strings.getString(R.string.kMCapp_businessName_title_businessName), context.strings.getString(R.string.kMCapp_businessName_instruction), context.strings.getString(R.string.kMCapp_businessName_hint_businessName), 532481)));
    // Assumes context.view is a BusinessOrMyselfFragment. MyselfNameStep uses the same action id
    // and bundle key.
    NavHostFragment.findNavController((BusinessOrMyselfFragment) context.view).navigate(R.id.action_businessOrMyselfFragment_to_nameFragment, config);
    return Unit.INSTANCE;
  }

  public BusinessNameStep(BusinessOrMyselfFragment fragment) {
    // Arity 0 matches Function0.
    super(0);
    this.fragment = fragment;
  }

}
