/*
 * Drives the paywall manager's shared state from composition. An effect starts loading when the
 * dialog becomes visible, the collected state decides whether anything renders, and both exits
 * clear that state before telling the caller.
 */
package app.drarodor

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.paywall.AppPaywallDialog
import app.paywall.LocalPaywallManager
import billing.offerings.LoadedOffering
import billing.offerings.PaywallIdle

/**
 * The paywall as a full-screen dialog. While [visible], the offering for [placement] is loaded
 * through the paywall manager; the dialog shows once it is loaded. Without an offering (offline,
 * or none configured) nothing is shown. Both callbacks clear the paywall first, so the next
 * opening loads afresh.
 */
@Composable
fun PaywallDialog(
    visible: Boolean,
    placement: String,
    screenName: String,
    trigger: String?,
    previousScreen: String?,
    onSuccess: () -> Unit,
    onDismiss: () -> Unit,
) {
    val paywallManager = LocalPaywallManager.current
    // Collecting the state recomposes this function when loading finishes, and that is when the
    // dialog first appears.
    val state by paywallManager.state.collectAsState()
    // Loads only while visible and idle, so a recomposition during or after loading starts no
    // second load.
    LaunchedEffect(visible, placement) {
        // Reads the flow's current value rather than the collected state, so the check sees the
        // state at the moment the effect runs.
        if (visible && paywallManager.state.value is PaywallIdle) {
            paywallManager.loadPaywall(placement)
        }
    }
    // Any state other than LoadedOffering, such as idle or still loading, renders nothing.
    val loaded = state as? LoadedOffering
    if (!visible || loaded == null) return
    // The outer dismiss request and the paywall's own dismiss both use this, so back presses,
    // outside taps and the paywall's close all clear the paywall the same way.
    val close = {
        paywallManager.clearPaywall()
        onDismiss()
    }
    Dialog(
        onDismissRequest = close,
        properties = DialogProperties(usePlatformDefaultWidth = false, decorFitsSystemWindows = false),
    ) {
        AppPaywallDialog(
            loaded.offering,
            loaded.metadata,
            screenName,
            placement,
            trigger,
            previousScreen,
            onSuccess = {
                paywallManager.clearPaywall()
                onSuccess()
            },
            onDismiss = close,
        )
    }
}
