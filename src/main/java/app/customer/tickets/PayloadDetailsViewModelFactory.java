/*
 * Supplies the ticket view model for the payload details activity. get resolves the activity and
 * the factory from their providers and hands both to createViewModel. createViewModel wraps the
 * factory in a SavedStateViewModelFactory and asks a ViewModelProvider bound to the activity for
 * TicketDetailsViewModel.
 */
package app.customer.tickets;

import androidx.lifecycle.ViewModelProvider;
import com.eltara.k.customer.payloads.details.pages.PayloadDetailsActivity;
import app.di3.SavedStateViewModelFactory;
import app.di3.ViewModelFactory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class PayloadDetailsViewModelFactory implements Provider {
    public final Provider<PayloadDetailsActivity> activityProvider;
    public final Provider<ViewModelFactory<TicketDetailsViewModel>> factoryProvider;

    public PayloadDetailsViewModelFactory(Provider<PayloadDetailsActivity> activityProvider, Provider<ViewModelFactory<TicketDetailsViewModel>> factoryProvider) {
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        return createViewModel(activityProvider.get(), factoryProvider.get());
    }

    public static CustomerTicketsViewModel createViewModel(PayloadDetailsActivity activity, ViewModelFactory<TicketDetailsViewModel> factory) {
        // A null activity or factory throws here, before any provider is built.
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(factory, "factory");
        // Because the provider is bound to the activity, repeated calls return the same instance
        // while that activity's store lives. The cast fails with ClassCastException unless
        // TicketDetailsViewModel is a CustomerTicketsViewModel.
        return (CustomerTicketsViewModel)new ViewModelProvider(activity, new SavedStateViewModelFactory<>(factory, activity, null, 4)).get(TicketDetailsViewModel.class);
    }
}
