package app.utils

import app.jobsite.User
import site.model.Address

/**
 * True when the user holds an access right for the job site.
 */
fun canAccessJobSite(user: User?, siteId: String): Boolean =
    user?.siteIds?.any { it.siteId == siteId } == true

/**
 * True when there is no address or none of its parts holds text.
 */
fun Address?.isAddressEmpty(): Boolean = AnnouncementDao.isNullOrEmpty(this)

/**
 * True when this user holds an access right for the job site; no user holds none.
 */
fun User?.isUserSiteAllowed(siteId: String): Boolean = canAccessJobSite(this, siteId)
