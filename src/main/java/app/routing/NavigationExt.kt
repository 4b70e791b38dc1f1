@file:JvmName("NavigationExt")

package app.routing

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import app.campaign.NavigateSafelyTask

/**
 * Opens [route] only while the screen asking for it is resumed, so a second tap during a
 * transition, or a callback arriving after the screen left, doesn't navigate twice; it opens it as
 * [NavigateSafelyTask] does (the dashboard clears the stack under it).
 */
fun navigateTo(navController: NavController, route: String, lifecycle: Lifecycle) {
    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
        NavigateSafelyTask(lifecycle, navController, route).navigate()
    }
}

/**
 * [NavigateSafelyTask] as a function: opens [route] while the screen asking for it is at least started, so an effect
 * of a screen still entering navigates too (the consent route's SelbeRixEffect).
 */
fun navigateSafely(navController: NavController, route: String, lifecycle: Lifecycle) {
    NavigateSafelyTask(lifecycle, navController, route).navigate()
}

/** Goes back one screen, under the same rule as [navigateTo]. */
fun navigateBack(navController: NavController, lifecycle: Lifecycle) {
    if (lifecycle.currentState == Lifecycle.State.RESUMED) {
        navController.popBackStack()
    }
}
