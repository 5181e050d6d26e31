package network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flattenMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull

fun <T> LiveData<Result<T>>.getValueOrNull(): T? {
    return value?.value
}

fun <K, T> LiveData<Map<K, Result<T>>>.getValueForKey(key: K): T? {
    return value?.get(key)?.value
}

fun <T> LiveData<Result<T>>.isSuccess(): Boolean {
    return value is Success
}

fun <T> LiveData<Result<T>>.isError(): Boolean {
    return value is Error
}

fun <T> LiveData<Result<T>>.isLoading(): Boolean {
    return value is Loading
}

fun <K, V> LiveData<Map<K, Result<V>>>.isLoadingForKey(key: K): Boolean {
    return value?.get(key) is Loading
}

fun <K, V> LiveData<Map<K, Result<V>>>.isErrorForKey(key: K): Boolean {
    return value?.run {
        get(key) is Error
    } ?: false

}

fun <K, V> LiveData<Map<K, Result<V>>>.getResourceForKey(key: K): Result<V>? {
    return value?.get(key)
}

// Waits for the first non-loading result; falls back to the current value on timeout.
suspend fun <V> LiveData<Result<V>>.awaitResult(timeout: Long = 20_000): Result<V>? {
    return withTimeoutOrNull(timeout) {
        // A null emission also passes the filter; suspending here keeps waiting until the timeout,
        // and then the current value is returned.
        asFlow().firstOrNull { it !is Loading } ?: awaitCancellation()
    } ?: value
}

// Waits for the first non-loading result of the key; falls back to the current one on timeout.
suspend fun <K, V> LiveData<Map<K, Result<V>>>.awaitResult(
    key: K,
    timeout: Long = 20_000
): Result<V>? {
    return withTimeoutOrNull(timeout) {
        asFlow().map {
            // A missing key maps to null, which passes the filter, so an absent key returns null
            // at once.
            it[key]
        }.firstOrNull {
            it !is Loading
        }
    } ?: this.getResourceForKey(key)
}

fun <T, U : Result<T>> Array<U>.combineResults(): Result<List<T>> {
    // An empty array counts as all Success and gives an empty list. mapNotNull drops null values,
    // so the list can be shorter than the array.
    return if (all { it is Success }) {
        Success(mapNotNull {
            it.value
        })
    } else {
        // The first Error wins. Otherwise some entry is still Loading, and the whole result is
        // Loading.
        filterIsInstance<Error<*>>().firstOrNull()
            ?.let {
                Error<List<T>>(it.exception)
            } ?: Loading<List<T>>()
    }
}

suspend fun <T> SendChannel<T>.sendIfOpen(value: T) {
    // Values sent after the channel is closed are dropped without error.
    if (!isClosedForSend) {
        send(value)
    }
}

suspend fun <T> FlowCollector<Result<T>>.emitSuccess(value: T) {
    emit(Success(value))
}

// Applies the value on the main thread and blocks the caller until it is set.
fun <T> MutableLiveData<T>.setValueThreadSafe(value: T) {
    // Dispatchers.Main.immediate runs the block inline when already on the main thread. From other
    // threads the caller blocks until the main thread has set the value.
    runBlocking {
        launch(Dispatchers.Main.immediate) {
            this@setValueThreadSafe.value = value
        }.join()
    }
}
//region Generic

fun <T> MutableStateFlow<Result<T>>.setSuccess(value: T) {
    this.value = Success(value)
}

fun <T> MutableStateFlow<Result<T>>.setError(exception: Throwable) {
    value = Error(exception, null)
}

fun <T> MutableStateFlow<Result<T>>.setLoadingState() {
    value = Loading()
}

fun <T> StateFlow<Result<T>?>.getOrNull(): T? {
    return value?.value
}

//endregion

//region keyed value

fun <K, V> MutableLiveData<Map<K, Result<V>>>.setLoadingForKey(key: K, value: V?) {
    // Copying gives observers a new map instance instead of changing the one already published.
    val map = this.value?.toMutableMap() ?: mutableMapOf()
    val previous = map[key]
    // A null value keeps the previous value, and the previous exception is carried over.
    val loadingValue = value ?: previous?.value
    map[key] = Loading(loadingValue, previous?.exception)
    setValueThreadSafe(map)
}

fun <K, V> MutableLiveData<Map<K, Result<V>>>.setLoadingForKeyIfNotLoading(key: K) {
    if (isLoadingForKey(key)) {
        return
    }
    setLoadingForKey(key, null)
}

