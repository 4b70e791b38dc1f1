package app.campaign

import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph
import app.navigation.NavigateAction
import app.util5.ErrorReporter

/**
 * Helper class to handle back navigation with proper error handling and safety checks
 */
class BackNavigationTask(
    private val navController: NavController,
    private val lifecycle: Lifecycle
) {
    
    /**
     * Navigates back safely with comprehensive error handling
     * If there is no current back stack entry it will default to dashboard.
     */
    fun navigateBack() {
        try {
            // If no entries in backstack, navigate to dashboard
            if (navController.currentBackStackEntry == null) {
                // NavigateSafelyTask applies its own lifecycle and route checks to this fallback.
                NavigateSafelyTask(lifecycle, navController, "dashboard").navigate()
                return
            }
            
            val currentRoute = navController.currentBackStackEntry?.destination?.route
            
            // If we're at the start destination, just stay there
            if (currentRoute == navController.graph.startDestinationRoute) {
                // Back is ignored at the start destination, so this never pops the root screen.
                return // Already at root
            }
            
            // Try to find a previous valid destination
            val previousEntry = try {
                // Reversing puts the current entry first, and drop(1) skips it. Graph entries are
                // skipped because they are not screens. Example: [graph, dashboard, settings]
                // reversed is [settings, dashboard, graph], which yields dashboard.
                navController.currentBackStack.value
                    .reversed()
                    .drop(1)
                    .firstOrNull { entry: NavBackStackEntry ->
                        entry.destination !is NavGraph
                    }
            } catch (e: Exception) {
                Log.e("Navigation", "Error checking previous backstack entry: ${e.message}", e)
                // A failed lookup counts as having no previous screen, so the dashboard is used.
                null
            }
            
            // Navigate back or to dashboard if no previous valid destination
            if (previousEntry != null) {
                // False means nothing was popped, so the user is sent to the dashboard instead.
                if (!navController.popBackStack()) {
                    navController.navigate("dashboard", NavigateAction(navController, 7))
                }
            } else {
                navController.navigate("dashboard", NavigateAction(navController, 7))
            }
            
        } catch (e: Exception) {
            Log.e("Navigation", "Error during back navigation: ${e.message}", e)
            
            // Last resort - try to safely get to dashboard
            try {
                // This routes through NavigateSafelyTask, which has its own fallback. The catch
                // below only reports failures, so back navigation never throws.
                NavigateSafelyTask(lifecycle, navController, "dashboard").navigate()
            } catch (e2: Exception) {
                // If even this fails, log it but don't crash
                ErrorReporter.report(Log.e("Navigation", "Critical navigation failure: ${e2.message}", e2))
            }
        }
    }
}
