package app.customer.tickets;

import androidx.lifecycle.ViewModelProvider;
import com.eltara.k.customer.payloads.details.pages.PayloadDetailsActivity;
import viewmodel.ViewModelFactory;

public final class PayloadDetailsViewModelFactory implements bu.a_2 {
    public final bu.a_2<PayloadDetailsActivity> activityProvider;
    public final bu.a_2<ViewModelFactory<TicketDetailsViewModel>> factoryProvider;

    public PayloadDetailsViewModelFactory(bu.a_2<PayloadDetailsActivity> activityProvider, bu.a_2<ViewModelFactory<TicketDetailsViewModel>> factoryProvider) {
        this.activityProvider = activityProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public Object get() {
        // Both providers are resolved again on every get call.
        return createViewModel(activityProvider.get(), factoryProvider.get());
    }

    /**
     * ViewModelProvider scopes the model to the activity, so repeated calls while the activity
     * lives return the same stored instance.
     */
    public static CustomerTicketsViewModel createViewModel(PayloadDetailsActivity activity, ViewModelFactory<TicketDetailsViewModel> factory) {
        xo.c_2.e(activity, "activity");
        xo.c_2.e(factory, "factory");
        return (CustomerTicketsViewModel)new ViewModelProvider(activity, factory).get(TicketDetailsViewModel.class);
    }
}
