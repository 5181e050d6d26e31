package app.customer;

import kotlin.jvm.internal.Intrinsics;

public final class InviteCustomerUseCase {
    public final CustomerInviteRepository customerInviteRepository;

    /**
     * The repository must be non-null; a null throws before it is stored.
     */
    public InviteCustomerUseCase(CustomerInviteRepository customerInviteRepository) {
        Intrinsics.checkNotNullParameter(customerInviteRepository, "customerInviteRepository");
        this.customerInviteRepository = customerInviteRepository;
    }
}
