/*
 * Chooses what one pager page shows, and gathers the three badge counts that the Security section
 * needs from the view model's repositories. The two flow-derived counts are wrapped in remember
 * keyed on dashboardVM, so the mapped flows are created once per view model rather than on every
 * recomposition. Both counts show 0 until their flow emits its first value.
 */
package app.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import app.navigation2.NavigationViewModel
import kotlinx.coroutines.flow.map

/**
 * One page of the dashboard pager: page 0 is the Security page with the count of each card's
 * badge, page 1 the Cleaning page; any other page is empty.
 */
@Composable
internal fun DashboardPageContent(
    dashboardVM: SecurityViewModel,
    navigationViewModel: NavigationViewModel,
    page: Int,
    onSelbeRixPressed: () -> Any?,
    onCheckBreachesPressed: () -> Any?,
    onNetworkSecurityPressed: () -> Any?,
    onDeepCleanerPressed: () -> Any?,
    onAppUninstallerPressed: () -> Any?,
    onJunkCleanerPressed: () -> Any?,
) {
    when (page) {
        0 -> {
            // Breach checks not opened yet, network issues found, apps the last scan flagged.
            val unseenChecks = remember(dashboardVM) {
                dashboardVM.breachLocalRepository.observeAll().map { checks -> checks.count { !it.emailCheckResult.viewedByUser } }
            }.collectAsState(0).value
            // This count reads a state flow directly, so it needs neither an initial value nor
            // remember.
            val networkIssues = dashboardVM.networkSecurityRepository.issues.collectAsState().value.size
            val flaggedApps = remember(dashboardVM) {
                dashboardVM.scanRepository.observeScanResults().map { it.size }
            }.collectAsState(0).value
            SecuritySection(
                navigationViewModel, unseenChecks, networkIssues, flaggedApps,
                onSelbeRixPressed, onCheckBreachesPressed, onNetworkSecurityPressed,
            )
        }
        1 -> CleaningSection(onDeepCleanerPressed, onAppUninstallerPressed, onJunkCleanerPressed)
        else -> {}
    }
}
