/*
 * Exposes BreachCheckScreen as MonitoringScreens.MonitoringScreen and passes the BreachViewModel
 * through unchanged.
 */
package monitoring

import androidx.compose.runtime.Composable
import app.breach.ui.BreachCheckScreen
import app.breach.ui.BreachViewModel

/** Tab 1 of the breaches screen: the saved addresses watched by real-time protection. */
object MonitoringScreens {
    /**
     * The monitoring form and list (BreachCheckScreen): adding an address is premium and opens the
     * paywall otherwise; the list and removal work for everyone.
     */
    @Composable
    fun MonitoringScreen(viewModel: BreachViewModel) {
        BreachCheckScreen(viewModel)
    }
}
