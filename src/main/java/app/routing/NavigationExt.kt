@file:JvmName("NavigationExt")

package app.routing

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import app.campaign.NavigateSafelyTask

/**
 * The first commit's navigateSafely: [NavigateSafelyTask] opens [route] while the screen asking for it is at least
 * started (an effect of a screen still entering included), and the dashboard when the route is missing.
 */
fun navigateTo(navController: NavController, route: String, lifecycle: Lifecycle) {
    NavigateSafelyTask(lifecycle, navController, route).navigate()
}

/** Goes back one screen, under the same rule as [navigateTo]. */
fun navigateBack(navController: NavController, lifecycle: Lifecycle) {
    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
        navController.popBackStack()
    }
}
