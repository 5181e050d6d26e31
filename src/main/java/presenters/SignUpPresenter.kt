package presenters

import com.eltara.k.customer.registration.signup.SignUpActivity
import phoneinput.SignUpDestinationListener
import registration.signup.PresenterView
import registration.signup.RegistrationViewModel

/**
 * Presenter of the sign-up screen: it follows the destinations of the sign-up graph so that the
 * toolbar is hidden on the first and the last step (see SignUpDestinationListener), and stores the
 * request for the phone number that the sign-in hands over.
 */
class SignUpPresenter(private val view: PresenterView, private val model: RegistrationViewModel) {

    fun onCreate() {
        view.navController.addOnDestinationChangedListener(SignUpDestinationListener(view as SignUpActivity))
        // The number from the sign-in is stored as a request at once; a recreated screen keeps its form.
        val intent = (view as SignUpActivity).intent
        val phoneNumber = intent.getStringExtra(SignUpActivity.PHONE_NUMBER)
        if (phoneNumber != null && model.signUpState.value?.phoneNumber == null) {
            model.submitPhoneNumber(phoneNumber, intent.getStringExtra(SignUpActivity.COUNTRY_CODE))
        }
    }
}
