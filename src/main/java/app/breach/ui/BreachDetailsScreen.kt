/*
 * Shows one stored email check and its breaches. The view model publishes the check and a loading
 * flag as LiveData, and the screen starts the load when an id arrives. It then picks one of three
 * views: a spinner while loading, a message when there is no result, or a list with a header and
 * one expandable card per breach.
 */
package app.breach.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.analytics.TrackScreen
import app.breach2.BreachCard
import app.theme.BreachDetailViewModel
import app.theme.BreachLoadJob
import ee.evralor.security.R

/**
 * breach_details/{id}: the stored check with row id [breachId] and its breaches, each card
 * expanding to date, description and exposed data. Loading shows a spinner; a missing or failed
 * load shows "no data found".
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BreachDetailsScreen(navController: NavController, breachId: Long?) {
    val viewModel = hiltViewModel<BreachDetailViewModel>()
    val result by viewModel.breachesResult.observeAsState()
    // True until the first load ends, so nothing is shown as missing before it ran.
    val isLoading by viewModel.loadingState.observeAsState(true)
    // Logs the screen view when the screen enters composition; TrackScreen keys its logging on the
    // name.
    TrackScreen("Breach Details", null)

    // Keyed on the id, so the load runs again only if the screen receives a different id.
    LaunchedEffect(breachId) {
        if (breachId != null) {
            BreachLoadJob(viewModel, breachId)
        } else {
            // With no id, nothing loads, so loading is ended here. Without this line, isLoading
            // would stay at its initial true and the spinner would never leave.
            viewModel.loadingState.value = false
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.breach_details)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                },
            )
        },
    ) { padding ->
        val check = result
        // result is a delegated property, so it is copied to a local; this lets Kotlin smart-cast
        // it to non-null in the else branch.
        when {
            // Loading is checked first, so while a load runs the spinner shows even if a result is
            // already held.
            isLoading -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }

            check == null -> Box(Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.Center) {
                Text(text = stringResource(R.string.no_data_found), style = MaterialTheme.typography.bodyLarge)
            }

            else -> LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .background(MaterialTheme.colorScheme.background)
                    .padding(horizontal = 16.dp),
            ) {
                item {
                    Text(
                        text = check.emailCheckResult.email,
                        modifier = Modifier.padding(vertical = 16.dp),
                        style = MaterialTheme.typography.headlineSmall,
                    )
                    // An address checked with no breaches still gets its header, followed by the
                    // no-breaches text.
                    if (check.breaches.isEmpty()) {
                        Text(
                            text = stringResource(R.string.no_breaches_detected_for_your_email),
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    } else {
                        // The breach count fills the string's format argument; three breaches give
                        // that message with 3.
                        Text(
                            text = stringResource(R.string.your_email_was_found_in_breaches, check.breaches.size),
                            modifier = Modifier.padding(bottom = 8.dp),
                            color = MaterialTheme.colorScheme.error,
                            style = MaterialTheme.typography.bodyMedium,
                        )
                    }
                }
                // Each card's expanded flag is remembered per breach name. It survives
                // recomposition and resets to collapsed when a different breach takes this
                // position.
                items(check.breaches) { breach ->
                    val expanded = remember(breach.name) { mutableStateOf(false) }
                    Card(
                        onClick = { expanded.value = !expanded.value },
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = 8.dp),
                        colors = CardDefaults.cardColors(containerColor = Color.White),
                        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                    ) {
                        // BreachCard gives back a function that is called here at once to draw the
                        // card body, with the expanded flag that the card's click flips.
                        BreachCard(breach, MaterialTheme.typography, expanded)()
                    }
                }
            }
        }
    }
}
