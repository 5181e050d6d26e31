/*
 * Turns the user's notification settings into the rows of a settings screen, and writes local
 * changes back through the user repository. The rows are rebuilt from a NotificationSettings value
 * in publishItems, which also keeps that value as the current state. The user LiveData is wired
 * into the items LiveData through an observer that gets this view model. recheckPermissions
 * republishes the current state after clearing the top-level switches when system notifications or
 * either required channel are off. reload compares the current state with the locally cached
 * settings, or with built-in defaults, and starts an update job only when they differ.
 */
package app.notifications.ui

import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.activity.NotificationSettingsItemsObserver
import app.notification.NotificationSettings
import app.notification.OrderNotificationSettings
import app.notification.TruckEnRouteNotificationSettings
import app.notifications2.NotificationOptIn.DistinctiveSoundDispatchOptIn
import app.notifications2.NotificationOptIn.ListedOrdersNewOrderOptIn
import app.notifications2.NotificationOptIn.ListedOrdersOrderUpdateOptIn
import app.notifications2.NotificationOptIn.ListedOrdersShowNotificationsOptIn
import app.notifications2.NotificationOptIn.ListedOrdersTruckEnRouteEveryTruckOptIn
import app.notifications2.NotificationOptIn.ListedOrdersTruckEnRouteFirstTruckOptIn
import app.notifications2.NotificationOptIn.ListedOrdersTruckEnRouteShowNotificationsOptIn
import app.notifications2.NotificationOptIn.UnlistedOrdersNewOrderOptIn
import app.notifications2.NotificationOptIn.UnlistedOrdersOrderUpdateOptIn
import app.notifications2.NotificationOptIn.UnlistedOrdersShowNotificationsOptIn
import app.notifications2.NotificationOptIn.UnlistedOrdersTruckEnRouteEveryTruckOptIn
import app.notifications2.NotificationOptIn.UnlistedOrdersTruckEnRouteFirstTruckOptIn
import app.notifications2.NotificationOptIn.UnlistedOrdersTruckEnRouteShowNotificationsOptIn
import app.notifications2.NotificationSettingsHeaderItem
import app.notifications2.NotificationSettingsItem
import app.notifications2.NotificationSettingsRow
import app.notifications2.NotificationSettingsSpacing
import app.notifications2.NotificationSettingsSubItem
import app.ssd.CollectionUtilsKt.listOfAll
import app.user.NotificationSettings
import app.user.copy
import app.user.UpdateSettingsJob
import app.user.UserRepository
import com.eltara.k.customer.R
import kotlinx.coroutines.launch
import network.StateLiveDataFactory
import network.ViewState
import network.postSuccessIfChanged

/**
 * View model for the notification settings screen. Publishes the [NotificationSettingsRow] items
 * for the current [NotificationSettings], taking the platform's notification permission and
 * channel state into account.
 */
