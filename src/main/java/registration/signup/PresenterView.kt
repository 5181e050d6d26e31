package registration.signup

import androidx.navigation.NavController

/**
 * The sign-up screen as its presenter sees it: the host of the sign-up navigation graph.
 */
interface PresenterView {
    val navController: NavController
}
