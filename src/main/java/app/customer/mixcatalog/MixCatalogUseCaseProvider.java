package app.customer.mixcatalog;

import javax.inject.Provider;

/**
 * Index 8 of InviteDependencyProvider (the mix catalog use case), moved out: builds a new use case
 * over the delegate's catalog on every call. The use case is MixChooserViewModel, the filter state
 * of the mix chooser graph over that catalog.
 */
public final class MixCatalogUseCaseProvider implements Provider {
    public final int providerIndex;

    public final Provider delegate;

    public MixCatalogUseCaseProvider(Provider delegate, int providerIndex) {
        this.providerIndex = providerIndex;
        this.delegate = delegate;
    }

    public static MixCatalogUseCaseProvider createMixCatalogUseCaseProvider(Provider<MixCatalog> delegate) {
        // Index 8 selects the MixCatalogUseCase case in get.
        return new MixCatalogUseCaseProvider(delegate, 8);
    }

    @Override
    public Object get() {
        switch (this.providerIndex) {
            case 8:
                MixCatalog mixCatalog = ((MixCatalog) delegate.get());

                return new MixChooserViewModel(
                        mixCatalog
                );
            default:
                throw new IllegalStateException();
        }
    }
}
