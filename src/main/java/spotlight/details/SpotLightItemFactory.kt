package spotlight.details

import com.eltara.k.customer.announcement.spotlight.details.SpotLightDetailsActivity

/**
 * What a spotlight page can ask of its screen: dismissing the shown message.
 */
class SpotLightItemFactory(private val activity: SpotLightDetailsActivity) {
    fun onDismiss(item: SpotLightItem) {
        activity.dismissMessage(item.id)
    }
}
