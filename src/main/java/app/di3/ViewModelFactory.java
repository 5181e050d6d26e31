/*
 * Builds one view model from the SavedStateHandle passed in by SavedStateViewModelFactory.
 */
package app.di3;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelFactory<VM extends ViewModel> {
    VM create(SavedStateHandle savedStateHandle);
}
