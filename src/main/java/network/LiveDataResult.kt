/*
 * Extension helpers that read, write and await screen state held as ViewState wrappers, either a
 * single one or a map of them by key, in LiveData, StateFlow, flows and channels. Every LiveData
 * write goes through setValueThreadSafe, which blocks the caller until the main thread has stored
 * the value. Keyed writers also run their whole read, copy and write inside onMainThread. The
 * await helpers turn LiveData into a flow and wait, with a timeout, for a state that is not
 * loading. The last region only forwards under other names, with JvmName overloads for Java
 * callers.
 */
package network

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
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
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

fun <T> LiveData<ViewState<T>>.getValueOrNull(): T? {
    return value?.value
}

/**
 * Gives null when there is no map, the key is absent, or the state for the key holds no value.
 */
fun <K, T> LiveData<Map<K, ViewState<T>>>.getValueForKey(key: K): T? {
    return value?.get(key)?.value
}

/**
 * A null LiveData value is not a SuccessResult, so this and the next two checks give false before
 * anything is set.
 */
fun <T> LiveData<ViewState<T>>.isSuccess(): Boolean {
    return value is SuccessResult<*>
}

fun <T> LiveData<ViewState<T>>.isError(): Boolean {
    return value is ErrorState<*>
}

fun <T> LiveData<ViewState<T>>.isLoading(): Boolean {
    return value is LoadingState<*>
}

fun <K, V> LiveData<Map<K, ViewState<V>>>.isLoadingForKey(key: K): Boolean {
    return value?.get(key) is LoadingState<*>
}

/**
 * Same result as a plain is-check; a null map gives false either way.
 */
fun <K, V> LiveData<Map<K, ViewState<V>>>.isErrorForKey(key: K): Boolean {
    return value?.run {
        get(key) is ErrorState<*>
    } ?: false

}

fun <K, V> LiveData<Map<K, ViewState<V>>>.getResourceForKey(key: K): ViewState<V>? {
    return value?.get(key)
}

// Waits for the first non-loading result; falls back to the current value on timeout.
suspend fun <V> LiveData<ViewState<V>>.awaitResult(timeout: Long = 20_000): ViewState<V>? {
    // asFlow keeps the flow open, so firstOrNull should only end with a match. If it still yields
    // null, awaitCancellation keeps waiting so the timeout, not a null, decides the result.
    return withTimeoutOrNull(timeout) {
        asFlow().firstOrNull { it !is LoadingState<*> } ?: awaitCancellation()
    } ?: value
}

// Waits for the first non-loading result of the key; falls back to the current one on timeout.
suspend fun <K, V> LiveData<Map<K, ViewState<V>>>.awaitResult(
    key: K,
    timeout: Long = 20_000
): ViewState<V>? {
    // A key missing from the map becomes null, which is not a LoadingState, so firstOrNull stops
    // at once. withTimeoutOrNull then yields null and the current entry, also null, is returned.
    return withTimeoutOrNull(timeout) {
        asFlow().map {
            it[key]
        }.firstOrNull {
            it !is LoadingState<*>
        }
    } ?: this.getResourceForKey(key)
}

/**
 * An empty array counts as all-success and gives SuccessResult(emptyList()). mapNotNull drops
 * successes whose value is null. If not all are success, the first error wins, otherwise the
 * result is loading. For example, [Success(1), Loading, Error(e)] gives ErrorState(e).
 */
fun <T, U : ViewState<T>> Array<U>.combineResults(): ViewState<List<T>> {
    return if (all { it is SuccessResult<*> }) {
        SuccessResult(mapNotNull {
            it.value
        }, null)
    } else {
        filterIsInstance<ErrorState<*>>().firstOrNull()
            ?.let {
                ErrorState<List<T>>(it.error)
            } ?: LoadingState<List<T>>()
    }
}

/**
 * When the channel is already closed the value is dropped without an exception.
 */
suspend fun <T> SendChannel<T>.sendIfOpen(value: T) {
    if (!isClosedForSend) {
        send(value)
    }
}

