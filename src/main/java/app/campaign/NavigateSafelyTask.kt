package app.campaign

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import app.navigation.NavigateAction
import app.util5.ErrorReporter

/**
 * Wrapper for navigation actions to make them safer
 * Provides error handling and logging for navigation operations
 */
class NavigateSafelyTask(
    private val lifecycle: Lifecycle,
    private val navController: NavController,
    private val route: String
) {
    /**
     * Tries to navigate to the specified route safely.
     * Handles various error cases and always attempts to navigate somewhere safe.
     */
    fun navigate() {
        // Any exception thrown below ends in the dashboard fallback in the outer catch.
        try {
            // Early return if lifecycle is already destroyed
            if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                // A destroyed lifecycle gets no navigation and no fallback. States below STARTED
                // are also dropped silently by the next check.
                return
            }

            // Only navigate if the lifecycle is at least STARTED
            if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                
                // Simple check if the destination exists without complex logic
                val destinationExists = try {
                     // A blank route counts as missing and leads to the dashboard.
                     if (route.isNotBlank()) {
                        navController.graph.findNode(route, true) != null
                     } else false
                } catch (e: Exception) {
                    Log.e("NavigationWrapper", "Error checking route: ${e.message}", e)
                    // A failed lookup is treated as a missing route, so it goes to the dashboard
                    // directly rather than through the outer catch.
                    false
                }
                
                if (destinationExists) {
                     // Only the dashboard route is navigated with a NavigateAction; every other
                     // route uses default navigation options.
                     if (route == "dashboard") {
                         navController.navigate(route, NavigateAction(navController, 4))
                     } else {
                         navController.navigate(route)
                     }
                } else {
                    // Log that we couldn't find the route
                    Log.e("NavigationWrapper", "Destination $route does not exist. Navigating to dashboard instead.")
                    // If "dashboard" itself cannot be navigated to, the exception falls into the
                    // outer catch, which tries once more.
                    navController.navigate("dashboard", NavigateAction(navController, 5))
                }
            }
        } catch (e: Exception) {
            Log.e("NavigationWrapper", "Failed to navigate to $route: ${e.message}", e)
            
            // Attempt to log more details about what went wrong
            val currentDest = navController.currentBackStackEntry?.destination?.route
            // The current route may be null when the back stack is empty.
            Log.e("NavigationWrapper", "Current Backstack: $currentDest")
            
            // Last resort fallback with direct approach
            try {
                // This second attempt's failure is only reported, never rethrown, so navigate()
                // never propagates an exception from here.
                navController.navigate("dashboard", NavigateAction(navController, 6))
            } catch (e2: Exception) {
                // Any additional exceptions during fallback navigation
                ErrorReporter.report(Log.e("NavigationWrapper", "Fallback navigation failed: ${e2.message}", e2))
            }
        }
    }
}
