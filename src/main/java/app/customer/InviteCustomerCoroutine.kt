/*
 * Sends a customer invitation built from request and reports its progress to the collector, first
 * loading and then the service result. On success it also updates the repository's cached
 * invitedCustomers list, so later fetches and observers of that state flow see the change.
 */
package app.customer

import app.customer2.CreateInvitedCustomerUserRequest
import api.dto.UserRoleApiObject
import customer.api.CompanyAccessRightApiObject
import customer.api.CreateInvitedCustomerUserRequestApiObject
import customer.api.CustomerDeviceApiObject
import java.util.Locale
import kotlinx.coroutines.flow.FlowCollector
import network.LoadingState
import network.SuccessResult
import network.ViewState
import app.site.SiteAccessRight
import com.eltara.k.common.app.api.executeForResult

class InviteCustomerCoroutine(
    private val repository: CustomerInviteRepository,
    private val request: CreateInvitedCustomerUserRequest
) {
    suspend fun run(
        collector: FlowCollector<ViewState<Unit>>
    ) {
        // Loading is emitted before the network call so observers can show progress while the
        // request runs.
        collector.emit(LoadingState<Unit>())

        val params = request

        val resultViewState =
            repository.customerInviteService.inviteCustomer(
                CreateInvitedCustomerUserRequestApiObject(
                    params.givenName,
                    params.lastName,
                    null,
                    params.companyAccessRights.map {
                        CompanyAccessRightApiObject(
                            it.companyId,
                            it.autoAccessFutureSites
                        )
                    },
                    params.siteAccessRights.map {
                        // Only the site id of each access right is sent.
                        SiteAccessRight(it.siteId)
                    },
                    params.roles.map {
                        // Role names are sent lowercased, independent of the device's locale.
                        UserRoleApiObject(
                            it.name.lowercase(Locale.ROOT)
                        )
                    },
                    params.device?.let {
                        // A missing device is sent as null rather than an empty device object.
                        CustomerDeviceApiObject(it.countryCode, it.number)
                    },
                    0
                )
            ).executeForResult(repository.coroutineHelper)

        // The cache is changed only on success; an error leaves the cached list as it was.
        if (resultViewState is SuccessResult) {
            // If nothing is cached yet, value?.plus keeps the cache null, so the next fetch loads
            // the full list from the service; otherwise a cached list of 2 devices becomes 3 with
            // the invited device appended.
            val value = repository.invitedCustomers.value

            // Without a device the cached list is dropped so it gets fetched again
            repository.invitedCustomers.value =
                if (params.device == null) null else value?.plus(params.device)
        }

        // The result is emitted after the cache update, whether it succeeded or failed.
        collector.emit(resultViewState)
    }
}