fun <K, V> MutableLiveData<Map<K, Result<V>>>.setSuccessForKey(key: K, value: V): Result<V> {
    val map = this.value?.toMutableMap() ?: mutableMapOf()
    val result = Success(value)
    map[key] = result
    setValueThreadSafe(map)
    return result
}

fun <K, V> MutableLiveData<Map<K, Result<V>>>.setErrorForKey(
    key: K,
    error: Throwable?,
    checkOldValue: Boolean = false
): Result<V> {
    val map = this.value?.toMutableMap() ?: mutableMapOf()
    // With checkOldValue set to true, the old value is dropped instead of kept.
    val value = if (!checkOldValue) map[key]?.value else null
    // A null error becomes a bare Throwable, so the stored exception is never null.
    val result = Error(error ?: Throwable(), value)
    map[key] = result
    setValueThreadSafe(map)
    return result
}

fun <K, V> MutableLiveData<Map<K, Result<V>>>.setSuccessForKeys(values: Map<K, V>) {
    val map = this.value?.toMutableMap() ?: mutableMapOf()
    // Entries equal to the stored result are skipped.
    map.putAll(values.mapNotNull { (key, value) ->
        Success(value).takeIf {
            map[key] != it
        }?.let {
            key to it
        }
    })
    setValueThreadSafe(map)
}

fun <K, V> MutableLiveData<Map<K, Result<V>>>.setSuccessForKeysIfChanged(values: Map<K, V>) {
    // An empty map passes this check, so nothing is posted.
    if (values.all { (key, value) ->
            this.value?.get(key) is Success && getValueForKey(key) == value
        }) {
        return
    }
    setSuccessForKeys(values)
}

fun <K, V> MutableLiveData<Map<K, Result<V>>>.setSuccessIfChangedForKey(key: K, value: V): Result<V> {
    return getResourceForKey(key)?.takeIf {
        it is Success && value == it.value
    } ?: setSuccessForKey(key, value)
}

fun <K, V> MutableLiveData<Map<K, Result<V>>>.setResourceForKeyIfChanged(
    key: K,
    result: Result<V>
): Result<V> {
    // An equal result is returned without notifying observers.
    if (getResourceForKey(key) == result) {
        return result
    }
    val map = value?.plus(key to result) ?: mutableMapOf(key to result)
    setValueThreadSafe(map)
    return result
}

//endregion

//region value

fun <T> MutableLiveData<Result<T>>.setSuccess(value: T): Success<T> {
    val result = Success(value)
    setValueThreadSafe(result)
    return result
}

fun <T> MutableLiveData<Result<T>>.setSuccessIfChanged(value: T) {
    val result = Success(value)
    if (isSuccess() && this.value == result) {
        return
    }
    setValueThreadSafe(result)
}

fun <T> MutableLiveData<Result<T>>.setError(error: Throwable?, checkOldValue: Boolean = false): Error<T> {

    val value = if (!checkOldValue) this.value?.value else null
    val result = Error(error ?: Throwable(), value)
    setValueThreadSafe(result)
    return result
}

fun <T> MutableLiveData<Result<T>>.setLoading(isErrorState: Boolean = false) {
    // In error state, both the old value and the old exception are cleared.
    val value = if (!isErrorState) this.value?.value else null
    val error = if (!isErrorState) this.value?.exception else null
    setValueThreadSafe(Loading(value, error))
}

fun <T> MutableLiveData<Result<T>>.setLoadingIfNotLoading(isErrorState: Boolean = false) {
    if (value !is Loading) {
        setLoading(isErrorState)
    }
}

fun <T> MutableLiveData<Result<T>>.setTransformed(
    value: (
        T?,
    ) -> T,
): Result<T>? {
    val result = value(this.value?.value)
    // This assigns directly rather than through setValueThreadSafe, so it must run on the main
    // thread. When the current value is null, the transformed result is discarded and null is
    // stored.
    this.value = when (val pv = this.value) {
        is Success -> Success(result)
        is Error -> Error(pv.exception, result)
        is Loading -> Loading(result, pv.exception)
        else -> null
    }
    return this.value
}

fun <T> MutableLiveData<Result<T>>.setResult(result: Result<T>) {
    setValueThreadSafe(result)
}

@OptIn(FlowPreview::class)
fun <T> Flow<T>.startWith(initialValue: T): Flow<T> {
    return flowOf(flowOf(initialValue), this)
        .flattenMerge()
}

//endregion