suspend fun <T> FlowCollector<ViewState<T>>.emitSuccess(value: T) {
    emit(SuccessResult(value, null))
}

suspend fun <T> FlowCollector<ViewState<T>>.emitResource(result: ViewState<T>) {
    emit(result)
}

// Runs the block in this scope and sends its result to the collector, if it is still open. The
// caller may join the returned job to wait until the result has been stored and sent.
fun <T> CoroutineScope.launchAndSendResult(
    collector: SendChannel<ViewState<T>>,
    block: suspend CoroutineScope.() -> ViewState<T>
): Job {
    // If the collector closes while block runs, the result is computed but not sent.
    return launch {
        collector.sendIfOpen(block())
    }
}

// Applies the value on the main thread and blocks the caller until it is set.
fun <T> MutableLiveData<T>.setValueThreadSafe(value: T?) {
    // launch on Main.immediate runs inline when the caller is already on the main thread; join
    // makes the new value readable as soon as this returns.
    runBlocking {
        launch(Dispatchers.Main.immediate) {
            this@setValueThreadSafe.value = value
        }.join()
    }
}

// Runs block on the main thread and blocks the caller until it is done, so a read, change and
// write of a keyed map can't interleave with another thread's and lose its key.
private fun <R> onMainThread(block: () -> R): R = runBlocking { withContext(Dispatchers.Main.immediate) { block() } }
//region Generic

fun <T> MutableStateFlow<ViewState<T>>.setSuccess(value: T) {
    this.value = SuccessResult(value, null)
}

fun <T> MutableStateFlow<ViewState<T>>.setError(exception: Throwable) {
    value = ErrorState(exception, null)
}

fun <T> MutableStateFlow<ViewState<T>>.setLoadingState() {
    value = LoadingState()
}

/**
 * Null when the flow holds no state or the state holds no value.
 */
fun <T> StateFlow<ViewState<T>?>.getOrNull(): T? {
    return value?.value
}

//endregion

//region keyed value

fun <K, V> MutableLiveData<Map<K, ViewState<V>>>.setLoadingForKey(key: K, value: V?) = onMainThread {
    // Writes a new map copy rather than changing the current one, so observers see a different map
    // instance.
    val map = this.value?.toMutableMap() ?: mutableMapOf()
    val previous = map[key]
    // A null value keeps the previous one: with Success(5) stored, setLoadingForKey(k, null)
    // stores LoadingState(5, null).
    val loadingValue = value ?: previous?.value
    map[key] = LoadingState(loadingValue, previous?.error)
    setValueThreadSafe(map)
}

/**
 * The loading check runs before onMainThread, so it reads the map from the calling thread.
 */
fun <K, V> MutableLiveData<Map<K, ViewState<V>>>.setLoadingForKeyIfNotLoading(key: K) {
    if (isLoadingForKey(key)) {
        return
    }
    setLoadingForKey(key, null)
}

/**
 * Returns the stored state so callers can pass it on without reading the LiveData again.
 */
fun <K, V> MutableLiveData<Map<K, ViewState<V>>>.setSuccessForKey(key: K, value: V): ViewState<V> = onMainThread {
    val map = this.value?.toMutableMap() ?: mutableMapOf()
    val result = SuccessResult(value, null)
    map[key] = result
    setValueThreadSafe(map)
    result
}

fun <K, V> MutableLiveData<Map<K, ViewState<V>>>.setErrorForKey(
    key: K,
    error: Throwable?,
    checkOldValue: Boolean = false
): ViewState<V> = onMainThread {
    val map = this.value?.toMutableMap() ?: mutableMapOf()
    // With checkOldValue false the key's last value is carried into the error state; with true the
    // error state has no value.
    val value = if (!checkOldValue) map[key]?.value else null
    // A null error is replaced by a new Throwable, so an ErrorState always has an error.
    val result = ErrorState<V>(error ?: Throwable(), value)
    map[key] = result
    setValueThreadSafe(map)
    result
}

