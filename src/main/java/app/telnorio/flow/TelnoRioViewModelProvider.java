/*
 * Provides the screen's view model by asking a ViewModelProvider scoped to the fragment, built
 * with the injected factory, for a WaterOrderDetailProvider, and returns it as a
 * TicketListViewModel. Because the fragment's store holds the instance, repeated calls for the
 * same fragment return the stored one.
 */
package app.telnorio.flow;

import androidx.lifecycle.ViewModelProvider;

import app.model3.WaterAddition;
import app.orderdetail.TicketListViewModel;
import app.orderdetail.WaterOrderDetailProvider;
import javax.inject.Provider;
import com.eltara.k.customer.payloads.details.paper.ui.CustomerTelnoRioFragment;
import app.di3.ProviderViewModelFactory;
import kotlin.jvm.internal.Intrinsics;

public final class TelnoRioViewModelProvider implements Provider<TicketListViewModel<WaterAddition>> {

    public final Provider<CustomerTelnoRioFragment> fragmentProvider;

    public final Provider<ProviderViewModelFactory<WaterOrderDetailProvider>> factoryProvider;

    public TelnoRioViewModelProvider(
            final Provider<CustomerTelnoRioFragment> fragmentProvider,
            final Provider<ProviderViewModelFactory<WaterOrderDetailProvider>> factoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override
    public TicketListViewModel<WaterAddition> get() {
        final CustomerTelnoRioFragment fragment = fragmentProvider.get();
        final ProviderViewModelFactory<WaterOrderDetailProvider> factory = factoryProvider.get();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(factory, "factory");
        // Both providers are resolved on every get call, but the factory is used only when the
        // fragment's store has no instance yet.
        return (TicketListViewModel<WaterAddition>) new ViewModelProvider(fragment, factory).get(WaterOrderDetailProvider.class);
    }
}
