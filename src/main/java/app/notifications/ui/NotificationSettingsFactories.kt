/*
 * The three settings functions build the nested settings tree: the whole settings, each order
 * section, and its truck en route part. The row functions build list rows, and the opt-in
 * functions each wrap one boolean in its NotificationOptIn subclass. The model classes are
 * imported under Model aliases, and NotificationSettings and the row classes are written fully
 * qualified, so these functions of the same names do not hide the classes they call.
 */
package app.notifications.ui

import app.notification.OrderNotificationSettings as OrderNotificationSettingsModel
import app.notifications2.NotificationOptIn
import app.notification.TruckEnRouteNotificationSettings as TruckEnRouteNotificationSettingsModel

/*
 * The settings models and rows are Java classes, whose constructors take no named arguments. The view
 * model builds them with named arguments, which these functions of the same names accept; each
 * passes its values to the constructor in the constructor's order.
 */

fun NotificationSettings(
    distinctiveSoundDispatchMessages: Boolean,
    listedOrders: OrderNotificationSettingsModel,
    unlistedOrders: OrderNotificationSettingsModel
): app.notification.NotificationSettings =
    app.notification.NotificationSettings(distinctiveSoundDispatchMessages, listedOrders, unlistedOrders)

/**
 * Arguments go to the constructor by position, so swapping two Boolean parameters here would still
 * compile and store each flag in the other's place.
 */
fun OrderNotificationSettings(
    showNotifications: Boolean,
    newOrder: Boolean,
    orderUpdate: Boolean,
    truckEnRoute: TruckEnRouteNotificationSettingsModel
): OrderNotificationSettingsModel =
    OrderNotificationSettingsModel(showNotifications, newOrder, orderUpdate, truckEnRoute)

/**
 * The constructor takes firstTruck before everyTruck. Named callers may list them in either order,
 * and only this call fixes which flag lands where.
 */
fun TruckEnRouteNotificationSettings(
    showNotifications: Boolean,
    firstTruck: Boolean,
    everyTruck: Boolean
): TruckEnRouteNotificationSettingsModel =
    TruckEnRouteNotificationSettingsModel(showNotifications, firstTruck, everyTruck)

/**
 * The second constructor argument is fixed to null. A header that needs a value there has to use
 * the class constructor.
 */
fun NotificationSettingsHeaderItem(textResId: Int): app.notifications2.NotificationSettingsHeaderItem =
    app.notifications2.NotificationSettingsHeaderItem(textResId, null)

/**
 * subTextId defaults to null and isLast to false, so a plain row has no sub text and is not last.
 * The constructor's fifth argument is always 0.
 */
fun NotificationSettingsItem(
    optIn: NotificationOptIn,
    titleResId: Int,
    subTextId: Int? = null,
    isLast: Boolean = false
): app.notifications2.NotificationSettingsItem =
    app.notifications2.NotificationSettingsItem(optIn, titleResId, subTextId, isLast, 0)

/**
 * Unlike the item function, every parameter is required here, including isLast.
 */
fun NotificationSettingsSubItem(
    optIn: NotificationOptIn,
    isEnabled: Boolean,
    titleResId: Int,
    isLast: Boolean
): app.notifications2.NotificationSettingsSubItem =
    app.notifications2.NotificationSettingsSubItem(optIn, isEnabled, titleResId, isLast)

/**
 * identifier tells spacer rows apart, such as LISTED_ORDER_SPACING and UNLISTED_ORDER_SPACING.
 */
fun NotificationSettingsSpacing(identifier: String): app.notifications2.NotificationSettingsSpacing =
    app.notifications2.NotificationSettingsSpacing(identifier)

/**
 * Each opt-in function wraps one optedIn flag in the NotificationOptIn subclass of the same name.
 */
fun DistinctiveSoundDispatchOptIn(optedIn: Boolean): NotificationOptIn.DistinctiveSoundDispatchOptIn =
    NotificationOptIn.DistinctiveSoundDispatchOptIn(optedIn)

fun ListedOrdersNewOrderOptIn(optedIn: Boolean): NotificationOptIn.ListedOrdersNewOrderOptIn =
    NotificationOptIn.ListedOrdersNewOrderOptIn(optedIn)

fun ListedOrdersOrderUpdateOptIn(optedIn: Boolean): NotificationOptIn.ListedOrdersOrderUpdateOptIn =
    NotificationOptIn.ListedOrdersOrderUpdateOptIn(optedIn)

fun ListedOrdersShowNotificationsOptIn(optedIn: Boolean): NotificationOptIn.ListedOrdersShowNotificationsOptIn =
    NotificationOptIn.ListedOrdersShowNotificationsOptIn(optedIn)

fun ListedOrdersTruckEnRouteEveryTruckOptIn(optedIn: Boolean): NotificationOptIn.ListedOrdersTruckEnRouteEveryTruckOptIn =
    NotificationOptIn.ListedOrdersTruckEnRouteEveryTruckOptIn(optedIn)

fun ListedOrdersTruckEnRouteFirstTruckOptIn(optedIn: Boolean): NotificationOptIn.ListedOrdersTruckEnRouteFirstTruckOptIn =
    NotificationOptIn.ListedOrdersTruckEnRouteFirstTruckOptIn(optedIn)

fun ListedOrdersTruckEnRouteShowNotificationsOptIn(optedIn: Boolean): NotificationOptIn.ListedOrdersTruckEnRouteShowNotificationsOptIn =
    NotificationOptIn.ListedOrdersTruckEnRouteShowNotificationsOptIn(optedIn)

/**
 * The six unlisted wrappers match the six listed ones one for one.
 */
fun UnlistedOrdersNewOrderOptIn(optedIn: Boolean): NotificationOptIn.UnlistedOrdersNewOrderOptIn =
    NotificationOptIn.UnlistedOrdersNewOrderOptIn(optedIn)

fun UnlistedOrdersOrderUpdateOptIn(optedIn: Boolean): NotificationOptIn.UnlistedOrdersOrderUpdateOptIn =
    NotificationOptIn.UnlistedOrdersOrderUpdateOptIn(optedIn)

fun UnlistedOrdersShowNotificationsOptIn(optedIn: Boolean): NotificationOptIn.UnlistedOrdersShowNotificationsOptIn =
    NotificationOptIn.UnlistedOrdersShowNotificationsOptIn(optedIn)

fun UnlistedOrdersTruckEnRouteEveryTruckOptIn(optedIn: Boolean): NotificationOptIn.UnlistedOrdersTruckEnRouteEveryTruckOptIn =
    NotificationOptIn.UnlistedOrdersTruckEnRouteEveryTruckOptIn(optedIn)

fun UnlistedOrdersTruckEnRouteFirstTruckOptIn(optedIn: Boolean): NotificationOptIn.UnlistedOrdersTruckEnRouteFirstTruckOptIn =
    NotificationOptIn.UnlistedOrdersTruckEnRouteFirstTruckOptIn(optedIn)

fun UnlistedOrdersTruckEnRouteShowNotificationsOptIn(optedIn: Boolean): NotificationOptIn.UnlistedOrdersTruckEnRouteShowNotificationsOptIn =
    NotificationOptIn.UnlistedOrdersTruckEnRouteShowNotificationsOptIn(optedIn)
