package app.galrabex;

import app.productfilter.MixCatalogPreSearch;
import app.productfilter.ProductFilterCategory;

/**
 * The mix filter selection screen as GalraBexSelectionPresenter holds it (GalraBexSelectionFragment).
 */
public interface GalraBexSelectionView {
    void postponeEnterTransition();

    void startPostponedEnterTransition();

    /**
     * Lists the options of the edited category (target) from the pre-search, with the option named
     * selectedItem marked.
     */
    void showFilterItems(String selectedItem, ProductFilterCategory target, MixCatalogPreSearch preSearch);
}
