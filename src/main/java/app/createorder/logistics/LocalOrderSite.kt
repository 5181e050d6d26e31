package app.createorder.logistics

import app.utils.isAddressEmpty
import site.model.Site

/**
 * The site when an order for it is delivered to the site's own address, that is when the site has
 * a delivery address; otherwise null.
 */
internal fun Site.takeIfLocalOrder(): Site? = takeIf { !it.address.isAddressEmpty() }
