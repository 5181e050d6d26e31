package app.auth

import auth.api.AuthTokenExchangeRequestV1ApiObject
import auth.api.AuthVerifyDeviceIntentRequestV1ApiObject
import auth.api.AuthVerifyDeviceRequestV1ApiObject
import com.eltara.k.common.app.api.executeForResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState

/**
 * The authentication repository's calls (sign-in by SMS code and the move from the old device key
 * to an auth-v1 token), each a flow of a loading state and then the outcome.
 */

/** Asks the back end to send the SMS code to the phone number. */
fun AuthComponents.registerDevice(deviceValidation: DeviceValidation): Flow<ViewState<Unit>> = flow {
    emit(LoadingState())
    val request = AuthVerifyDeviceIntentRequestV1ApiObject(deviceValidation.countryCode, deviceValidation.phoneNumber)
    emit(authenticationService.verifyDeviceIntent(request).executeForResult(coroutineHelper))
}

/** Checks the SMS code; on success the returned token is kept as the auth-v1 token. */
fun AuthComponents.validateCode(deviceValidation: DeviceValidation): Flow<ViewState<String>> = flow {
    emit(LoadingState())
    val request = AuthVerifyDeviceRequestV1ApiObject(
        deviceValidation.countryCode,
        deviceValidation.phoneNumber,
        deviceValidation.validationCode
    )
    emit(storeToken(authenticationService.verifyDevice(request).executeForResult(coroutineHelper)))
}

/**
 * Exchanges the stored device key for an auth-v1 token. Without a stored key there is nothing to
 * migrate: the result is an error holding a NullPointerException.
 */
fun AuthComponents.migrate(): Flow<ViewState<String>> = flow {
    val authKey = authProvider.getAuthKey()
    if (authKey == null) {
        emit(ErrorState(NullPointerException("No auth key to migrate"), null))
        return@flow
    }
    emit(LoadingState())
    val request = AuthTokenExchangeRequestV1ApiObject(authKey)
    emit(storeToken(authenticationService.exchangeToken("device=$authKey", request).executeForResult(coroutineHelper)))
}

private fun AuthComponents.storeToken(
    result: ViewState<auth.api.AuthLoginResponseV1ApiObject>
): ViewState<String> = when (result) {
    is SuccessResult -> {
        val token = result.result.getAuthToken()
        authProvider.setAuthV1(token)
        SuccessResult(token)
    }
    is ErrorState -> ErrorState(result.error, null)
    else -> ErrorState(IllegalStateException("Unexpected state $result"), null)
}
