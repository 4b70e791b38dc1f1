/*
 * Shows a card for typing an email address, a list of saved addresses with delete buttons, and a
 * transient error line, all driven by BreachViewModel. The typed text and its validity live in
 * local Compose state, while the saved list, error and loading flag come from the view model's
 * LiveData and the connection state comes from a flow. Adding runs addEmail in the composition's
 * coroutine scope and clears the field only on success. Removing runs removeEmailCoroutine in the
 * view model's scope. When the user is not premium, the add button opens the paywall dialog
 * instead of adding.
 */
package app.breach.ui

import android.util.Patterns
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.billing.LocalSubscription
import app.drarodor.PaywallDialog
import app.analytics.TrackScreen
import app.paywall.LocalPaywallManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Renders one row per entry in the order given, and removal is identified by the address string
 * itself.
 */
@Composable
fun EmailList(
    emails: List<String>,
    onRemoveEmailClick: (String) -> Unit,
    isLoading: Boolean,
) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
            contentColor = MaterialTheme.colorScheme.onSurface,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            emails.forEach { email ->
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(text = email, modifier = Modifier.weight(1f))
                    // Disabling every delete button while loading keeps a second add or remove
                    // from starting while one is still running.
                    IconButton(
                        onClick = { onRemoveEmailClick(email) },
                        enabled = !isLoading,
                    ) {
                        Icon(imageVector = Icons.Default.Delete, contentDescription = null)
                    }
                }
            }
        }
    }
}

@Composable
fun BreachCheckScreen(
    breachViewModel: BreachViewModel,
) {
    // Held with remember, so the text survives recomposition but not a configuration change.
    var email by remember { mutableStateOf("") }
    // Only recomputed for non-blank text, so typing "a" and then deleting it leaves this true. The
    // add button still stays disabled in that case because it also requires non-blank text.
    var invalidEmail by remember { mutableStateOf(false) }
    // Null until the view model's initial load posts a list; a null list and an empty list both
    // hide the list card.
    val emails by breachViewModel.emails.observeAsState()
    // Starts as false until premiumState emits, so until then the screen behaves as for a
    // non-premium user.
    val isPremium by LocalSubscription.current.premiumState.collectAsState(false)
    val error by breachViewModel.errorMessage.observeAsState()
    val isLoading by breachViewModel.loading.observeAsState(false)
    val isConnected by breachViewModel.connectionStatus.collectAsState()
    var showPaywall by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    val paywallManager = LocalPaywallManager.current
    TrackScreen("Breach Check - Real Time Protection", null)
    // Keyed on isPremium, so it reruns whenever premium status changes and loads the paywall only
    // while the user is not premium.
    LaunchedEffect(isPremium) {
        if (!isPremium) paywallManager.loadPaywall("breach_protection")
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .padding(horizontal = 16.dp)
            .padding(top = 16.dp)
            .verticalScroll(rememberScrollState()),
    ) {
        EmailInput(
            email = email,
            onEmailChange = {
                email = it
                if (it.isNotBlank()) {
                    invalidEmail = !Patterns.EMAIL_ADDRESS.matcher(it).matches()
                }
            },
            onAddEmailClick = {
                // Adding emails is a premium feature; otherwise offer the paywall
                if (!isPremium) {
                    showPaywall = true
                } else {
                    // addEmail switches to the IO dispatcher itself. A false result (limit
                    // reached, bad format, duplicate, not premium or a repository failure) leaves
                    // the typed text in place so the user can correct it.
                    scope.launch {
                        if (breachViewModel.addEmail(email)) {
                            email = ""
                            invalidEmail = false
                        }
                    }
                }
            },
            isEmailInvalid = invalidEmail,
            isConnected = isConnected,
            isLoading = isLoading,
        )
        Spacer(modifier = Modifier.height(16.dp))
        emails?.let {
            if (it.isNotEmpty()) {
                EmailList(
                    emails = it,
                    onRemoveEmailClick = { removed ->
                        breachViewModel.viewModelScope.launch(Dispatchers.IO) {
                            removeEmailCoroutine(breachViewModel, removed)
                        }
                    },
                    isLoading = isLoading,
                )
            }
        }
        // Stays visible until showError posts null after its delay.
        error?.let {
            Text(
                text = it,
                modifier = Modifier.padding(vertical = 8.dp),
                color = MaterialTheme.colorScheme.error,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
    }
    // Visibility follows showPaywall, and both callbacks simply hide the dialog again.
    PaywallDialog(
        showPaywall,
        "av_scan",
        "AppPaywallDialogV3 - BreachCheckRTP",
        "feature_gate",
        "BreachCheckRTP",
        { showPaywall = false },
        { showPaywall = false },
    )
}

@Composable
fun EmailInput(
    email: String,
    onEmailChange: (String) -> Unit,
    onAddEmailClick: () -> Unit,
    isEmailInvalid: Boolean,
    isConnected: Boolean,
    isLoading: Boolean,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    val isPremium by LocalSubscription.current.premiumState.collectAsState(false)
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(
            containerColor = Color.White,
            contentColor = MaterialTheme.colorScheme.onSurface,
        ),
        elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            OutlinedTextField(
                value = email,
                onValueChange = onEmailChange,
                modifier = Modifier.fillMaxWidth(),
                enabled = isConnected && !isLoading,
                isError = isEmailInvalid,
                singleLine = true,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Button(
                onClick = {
                    keyboardController?.hide()
                    onAddEmailClick()
                },
                modifier = Modifier.fillMaxWidth(),
                enabled = isConnected && !isLoading && email.isNotBlank() && !isEmailInvalid,
            ) {
                Icon(
                    imageVector = if (isPremium) Icons.Default.Add else Icons.Default.Lock,
                    contentDescription = null,
                )
            }
        }
    }
}
