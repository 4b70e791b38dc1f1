/*
 * Shows one email's breaches. BreachNavHost gets the view model, starts BreachLoadJob whenever
 * emailId changes, and hands the observed result and loading flag to a Scaffold's content, with
 * DetailsContent in the top bar. BreachScreen renders a given EmailWithBreaches in a LazyColumn.
 */
package app.theme

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LocalLifecycleOwner

import app.breach.data.ActionLambda
import app.onboarding.SecurityContent
import app.ui.sort.DetailsContent

import breach.EmailWithBreaches

import app.dispatch2.f0_2

@Composable
fun BreachScreen(
    breaches: EmailWithBreaches,
) {
    LazyColumn(content = remember(breaches) { ActionLambda(3, breaches) })
}

// Screen that loads the breaches for emailId and shows them in a Scaffold
@Composable
fun BreachNavHost(
    navController: f0_2,
    emailId: Long
) {
    val viewModel = hiltViewModel<BreachDetailViewModel>()
    val breachesResult by viewModel.breachesResult.observeAsState()
    // Starts as true, so the first frame counts as loading. BreachLoadJob's finally block sets it
    // to false whether the lookup succeeded or threw.
    val isLoadingJob by viewModel.loadingState.observeAsState(true)
    val lifecycleEmailCheckJob = LocalLifecycleOwner.current.lifecycle

    // Trigger load when emailId changes
    LaunchedEffect(emailId) {
        // Keyed on emailId, so a new id cancels the running load and starts another; the effect
        // runs on the main thread, where the job's setValue calls are allowed.
        BreachLoadJob(viewModel, emailId)
    }

    Scaffold(
        topBar = {
            DetailsContent(
                navController = navController,
                lifecycleState = lifecycleEmailCheckJob
            )
        },
        content = {
            SecurityContent(breachesResult, isLoadingJob)
        }
    )
}
