/*
 * Runs the sign-in navigation flow under a toolbar and serves as the phone-input view. onCreate
 * inflates the layout, sets the toolbar as the action bar, and then takes the SignInActivity held
 * as the presenter's view. It wires that activity's toolbar and a SignInDestinationListener to its
 * nav controller. The presenter must be set before onCreate, since it is lateinit and cast to
 * PhoneInputPresenter.
 */
package com.eltara.k.common.signin

import app.activity.BaseActivity
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import app.ui.binding2.ToolbarFragmentBinding
import com.eltara.k.customer.R
import phoneinput.SignInDestinationListener
import phoneinput.PhoneInputPresenter
import phoneinput.PhoneInputPresenterContract
import phoneinput.PhoneInputView

class SignInActivity : BaseActivity(), PhoneInputView {

    /**
     * NONE skips locking, so the binding is meant to be first read from one thread.
     */
    val binding: ToolbarFragmentBinding by lazy(LazyThreadSafetyMode.NONE) {
        ToolbarFragmentBinding.inflate(layoutInflater)
    }
    lateinit var presenter: PhoneInputPresenterContract

    /**
     * Returns null if mainContent is not in the current content view.
     */
    override fun getRootLayout(): ConstraintLayout? {
        return findViewById(R.id.mainContent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        val view = (presenter as PhoneInputPresenter).view as SignInActivity
        val toolbar = view.binding.toolbar
        val navController = view.navController
        val topLevelDestinationIds = setOf(R.id.signInPhoneNumberFragment)
        // Navigating up from a top-level destination is not handled further.
        val topLevelDestinationChecker: () -> Boolean = { false }
        // Only the phone-number screen is top-level, so the toolbar shows no up arrow there.
        val appBarConfiguration: AppBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds)
                .setOpenableLayout(null)
                .setFallbackOnNavigateUpListener(topLevelDestinationChecker)
                .build()

        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration)
        val signInActivity = (presenter as PhoneInputPresenter).view as SignInActivity
        signInActivity.navController.addOnDestinationChangedListener(
                SignInDestinationListener(signInActivity))
    }


    /**
     * Looks up the host fragment on each read, so it only works after setContentView.
     */
    val navController: NavController
        get() {
            val navHostFragment =
                    supportFragmentManager.findFragmentById(R.id.signInHost) as NavHostFragment
            return navHostFragment.navController
        }

    companion object {
        const val INITIAL_VALUE = 0
    }
}