class NotificationSettingsViewModelImpl(
    private val context: Context,
    private val userRepository: UserRepository,
    private val notificationSettingsUIMapper: NotificationSettingsUIMapper,
    liveDataFactory: StateLiveDataFactory
) : ViewModel(), NotificationSettingsViewModel {
    /**
     * The last settings passed to publishItems, or null until publishItems first runs. reload and
     * recheckPermissions do nothing while this is null, so they only act once a first set of rows
     * has been published.
     */
    private var currentSettings: NotificationSettings? = null
    /**
     * Returns the published value as it stands, which may already have had permission masking
     * applied by recheckPermissions.
     */
    override fun getState(): NotificationSettings? =
        currentSettings

    /**
     * Rows for the screen wrapped in a ViewState; publishItems posts a fresh list here on every
     * call, and the init block adds the user LiveData as a source.
     */
    @JvmField val items: MediatorLiveData<ViewState<List<NotificationSettingsRow>>> =
        liveDataFactory.createStateLiveData()
    /**
     * Exposes the same instance as the field, so observers of either see the same updates.
     */
    override fun getItems(): MediatorLiveData<ViewState<List<NotificationSettingsRow>>> = items

    /**
     * Runs once per view model. It registers the user LiveData as a source of items for the view
     * model's whole lifetime.
     */
    init {
        // The observer gets this view model as its argument, so anything it does to the rows has
        // to go through this class's public members.
        items.addSource(userRepository.userLiveData, NotificationSettingsItemsObserver(this))
    }

    /**
     * Saves the current settings when they differ from what is cached on the device. If no local
     * cache exists, it compares against hard-coded defaults. For listed orders these turn
     * everything on except firstTruck. For unlisted orders they turn everything off except
     * everyTruck, and they also enable distinctive dispatch sounds.
     */
    override fun reload() {
        // Nothing has been published yet, so there is nothing to compare or save.
        currentSettings?.let { current ->
            val user = userRepository.userLiveData.value
            // Without a loaded user there are no preferences or user id to build the update from,
            // so the save is skipped.
            if (user != null) {
                // Cached settings are wrapped into a NotificationSettings so the comparison below
                // uses the same type as current.
                val local = userRepository.loadLocallyCachedUserSettings()
                // Fall back to the defaults when nothing is cached locally
                val effective = local?.let { NotificationSettings(it) }
                    ?: NotificationSettings(
                        distinctiveSoundDispatchMessages = true,
                        listedOrders =
                            OrderNotificationSettings(
                                showNotifications = true,
                                newOrder = true,
                                orderUpdate = true,
                                truckEnRoute =
                                    TruckEnRouteNotificationSettings(
                                        showNotifications = true,
                                        firstTruck = false,
                                        everyTruck = true
                                    )
                            ),
                        unlistedOrders =
                            OrderNotificationSettings(
                                showNotifications = false,
                                newOrder = false,
                                orderUpdate = false,
                                truckEnRoute =
                                    TruckEnRouteNotificationSettings(
                                        showNotifications = false,
                                        firstTruck = false,
                                        everyTruck = true
                                    )
                            )
                    )
                // Example: with no cache and a current value equal to the defaults, nothing is
                // saved. If the user switched listed-order notifications off, the values differ
                // and an update starts. The comparison uses structural equality, so it only works
                // as intended if NotificationSettings compares by value.
                if (effective != current) {
                    // settings changed, save them
                    val settings = user.userPreferences?.copy(notificationSettings = current)
                    // A user with no preferences object gets no update, because copy is only
                    // called on a non-null userPreferences.
                    if (settings != null) {
                        // The id is read before launch so the coroutine holds a plain value, not
                        // the user object.
                        val userId = user.userId
                        // The job runs in the repository's coroutine scope, not the view model's.
                        // reload returns at once and does not wait for the job or learn its
                        // result.
                        userRepository.coroutineHelper.getScope().launch {
                            // The job receives the whole preferences object with its notification
                            // settings replaced by current. Any permission masking already applied
                            // to current is saved as well.
                            UpdateSettingsJob(
                                repository = userRepository,
                                settingsPayload = userId,
                                settingsUpdate = settings
                            ).invoke()
                        }
                    }
                }
            }
        }
    }

    /**
     * Call this after the user may have changed system notification settings. It republishes the
     * cached state with the top-level switches forced off where the platform blocks them.
     */
    override fun recheckPermissions() {
        // The masked value is published and therefore becomes the new currentSettings. The
        // unmasked original is not kept anywhere in this class.
        currentSettings?.let { current -> publishItems(applyPermissions(current)) }
    }

    /**
     * Publishes settings exactly as given, with no permission masking.
     */
    override fun setState(settings: NotificationSettings) {
        publishItems(settings)
    }

    /**
     * Returns a copy in which only three switches depend on the platform: distinctive dispatch
     * sounds, listed showNotifications and unlisted showNotifications. Each stays true only if it
     * was true and app notifications are allowed and both channels are enabled. The order and
     * truck sub-settings are copied unchanged. Example: listed showNotifications true with the
     * chat channel blocked gives false, while listed newOrder true stays true. Because &&
     * short-circuits, a switch that is already false skips the system queries.
     */
    fun applyPermissions(settings: NotificationSettings): NotificationSettings =
        NotificationSettings(
            distinctiveSoundDispatchMessages =
                settings.distinctiveSoundDispatchMessages &&
                        arePermissionsGranted() &&
                        areChannelsEnabled(),
            listedOrders =
                OrderNotificationSettings(
                    showNotifications =
                        settings.listedOrders.showNotifications &&
                                arePermissionsGranted() &&
                                areChannelsEnabled(),
                    newOrder = settings.listedOrders.newOrder,
                    orderUpdate = settings.listedOrders.orderUpdate,
                    truckEnRoute =
                        TruckEnRouteNotificationSettings(
                            showNotifications =
                                settings.listedOrders.truckEnRoute.showNotifications,
                            everyTruck = settings.listedOrders.truckEnRoute.everyTruck,
                            firstTruck = settings.listedOrders.truckEnRoute.firstTruck
                        )
                ),
            unlistedOrders =
                OrderNotificationSettings(
                    showNotifications =
                        settings.unlistedOrders.showNotifications &&
                                arePermissionsGranted() &&
                                areChannelsEnabled(),
                    newOrder = settings.unlistedOrders.newOrder,
                    orderUpdate = settings.unlistedOrders.orderUpdate,
                    truckEnRoute =
                        TruckEnRouteNotificationSettings(
                            showNotifications =
                                settings.unlistedOrders.truckEnRoute.showNotifications,
                            everyTruck = settings.unlistedOrders.truckEnRoute.everyTruck,
                            firstTruck = settings.unlistedOrders.truckEnRoute.firstTruck
                        )
                )
        )

    /**
     * Stores the settings and rebuilds every row from scratch. A distinctive-sound header and item
     * always come first, followed by a listed-orders section and an unlisted-orders section. Each
     * section is laid out the same way and expands only when its showNotifications is true.
     */
    fun publishItems(settings: NotificationSettings) {
        // Update cached state
        currentSettings = settings
        // Row counts: 2 for the sound group. Each order section gives 2 rows (header and
        // show-notifications switch) when collapsed, or 8 when expanded, adding spacing, new
        // order, order update, truck en route and its two sub-items. The list therefore has 6, 12
        // or 18 rows. The two sub-items are enabled only when that section's
        // truckEnRoute.showNotifications is true. Their values are still shown when disabled.
        // Collapsed sections keep their hidden values in the settings. The spacing identifiers
        // differ between sections, which keeps those rows distinguishable when both are present.
        val newItems =
            listOfAll(
                    NotificationSettingsHeaderItem(
                        R.string.kMCapp_notifications_subHeader_distinctiveSound
                    ),
                    NotificationSettingsItem(
                        optIn =
                            DistinctiveSoundDispatchOptIn(
                                optedIn = settings.distinctiveSoundDispatchMessages
                            ),
                        titleResId = R.string.kMCapp_notifications_listElement_newMessageByDispatcher,
                        isLast = true
                    )
                )
                .plus(
                    if (settings.listedOrders.showNotifications)
                        listOfAll<NotificationSettingsRow>(
                                NotificationSettingsHeaderItem(
                                    R.string.kMCapp_notifications_subHeader_listedOrders,
                                    R.drawable.ic_listed_orders_phone
                                ),
                                NotificationSettingsItem(
                                    optIn =
                                        ListedOrdersShowNotificationsOptIn(
                                            optedIn = settings.listedOrders.showNotifications
                                        ),
                                    titleResId =
                                        R.string.kMCapp_notifications_listElement_listedOrdersShowNotifications,
                                    isLast = true
                                )
                            )
                            .plus(
                                listOfAll(
                                    NotificationSettingsSpacing(
                                        identifier = "LISTED_ORDER_SPACING"
                                    ),
                                    NotificationSettingsItem(
                                        optIn =
                                            ListedOrdersNewOrderOptIn(
                                                optedIn = settings.listedOrders.newOrder
                                            ),
                                        titleResId =
                                            R.string.kMCapp_notifications_listElement_listedOrdersNewlyRequestedOrder
                                    ),
                                    NotificationSettingsItem(
                                        optIn =
                                            ListedOrdersOrderUpdateOptIn(
                                                optedIn = settings.listedOrders.orderUpdate
                                            ),
                                        titleResId =
                                            R.string.kMCapp_notifications_listElement_listedOrdersUpdate,
                                        subTextId =
                                            R.string.kMCapp_notifications_listElement_subtextListedOrdersUpdate
                                    ),
                                    NotificationSettingsItem(
                                        optIn =
                                            ListedOrdersTruckEnRouteShowNotificationsOptIn(
                                                optedIn =
                                                    settings.listedOrders.truckEnRoute
                                                        .showNotifications
                                            ),
                                        titleResId =
                                            R.string.kMCapp_notifications_listElement_listedOrdersTruckDeliveryOnItsWay
                                    ),
                                    NotificationSettingsSubItem(
                                        optIn =
                                            ListedOrdersTruckEnRouteEveryTruckOptIn(
                                                optedIn = settings.listedOrders.truckEnRoute.everyTruck
                                            ),
                                        isEnabled =
                                            settings.listedOrders.truckEnRoute
                                                .showNotifications,
                                        titleResId =
                                            R.string.kMCapp_notifications_listElement_listedOrdersEverySingleTruck,
                                        isLast = false
                                    ),
                                    NotificationSettingsSubItem(
                                        optIn =
                                            ListedOrdersTruckEnRouteFirstTruckOptIn(
                                                optedIn = settings.listedOrders.truckEnRoute.firstTruck
                                            ),
                                        isEnabled =
                                            settings.listedOrders.truckEnRoute
                                                .showNotifications,
                                        titleResId =
                                            R.string.kMCapp_notifications_listElement_listedOrdersOnlyFirstTruck,
                                        isLast = true
                                    )
                                )
                            )
                    else
                        listOfAll<NotificationSettingsRow>(
                            NotificationSettingsHeaderItem(
                                R.string.kMCapp_notifications_subHeader_listedOrders,
                                R.drawable.ic_listed_orders_phone
                            ),
                            NotificationSettingsItem(
                                optIn =
                                    ListedOrdersShowNotificationsOptIn(
                                        optedIn = settings.listedOrders.showNotifications
                                    ),
                                titleResId =
                                    R.string.kMCapp_notifications_listElement_listedOrdersShowNotifications,
                                isLast = true
                            )
                        )
                )
                .plus(
                    if (settings.unlistedOrders.showNotifications)
                        listOfAll<NotificationSettingsRow>(
                                NotificationSettingsHeaderItem(
                                    R.string.kMCapp_notifications_subHeader_unlistedOrders,
                                    R.drawable.ic_unlisted_orders_phone
                                ),
                                NotificationSettingsItem(
                                    optIn =
                                        UnlistedOrdersShowNotificationsOptIn(
                                            optedIn = settings.unlistedOrders.showNotifications
                                        ),
                                    titleResId =
                                        R.string.kMCapp_notifications_listElement_unlistedOrdersShowNotifications,
                                    isLast = true
                                )
                            )
                            .plus(
                                listOfAll(
                                    NotificationSettingsSpacing(
                                        identifier = "UNLISTED_ORDER_SPACING"
                                    ),
                                    NotificationSettingsItem(
                                        optIn =
                                            UnlistedOrdersNewOrderOptIn(
                                                optedIn = settings.unlistedOrders.newOrder
                                            ),
                                        titleResId =
                                            R.string.kMCapp_notifications_listElement_unlistedOrdersNewlyRequestedOrder
                                    ),
                                    NotificationSettingsItem(
                                        optIn =
                                            UnlistedOrdersOrderUpdateOptIn(
                                                optedIn = settings.unlistedOrders.orderUpdate
                                            ),
                                        titleResId =
                                            R.string.kMCapp_notifications_listElement_unlistedOrdersUpdate,
                                        subTextId =
                                            R.string.kMCapp_notifications_listElement_subtextUnlistedOrdersUpdate
                                    ),
                                    NotificationSettingsItem(
                                        optIn =
                                            UnlistedOrdersTruckEnRouteShowNotificationsOptIn(
                                                optedIn =
                                                    settings.unlistedOrders.truckEnRoute
                                                        .showNotifications
                                            ),
                                        titleResId =
                                            R.string.kMCapp_notifications_listElement_unlistedOrdersTruckDeliveryOnItsWay
                                    ),
                                    NotificationSettingsSubItem(
                                        optIn =
                                            UnlistedOrdersTruckEnRouteEveryTruckOptIn(
                                                optedIn = settings.unlistedOrders.truckEnRoute.everyTruck
                                            ),
                                        isEnabled =
                                            settings.unlistedOrders.truckEnRoute
                                                .showNotifications,
                                        titleResId =
                                            R.string.kMCapp_notifications_listElement_unlistedOrdersEverySingleTruck,
                                        isLast = false
                                    ),
                                    NotificationSettingsSubItem(
                                        optIn =
                                            UnlistedOrdersTruckEnRouteFirstTruckOptIn(
                                                optedIn = settings.unlistedOrders.truckEnRoute.firstTruck
                                            ),
                                        isEnabled =
                                            settings.unlistedOrders.truckEnRoute
                                                .showNotifications,
                                        titleResId =
                                            R.string.kMCapp_notifications_listElement_unlistedOrdersOnlyFirstTruck,
                                        isLast = true
                                    )
                                )
                            )
                    else
                        listOfAll(
                            NotificationSettingsHeaderItem(
                                R.string.kMCapp_notifications_subHeader_unlistedOrders,
                                R.drawable.ic_unlisted_orders_phone
                            ),
                            NotificationSettingsItem(
                                optIn =
                                    UnlistedOrdersShowNotificationsOptIn(
                                        optedIn = settings.unlistedOrders.showNotifications
                                    ),
                                titleResId =
                                    R.string.kMCapp_notifications_listElement_unlistedOrdersShowNotifications,
                                isLast = true
                            )
                        )
                )
        // The full rebuilt list is handed over at once; currentSettings is already updated even if
        // the posted rows end up unchanged.
        items.postSuccessIfChanged(newItems)
    }

    /**
     * Reads the app-wide notification switch through the compat library, which also covers API
     * levels that have no channels.
     */
    override fun arePermissionsGranted(): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    /**
     * Both the chat channel and the orders channel must be enabled. If the chat channel is
     * blocked, the orders channel is not checked at all.
     */
    override fun areChannelsEnabled(): Boolean =
        isChannelEnabled(context.getString(R.string.rsm_chat_notification_channel_id)) &&
                isChannelEnabled(context.getString(R.string.rsm_orders_notification_channel_id))

    /**
     * Reports whether the channel with this id can show notifications.
     */
    fun isChannelEnabled(channelId: String): Boolean {
        // Notification channels exist only from Android O, so older devices fall through to true.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The platform NotificationManager is used here because getNotificationChannel is an
            // API 26 method.
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // A channel that has not been created yet counts as enabled
            val channel = notificationManager.getNotificationChannel(channelId) ?: return true
            // Importance NONE is how a channel the user has blocked shows up; any other importance
            // counts as enabled.
            return channel.importance != NotificationManager.IMPORTANCE_NONE
        }
        // Below Android O only the app-wide switch checked by arePermissionsGranted matters.
        return true
    }
}
