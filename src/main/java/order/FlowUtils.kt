@file:JvmName("FlowUtilsKt")

package order

import api.dto.OrderFilter
import app.jobsite.UserPreferences

/**
 * The order filter that the user's saved preferences select: their sites, their users and whether
 * orders of unknown profiles are included.
 */
fun UserPreferences.toOrderFilter(): OrderFilter {
    return OrderFilter(sitesSelected.toSet(), usersSelected.toSet(), includeUnknownProfile)
}

/**
 * An empty user selection means no user filter, so orders of all users are shown. The notification
 * queries take this as the flag that lets every user's rows through.
 */
fun OrderFilter.isAllUsersSelected(): Boolean {
    return selectedUserIds.isEmpty()
}
