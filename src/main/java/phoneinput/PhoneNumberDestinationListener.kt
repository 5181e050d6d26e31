package phoneinput

import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment
import com.eltara.k.customer.R
import signin.coroutines.FocusInputRunnable

/**
 * The phone number screen's part of DestinationChangedListener (its type code 1), on its own so
 * that the screen does not depend on the other owners of that listener.
 */
class PhoneNumberDestinationListener(private val owner: SignInPhoneNumberFragment) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val fragment = owner as com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment
        val id = destination.id
        if (id == R.id.signInPhoneNumberFragment) {
            val phoneNumberView = (fragment.presenter as signin.coroutines2.SignInPhoneNumberPresenter).view as SignInPhoneNumberFragment
            // Posted to the input view so the runnable runs on a later pass of its message
            // queue, not during the navigation callback.
            phoneNumberView.binding.phoneNumberInput.post(FocusInputRunnable(phoneNumberView))
        }
    }
}
