/*
 * Use case that exposes the invited-customer list as a flow of view states by passing itself, and
 * with it its repository, to InviteUseCases.fetchInvitedCustomers.
 */
package app.customer;

import kotlin.jvm.internal.Intrinsics;

import app.customer2.CustomerDevice;

import java.util.List;

import kotlinx.coroutines.flow.Flow;

import network.ViewState;

public final class GetInvitedCustomersUseCase {
    /**
     * Checked non-null in the constructor; this is the only state the use case carries.
     */
    public final CustomerInviteRepository customerInviteRepository;

    public GetInvitedCustomersUseCase(CustomerInviteRepository customerInviteRepository) {
        Intrinsics.checkNotNullParameter(customerInviteRepository, "customerInviteRepository");
        this.customerInviteRepository = customerInviteRepository;
    }

    /**
     * The invited customers, observed further after the first success (see InviteUseCases).
     */
    public Flow<ViewState<List<CustomerDevice>>> invoke() {
        return (Flow) InviteUseCases.fetchInvitedCustomers(this);
    }
}
