package app.order.summary

import app.region.Region

/**
 * Regions on the European business model get neither pump grout nor the add-mix row on the
 * summary. A null region is not restricted.
 */
object RegionUtils {
    @JvmStatic
    fun isRestricted(region: Region?): Boolean = region?.isEuropeanBusinessModelRegion == true
}
