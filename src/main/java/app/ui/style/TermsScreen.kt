/*
 * Shows the onboarding terms screen. A local showTerms flag switches between a full-screen WebView
 * with a close button and the main layout. The main layout watches the view model's termsAccepted
 * stream and calls onTermsAccepted once it is true. It reports the screen view once analytics
 * consent is on, and its Agree button launches loadSettings in the view model's scope.
 */
package app.ui.style

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewModelScope
import android.view.View
import ee.evralor.security.R
import kotlinx.coroutines.launch
import app.ui.PrimaryButton
import app.util5.ErrorReporter.TrackedIconButton
import app.analytics.TrackScreen

@Composable
fun TermsScreen(viewModel: OnboardingViewModel, onTermsAccepted: () -> Unit) {
    // Typed Any? so that StateSetterAction can update it
    val showTerms: MutableState<Any?> = remember { mutableStateOf<Any?>(false) }
    // Starts false, so nothing is tracked until the stored flag emits true.
    val analyticsEnabled by viewModel.analyticsEnabledFlow.collectAsState(initial = false)
    if (showTerms.value as Boolean) {
        // Loads a bundled HTML asset; the plain WebViewClient keeps link navigation inside this
        // view.
        AndroidView(factory = { context -> WebView(context).apply { webViewClient = WebViewClient(); loadUrl("file:///android_asset/privacy_policy.html") } }, modifier = Modifier.fillMaxSize())
        // Remembered so the same lambda is reused across recompositions; clearing the flag brings
        // the main layout back.
        val closeTerms = remember { { showTerms.value = false } }
        // The outer padding spaces the button from the edge, the translucent rounded background
        // (12 percent corners) sits inside it, and the inner padding keeps the icon 8 dp in from
        // that background.
        TrackedIconButton(
            onClick = { closeTerms() },
            modifier = Modifier
                .padding(8.dp)
                .background(Color.Black.copy(alpha = 0.5f), RoundedCornerShape(12))
                .padding(8.dp),
            gaTag = "CloseTermsButton - OnboardingTermsScreen",
            content = CloseButtonContent,
        )
        // Returning early means the termsAccepted observer and its effect below are not composed
        // while the WebView is shown.
        return
    }
    val termsAcceptedState = viewModel.termsAccepted.observeAsState(false)
    val termsAccepted = termsAcceptedState.value
    // Keyed on the value, so the effect restarts on each change and calls back only when the value
    // is true; the initial false never triggers it.
    LaunchedEffect(termsAccepted) {
        if (termsAcceptedState.value == true) {
            onTermsAccepted()
        }
    }
    // The screen view is reported only once per composition
    var screenLogged by remember { mutableStateOf(false) }
    // Once the flag is set, later recompositions skip TrackScreen.
    if (analyticsEnabled && !screenLogged) {
        TrackScreen("TermsScreen", null)
        screenLogged = true
    }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFF54D598))
            .padding(20.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The spacers split the spare height 1 : 1 : 0.2; with 220 dp left over, they get 100, 100
        // and 20 dp.
        Spacer(Modifier.weight(1f))
        Image(
            painter = painterResource(R.drawable.ic_launcher),
            contentDescription = stringResource(R.string.app_icon),
            modifier = Modifier
                .size(130.dp)
                .padding(bottom = 16.dp),
        )
        Text(
            text = stringResource(R.string.app_name),
            style = MaterialTheme.typography.displayMedium,
        )
        Spacer(Modifier.weight(1f))
        val openTerms = remember { { showTerms.value = true } }
        TextButton(onClick = { openTerms() }, content = TermsTextContent)
        Text(
            text = stringResource(R.string.by_proceeding_you_agree_to_our_terms_of_use),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        // The launch runs in viewModelScope, so the writes continue even if this screen leaves
        // composition.
        PrimaryButton(
            text = stringResource(R.string.agree),
            onClick = { viewModel.viewModelScope.launch { loadSettings(viewModel) } },
            containerColor = MaterialTheme.colorScheme.onSecondary,
            testTag = "Agree - OnboardingTermsScreen",
        )
        Spacer(Modifier.weight(0.2f))
    }
}

/**
 * Underlines the whole localized string by wrapping it in one span.
 */
@Composable
fun ReadTermsText() {
    val text = stringResource(R.string.read_our_terms_of_use)
    Text(
        text = buildAnnotatedString {
            withStyle(SpanStyle(textDecoration = TextDecoration.Underline)) {
                append(text)
            }
        },
    )
}