fun <K, V> MutableLiveData<Map<K, ViewState<V>>>.setSuccessForKeys(values: Map<K, V>) = onMainThread {
    val map = this.value?.toMutableMap() ?: mutableMapOf()
    // Entries whose stored state already equals the new SuccessResult are left out, but the map is
    // written even when nothing is left.
    map.putAll(values.mapNotNull { (key, value) ->
        SuccessResult(value, null).takeIf {
            map[key] != it
        }?.let {
            key to it
        }
    })
    setValueThreadSafe(map)
}

fun <K, V> MutableLiveData<Map<K, ViewState<V>>>.setSuccessForKeysIfChanged(values: Map<K, V>) {
    // An empty values map passes all(), so nothing is written. One key that is missing, not
    // success, or different sends every entry to setSuccessForKeys.
    if (values.all { (key, value) ->
            this.value?.get(key) is SuccessResult<*> && getValueForKey(key) == value
        }) {
        return
    }
    setSuccessForKeys(values)
}

fun <K, V> MutableLiveData<Map<K, ViewState<V>>>.setSuccessIfChangedForKey(key: K, value: V): ViewState<V> {
    // Returns the stored state unchanged when it is already a success with an equal value;
    // otherwise it writes and returns a new SuccessResult.
    return getResourceForKey(key)?.takeIf {
        it is SuccessResult<*> && value == it.value
    } ?: setSuccessForKey(key, value)
}

fun <K, V> MutableLiveData<Map<K, ViewState<V>>>.setResourceForKeyIfChanged(
    key: K,
    result: ViewState<V>
): ViewState<V> {
    // The equality check reads the current map before switching to the main thread.
    if (getResourceForKey(key) == result) {
        return result
    }
    onMainThread {
    // plus builds a new map with the key added or replaced.
    val map = value?.plus(key to result) ?: mutableMapOf(key to result)
    setValueThreadSafe(map)
    }
    return result
}

//endregion

//region value

fun <T> MutableLiveData<ViewState<T>>.setSuccess(value: T): SuccessResult<T> {
    val result = SuccessResult(value, null)
    setValueThreadSafe(result)
    return result
}

fun <T> MutableLiveData<ViewState<T>>.setSuccessIfChanged(value: T) {
    val result = SuccessResult(value, null)
    // Compares whole states, so an equal value in an error or loading state still causes a write.
    if (isSuccess() && this.value == result) {
        return
    }
    setValueThreadSafe(result)
}

fun <T> MutableLiveData<ViewState<T>>.setError(error: Throwable?, checkOldValue: Boolean = false): ErrorState<T> {

    // checkOldValue true drops the previous value; false keeps it in the error state.
    val value = if (!checkOldValue) this.value?.value else null
    val result = ErrorState<T>(error ?: Throwable(), value)
    setValueThreadSafe(result)
    return result
}

fun <T> MutableLiveData<ViewState<T>>.setLoading(isErrorState: Boolean = false) {
    // isErrorState true clears both: Success(3) becomes LoadingState(null, null) instead of
    // LoadingState(3, null).
    val value = if (!isErrorState) this.value?.value else null
    val error = if (!isErrorState) this.value?.error else null
    setValueThreadSafe(LoadingState(value, error))
}

fun <T> MutableLiveData<ViewState<T>>.setLoadingIfNotLoading(isErrorState: Boolean = false) {
    // Keeps an existing loading state, with its value and error, as it is.
    if (value !is LoadingState<*>) {
        setLoading(isErrorState)
    }
}

fun <T> MutableLiveData<ViewState<T>>.mapResult(
    value: (
        T?,
    ) -> T,
): ViewState<T>? {
    // The transform runs on the current value, which is null when there is no state.
    val result = value(this.value?.value)
    // Set through setValueThreadSafe: the socket service calls this from a background scope.
    // When the current value is null, the transformed result is discarded and null is stored.
    setValueThreadSafe(when (val pv = this.value) {
        is SuccessResult<*> -> SuccessResult(result, null)
        is ErrorState<*> -> ErrorState(pv.error, result)
        is LoadingState<*> -> LoadingState(result, pv.error)
        else -> null
    })
    // Reads back after the blocking set, so the caller gets the stored state or null.
    return this.value
}

