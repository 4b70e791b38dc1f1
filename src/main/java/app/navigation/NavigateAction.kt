/*
 * Configures the options of a navigate call: each variant pops the back stack up to the root graph
 * and sets single-top launch, so the target is not stacked on a copy of itself. Variants differ
 * only in whether the root entry is popped as well.
 */
package app.navigation

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

/** Navigation options that pop up to the root of the graph and launch single-top. */
class NavigateAction(
    private val navController: NavController,
    private val variant: Int
) : (NavOptionsBuilder) -> Unit {

    override fun invoke(options: NavOptionsBuilder) {
        when (variant) {
            // Variants 0 and 3 keep the graph's root entry (inclusive = false), so the target
            // opens just above it.
            0 -> {
                options.popUpTo(navController.graph.id) { inclusive = false }
                options.launchSingleTop = true
            }

            // Variants 1, 2, 4, 5, 6 and any other value also pop the graph's root entry, so
            // nothing from the old stack stays under the target.
            1 -> {
                options.popUpTo(navController.graph.id) { inclusive = true }
                options.launchSingleTop = true
            }

            2 -> {
                options.popUpTo(navController.graph.id) { inclusive = true }
                options.launchSingleTop = true
            }

            3 -> {
                options.popUpTo(navController.graph.id) { inclusive = false }
                options.launchSingleTop = true
            }

            4 -> {
                options.popUpTo(navController.graph.id) { inclusive = true }
                options.launchSingleTop = true
            }

            5 -> {
                options.popUpTo(navController.graph.id) { inclusive = true }
                options.launchSingleTop = true
            }

            6 -> {
                options.popUpTo(navController.graph.id) { inclusive = true }
                options.launchSingleTop = true
            }

            else -> {
                options.popUpTo(navController.graph.id) { inclusive = true }
                options.launchSingleTop = true
            }
        }
    }
}
