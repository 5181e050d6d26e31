/*
 * Requests an SMS verification code and turns the first non-loading result into actions on the
 * presenter's view. Loading states show a loader. Success hides the loader and navigates to the
 * token screen. Errors hide the loader and, by the parsed error code, show an alert, open sign-up
 * with the number or show the raw error.
 */
package signin.coroutines2

import com.eltara.k.common.app.ui.BaseFragment
import com.eltara.k.common.signin.phonenumber.SignInPhoneNumberFragment
import com.eltara.k.customer.R
import com.eltara.k.customer.registration.signup.SignUpActivity
import android.content.Intent
import app.login.LoginError.SMS_SENDING_FAILED
import app.login.LoginError.UNKNOWN_PHONE_NUMBER
import app.login.LoginError.VALIDATION_ERROR
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.firstOrNull
import network.ErrorState
import network.LoadingState
import network.SuccessResult

/**
 * Every branch casts view, so view must be a SignInPhoneNumberFragment that is also a
 * BaseFragment, or a ClassCastException is thrown.
 */
internal suspend fun SignInPhoneNumberPresenter.receiveActivationCode(phoneNumber: String, countryCode: String) {
    // Waits for the first result that is no longer loading; suspends forever if the flow ends without one
    val result = getModel().requestVerificationCode(countryCode, phoneNumber).firstOrNull {
        // Each loading emission calls showLoading, so two loading states in a row call it twice.
        val isLoading = it is LoadingState<*>
        if (isLoading) {
            (view as BaseFragment).showLoading()
        }
        // Returning true ends collection, so the sequence Loading, Loading, Success yields
        // Success.
        !isLoading
    } ?: awaitCancellation()

    // Any other result type reaches the empty else branch and leaves the loader shown.
    when (result) {
        is SuccessResult<*> -> {
            (view as BaseFragment).hideLoading()
            (view as SignInPhoneNumberFragment).getNavController().navigate(R.id.action_signInPhoneNumberFragment_to_signInTokenFragment, null)
        }

        is ErrorState<*> -> {
            (view as BaseFragment).hideLoading()
            val error = sessionManager.parseErrorDetail(result.error)
            // Uses the model's full number, not the phoneNumber argument.
            val formattedPhoneNumber = phoneNumberUtil.formatPhoneNumber(getModel().fullPhoneNumber)

            // A null parsed error gives a null code, which falls to the else branch and shows the
            // raw error.
            when (error?.code) {
                // The alert shows the model's formatted full number, and its button handler does
                // nothing.
                SMS_SENDING_FAILED -> (view as SignInPhoneNumberFragment).showAlertDialog(
                    strings.getString(R.string.common_dialog_title_callNumberError),
                    strings.formatString(R.string.common_dialog_text_callNumberError, formattedPhoneNumber),
                    strings.getString(R.string.common_gotIt),
                    {}
                )

                // A number the back end does not know asks for an account with it (the sign-up, which ends back here).
                UNKNOWN_PHONE_NUMBER -> (view as SignInPhoneNumberFragment).startActivity(Intent((view as SignInPhoneNumberFragment).requireContext(), SignUpActivity::class.java)
                    .putExtra(SignUpActivity.PHONE_NUMBER, phoneNumber).putExtra(SignUpActivity.COUNTRY_CODE, countryCode))

                VALIDATION_ERROR -> {
                    val blockedUntil = error?.phoneNumberBlockedUntil
                    // Without a block end time, the validation error is handled like any other
                    // error.
                    if (blockedUntil != null) {
                        (view as SignInPhoneNumberFragment).showAlertDialog(
                            strings.getString(R.string.common_dialog_title_phoneNumberBlocked),
                            strings.formatString(
                                R.string.common_dialog_text_phoneNumberBlocked,
                                formattedPhoneNumber,
                                errorReporter.formatTimestamp(blockedUntil)
                            ),
                            strings.getString(R.string.common_gotIt),
                            {
                                // This handler, passed as the dialog's last argument, resets the
                                // model's phone number.
                                getModel().setPhoneNumber("")
                            }
                        )
                    } else {
                        (view as BaseFragment).showError(result.error)
                    }
                }

                else -> (view as BaseFragment).showError(result.error)
            }
        }

        else -> {}
    }
}
