/*
 * Renders the breach-check history from the view model's LiveData. A list that is empty or not yet
 * loaded shows a no-data message. Otherwise it shows a lazily built column of white cards, one per
 * check. Both the card and the BreachCard inside it send a tap to the same callback with the
 * check's id. The badge flag is simply the inverse of viewedByUser.
 */
package history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.TrackScreen
import app.breach.BreachCard
import app.breach.BreachCheckViewModel
import ee.evralor.security.R

/** Tab 2 of the breaches screen: every stored check, newest first. */
object HistoryScreens {
    /**
     * One card per stored check (EmailCheckDao.observeAll); a tap hands the check's row id to
     * [onItemClick], which opens breach_details/{id}. Checks not seen yet carry the badge.
     */
    @Composable
    fun HistoryScreen(viewModel: BreachCheckViewModel, onItemClick: (Long) -> Unit) {
        // observeAsState yields null until the LiveData delivers its first value, so orEmpty below
        // shows the no-data text until data arrives.
        val results by viewModel.latestResults.observeAsState()
        TrackScreen("Breach Check - History", null)
        val list = results.orEmpty()
        if (list.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(text = stringResource(R.string.no_data_found), style = MaterialTheme.typography.bodyLarge)
            }
            // The early return keeps the list and its cards out of composition while the list is
            // empty.
            return
        }
        // The list has 16dp of padding at each side and on top, and each card adds 8dp below
        // itself.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colorScheme.background)
                .padding(horizontal = 16.dp)
                .padding(top = 16.dp),
        ) {
            // Items are keyed by row id so they keep their state when rows are inserted or
            // reordered. Ids must be unique within the list, or LazyColumn throws.
            items(list, key = { it.emailCheckResult.id }) { result ->
                val id = result.emailCheckResult.id
                // The id is captured once per item, so both click lambdas pass the same value.
                Card(
                    onClick = { onItemClick(id) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                ) {
                    // The arguments are, in order, the click, the result, the typography and the
                    // badge flag. The flag stays true until the user has viewed the check.
                    BreachCard(
                        { onItemClick(id) },
                        result,
                        MaterialTheme.typography,
                        !result.emailCheckResult.viewedByUser,
                    )
                }
            }
        }
    }
}
