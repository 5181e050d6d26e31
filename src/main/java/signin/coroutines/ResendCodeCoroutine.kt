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
import order.awaitValue

suspend fun SignInTokenPresenterImpl.resendCode(phoneNumber : String, regionCode : String) {
    // Each LoadingState hides the loading indicator; the first non-loading state ends the wait.
    val result : ViewState<*>? = mainModel.requestActivationCode(phoneNumber, regionCode).awaitValue {
       if(it is LoadingState) {
           val loading = it.value
           val cancel = it.error
           (view as BaseFragment).hideLoading()
       }

        it !is LoadingState
    }

    // With no result, suspend until cancelled so none of the handling below runs.
    if(result == null) {
        awaitCancellation()
    }

    if(result is SuccessResult) {
        (view as BaseFragment).notifyBackPressed()
        val message = strings.getString(R.string.kMapp_activationCode_snackbarText_newActivationCodeRequested)
        view.showSnackbarDefaults(message)
        (view as SignInTokenFragment).focusTokenInput()
    }

    if(result is ErrorState) {
        val throwable = result.error
        (view as BaseFragment).notifyBackPressed()
        val error = countryCodeProvider.toLoginError(throwable)
        val phoneNumber = phoneFormatter.format(mainModel.getPhoneNumber())

        // Unknown or disabled numbers show nothing. A null error or code shows the raw throwable
        // instead.
        when (error?.code) {
            LoginError.VALIDATION_ERROR -> showBlockedPhoneError(phoneNumber, error)
            LoginError.SMS_SENDING_FAILED -> showCallNumberError(phoneNumber)
            LoginError.UNKNOWN_PHONE_NUMBER, LoginError.USER_DISABLED -> {
                // do nothing
            }
            null -> view.showError(throwable)
            else -> {}
        }
    }
}
