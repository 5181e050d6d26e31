/*
 * Holds a set of order infos in a state LiveData and refreshes it from a repository, merging
 * fetched data into the set it already holds. At construction, the user LiveData is attached as a
 * source with its own observer. Subclasses supply the three keys that are passed to each fetch. To
 * refresh, reload launches on the main scope, posts a loading state, awaits loadOrderInfo and then
 * stores the merged state.
 */
package app.orders

import androidx.lifecycle.MediatorLiveData
import app.activity.OrdersInfoUserObserver
import app.order2.OrderInfoRepository
import app.order4.OrderInfo
import app.orders.request.Order
import app.user.UserRepository
import com.eltara.k.common.app.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.AppDispatchers
import network.ErrorState
import network.LoadingState
import network.StateLiveDataFactory
import network.SuccessResult
import network.ViewState
import network.getValueOrNull
import network.postLoading
import network.updateValue

@Suppress("unused")
abstract class OrdersInfoHelper(
    val settings: UserRepository,
    val orderRepository: OrderInfoRepository,
    val sessionHolder: AppDispatchers,
    stateLiveDataFactory: StateLiveDataFactory

) {
    @JvmField val ordersLiveData: MediatorLiveData<ViewState<Set<OrderInfo>>> =
        stateLiveDataFactory.createStateLiveData()

    init {
        ordersLiveData.addSource(settings.userLiveData, OrdersInfoUserObserver(this))
    }

    abstract val accountKey: String
    abstract val regionKey: String
    abstract val customerKey: String

    fun addOrder(order: Order) {
        val orderInfo = OrderInfo(order.id, order.localStartTime)
        // If nothing is held yet, the new entry is added to an empty set.
        ordersLiveData.updateValue {
            orEmpty().plusElement(orderInfo)
        }
    }

    /**
     * The final fetch flag is true when sync is enabled or the current user has selected users. In
     * all three outcomes, any data that comes back is joined with the current set, so entries
     * added through addOrder stay in the result. Error and loading states with no data keep a null
     * value.
     */
    suspend fun loadOrderInfo(): ViewState<Set<OrderInfo>> {
        val fetchResult = orderRepository.fetchOrderInfo(
            customerKey, accountKey, regionKey,
            settings.syncEnabledLiveData.value == true
                || settings.userLiveData.value?.userPreferences?.usersSelected.isNotNullOrEmpty()
        )

        return when (fetchResult) {
            is SuccessResult -> {
                val result = fetchResult.result
                SuccessResult(ordersLiveData.getValueOrNull().orEmpty() + result)
            }
            is ErrorState -> ErrorState(
                fetchResult.error,
                fetchResult.value?.let { data ->
                    ordersLiveData.getValueOrNull().orEmpty() + data
                }
            )
            is LoadingState -> LoadingState(
                fetchResult.value?.let { data ->
                    ordersLiveData.getValueOrNull().orEmpty() + data
                },
                fetchResult.error
            )
        }
    }

    fun reload(force: Boolean) {
        sessionHolder.mainScope.launch {
            // A loading state is posted before the suspending fetch, and the force flag is passed
            // along to it.
            ordersLiveData.postLoading(force)
            val result = loadOrderInfo()
            // Once the fetch returns, the merged result replaces the loading state.
            ordersLiveData.value = result
        }
    }
}
