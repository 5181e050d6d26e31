/*
 * Hosts the sign-up flow in a navigation host fragment. On creation it notifies the presenter,
 * then sets the toolbar as the action bar and binds it to the navigation controller.
 */
package com.eltara.k.customer.registration.signup

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.*
import app.annotation.IntValueAnnotation
import app.activity.BaseActivity
import com.eltara.k.customer.R
import presenters.SignUpPresenter
import registration.signup.PresenterView

@IntValueAnnotation(R.layout.activity_sign_up)
class SignUpActivity : BaseActivity(), PresenterView {
    override fun getRootLayout(): ConstraintLayout? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Throws if presenter has not been assigned before onCreate runs, since the field is
        // lateinit.
        presenter.onCreate()
        setSupportActionBar(findViewById(R.id.toolbar))

        // Only the start destination is top level; navigating up from it is not handled.
        val appBarConfiguration = AppBarConfiguration(navController.graph,
            fallbackOnNavigateUpListener = {
                false
            })
        // Skips the binding if no toolbar with this id exists; in that case setSupportActionBar
        // above was given null.
        findViewById<Toolbar>(R.id.toolbar)?.setupWithNavController(navController, appBarConfiguration)
    }

    override val navController: NavController
        get() {
            // Looked up on every access; the cast throws if no fragment with this id exists yet or
            // it is of another type.
            val navHostFragment =
                this.supportFragmentManager.findFragmentById(R.id.navHostFragment)
                        as NavHostFragment

            return navHostFragment.navController
        }


    companion object {
        const val STATE_INITIAL = 0
        /** The phone number (and its dial code) that the sign-in did not know, which the request is for. */
        const val PHONE_NUMBER = "phone_number"
        const val COUNTRY_CODE = "country_code"
    }

    lateinit var presenter: SignUpPresenter
}
