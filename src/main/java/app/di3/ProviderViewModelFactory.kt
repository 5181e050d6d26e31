/*
 * Builds every requested ViewModel by taking one from the injected provider and casting it to the
 * requested type.
 */
package app.di3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ProviderViewModelFactory<VM : ViewModel>(private val viewModelProvider: Provider<VM>) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModelProvider.get() as T
    }
}
