/*
 * Use case that sends one customer invite by passing itself, and with it its repository, together
 * with the request to InviteUseCases.inviteCustomer. It returns that helper's flow of view states,
 * which carry only Unit.
 */
package app.customer;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import app.customer2.CreateInvitedCustomerUserRequest;

import kotlinx.coroutines.flow.Flow;

import network.ViewState;

public final class InviteCustomerUseCase {
    public final CustomerInviteRepository customerInviteRepository;

    public InviteCustomerUseCase(CustomerInviteRepository customerInviteRepository) {
        Intrinsics.checkNotNullParameter(customerInviteRepository, "customerInviteRepository");
        this.customerInviteRepository = customerInviteRepository;
    }

    /**
     * Sends the invite described by request (see InviteUseCases).
     */
    public Flow<ViewState<Unit>> invoke(CreateInvitedCustomerUserRequest request) {
        return InviteUseCases.inviteCustomer(this, request);
    }
}
