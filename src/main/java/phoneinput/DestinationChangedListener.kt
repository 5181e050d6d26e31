package phoneinput

import android.os.Bundle
import android.view.ViewGroup.MarginLayoutParams
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.orderdetail.PaperActionRunnable
import com.eltara.k.common.signin.SignInActivity
import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment
import com.eltara.k.customer.R
import com.eltara.customer.orders.create.CreateOrderActivity
import com.eltara.k.customer.registration.signup.SignUpActivity

/**
 * One listener serves four owners. Each public constructor pairs a fixed type code with its owner,
 * so the casts in `onDestinationChanged` match.
 */
class DestinationChangedListener private constructor(
    private val destinationType: Int,
    private val owner: Any
) : NavController.OnDestinationChangedListener {

    constructor(activity: SignInActivity) : this(0, activity)

    constructor(activity: com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment) : this(1, activity)

    constructor(activity: CreateOrderActivity) : this(2, activity)

    constructor(activity: SignUpActivity) : this(3, activity)

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        when (destinationType) {
            0 -> {
                val activity = owner as SignInActivity
                val id = destination.id
                // The toolbar is hidden on the phone number and country picker screens.
                val isOnePageFlow = id == R.id.signInPhoneNumberFragment || id == R.id.countryPickerFragment
                activity.binding.toolbar.isGone = isOnePageFlow

                val isLegalAgreements = destination.id == R.id.legalAgreementsFragment
                // Only the legal agreements screen gets an opaque toolbar. All others stay
                // transparent.
                val toolbarColorId = if (isLegalAgreements) {
                    R.color.colorPrimary
                } else {
                    R.color.fullyTransparent
                }
                activity.binding.toolbar.setBackgroundColor(ContextCompat.getColor(activity, toolbarColorId))

                if (isLegalAgreements) {
                    // Reads the theme's action bar height (-1 if the attribute is missing) so the
                    // container starts below the opaque toolbar. The array is recycled right after
                    // use.
                    val typedArray = activity.obtainStyledAttributes(intArrayOf(R.attr.actionBarSize))
                    val actionBarSize = typedArray.getDimensionPixelSize(0, -1)
                    typedArray.recycle()
                    val layoutParams = activity.binding.fragmentContainer.layoutParams as MarginLayoutParams
                    layoutParams.setMargins(
                        layoutParams.leftMargin,
                        actionBarSize,
                        layoutParams.rightMargin,
                        layoutParams.bottomMargin
                    )
                } else {
                    // Top margin goes back to 0 so content sits under the transparent or hidden
                    // toolbar.
                    val layoutParams = activity.binding.fragmentContainer.layoutParams as MarginLayoutParams
                    layoutParams.setMargins(
                        layoutParams.leftMargin,
                        0,
                        layoutParams.rightMargin,
                        layoutParams.bottomMargin
                    )
                }
            }
            1 -> {
                val fragment = owner as com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment
                val id = destination.id
                if (id == R.id.signInPhoneNumberFragment) {
                    val phoneNumberView = fragment.presenter.view as SignInPhoneNumberFragment
                    // Posted to the input view so the runnable runs on a later pass of its message
                    // queue, not during the navigation callback.
                    phoneNumberView.binding3.phoneNumberInput.post(PaperActionRunnable(phoneNumberView))
                }
            }
            2 -> {
                (owner as CreateOrderActivity).presenter.onNavigationDestinationChanged()
            }
            else -> {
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
    }
}
