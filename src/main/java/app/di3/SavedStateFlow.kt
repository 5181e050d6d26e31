package app.di3

import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * State flow seeded from this handle under [key] (or [value] when nothing is stored) that writes
 * every value set on it back to the handle; see SavedStateProperties.savedStateFlow.
 */
fun <T> SavedStateHandle.savedStateFlow(key: String, value: T): MutableStateFlow<T> =
    SavedStateProperties.savedStateFlow(this, key, value)
