package app.lifecycle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/**
 * The view model's coroutine scope, cancelled when the view model is cleared.
 */
fun ViewModel.getViewModelScope(): CoroutineScope = viewModelScope