fun <T> MutableLiveData<ViewState<T>>.setResult(result: ViewState<T>) {
    setValueThreadSafe(result)
}

@OptIn(FlowPreview::class)
fun <T> Flow<T>.startWith(initialValue: T): Flow<T> {
    // onStart emits initialValue to each collector before the upstream's first element.
    return onStart { emit(initialValue) }
}

//endregion

//region names the callers use

// The callers name these helpers post/put/ensure; each one does what its set counterpart above
// does.

fun <T> MutableLiveData<ViewState<T>>.postSuccess(value: T): SuccessResult<T> {
    return setSuccess(value)
}

fun <T> MutableLiveData<ViewState<T>>.postSuccessIfChanged(value: T) {
    setSuccessIfChanged(value)
}

fun <T> MutableLiveData<ViewState<T>>.postError(error: Throwable?): ErrorState<T> {
    return setError(error)
}

fun <T> MutableLiveData<ViewState<T>>.postErrorDefault(error: Throwable?): ErrorState<T> {
    return setError(error)
}

// Java callers pass the default mask of checkOldValue (bit 2 set: the default, false, applies).
fun <T> MutableLiveData<ViewState<T>>.postErrorDefault(
    error: Throwable?,
    checkOldValue: Boolean,
    defaults: Int
): ErrorState<T> {
    // With defaults = 3 (bits 1 and 2 set), checkOldValue is taken as false whatever was passed.
    return setError(error, if (defaults and 2 != 0) false else checkOldValue)
}

fun <T> MutableLiveData<ViewState<T>>.postLoading(isErrorState: Boolean = false) {
    setLoading(isErrorState)
}

// Java callers pass the default mask of isErrorState (bit 1 set: the default, false, applies).
fun <T> MutableLiveData<ViewState<T>>.postLoading(isErrorState: Boolean, defaults: Int) {
    // With defaults = 1, isErrorState is false, so the previous value and error stay in the
    // loading state.
    setLoading(if (defaults and 1 != 0) false else isErrorState)
}

fun <T> MutableLiveData<ViewState<T>>.postResource(result: ViewState<T>) {
    setResult(result)
}

/**
 * JvmName keeps this top-level overload apart from the extension of the same name when called from
 * Java.
 */
@JvmName("postResourceTo")
fun <T> postResource(liveData: MutableLiveData<ViewState<T>>, result: ViewState<T>) {
    liveData.setResult(result)
}

fun <T> MutableLiveData<ViewState<T>>.ensureLoading() {
    setLoadingIfNotLoading()
}

@JvmName("ensureLoadingOf")
fun <T> ensureLoading(liveData: MutableLiveData<ViewState<T>>) {
    liveData.setLoadingIfNotLoading()
}

fun <K, V> MutableLiveData<Map<K, ViewState<V>>>.ensureLoadingForKey(key: K) {
    setLoadingForKeyIfNotLoading(key)
}

@JvmName("ensureLoadingForKeyOf")
fun <K, V> ensureLoadingForKey(liveData: MutableLiveData<Map<K, ViewState<V>>>, key: K) {
    liveData.setLoadingForKeyIfNotLoading(key)
}

fun <K, V> MutableLiveData<Map<K, ViewState<V>>>.putSuccessForKey(key: K, value: V): ViewState<V> {
    return setSuccessForKey(key, value)
}

@JvmName("putSuccessForKeyOf")
fun <K, V> putSuccessForKey(liveData: MutableLiveData<Map<K, ViewState<V>>>, key: K, value: V): ViewState<V> {
    return liveData.setSuccessForKey(key, value)
}

fun <K, V> MutableLiveData<Map<K, ViewState<V>>>.putErrorForKey(
    key: K,
    error: Throwable?,
    checkOldValue: Boolean = false
): ViewState<V> {
    return setErrorForKey(key, error, checkOldValue)
}

@JvmName("putErrorForKeyOf")
fun <K, V> putErrorForKey(liveData: MutableLiveData<Map<K, ViewState<V>>>, key: K, error: Throwable?): ViewState<V> {
    return liveData.setErrorForKey(key, error)
}

