@file:JvmName("SelectionKt")

package app.selection

import app.jobsite.UserPreferences

/**
 * The saved order filter: the selected site ids, else the selected user ids. Null when neither
 * list has an entry, which means no filter is set.
 */
fun selectedFilter(preferences: UserPreferences): List<String>? =
    preferences.sitesSelected?.takeIf { it.isNotEmpty() }
        ?: preferences.usersSelected?.takeIf { it.isNotEmpty() }
