/*
 * Provides the logistics model as a view model owned by a navigation graph's back stack entry
 * rather than by the fragment: editLogistics in edit mode, createNewOrder otherwise. Fragments in
 * that graph therefore share one instance, which lives as long as the graph stays on the back
 * stack. The store, creation extras and factory all come from that entry. The factory prefers a
 * SavedStateViewModelFactory wrapping the assisted factory, with the entry as saved-state owner,
 * and falls back to the entry's default factory. The lazy is resolved at once, so the model exists
 * when get returns.
 */
package app.createorder.logistics;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.R;

import java.util.Objects;

import javax.inject.Provider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;

import androidx.navigation.fragment.NavHostFragment;
import app.di3.SavedStateViewModelFactory;

public final class LogisticsViewModelProvider implements Provider {

    public final Provider<BaseFragment> fragmentProvider;
    public final Provider<CreateOrderLogisticsModel.Factory> factoryProvider;
    public final Provider<Boolean> isEditProvider;

    public LogisticsViewModelProvider(Provider<BaseFragment> fragmentProvider, Provider<CreateOrderLogisticsModel.Factory> factoryProvider, Provider<Boolean> isEditProvider) {
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
        this.isEditProvider = isEditProvider;
    }

    @Override
    public Object get() {
        BaseFragment fragment = fragmentProvider.get();
        CreateOrderLogisticsModel.Factory factory = factoryProvider.get();
        boolean isEdit = isEditProvider.get().booleanValue();
        int navGraphActivityId;
        if (isEdit) {
            navGraphActivityId = R.id.editLogistics;
        } else {
            navGraphActivityId = R.id.createNewOrder;
        }

        NavController navController = NavHostFragment.findNavController(fragment);
        // Navigation's getBackStackEntry throws IllegalArgumentException when the graph is not on
        // the back stack, so this provider fails if used from a fragment outside that graph.
        NavBackStackEntry owner = navController.getBackStackEntry(navGraphActivityId);
        Function0<Object> assistedFactoryProducer = new Function0<Object>() {
            @Override
            public final Object invoke() {
                return new SavedStateViewModelFactory<>(factory, owner, null, 4);
            }
        };
        // The view model is scoped to the back stack entry of the navigation graph
        Lazy<NavBackStackEntry> backStackEntry = LazyKt.lazy(new Function0<NavBackStackEntry>() {
            @Override
            public final NavBackStackEntry invoke() {
                return NavHostFragment.findNavController(fragment).getBackStackEntry(navGraphActivityId);
            }
        });
        Function0<ViewModelStore> storeProducer = new Function0<ViewModelStore>() {
            @Override
            public final ViewModelStore invoke() {
                NavBackStackEntry entry = backStackEntry.getValue();
                return entry.getViewModelStore();
            }
        };
        Function0<ViewModelProvider.Factory> factoryProducer = new Function0<ViewModelProvider.Factory>() {
            @Override
            public final ViewModelProvider.Factory invoke() {
                ViewModelProvider.Factory providerFactory;
                if (assistedFactoryProducer != null) {
                    providerFactory = (ViewModelProvider.Factory) assistedFactoryProducer.invoke();
                    if (providerFactory != null) {
                        return providerFactory;
                    }
                }
                // Fallback when no assisted factory is produced: the entry's default factory,
                // which cannot pass the custom dependencies.
                NavBackStackEntry entry = backStackEntry.getValue();
                providerFactory = entry.getDefaultViewModelProviderFactory();
                return providerFactory;
            }
        };
        // The view model class requested is CreateOrderLogisticsModel, and the result is handed
        // out typed as LogisticsModel.
        LogisticsModel value = (LogisticsModel) FragmentViewModelLazyKt.createViewModelLazy(
                fragment, Reflection.getOrCreateKotlinClass(CreateOrderLogisticsModel.class),
                storeProducer, () -> backStackEntry.getValue().getDefaultViewModelCreationExtras(), factoryProducer).getValue();
        // Mirrors Dagger's null check for provided values, turning a null model into a
        // NullPointerException with this message.
        Objects.requireNonNull(value, "Cannot return null from a non-@Nullable @Provides method");
        return value;
    }
}
