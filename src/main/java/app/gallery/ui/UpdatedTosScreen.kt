/*
 * Draws nothing while show is false. Otherwise it shows one dialog whose content switches, through
 * the showTerms flag, between a card and a full-screen WebView of a bundled HTML page. The card
 * content receives onAccept and showTerms, and the close button sets showTerms back to false.
 */
package app.gallery.ui

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import app.ui.style.CloseButtonContent
import app.util5.ErrorReporter.TrackedIconButton

/**
 * The "terms of service updated" prompt the dashboard shows while the stored terms version is older
 * than the app's: a dialog that only Accept ends. Its "Terms of service" button opens the full terms
 * with a close button, as the decompiled pieces (ButtonLambda, ScreenLambda kind 1, pending) draw them.
 */
@Composable
fun UpdatedTosScreen(show: Boolean, onAccept: () -> Unit) {
    // Because this returns before remember, showTerms is dropped whenever show is false, so the
    // next time the prompt appears it starts on the card again.
    if (!show) return
    val showTerms = remember { mutableStateOf(false) }
    Dialog(onDismissRequest = {}) {
        if (showTerms.value) {
            Box(Modifier.fillMaxSize()) {
                AndroidView(factory = { context -> WebView(context).apply { webViewClient = WebViewClient(); loadUrl("file:///android_asset/privacy_policy.html") } }, modifier = Modifier.fillMaxSize())
                TrackedIconButton(
                    onClick = { showTerms.value = false },
                    modifier = Modifier.padding(8.dp).background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(12)).padding(8.dp),
                    gaTag = "CloseTermsButton - UpdatedTosScreen",
                    content = CloseButtonContent,
                )
            }
        } else {
            Card(
                shape = RoundedCornerShape(12),
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.background, contentColor = MaterialTheme.colorScheme.primary),
            ) {
                // The MutableState itself is passed, not its value, so TermsOfServiceContent can
                // change which branch this dialog draws.
                TermsOfServiceContent(onAccept, showTerms)
            }
        }
    }
}
