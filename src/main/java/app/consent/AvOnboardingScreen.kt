/*
 * Builds an onboarding screen with a back-arrow top bar, the app icon, a disclosure text holding
 * two tappable privacy-policy links, and a consent button pinned to the bottom. AvOnboardingScreen
 * owns two flags, isPermissionOn and showPermissionHandler, and passes the same MutableState
 * objects to AvOnboardingContent and ConsentDialog, so a change made on either side recomposes
 * both. When isPermissionOn is true, the consent button records consent through
 * ConsentGrantHandler on the view model's scope and then calls onConsentGiven; otherwise it raises
 * the dialog. disclosureAnnotatedString turns the tagged resource text into annotated spans, which
 * the text's click handler looks up by character offset.
 */
package app.consent

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope

import app.consent.ConsentDialog

import app.util5.CommonUtils.Companion.TextAdButton
import ee.evralor.security.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Going back and finishing consent are left to the caller through the two callbacks, and the view
 * model defaults to the Hilt instance of the nearest ViewModelStoreOwner.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AvOnboardingScreen(
    onConsentGiven: () -> Unit,
    onBackPress: () -> Unit,
    viewModel: AvOnboardingViewModel = hiltViewModel()
) {
    val context: Context = LocalContext.current
    // Starts false, so the first press of the consent button opens the dialog instead of granting
    // consent; remember keeps the value only across recompositions.
    val isPermissionOn = remember { mutableStateOf(false) }
    val showPermissionHandler = remember { mutableStateOf(false) }
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = onBackPress) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            )
        }
    ) { padding ->
        AvOnboardingContent(padding, onConsentGiven, viewModel, isPermissionOn, showPermissionHandler)
    }
    // The dialog is composed after the Scaffold so it draws over it, and only while the flag is
    // true; in this code only the consent button sets the flag.
    if (showPermissionHandler.value) {
        // Agreeing (the box ticked, so isPermissionOn is true) takes the consent button's path:
        // the consent is stored, then the scan opens.
        ConsentDialog(context, isPermissionOn, { viewModel.viewModelScope.launch(block = ConsentGrantHandler(viewModel)); onConsentGiven() }) { onConsentGiven() }
    }
}

@Composable
fun AvOnboardingContent(
    padding: PaddingValues,
    onConsentGiven: () -> Unit,
    viewModel: AvOnboardingViewModel,
    isPermissionOn: MutableState<Boolean>,
    showPermissionHandler: MutableState<Boolean>
) {
    // SpaceBetween together with the weighted inner column keeps the button column at the bottom
    // edge.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(padding)
            .padding(16.dp),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives this column all the height the button column leaves free, and
        // verticalScroll lets a long disclosure scroll inside that space without pushing the
        // button off screen.
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(R.drawable.ic_launcher),
                contentDescription = stringResource(R.string.app_icon),
                modifier = Modifier
                    .size(130.dp)
                    .padding(bottom = 16.dp)
            )
            // This is rebuilt on each recomposition, but AnnotatedString compares by content, so
            // the remembered click lambda below is recreated only when the text or the scope
            // changes.
            val annotatedText = disclosureAnnotatedString(stringResource(R.string.av_onboarding_disclosure))
            val scope = rememberCoroutineScope()
            ClickableText(
                text = annotatedText,
                modifier = Modifier.padding(bottom = 16.dp),
                style = MaterialTheme.typography.bodyMedium,
                // PolicyLinkClickHandler's kind 0 (the app and Trustlook policies), run here
                onClick = remember(annotatedText, scope) {
                    { offset: Int ->
                        // A missing link skips only this launch, and the second policy is still looked up.
                        val appPolicy = annotatedText.getStringAnnotations("app_privacy_policy", offset, offset).firstOrNull()
                        // getStringAnnotations(tag, offset, offset) returns the spans that cover
                        // the tapped character; the two link spans are built one after another and
                        // never overlap, so at most one branch runs per tap.
                        if (appPolicy != null) {
                            val appPolicyUri = Uri.parse(appPolicy.item)
                            // Runs on IO in the composition's scope, which is cancelled once this
                            // content leaves composition.
                            scope.launch(Dispatchers.IO) { OpenPolicyUriTask(appPolicyUri) }
                        }
                        val trustlookPolicy = annotatedText.getStringAnnotations("trustlook_privacy_policy", offset, offset).firstOrNull()
                        if (trustlookPolicy != null) {
                            val trustlookUri = Uri.parse(trustlookPolicy.item)
                            scope.launch(Dispatchers.IO) { OpenPolicyUriTask(trustlookUri) }
                        }
                    }
                }
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            TextAdButton(
                stringResource(R.string.consent_button_text),
                {
                    // onConsentGiven is called right after the launch, without waiting for
                    // ConsentGrantHandler's write; because the launch is on viewModelScope, the
                    // write can outlive this screen's composition.
                    if (isPermissionOn.value) {
                        viewModel.viewModelScope.launch(block = ConsentGrantHandler(viewModel))
                        onConsentGiven()
                    } else {
                        showPermissionHandler.value = true
                    }
                },
                gaTag = "ConsentButton - AvOnboardingScreen"
            )
        }
    }
}

/**
 * Marked composable because it reads MaterialTheme colors for the link style.
 */
@Composable
private fun disclosureAnnotatedString(disclosureText: String): AnnotatedString = buildAnnotatedString {
    // <a>...</a> marks the app's privacy policy link, <b>...</b> the Trustlook one
    val regex = Regex("<a>(.*?)</a>|<b>(.*?)</b>")
    // For "Read <a>Policy</a> now", the match spans 5..17, so "Read " is copied, "Policy" becomes
    // the annotated link, lastIndex becomes 18, and " now" is appended at the end.
    var lastIndex = 0
    for (match in regex.findAll(disclosureText)) {
        val appPolicyText = match.groupValues[1]
        val trustlookPolicyText = match.groupValues[2]
        // Copies the plain text between the previous match, or the start, and this one.
        append(disclosureText.substring(lastIndex, match.range.first))
        val groups = match.groups
        // The regex alternates, so exactly one group is non-null per match; an opening tag without
        // its closing tag never matches and stays in the text as written.
        if (groups[1] != null) {
            // The tag name has to match the one the click handler looks up.
            pushStringAnnotation(tag = "app_privacy_policy", annotation = "https://security.vendor.example/privacy_policy.html")
            withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary, textDecoration = TextDecoration.Underline)) {
                append(match.groups[1]?.value ?: "")
            }
            // pop ends the annotation so it covers only the link text.
            pop()
        } else if (groups[2] != null) {
            pushStringAnnotation(tag = "trustlook_privacy_policy", annotation = "https://www.trustlook.com/privacy-policy")
            withStyle(SpanStyle(color = MaterialTheme.colorScheme.primary, textDecoration = TextDecoration.Underline)) {
                append(match.groups[2]?.value ?: "")
            }
            pop()
        }
        // range.last is inclusive, so +1 points just past the closing tag.
        lastIndex = match.range.last + 1
    }
    // Appends the text after the last link, or the whole string when no tags matched.
    if (lastIndex < disclosureText.length) {
        append(disclosureText.substring(lastIndex))
    }
}
