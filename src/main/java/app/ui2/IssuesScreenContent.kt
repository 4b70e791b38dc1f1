/*
 * Chooses what the issues screen shows. A non-empty issues list is shown in a scrolling column as
 * PermissionsScreen, with those strings as required permissions and the sizes map as optional
 * ones, and each granted permission asks the view model for a security refresh. An empty list
 * shows SecurityContent with the current IssuesUiState and callbacks that select an issue by its
 * id or request dismissal by name.
 */
package app.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.ads.AdManager
import app.network.SecurityIssue
import app.scan.flow.IssuesUiState
import app.scan.flow.NetworkSecurityViewModel
import app.security.ui.PermissionsScreen

@Composable
fun IssuesScreenContent(
    viewModel: NetworkSecurityViewModel,
    adManager: AdManager,
    issues: State<List<String>>,
    sizes: State<Map<String, String?>>,
    uiState: State<IssuesUiState>,
    paddingValues: PaddingValues
) {
    // Reading issues.value here makes this composable recompose, and possibly switch branches,
    // when the list changes.
    if (issues.value.isNotEmpty()) {
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            PermissionsScreen(
                requiredPermissions = issues.value,
                optionalPermissions = sizes.value,
                onPermissionGiven = { _: String ->
                    viewModel.requestSecurityRefresh()
                },
                viewModel = viewModel
            )
        }
    } else {
        val issuesUiState = uiState.value
        SecurityContent(
            viewModel,
            paddingValues,
            issuesUiState,
            remember(adManager, viewModel) { { issue: SecurityIssue -> viewModel.selectIssue(issue.issueId) } },
            remember(viewModel) { { name: String -> viewModel.requestDismissIssue(name) } },
            sizes.value
        )
    }
}
