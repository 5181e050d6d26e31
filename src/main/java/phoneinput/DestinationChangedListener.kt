package phoneinput

import android.os.Bundle
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.eltara.k.customer.R
import com.eltara.customer.orders.create.CreateOrderActivity

/**
 * The create-order screen's destination listener (type code 2). The sign-in, phone number and
 * sign-up screens have listeners of their own (SignInDestinationListener,
 * PhoneNumberDestinationListener, SignUpDestinationListener).
 */
class DestinationChangedListener private constructor(
    private val destinationType: Int,
    private val owner: Any
) : NavController.OnDestinationChangedListener {

    constructor(activity: CreateOrderActivity) : this(2, activity)


    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        when (destinationType) {
            2 -> {
                (owner as CreateOrderActivity).presenter.updateAppBarTitle()
            }
        }
    }
}
