/*
 * Injection provider that resolves the MixChooserViewModel from the ViewModelStore of the mix
 * chooser graph's back stack entry rather than the fragment's own. The injected factory is wrapped
 * in a saved-state factory and offered first; the graph entry's default factory is the fallback.
 * The resulting view model is returned as a MixChooserStore.
 */
package app.customer.mixcatalog;

import androidx.fragment.app.FragmentViewModelLazyKt;
import com.eltara.k.common.app.ui.BaseFragment;
import com.eltara.k.customer.R;
import javax.inject.Provider;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import app.di3.ViewModelFactory;

import java.util.Objects;

public final class MixChooserViewModelProvider implements Provider {
    public final Provider<BaseFragment> fragmentProvider;
    public final Provider<ViewModelFactory<MixChooserViewModel>> factoryProvider;

    public MixChooserViewModelProvider(Provider<BaseFragment> fragmentProvider, Provider<ViewModelFactory<MixChooserViewModel>> factoryProvider) {
        this.fragmentProvider = fragmentProvider;
        this.factoryProvider = factoryProvider;
    }

    @Override // inject.Provider
    public Object get() {
        BaseFragment fragment = this.fragmentProvider.get();
        ViewModelFactory<MixChooserViewModel> factory = this.factoryProvider.get();
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(factory, "factory");
        // The injected factory is wrapped together with the fragment; this wrapper is the first
        // choice inside MixFactoryFallbackProvider.
        MixFactoryProvider mixFactoryProvider = new MixFactoryProvider(new app.di3.SavedStateViewModelFactory<>(factory, fragment, null, 4));
        // One lazy is shared by the store provider and the factory fallback, so the back stack
        // lookup runs at most once and only when first needed.
        Lazy lazy = LazyKt.lazy(new MixChooserGraphProvider(fragment, R.id.mixChooserGraph));
        MixStoreOwnerProvider mixStoreOwnerProvider = new MixStoreOwnerProvider(lazy, null);
        // getValue forces creation now. Because the store comes from the graph entry, a later call
        // while that entry lives returns the existing instance. The view model must implement
        // MixChooserStore, or the cast throws ClassCastException.
        MixChooserStore mixChooserStore = (MixChooserStore) FragmentViewModelLazyKt.createViewModelLazy(fragment, Reflection.getOrCreateKotlinClass(MixChooserViewModel.class), mixStoreOwnerProvider, fragment::getDefaultViewModelCreationExtras, new MixFactoryFallbackProvider(mixFactoryProvider, lazy, null)).getValue();
        Objects.requireNonNull(mixChooserStore, "Cannot return null from a non-@Nullable @Provides method");
        return mixChooserStore;
    }
}
