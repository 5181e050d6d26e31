package signup.choice;

import android.os.Bundle;

import androidx.navigation.fragment.NavHostFragment;

import com.eltara.k.customer.R;
import com.eltara.k.customer.registration.AccountType;
import com.eltara.k.customer.registration.choose.BusinessOrMyselfFragment;

import cu.g_2;
import cu.n_2;
import ou.j_2;
import registration.form.SignUpForm;
import registration.input.InputScreenConfig;
import registration.signup.RegistrationViewModel;

public final class BusinessNameStep extends j_2 implements nu.a_2 {
  public final BusinessOrMyselfFragment fragment;

  @Override
  public Object d() {
    BusinessOrMyselfContext context = (BusinessOrMyselfContext) fragment.getPresenter();
    final RegistrationViewModel presenter = context.presenter;
    SignUpForm form = (SignUpForm) presenter.getSignUpState().d();
    // The form is reset only when the account type changes, so returning and picking business
    // again keeps what was entered. A missing form counts as a change.
    if ((form != null ? form.accountType : null) != AccountType.BUSINESS) {
      presenter.resetForm();
      presenter.setUserType(AccountType.BUSINESS);
      presenter.submitSignUp();
    }

    // Opens the shared name screen with the business-name texts.
    final Bundle config = qi.a_2.d(new g_2("SIGN_UP_INPUT_SCREEN_CONFIG", new InputScreenConfig(context.strings.getString(R.string.kMCapp_businessName_title_businessName), context.strings.getString(R.string.kMCapp_businessName_instruction), context.strings.getString(R.string.kMCapp_businessName_hint_businessName), 532481)));
    NavHostFragment.findNavController((BusinessOrMyselfFragment) context.view).navigate(R.id.action_businessOrMyselfFragment_to_nameFragment, config);
    return n_2.a;
  }

  public BusinessNameStep(BusinessOrMyselfFragment fragment) {
    super(0);
    this.fragment = fragment;
  }

}
