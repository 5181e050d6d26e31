/*
 * Drives the details screen for one order by merging six LiveData sources (the order's payload
 * ids, payloads, vehicle states, orders, this order's notifications and plants) into
 * orderDetailsState. Any change in any source runs onAssetsStateChanged, which turns the order's
 * payload-id resource into a loading, error or loaded pass. handleAssetsLoaded posts a success UI
 * only once every listed payload is cached and its vehicle data has arrived; until then it
 * requests vehicles or shows loading or error. assetsState, the refreshing flag,
 * selectedOrderItemId and job are shared across these calls, and refreshOrder sets refreshing so
 * the next loaded pass fetches vehicles again.
 */
package app.orders2

import android.app.NotificationManager
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import app.address2.LocalAddress
import app.jobsite.User
import app.util2.ServiceImplS
import app.injection.AppInitializer
import app.notifications.NotificationRepository
import app.order.AsyncPayloadsFetch
import app.order.OrderRepository
import app.orderdetail2.OrderDetailsUiObject
import app.orderdetail2.OrderItemsMapper
import app.orderdetail2.build
import app.orders.request.Order
import app.orders.request.OrderDetails
import app.order.api.OrderStatus
import app.payload2.PayloadRepository
import app.vehicle.VehicleViewModel
import app.vehicle.fetchVehicleAsync
import site.getPlant
import app.model3.Payload
import app.user.UserRepository
import site.SiteRepository
import site.PlantViewModel
import site.model.Address
import site.model.Location
import site.model.Site
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.eltara.k.customer.orders.create.address.history.HistoryDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.AppDispatchers
import network.ErrorState
import network.LoadingState
import network.StateLiveDataFactory
import network.SuccessResult
import network.ViewState
import network.getValueForKey
import network.getResourceForKey
import network.isErrorForKey
import network.isLoadingForKey
import network.postSuccessIfChanged
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalTime
import java.util.Date

/**
 * Every keyed lookup into the repositories' LiveData maps uses orderId, so one instance serves
 * exactly one order.
 */
