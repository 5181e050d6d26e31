/*
 * Calls the mobile check-in API with the request's imei and model, and streams the outcome as
 * ViewState values into a caller-supplied FlowCollector. A loading state is emitted first, then
 * exactly one state mirroring the call's result.
 */
package app.user

import api.dto.MobileCheckinRequestApiObject
import app.device.DeviceAuthentication
import app.jobsite.MobileCheckinRequest
import com.eltara.k.common.app.api.executeForResult
import kotlinx.coroutines.flow.FlowCollector
import network.ErrorState
import network.LoadingState
import network.SuccessResult
import network.ViewState

/**
 * Active mobile checkin device stream
 *
 */
class MobileCheckInJob(
    private val userRepository: UserRepository,
    private val request: MobileCheckinRequest
) {

    /**
     * Call the mobile checkin api and emit ViewState updates with the API call
     * results.
     */
    suspend operator fun invoke(
        flow: FlowCollector<ViewState<DeviceAuthentication>>
    ) {
        flow.emit(LoadingState())
        val call = userRepository.userService.checkInMobile(
            MobileCheckinRequestApiObject(
                request.imei,
                request.model
            )
        )
        // Runs the call with the repository's ioContext.
        val result = call.executeForResult(userRepository.coroutineHelper.ioContext)
        // Each branch rewraps the raw payload in DeviceAuthentication and keeps any error; a null
        // payload stays null in the error and loading states.
        flow.emit(
            when (result) {
                is SuccessResult -> SuccessResult(DeviceAuthentication(result.value))
                is ErrorState -> ErrorState(result.error, result.value?.let { DeviceAuthentication(it) })
                is LoadingState -> LoadingState(result.value?.let { DeviceAuthentication(it) }, result.error)
            }
        )
    }
}
