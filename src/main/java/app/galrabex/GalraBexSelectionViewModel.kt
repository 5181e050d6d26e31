package app.galrabex

import androidx.lifecycle.ViewModel
import app.productfilter.MixCatalogPreSearch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * State of the mix filter selection screen: the option chosen for the edited category and the
 * pre-search whose options are listed.
 */
class GalraBexSelectionViewModel : ViewModel() {

    private val selectedItem = MutableStateFlow<String?>(null)
    private val preSearch = MutableStateFlow<MixCatalogPreSearch?>(null)

    fun setSelectedItem(item: String?) {
        selectedItem.value = item
    }

    fun updateState(result: MixCatalogPreSearch?) {
        preSearch.value = result
    }

    fun observeResults(): StateFlow<String?> = selectedItem

    fun observePreSearch(): StateFlow<MixCatalogPreSearch?> = preSearch
}
