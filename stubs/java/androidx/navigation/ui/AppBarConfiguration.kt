// Stand-in for the Kotlin functions of androidx.navigation.ui (navigation-ui; not served) that
// build an AppBarConfiguration.
@file:JvmName("AppBarConfigurationKt")

package androidx.navigation.ui

import androidx.customview.widget.Openable
import androidx.navigation.NavGraph

fun AppBarConfiguration(
    navGraph: NavGraph,
    drawerLayout: Openable? = null,
    fallbackOnNavigateUpListener: () -> Boolean = { false }
): AppBarConfiguration = AppBarConfiguration.Builder(navGraph)
    .setOpenableLayout(drawerLayout)
    .setFallbackOnNavigateUpListener(AppBarConfiguration.OnNavigateUpListener(fallbackOnNavigateUpListener))
    .build()

/**
 * navigation-ui also offers an overload taking a Menu; this stub has none.
 */
fun AppBarConfiguration(
    topLevelDestinationIds: Set<Int>,
    drawerLayout: Openable? = null,
    fallbackOnNavigateUpListener: () -> Boolean = { false }
): AppBarConfiguration = AppBarConfiguration.Builder(topLevelDestinationIds)
    .setOpenableLayout(drawerLayout)
    .setFallbackOnNavigateUpListener(AppBarConfiguration.OnNavigateUpListener(fallbackOnNavigateUpListener))
    .build()
