package app.orderdetail2

import app.database.InAppNotification
import app.model3.Payload
import app.orders.request.Order
import app.orders2.OrderDetailsViewModel
import site.model.Site

/**
 * The details state of an order, as the view model asks for it (assets = the loads known so far,
 * null while they are loading).
 */
fun OrderItemsMapper.build(
    owner: OrderDetailsViewModel,
    plants: List<Site>,
    order: Order,
    assets: List<Payload>?,
    payloadNotifications: List<InAppNotification>,
    error: Throwable? = null,
): OrderDetailsUiObject = buildViewState(owner, plants, order, assets, payloadNotifications, error)
