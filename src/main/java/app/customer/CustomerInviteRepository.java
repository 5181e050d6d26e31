/*
 * Holds the invite web service, the app's dispatcher helper and a shared state flow of invited
 * customer devices. The invite use cases keep a reference to this repository.
 */
package app.customer;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.customer2.CustomerDevice;

import network.AppDispatchers;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CustomerInviteRepository {
    public final CustomerInviteService customerInviteService;
    public final AppDispatchers coroutineHelper;
    public final MutableStateFlow<List<CustomerDevice>> invitedCustomers;

    public CustomerInviteRepository(CustomerInviteService customerInviteService, AppDispatchers coroutineHelper) {
        Intrinsics.checkNotNullParameter(customerInviteService, "customerInviteService");
        Intrinsics.checkNotNullParameter(coroutineHelper, "coroutineHelper");
        this.customerInviteService = customerInviteService;
        this.coroutineHelper = coroutineHelper;
        // The flow starts out holding null, so a collector sees null until a list is set.
        this.invitedCustomers = StateFlowKt.MutableStateFlow(null);
    }
}
