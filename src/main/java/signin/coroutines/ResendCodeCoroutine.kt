/*
 * Requests a new verification code from the sign-in token screen and reacts to the outcome. It
 * waits on the request's view states and shows the loading indicator while a loading state
 * arrives. On success it confirms with a snackbar and refocuses the token input; on error it hides
 * loading and sends the parsed error code to the presenter's error handlers.
 */
package signin.coroutines

import app.login.LoginError
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.common.signin.token.SignInTokenFragment
import com.eltara.k.customer.R
import kotlinx.coroutines.awaitCancellation
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState
import order.await

suspend fun SignInTokenPresenterImpl.resendCode(phoneNumber : String, regionCode : String) {
    val result : ViewState<*>? = mainModel.requestVerificationCode(regionCode, phoneNumber).await {
       if(it is LoadingState<*>) {
           val loading = it.value
           val cancel = it.error
           (view as BaseFragment).showLoading()
       }

        it !is LoadingState<*>
    }

    // A null result suspends here until the coroutine is cancelled, so none of the handling below
    // runs for it.
    if(result == null) {
        awaitCancellation()
    }

    if(result is SuccessResult<*>) {
        (view as BaseFragment).hideLoading()
        val message = strings.getString(R.string.kMapp_activationCode_snackbarText_newActivationCodeRequested)
        (view as SignInTokenFragment).tokenFormatter.showSnackbarOnView((view as SignInTokenFragment).view, message, null, false, -1, {})
        (view as SignInTokenFragment).focusTokenInput()
    }

    if(result is ErrorState<*>) {
        val throwable = result.error
        (view as BaseFragment).hideLoading()
        val error = countryCodeProvider.parseErrorDetail(throwable)
        val phoneNumber = phoneFormatter.formatPhoneNumber(mainModel.getFullPhoneNumber())

        // Unknown numbers and disabled users get no message here, an error without a parsed detail
        // goes to the view's generic error display, and any other code is ignored.
        when (error?.code) {
            LoginError.VALIDATION_ERROR -> SignInTokenPresenterImpl.showValidationError(this, phoneNumber, error)
            LoginError.SMS_SENDING_FAILED -> SignInTokenPresenterImpl.showCallNumberError(this, phoneNumber)
            LoginError.UNKNOWN_PHONE_NUMBER, LoginError.USER_DISABLED -> {
                // do nothing
            }
            null -> view.showError(throwable)
            else -> {}
        }
    }
}