fun <K, V> MutableLiveData<Map<K, ViewState<V>>>.putAllSuccess(values: Map<K, V>) {
    setSuccessForKeys(values)
}

fun <K, V> MutableLiveData<Map<K, ViewState<V>>>.putAllSuccessIfChanged(values: Map<K, V>) {
    setSuccessForKeysIfChanged(values)
}

@JvmName("putAllSuccessIfChangedOf")
fun <K, V> putAllSuccessIfChanged(liveData: MutableLiveData<Map<K, ViewState<V>>>, values: Map<K, V>) {
    liveData.setSuccessForKeysIfChanged(values)
}

fun <K, V> MutableLiveData<Map<K, ViewState<V>>>.putSuccessIfChangedForKey(key: K, value: V): ViewState<V> {
    return setSuccessIfChangedForKey(key, value)
}

fun <T> StateFlow<ViewState<T>?>.getStateValue(): T? {
    return getOrNull()
}

fun <T> LiveData<ViewState<T>>.getStateValue(): T? {
    return getValueOrNull()
}

suspend fun <V> LiveData<ViewState<V>>.awaitValue(timeout: Long = 20_000): ViewState<V>? {
    return awaitResult(timeout)
}

suspend fun <K, V> LiveData<Map<K, ViewState<V>>>.awaitResourceForKey(
    key: K,
    timeout: Long = 20_000
): ViewState<V>? {
    return awaitResult(key, timeout)
}

@JvmName("awaitResourceForKeyOf")
suspend fun <K, V> awaitResourceForKey(liveData: LiveData<Map<K, ViewState<V>>>, key: K): ViewState<V>? {
    return liveData.awaitResult(key)
}

suspend fun <T> SendChannel<ViewState<T>>.sendResult(result: ViewState<T>) {
    sendIfOpen(result)
}

fun <T> Flow<T>.withDefault(initialValue: T): Flow<T> {
    return startWith(initialValue)
}

suspend fun <V> LiveData<ViewState<V>>.awaitStateValue(timeout: Long = 20_000): ViewState<V>? {
    return awaitResult(timeout)
}

suspend fun <V> LiveData<ViewState<V>>.awaitLoadingDone(timeout: Long = 20_000): ViewState<V>? {
    return awaitResult(timeout)
}

suspend fun <K, V> LiveData<Map<K, ViewState<V>>>.awaitValueForKey(key: K, timeout: Long = 20_000): ViewState<V>? {
    return awaitResult(key, timeout)
}

suspend fun <K, V> LiveData<Map<K, ViewState<V>>>.awaitCachedPayload(key: K, timeout: Long = 20_000): ViewState<V>? {
    return awaitResult(key, timeout)
}

fun <T> MutableLiveData<ViewState<T>>.ensureLoadingState() {
    setLoadingIfNotLoading()
}

fun <K, V> LiveData<Map<K, ViewState<V>>>.dataFor(key: K): V? {
    return getValueForKey(key)
}

fun <K, V> MutableLiveData<Map<K, ViewState<V>>>.setDataFor(key: K, value: V): ViewState<V> {
    return setSuccessForKey(key, value)
}

// The block gets the current value (null when there is none) as its receiver; see mapResult.
fun <T> MutableLiveData<ViewState<T>>.updateValue(transform: T?.() -> T): ViewState<T>? {
    // For example, updateValue { (this ?: 0) + 1 } on Success(2) stores Success(3), and on
    // Error(e, null) stores ErrorState(e, 1).
    return mapResult { it.transform() }
}

@JvmName("emitResourceTo")
suspend fun <T> emitResource(collector: FlowCollector<ViewState<T>>, result: ViewState<T>) {
    collector.emit(result)
}

fun <T> Flow<T>.withInitialValue(initialValue: T): Flow<T> {
    return startWith(initialValue)
}

fun <T> Flow<T>.startWithValue(initialValue: T): Flow<T> {
    return startWith(initialValue)
}

//endregion
