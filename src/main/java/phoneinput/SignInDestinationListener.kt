/*
 * On every destination change of the sign-in navigation, this adjusts the activity's toolbar and
 * fragment container. The toolbar is hidden on the phone number and country picker destinations.
 * It is painted with the primary color on the legal agreements destination and is transparent on
 * all others. The container's top margin is set to the theme's action bar height on legal
 * agreements, so the content starts below the opaque toolbar, and to zero everywhere else.
 */
package phoneinput

import android.os.Bundle
import android.view.ViewGroup.MarginLayoutParams
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.eltara.k.common.signin.SignInActivity
import com.eltara.k.customer.R

/**
 * The sign-in screen's part of DestinationChangedListener (its type code 0), on its own so that the
 * sign-in screen does not depend on the other owners of that listener.
 */
class SignInDestinationListener(private val owner: SignInActivity) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val activity = owner as SignInActivity
        val id = destination.id
        val isOnePageFlow = id == R.id.signInPhoneNumberFragment || id == R.id.countryPickerFragment
        activity.binding.toolbar.isGone = isOnePageFlow

        val isLegalAgreements = destination.id == R.id.legalAgreementsFragment
        val toolbarColorId = if (isLegalAgreements) {
            R.color.colorPrimary
        } else {
            R.color.fullyTransparent
        }
        activity.binding.toolbar.setBackgroundColor(ContextCompat.getColor(activity, toolbarColorId))

        if (isLegalAgreements) {
            val typedArray = activity.obtainStyledAttributes(intArrayOf(R.attr.actionBarSize))
            // Index 0 is the only attribute requested; getDimensionPixelSize falls back to -1 when
            // the theme does not resolve it.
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
            // The layout params keep their margins from one destination to the next, so without
            // this reset the action bar offset from legal agreements would stay after leaving it.
            val layoutParams = activity.binding.fragmentContainer.layoutParams as MarginLayoutParams
            layoutParams.setMargins(
                layoutParams.leftMargin,
                0,
                layoutParams.rightMargin,
                layoutParams.bottomMargin
            )
        }
    }
}
