package app.telnorio.header

/**
 * What the paper ticket's header shows for one payload: the truck icon on its status pattern and
 * colour, and the texts built by refreshPayloadHeaderContinuation. Drawn by the view's
 * updateHeaderView.
 */
data class PayloadHeaderModel(
    @JvmField val icon: Int,
    @JvmField val backgroundRes: Int?,
    @JvmField val backgroundColorRes: Int?,
    @JvmField val textColorRes: Int,
    @JvmField val strokeWidthDp: Float,
    @JvmField val payloadVolumeText: String?,
    @JvmField val quantityText: String?,
    @JvmField val truckNumberText: String?,
    @JvmField val statusText: String,
    @JvmField val notificationText: String?,
    @JvmField val positionText: String
)
