/*
 * Shows the breach screen with three tabs: the selected index is kept in saveable state seeded
 * from tabId, and the body switches between the check, monitoring and history screens by that
 * index. The history view model also feeds the unseen-check badge, and openDetails is shared by
 * the history tab and the pending-check effect.
 */
package app.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Shield
import androidx.compose.material3.Badge
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.breach.BreachCheckViewModel
import app.breach.ui.BreachViewModel
import app.breach.ui.ImmediateBreachCheck
import app.navigation2.NavigationViewModel
import app.onboarding.BreachCheckCoroutine
import app.state.BreachCheckState
import ee.evralor.security.R
import history.HistoryScreens
import monitoring.MonitoringScreens

/**
 * breaches and breaches/{tabId}: the breach check (tab 0), the monitored addresses (tab 1, premium
 * to add) and the history of checks (tab 2, badged with the checks not seen yet). A check a
 * notification was opened for (BreachCheckState.pendingCheck) opens its details once it is stored.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TabsScreen(navController: NavController, viewModel: NavigationViewModel, tabId: Int? = null) {
    // rememberSaveable keeps the tab across rotation; tabId only seeds it, so a later tabId for
    // the same entry does not move the selection.
    var selectedTab by rememberSaveable { mutableIntStateOf(tabId ?: 0) }
    // Two different classes share the name BreachCheckViewModel: the check tab uses the
    // app.breach2 one, the history tab the app.breach one.
    val checkViewModel = hiltViewModel<app.breach2.BreachCheckViewModel>()
    val monitorViewModel = hiltViewModel<BreachViewModel>()
    val historyViewModel = hiltViewModel<BreachCheckViewModel>()
    // Null until the LiveData first emits; orEmpty then makes the unseen count 0.
    val results by historyViewModel.latestResults.observeAsState()
    // For example, five stored results of which two have viewedByUser false give a badge of 2; a
    // count of 0 hides the badge.
    val unseen = results.orEmpty().count { !it.emailCheckResult.viewedByUser }
    // Builds the details route from the id, e.g. id 42 navigates to "breach_details/42".
    val openDetails: (Long) -> Unit = { id -> navController.navigate("breach_details/$id") }

    // Keyed on Unit, so it runs once when the screen enters composition and not on each
    // recomposition.
    LaunchedEffect(Unit) {
        // Nothing happens when no check is pending; the callback ignores its second argument and
        // navigates only for a non-null id.
        BreachCheckState.pendingCheck?.let { requestId ->
            BreachCheckCoroutine(requestId, historyViewModel) { id, _ -> id?.let(openDetails) }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.breach_check)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
        bottomBar = {
            NavigationBar {
                // Each item sets selectedTab to its own index, so the when below must use the same
                // indices, 0 to 2.
                NavigationBarItem(
                    selected = selectedTab == 0,
                    onClick = { selectedTab = 0 },
                    icon = { Icon(Icons.Filled.Search, contentDescription = stringResource(R.string.breach_check)) },
                    label = { Text(stringResource(R.string.breach_check)) },
                )
                NavigationBarItem(
                    selected = selectedTab == 1,
                    onClick = { selectedTab = 1 },
                    icon = { Icon(Icons.Filled.Shield, contentDescription = stringResource(R.string.real_time_protection)) },
                    label = { Text(stringResource(R.string.protection)) },
                )
                // The badge is composed only while unseen is positive, and it shows the exact
                // count.
                NavigationBarItem(
                    selected = selectedTab == 2,
                    onClick = { selectedTab = 2 },
                    icon = {
                        BadgedBox(badge = { if (unseen > 0) Badge { Text(unseen.toString()) } }) {
                            Icon(Icons.Filled.History, contentDescription = stringResource(R.string.history))
                        }
                    },
                    label = { Text(stringResource(R.string.history)) },
                )
            }
        },
    ) { padding ->
        Box(modifier = Modifier.fillMaxSize().padding(padding)) {
            // An index outside 0..2, e.g. a tabId of 5, matches no branch and leaves the area
            // empty.
            when (selectedTab) {
                0 -> ImmediateBreachCheck(checkViewModel)
                1 -> MonitoringScreens.MonitoringScreen(monitorViewModel)
                2 -> HistoryScreens.HistoryScreen(historyViewModel, openDetails)
            }
        }
    }
}
