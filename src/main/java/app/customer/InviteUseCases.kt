@file:JvmName("InviteUseCases")

package app.customer

import app.customer2.CreateInvitedCustomerUserRequest
import app.customer2.CustomerDevice
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.transform
import network.ViewState

/**
 * The invited customers: the cached list when there is one, else the server's, and after a
 * success every later change of the cached list (see FlatMapResultCoroutine).
 */
fun fetchInvitedCustomers(useCase: GetInvitedCustomersUseCase): Flow<ViewState<List<CustomerDevice>?>> =
    flow<ViewState<List<CustomerDevice>?>> {
        InvitedCustomersFetchCoroutine(false, useCase.customerInviteRepository).run(this)
    }.transform<ViewState<List<CustomerDevice>?>, ViewState<List<CustomerDevice>?>> { result ->
        FlatMapResultCoroutine(useCase).run(this, result)
    }

/**
 * Sends one invite: loading, then the result of the call.
 */
fun inviteCustomer(useCase: InviteCustomerUseCase, request: CreateInvitedCustomerUserRequest): Flow<ViewState<Unit>> =
    flow {
        InviteCustomerCoroutine(useCase.customerInviteRepository, request).run(this)
    }
