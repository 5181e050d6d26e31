package app.display

import app.activity.StringProvider
import app.order.ProductRepository
import app.orders.request.OrderItem
import app.orders.request.Product2
import app.session2.UserSession
import com.eltara.k.customer.R
import site.model.Site

/**
 * Names of mixes and products for display, and the region rules around them: the region's
 * unknown mix (getUserEmail of the session) and its grout item (getUserName of the session).
 */
class MixDisplayHelper(
    private val productRepository: ProductRepository,
    @JvmField val regionSettings: UserSession,
    @JvmField val strings: StringProvider
) {

    /** The region's unknown mix as a product, or null when the region has none. */
    @get:JvmName("defaultProduct")
    val defaultProduct: Product2?
        get() = getDefaultProduct()

    fun getDefaultProduct(): Product2? = regionSettings.userEmail?.let { id ->
        Product2(id, strings.getString(R.string.kMapp_tab_unknownMix), null, null, null, null, null, null, null)
    }

    /** True for the region's unknown mix, the stand-in for a mix the customer does not know. */
    fun isCurrentRegion(productId: String?): Boolean =
        productId != null && productId == regionSettings.userEmail

    /** True when the product is one of the job site's products. */
    fun isJobSiteMember(siteId: String?, productId: String?): Boolean =
        productId != null && productRepository.setsByKey[siteId]?.contains(productId) == true

    /** The name the site gives the product, when it has one. */
    fun findMatchingItemValue(site: Site?, product: Product2?): String? {
        val productId = product?.id ?: return null
        return site?.associatedProducts
            ?.firstOrNull { it.product?.id == productId || it.itemId == productId }
            ?.customerDescription
            ?.takeIf { it.isNotBlank() }
    }

    fun getSiteSpecificName(site: Site?, product: Product2?): String? = findMatchingItemValue(site, product)

    fun plantMixName(plant: Site?, product: Product2?): String? = findMatchingItemValue(plant, product)

    fun getDisplayName(product: Product2): String =
        product.description?.takeIf { it.isNotBlank() } ?: product.externalId ?: ""

    fun productName(product: Product2?): String =
        product?.let { getDisplayName(it) } ?: strings.getString(R.string.common_leftBlank)

    fun mixNameOrDefault(product: Product2?, defaultTextRes: Int): String =
        product?.takeUnless { isCurrentRegion(it.id) }?.let { getDisplayName(it) }?.takeIf { it.isNotBlank() }
            ?: strings.getString(defaultTextRes)

    /** The item's mix, or the unknown-mix text; with the external id in front when asked. */
    fun mixName(orderItem: OrderItem, withExternalId: Boolean): String {
        val product = orderItem.product
        if (product == null || isCurrentRegion(product.id)) {
            return strings.getString(R.string.kMapp_tab_unknownMix)
        }
        val name = getDisplayName(product)
        val externalId = product.externalId
        return if (withExternalId && !externalId.isNullOrBlank() && externalId != name) "$externalId $name" else name
    }

    fun describeMix(orderItem: OrderItem, withExternalId: Boolean): String = mixName(orderItem, withExternalId)

    /** Grout takes no slump; every other mix does. */
    fun supportsSlump(productId: String?): Boolean =
        productId == null || productId != regionSettings.userName
}
