package presenters

import com.eltara.k.customer.registration.signup.SignUpActivity
import phoneinput.SignUpDestinationListener
import registration.signup.PresenterView

/**
 * Presenter of the sign-up screen: it follows the destinations of the sign-up graph so that the
 * toolbar is hidden on the first and the last step (see SignUpDestinationListener).
 */
class SignUpPresenter(private val view: PresenterView) {

    fun onCreate() {
        view.navController.addOnDestinationChangedListener(SignUpDestinationListener(view as SignUpActivity))
    }
}
