/*
 * Shows the about screen: a top bar whose back arrow pops the back stack, and two rows, one
 * setting a remembered flag that shows AppReviewDialog, the other sending SendEmailEvent through
 * EventBus from the review view model's scope.
 */
package app.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import app.event.EventBus
import app.event.SendEmailEvent
import app.navigation2.NavigationViewModel
import app.review.AppReviewDialog
import app.review.AppReviewViewModel
import app.ui.components.ClickableRow
import ee.evralor.security.R
import kotlinx.coroutines.launch

/**
 * The about page: the 'rate' row opens the rating sheet (below 4 stars the feedback is submitted, from 4 the store
 * page opens through RateAppJob), the 'support' row writes to support through SendEmailEvent.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun aboutContent(
    navController: NavController,
    navigationViewModel: NavigationViewModel,
    reviewViewModel: AppReviewViewModel = hiltViewModel(),
) {
    // Kept across recompositions but not saved, so the dialog starts closed whenever the screen is
    // recreated.
    val showRating = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.app_name)) },
                navigationIcon = {
                    IconButton(onClick = { navController.popBackStack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = stringResource(R.string.back))
                    }
                },
            )
        },
    ) { paddingValues ->
        Column(Modifier.padding(paddingValues).padding(horizontal = 20.dp, vertical = 10.dp)) {
            ClickableRow(label = stringResource(R.string.rate_the_app), onClick = { showRating.value = true })
            HorizontalDivider()
            // Channel.send is a suspending call, so the click starts a coroutine in
            // reviewViewModel.scope instead of sending directly.
            ClickableRow(
                label = stringResource(R.string.contact_us),
                onClick = { reviewViewModel.scope.launch { EventBus.eventChannel.send(SendEmailEvent()) } },
            )
        }
    }
    // Composed after the Scaffold only while the flag is true; onDismiss clears the flag, which
    // removes the dialog and lets the rate row open it again.
    if (showRating.value) AppReviewDialog("About", onDismiss = { showRating.value = false }, reviewViewModel)
}
