package order

import api.dto.OrderFilter
import app.jobsite.UserPreferences
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import org.threeten.bp.LocalDate
import org.threeten.bp.temporal.ChronoUnit
import kotlinx.coroutines.flow.collect as collectAll
import kotlinx.coroutines.flow.collectLatest as collectLatestOf
import kotlinx.coroutines.flow.combine as combineOf
import kotlinx.coroutines.flow.debounce as debounceOf
import kotlinx.coroutines.flow.distinctUntilChanged as distinctUntilChangedOf
import kotlinx.coroutines.flow.launchIn as launchInOf
import kotlinx.coroutines.flow.stateIn as stateInOf

/**
 * The flow helpers the app calls through one name, from Kotlin and from Java. Each one hands its
 * arguments to the kotlinx.coroutines flow operator of the same meaning; the order filter helper
 * is the one in FlowUtils.kt.
 */
object FlowUtils {

    @JvmStatic
    fun toOrderFilter(preferences: UserPreferences): OrderFilter = preferences.toOrderFilter()

    /** Days from the first date of the range to the last one. */
    @JvmStatic
    fun getDayCount(range: Pair<LocalDate, LocalDate>): Long = ChronoUnit.DAYS.between(range.first, range.second)

    /** The flow itself, as a Flow. */
    @JvmStatic
    fun <T> wrap(flow: Flow<T>): Flow<T> = flow

    /** The flow itself, as a Flow. */
    @JvmStatic
    fun <T> toFlow(flow: Flow<T>): Flow<T> = flow

    /** A cold flow whose block sends values from its own producer scope. */
    @JvmStatic
    fun <T> flow(block: suspend ProducerScope<T>.() -> Unit): Flow<T> = channelFlow(block)

    @JvmStatic
    fun <T> debounce(flow: Flow<T>, timeoutMillis: Long): Flow<T> = flow.debounceOf(timeoutMillis)

    @JvmStatic
    fun <T> distinctUntilChanged(flow: Flow<T>): Flow<T> = flow.distinctUntilChangedOf()

    @JvmStatic
    fun <T> distinct(flow: Flow<T>): Flow<T> = flow.distinctUntilChangedOf()

    @JvmStatic
    fun <T> launchIn(flow: Flow<T>, scope: CoroutineScope): Job = flow.launchInOf(scope)

    @JvmStatic
    fun <T> stateIn(flow: Flow<T>, scope: CoroutineScope, started: SharingStarted, initialValue: T): StateFlow<T> =
        flow.stateInOf(scope, started, initialValue)

    /** Collects the flow to its end, dropping the values. */
    suspend fun <T> collect(flow: Flow<T>) {
        flow.collectAll()
    }

    suspend fun <T> collect(flow: Flow<T>, action: suspend (T) -> Unit) {
        flow.collect { action(it) }
    }

    /** A new value cancels the action still running for the previous one. */
    suspend fun <T> collectLatest(flow: Flow<T>, action: suspend (T) -> Unit) {
        flow.collectLatestOf(action)
    }

    /** The collection of each value that the ticket's levels observe: as collectLatest, a new value replaces the one still running. */
    @JvmStatic
    suspend fun <T> collectFlow(flow: Flow<T>, action: suspend (T) -> Unit) = collectLatest(flow, action)

    /** The first value the predicate accepts, or null when the flow ends first. */
    suspend fun <T> awaitUntil(flow: Flow<T>, predicate: suspend (T) -> Boolean): T? = flow.firstOrNull(predicate)

    /** The first value the predicate accepts, or null when the flow ends first. */
    suspend fun <T> collectUntil(flow: Flow<T>, predicate: suspend (T) -> Boolean): T? = flow.firstOrNull(predicate)

    /** The first value of the flow; a StateFlow gives its current value. */
    suspend fun <T> firstValue(flow: Flow<T>): T = flow.first()

    suspend fun <T> awaitFirst(flow: Flow<T>): T = flow.first()

    /**
     * Combines the latest values of three flows. The transform is a compiled suspend lambda
     * (a Function4 whose last argument is the continuation), as both Java and Kotlin callers pass.
     */
    @JvmStatic
    fun <T1, T2, T3, R> combine(
        flow1: Flow<T1>,
        flow2: Flow<T2>,
        flow3: Flow<T3>,
        transform: Function4<T1, T2, T3, Continuation<R>, Any?>
    ): Flow<R> = combineOf(flow1, flow2, flow3) { first, second, third ->
        suspendCoroutineUninterceptedOrReturn { continuation -> transform.invoke(first, second, third, continuation) }
    }

    fun <T1, T2, T3, R> combineFlows(
        flow1: Flow<T1>,
        flow2: Flow<T2>,
        flow3: Flow<T3>,
        transform: suspend (T1, T2, T3) -> R
    ): Flow<R> = combineOf(flow1, flow2, flow3, transform)

    /** The payload states the job sends, as a flow; through a channel, as the job sends its result from its own coroutine. */
    fun fetch(job: app.payload2.PayloadFetchJob): Flow<network.ViewState<app.model3.Payload>> = channelFlow { job.run(kotlinx.coroutines.flow.FlowCollector { send(it) }) }

    /** The order states the job sends, as a flow. */
    fun fetch(job: app.order.FetchOrderJob): Flow<network.ViewState<app.orders.request.Order>> = channelFlow { job.run(this) }
}
