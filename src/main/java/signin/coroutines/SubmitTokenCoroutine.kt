package signin.coroutines

import android.content.Intent
import app.activity.BaseActivity
import app.login.LoginError
import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.common.signin.token.SignInTokenFragment
import com.eltara.k.customer.R
import com.eltara.k.customer.orders.ui.current.CurrentOrdersActivity
import kotlinx.coroutines.awaitCancellation
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState
import order.await

/**
 * Validates the entered code for the number. On success the number is remembered and the user goes
 * on to the legal agreements when some are still to be accepted, else to the orders.
 */
suspend fun SignInTokenPresenterImpl.submitToken(countryCode: String, phoneNumber: String) {
    // Every LoadingState shows the loading indicator; the first other state ends the wait.
    val result: ViewState<*>? = model.validateToken(countryCode, phoneNumber, model.token.value).await {
        if (it is LoadingState<*>) {
            (view as BaseFragment).showLoading()
        }
        it !is LoadingState<*>
    }

    if (result == null) {
        awaitCancellation()
    }

    if (result is SuccessResult<*>) {
        (view as BaseFragment).hideLoading()
        model.saveCountryAndPhone(countryCode, phoneNumber)
        val fragment = view as SignInTokenFragment
        if (model.hasPendingLegalAgreements()) {
            fragment.findNavController().navigate(R.id.legalAgreementsFragment)
        } else {
            val activity = fragment.activity as? BaseActivity
            activity?.startActivityAndFinish(Intent(activity, CurrentOrdersActivity::class.java))
        }
    }

    if (result is ErrorState<*>) {
        val throwable = result.error
        (view as BaseFragment).hideLoading()
        val error = countryCodeProvider.parseErrorDetail(throwable)
        val formattedPhoneNumber = phoneFormatter.formatPhoneNumber(mainModel.getFullPhoneNumber())
        when (error?.code) {
            LoginError.VALIDATION_ERROR -> SignInTokenPresenterImpl.showValidationError(this, formattedPhoneNumber, error)
            LoginError.SMS_SENDING_FAILED -> SignInTokenPresenterImpl.showCallNumberError(this, formattedPhoneNumber)
            else -> view.showError(throwable)
        }
    }
}
