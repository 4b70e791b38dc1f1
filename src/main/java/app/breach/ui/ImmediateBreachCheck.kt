/*
 * Builds the immediate breach check tab as one LazyColumn driven by four view model LiveData
 * values: the breach list, the error text, the checking flag and the delayed-result flag. The form
 * writes the typed address into the view model and calls checkEmail. The hint, the delayed card,
 * the error and the results then appear as those values change. Items are added top to bottom in a
 * fixed order: hint, form, delayed-result card, error, result line, then one expandable card per
 * breach. Nothing here clears earlier results, so the screen shows whatever the view model last
 * posted.
 */
package app.breach.ui

import android.util.Patterns
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.analytics.TrackScreen
import app.breach2.BreachCard
import app.breach2.BreachCheckViewModel
import ee.evralor.security.R
import unnamed.NotificationCardContent

/**
 * Tab 0 of the breaches screen: one address is checked at once. The check is sent by
 * [BreachCheckViewModel.checkEmail]; its breaches arrive later (push, download, database) and are
 * listed under the form, or the error of the request is shown.
 */
@Composable
fun ImmediateBreachCheck(viewModel: BreachCheckViewModel) {
    // With no initial value this is null until the view model first posts a list. That is how the
    // hint and result blocks tell "never checked" (null) from "checked, nothing found" (an empty
    // list).
    val breaches by viewModel.breachDetail.observeAsState()
    val errorMessage by viewModel.error.observeAsState()
    // The observed type is a nullable Boolean, so every test below compares with true instead of
    // using the value directly; a null posted later counts as not loading.
    val isLoading by viewModel.isChecking.observeAsState(false)
    // Set when the server took the check but sends its result later ("wait", runBreachCheck).
    val resultDelayed by viewModel.hasBreaches.observeAsState(false)
    TrackScreen("Breach Check - Immediate Check", null)

    // The form sits inside the same lazy list as the results, so it scrolls away with a long
    // breach list instead of staying pinned.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp),
    ) {
        // The hint shows only before anything was asked or answered.
        if (breaches == null && errorMessage == null && isLoading != true) {
            item {
                Text(
                    text = stringResource(R.string.enter_your_email_to_check_if_it_has_been_compromised_in_a_data_breach_securing_your_accounts_early_can_prevent_potential_misuse),
                    modifier = Modifier.padding(bottom = 16.dp),
                    style = MaterialTheme.typography.bodyLarge,
                )
            }
        }
        // The form is always added, so a new check can be started while earlier results are still
        // shown below it.
        item {
            ImmediateBreachCheckForm(viewModel)
            Spacer(modifier = Modifier.height(16.dp))
        }
        // The delayed card is shown together with the results, not instead of them; when both are
        // set, the card comes first.
        if (resultDelayed == true) {
            item {
                Card(
                    modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                    content = NotificationCardContent.content,
                )
            }
        }
        // The message fills the placeholder of R.string.error rather than being shown raw. An
        // error and a breach list can both appear at once.
        errorMessage?.let { message ->
            item {
                Text(
                    text = stringResource(R.string.error, message),
                    modifier = Modifier.padding(vertical = 8.dp),
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.bodyMedium,
                )
            }
        }
        // An empty list still adds an item, the green no-breaches line, while null adds nothing.
        // Three breaches give the count text formatted with 3, followed by three cards.
        breaches?.let { found ->
            item {
                if (found.isNotEmpty()) {
                    Text(
                        text = stringResource(R.string.your_email_was_found_in_breaches, found.size),
                        modifier = Modifier.padding(vertical = 8.dp),
                        color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                } else {
                    // The fixed green 0xFF388E3C is used instead of a theme color, so this line
                    // does not change with the color scheme.
                    Text(
                        text = stringResource(R.string.no_breaches_detected_for_your_email),
                        modifier = Modifier.padding(vertical = 8.dp),
                        color = Color(0xFF388E3C),
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
            // No key is given, so list slots are matched by position. When a new result puts a
            // different breach at a position, the remember key (its name) changes and that card
            // starts collapsed again.
            items(found) { breach ->
                // Each card keeps its own expanded flag.
                val expanded = remember(breach.name) { mutableStateOf(false) }
                // A tap anywhere on the card flips the flag. BreachCard receives the same
                // MutableState, so it reads the current value.
                Card(
                    onClick = { expanded.value = !expanded.value },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 8.dp),
                    colors = CardDefaults.cardColors(containerColor = Color.White),
                    elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
                ) {
                    // BreachCard returns a composable lambda, which is invoked at once inside the
                    // card's content.
                    BreachCard(breach, MaterialTheme.typography, expanded)()
                }
            }
        }
    }
}

/**
 * The address field and the check button. A malformed address only shows the invalid-address
 * text; the field and button are disabled while a check runs, and the button also while offline.
 */
@Composable
fun ImmediateBreachCheckForm(viewModel: BreachCheckViewModel) {
    // A null posted to emailInput reaches this value despite the "" default, hence the ?: ""
    // guards in submit and in the field value.
    val email by viewModel.emailInput.observeAsState("")
    val isLoading by viewModel.isChecking.observeAsState(false)
    // connectionStatus is a StateFlow, so collectAsState needs no initial value and the button
    // follows connectivity changes as they arrive.
    val isInternetAvailable by viewModel.connectionStatus.collectAsState()
    // The flag is saved across recreation, such as a rotation, so a shown invalid-address error
    // survives it.
    var showInvalidEmail by rememberSaveable { mutableStateOf(false) }
    // This is null when no software keyboard controller is available, which is why hide is called
    // with ?.
    val keyboardController = LocalSoftwareKeyboardController.current

    val submit = {
        val address = (email ?: "").trim()
        keyboardController?.hide()
        if (Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            showInvalidEmail = false
            // Only a matching, already trimmed address reaches the view model.
            viewModel.checkEmail(address)
        } else {
            showInvalidEmail = true
        }
    }

    // Every keystroke goes straight into the view model's emailInput. Editing clears the
    // invalid-address flag, so the error shows only until the next change.
    OutlinedTextField(
        value = email ?: "",
        onValueChange = {
            viewModel.emailInput.value = it
            showInvalidEmail = false
        },
        modifier = Modifier.fillMaxWidth(),
        enabled = isLoading != true,
        label = { Text(stringResource(R.string.enter_your_email)) },
        isError = showInvalidEmail,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done),
        keyboardActions = KeyboardActions(onDone = { submit() }),
        singleLine = true,
    )
    if (showInvalidEmail) {
        Text(
            text = stringResource(R.string.invalid_email_address),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodySmall,
        )
    }
    Spacer(modifier = Modifier.height(16.dp))
    // The offline warning sits above the button, which is disabled under the same condition.
    if (!isInternetAvailable) {
        Text(
            text = stringResource(R.string.internet_needed_for_breach_check),
            modifier = Modifier.padding(bottom = 8.dp),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
    // The button is disabled while a check runs and while offline; isLoading must be exactly true
    // to count as running.
    Button(
        onClick = submit,
        modifier = Modifier.fillMaxWidth(),
        enabled = isLoading != true && isInternetAvailable,
    ) {
        // While checking, a 20dp spinner replaces the label; the button keeps its full width
        // because of fillMaxWidth.
        if (isLoading == true) {
            CircularProgressIndicator(
                modifier = Modifier
                    .size(20.dp)
                    .align(Alignment.CenterVertically),
                strokeWidth = 2.dp,
            )
        } else {
            Text(stringResource(R.string.check_breaches))
        }
    }
}