class OrderDetailsViewModel(
    @JvmField val orderId: String,
    private val notificationRepository: NotificationRepository,
    private val notificationManager: NotificationManager,
    val orderRepository: OrderRepository,
    private val payloadRepository: PayloadRepository,
    private val siteRepository: SiteRepository,
    private val plantRepository: PlantViewModel,
    private val vehicleRepository: VehicleViewModel,
    private val userRepository: UserRepository,
    private val orderDetailsUiMapper: OrderItemsMapper,
    private val coroutineHelper: AppDispatchers,
    private val gson: Gson,
    private val historyDatabase: HistoryDatabase,
    private val localTimeWrapper: ServiceImplS,
    private val liveDataFactory: StateLiveDataFactory,
    private val instabugWrapper: AppInitializer,
) : ViewModel() {
    /**
     * Its value is only ever set through postSuccessIfChanged, with the object built by
     * orderDetailsUiMapper; the added sources just trigger rebuilds and never set a value
     * themselves.
     */
    @JvmField val orderDetailsState = MediatorLiveData<ViewState<OrderDetailsUiObject>>()
    /**
     * Set in init to the first order item's id, read by
     * removeUnreadPayloadIndicatorsFromOrderItem, and reset to null by clearSelectedOrderItem.
     */
    @JvmField var selectedOrderItemId: String? = null
    var pendingRequestCount = 0
    val orderNotificationCountLiveData = notificationRepository.inAppNotificationDao.observeOrderBadgeCount(orderId)
    /**
     * Last asset state seen, which stops setErrorState and setLoadingState from posting twice in a
     * row and carries the previous asset list from one state into the next.
     */
    private var assetsState: ViewState<List<Payload>>? = null
    /**
     * While true, every payload with a vehicleId counts as missing its vehicle, so its vehicle is
     * fetched again; it starts true and is set true again by refreshOrder.
     */
    private var refreshing = true
    /**
     * Stays in LoadingState unless init finds a cached order that has a location.
     */
    val mapLocation = MutableStateFlow<ViewState<LatLng>>(LoadingState())
    val mapZoom = MutableStateFlow(17f)
    val mapType = MutableStateFlow(GoogleMap.MAP_TYPE_NORMAL)
    /**
     * notifications.value can still be null before the first emission, which is why every build
     * call falls back to an empty list.
     */
    private val notifications = notificationRepository.inAppNotificationDao.observeNotificationsForOrder(orderId).asLiveData()

    /**
     * Coroutines started in coroutineScope are children of this Job, not of viewModelScope's Job,
     * because adding it replaces the Job element in the context; onCleared and handleAssetsLoaded
     * cancel them through it.
     */
    private val job = Job()
    private val coroutineScope by lazy { CoroutineScope(viewModelScope.coroutineContext + job) }

    /**
     * The callbacks only run while orderDetailsState has an active observer, as MediatorLiveData
     * only observes its sources then.
     */
    init {
        orderDetailsState.addSource(orderRepository.payloadIds) { onAssetsStateChanged() }
        orderDetailsState.addSource(payloadRepository.observablePayloadSource) { onAssetsStateChanged() }
        orderDetailsState.addSource(vehicleRepository.vehicleStates) { onAssetsStateChanged() }
        orderDetailsState.addSource(orderRepository.observableOrders) { onAssetsStateChanged() }
        orderDetailsState.addSource(notifications) { onAssetsStateChanged() }
        orderDetailsState.addSource(plantRepository.plantsByCompany) { onAssetsStateChanged() }

        // When the order is already cached, a first UI with no assets is posted at once, before
        // any payload data is known.
        getOrder()?.let { order ->
            val plants = getOrderPlants()
            val viewState = orderDetailsUiMapper.build(
                owner = this,
                plants = plants,
                order = order,
                assets = null,
                payloadNotifications = notifications.value ?: emptyList(),
            )
            // With an empty item list the selection stays null.
            val orderDetailsUiObject = viewState.orderItemUiObjects.firstOrNull()
            selectedOrderItemId = orderDetailsUiObject?.orderItem?.id
            orderDetailsState.postSuccessIfChanged(viewState)
            // For each item that has a plantId this starts a plant request; the value found is
            // discarded, and awaitCancellation keeps the coroutine suspended until viewModelScope
            // is cancelled if the flow ends without a non-loading value.
            order.items.forEach { item ->
                item.plantId?.let { requestId ->
                    viewModelScope.launch {
                        // Wait until the plant request leaves the loading state
                        plantRepository.getPlant(requestId, false).firstOrNull { it !is LoadingState } ?: awaitCancellation()
                    }
                }
            }

            val location = order.location
            if (location != null) {
                mapLocation.value = SuccessResult(location.toLatLng())
            }

            // Needs both a completed status and a start time on today's date; a null start time
            // compares as not equal and logs nothing.
            if (order.status == OrderStatus.COMPLETED && order.localStartTime?.toLocalDate() == LocalDate.now()) {
                instabugWrapper.onEvent("Order completed", null)
            }
        }
    }

    /**
     * Does nothing when no item is selected; otherwise it cancels each system notification tied to
     * the item, then deletes the item's in-app records, all on the default scope.
     */
    fun removeUnreadPayloadIndicatorsFromOrderItem() {
        val id = selectedOrderItemId ?: return
        coroutineHelper.getDefaultScope().launch {
            notificationRepository.notifications.value.orEmpty().asSequence()
                .filter { it.orderItemId == id }
                .mapNotNull { it.systemNotificationId }
                .forEach {
                    notificationManager.cancel(it)
                }
            notificationRepository.inAppNotificationDao.deleteSite(id)
        }
    }

    /**
     * No-op when the order is not cached or the state is already an error; a null throwable is
     * replaced by a bare Throwable, and the previous asset value is kept inside the ErrorState.
     */
    fun setErrorState(t: Throwable?) {
        val order = getOrder() ?: return
        if (assetsState !is ErrorState) {
            assetsState = ErrorState(t ?: Throwable(), assetsState?.value)
            // The UI is rebuilt with no assets and with the error passed to the mapper.
            orderDetailsState.postSuccessIfChanged(orderDetailsUiMapper.build(this, getOrderPlants(), order, null, notifications.value ?: emptyList(), t))
        }
    }

    /**
     * No-op when the order is not cached or the state is already loading; after
     * SuccessResult(list), for example, the state becomes LoadingState(list), so the same list is
     * built into the UI.
     */
    fun setLoadingState() {
        val order = getOrder() ?: return
        if (assetsState !is LoadingState) {
            assetsState = LoadingState(assetsState?.value)

            val assets = assetsState?.value
            orderDetailsState.postSuccessIfChanged(
                orderDetailsUiMapper.build(
                    owner = this,
                    assets = assets, // Preserve previous assets while loading
                    plants = getOrderPlants(),
                    order = order,
                    payloadNotifications = notifications.value ?: emptyList(),
                ),
            )
        }
    }

    /**
     * Null until the user LiveData holds a value.
     */
    fun getCurrentUser() = userRepository.getUserLiveData().value as User?

    fun getOrder() = orderRepository.observableOrders.getValueForKey(orderId)

    /**
     * Result of cancelling the order from the options sheet.
     */
    val cancelOrderState = MutableLiveData<ViewState<OrderDetails>>()

    /**
     * Sets LoadingState synchronously, which requires the main thread, and then runs
     * OrderCancelCoroutine in viewModelScope with the state holder and this view model.
     */
    fun cancelOrder() {
        cancelOrderState.value = LoadingState()
        viewModelScope.launch {
            OrderCancelCoroutine(cancelOrderState, this@OrderDetailsViewModel).run()
        }
    }

    /**
     * Leaving an item's page: its unread load indicators are removed and no item is selected.
     */
    fun clearSelectedOrderItem() {
        // Must run before the selection is cleared, because
        // removeUnreadPayloadIndicatorsFromOrderItem returns at once when selectedOrderItemId is
        // null.
        removeUnreadPayloadIndicatorsFromOrderItem()
        selectedOrderItemId = null
    }

    /**
     * Needed because coroutineScope's coroutines are not children of viewModelScope's Job and
     * would outlive the view model without it.
     */
    override fun onCleared() {
        job.cancelChildren()
        super.onCleared()
    }

    /**
     * Builds a new LocalAddress stamped with the current time, with the coordinates converted to
     * Double, then searches the history on the default context by site name and JSON-serialized
     * address.
     */
    suspend fun getAddressFromOrderOrJobSite(siteName: String, address: Address, location: Location?): LocalAddress {
        val localAddress = LocalAddress(
            null,
            null,
            siteName,
            Date(),
            address,
            location?.latitude?.toDouble(),
            location?.longitude?.toDouble(),
        )

        return withContext(coroutineHelper.getDefaultContext()) {
            val matching = historyDatabase.getLocalAddressDao().findMatching(
                siteName,
                null,
                gson.toJson(address),
            )

            // Only the first match is used: its localId is copied over, and its jobSiteId is used
            // when the new address has none.
            if (matching.isNotEmpty()) {
                localAddress.localId = matching[0].localId
                if (localAddress.jobSiteId.isNullOrEmpty()) {
                    localAddress.jobSiteId = matching[0].jobSiteId
                }
            }

            localAddress
        }
    }

    /**
     * Items with no plantId, or whose plant is not in plantsByCompany, are skipped; with no cached
     * order the list is empty.
     */
    fun getOrderPlants(): List<Site> {
        return getOrder()?.items?.mapNotNull {
            it.plantId?.let { plantRepository.plantsByCompany.getValueForKey(it) }
        } ?: emptyList()
    }

    /**
     * Null when the order, its jobSiteId or the cached site is missing.
     */
    fun getOrderSite(): Site? = getOrder()?.jobSiteId?.let { siteRepository.sites.getValueForKey(it) }

    /**
     * The branch order matters: a LoadingState loads even when it carries a value, any other
     * resource with a value (an ErrorState included) goes down the loaded path, and a resource
     * with no value is an error only if it is an ErrorState. With no resource for orderId nothing
     * happens.
     */
    fun onAssetsStateChanged() {
        orderRepository.payloadIds.getResourceForKey(orderId)?.let { resource ->
            when {
                resource is LoadingState -> {
                    setLoadingState()
                }
                resource.value != null -> {
                    handleAssetsLoaded()
                }
                resource is ErrorState -> {
                    setErrorState(resource.error)
                }
                resource is SuccessResult -> {
                    handleAssetsLoaded()
                }
            }
        }
    }

    /**
     * Each id must match the id of some fetched payload; an empty id set yields true.
     */
    fun checkAllOriginalAssetsAvailable(orderAssetIds: Set<String>, fetchedAssets: List<Payload>): Boolean {
        val x = orderAssetIds.all { assetId ->
            fetchedAssets.any { x -> x.id == assetId }
        }
        return x
    }

    /**
     * Example: ids {a, b}, both cached, a with vehicle v1 and b with none. First pass, refreshing
     * true: a is put in the missing list, v1 is fetched, refreshing becomes false. Next pass with
     * v1's value present: success is posted with [a, b]. If v1 is still loading, loading is
     * posted; if it failed, its error is posted.
     */
    fun handleAssetsLoaded() {
        val resource = orderRepository.payloadIds.getResourceForKey(orderId) ?: return
        // If the resource holds no id set, nothing is built.
        val originalAssets = resource.value as Set<String>? ?: return

        val assets = originalAssets.mapNotNull {
            payloadRepository.observablePayloadSource.getValueForKey(it)
        }

        // Check if all assets listed on the Order are available locally
        val allOriginalAssetsAvailable = checkAllOriginalAssetsAvailable(originalAssets, assets)
        // When some listed payload is not cached yet, the whole pass is skipped and refreshing
        // keeps its value until a later source change.
        if (allOriginalAssetsAvailable) {
            val assetsMissingVehicles = mutableListOf<Payload>()
            val assetsWithVehiclesStillLoading = mutableListOf<Payload>()
            assets.forEach { asset ->
                val vehicleId = asset.vehicleId
                // Outside a refresh, a payload is only held back when its vehicle has no state at
                // all; payloads without a vehicleId always go to the second list.
                if (vehicleId != null && (refreshing || vehicleRepository.vehicleStates.getResourceForKey(vehicleId) == null)) {
                    assetsMissingVehicles += asset
                } else {
                    assetsWithVehiclesStillLoading += asset
                }
            }

            if (assetsMissingVehicles.isNotEmpty()) {
                assetsMissingVehicles.forEach {
                    val vehicleId = it.vehicleId
                    if (vehicleId != null) {
                        vehicleRepository.coroutineHelper.getMainScope().launch {
                            vehicleRepository.fetchVehicleAsync(vehicleId)
                        }
                    }
                }
            } else {
                // Check that vehicle data has come back
                val allAssetsHaveVehicleData = assetsWithVehiclesStillLoading.all {
                    it.vehicleId == null || vehicleRepository.vehicleStates.getValueForKey(it.vehicleId) != null
                }

                // All assets are available with vehicle data
                if (allAssetsHaveVehicleData) {
                    // Have the needed Vehicles. Go ahead and generate the UI
                    val order = getOrder()
                    if (order != null) {
                        assetsState = SuccessResult(assetsWithVehiclesStillLoading)
                        // Stops the running per-minute rebuild loop so that only one loop, using
                        // the newest assets, remains.
                        job.cancelChildren()
                        refreshOrderDetails(order, assetsWithVehiclesStillLoading)
                    }
                } else {
                    // Some assets don't have vehicle data yet
                    val assetsHaveVehicleDataLoading = assetsWithVehiclesStillLoading.any { it.vehicleId != null && vehicleRepository.vehicleStates.isLoadingForKey(it.vehicleId) }
                    if (assetsHaveVehicleDataLoading) {
                        setLoadingState()
                    } else {
                        val assetsHaveErrorVehicles = assetsWithVehiclesStillLoading.any { it.vehicleId != null && vehicleRepository.vehicleStates.isErrorForKey(it.vehicleId) }
                        if (assetsHaveErrorVehicles) {
                            // Takes the first ErrorState among the vehicle states that belong to
                            // these payloads and hands its error to setErrorState.
                            val errorVehicleAsset = vehicleRepository.vehicleStates.value?.filter { entry ->
                                assetsWithVehiclesStillLoading.any { it.vehicleId == entry.key && entry.value is ErrorState }
                            }?.values?.firstOrNull()
                            setErrorState(errorVehicleAsset?.error)
                        }
                    }
                }
            }

            // Reached only when every listed payload was cached, so an incomplete pass leaves
            // refreshing set.
            refreshing = false
        }
    }

    /**
     * Sets refreshing so that the next complete payload pass fetches every vehicle again, then
     * loads the order and afterwards its payloads, one after the other.
     */
    fun refreshOrder() {
        refreshing = true
        val orderId = orderId
        orderRepository.coroutineHelper.getMainScope().launch {
            orderRepository.fetchOrdersInBackground(orderId, true)
            // The order's loads (GET v1/payloads?order_id=) fill payloadIds, which the details are
            // built from.
            AsyncPayloadsFetch(orderRepository, orderId)()
        }
    }

    /**
     * Example: started at 10:15:42, seconds is 42, so it waits 18 000 ms and rebuilds at about
     * 10:16:00. Each round launches a new child of job, so job.cancelChildren ends the chain;
     * order and assets stay fixed while plants and notifications are read anew.
     */
    fun refreshOrderDetails(order: Order, assets: List<Payload>) {
        coroutineScope.launch {
            val time = LocalTime.now()
            val plants = getOrderPlants()
            orderDetailsState.postSuccessIfChanged(orderDetailsUiMapper.build(this@OrderDetailsViewModel, plants, order, assets, notifications.value ?: emptyList()))

            // Rebuild again at the start of the next minute
            val seconds = time.second.toLong()
            delay((60 - seconds) * 1000)

            refreshOrderDetails(order, assets)
        }
    }

    /**
     * Returns an OrderDetailsViewModel whatever modelClass asks for; the unchecked cast to T is
     * what the suppression covers.
     */
    @Suppress("UNCHECKED_CAST")
    class Factory(
        private val orderId: String,
        private val notificationRepository: NotificationRepository,
        private val notificationManager: NotificationManager,
        private val orderRepository: OrderRepository,
        private val payloadRepository: PayloadRepository,
        private val siteRepository: SiteRepository,
        private val plantRepository: PlantViewModel,
        private val vehicleRepository: VehicleViewModel,
        private val userRepository: UserRepository,
        private val orderDetailsUiMapper: OrderItemsMapper,
        private val coroutineHelper: AppDispatchers,
        private val gson: Gson,
        private val historyDatabase: HistoryDatabase,
        private val localTimeWrapper: ServiceImplS,
        private val liveDataFactory: StateLiveDataFactory,
        private val instabugWrapper: AppInitializer,
    ) : ViewModelProvider.Factory {
        /**
         * Each call creates a new view model with the same orderId and passes every dependency
         * through unchanged.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return OrderDetailsViewModel(
                orderId = orderId,
                notificationRepository = notificationRepository,
                notificationManager = notificationManager,
                orderRepository = orderRepository,
                payloadRepository = payloadRepository,
                siteRepository = siteRepository,
                plantRepository = plantRepository,
                vehicleRepository = vehicleRepository,
                userRepository = userRepository,
                orderDetailsUiMapper = orderDetailsUiMapper,
                coroutineHelper = coroutineHelper,
                gson = gson,
                historyDatabase = historyDatabase,
                localTimeWrapper = localTimeWrapper,
                liveDataFactory = liveDataFactory,
                instabugWrapper = instabugWrapper,
            ) as T
        }
    }

}
