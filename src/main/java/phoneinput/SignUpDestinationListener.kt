package phoneinput

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isGone
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.eltara.k.customer.R
import com.eltara.k.customer.registration.signup.SignUpActivity

/**
 * The sign-up screen's part of DestinationChangedListener (its type code 3), on its own so that
 * the screen does not depend on the other owners of that listener.
 */
class SignUpDestinationListener(private val owner: SignUpActivity) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        // Type code 3. The sign-up screen may lack a toolbar, in which case nothing
        // changes.
        val activity = owner as SignUpActivity
        activity.findViewById<Toolbar>(R.id.toolbar)?.let { toolBar ->
            val id = destination.id
            val isOnePageFlow = id == R.id.businessOrMyself || id == R.id.signUpCompleteFragment
            toolBar.isGone = isOnePageFlow
        }
    }
}
