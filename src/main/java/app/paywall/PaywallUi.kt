/*
 * Builds the full-screen paywall dialog in Compose. AppPaywallDialog records an impression and a
 * screen view, asks PaywallViewModel to load the given offering, sizes the host dialog window and
 * renders PaywallContent. Every screen reads its state from the view model's flows: uiState,
 * actionStatus, purchaseSuccess and toastMessage. User actions go back to the view model as calls
 * such as selectSubscriptionOption, purchase, restorePurchases and dismissPaywall. PaywallContent
 * keeps a scrolling title and feature list above a fixed PaywallOptions block, which holds the
 * annual and monthly packages, a price summary, the purchase and restore buttons and the legal
 * links.
 */
package app.paywall

import android.os.Build
import android.view.View
import android.view.WindowManager
import android.widget.Toast

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogWindowProvider
import androidx.hilt.navigation.compose.hiltViewModel

import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.SubscriptionOption

import ee.evralor.security.R

import kotlinx.coroutines.launch

import billing.offerings.OfferingsData
import app.analytics.TrackScreen as ScreenViewEffect
import app.ui.PrimaryButton
import app.theme.BadgeBackgroundColor
import app.theme.ButtonBackgroundColor
import app.theme.ButtonTextColor
import app.theme.CloseButtonBackgroundColor
import app.theme.PrimaryTextColor
import app.theme.SecondaryTextColor
import app.paywall2.SubscriptionOptionItem
import app.paywall2.formatPeriod
import app.util.window.applyWindowInsetsSides
import app.util.window.applyWindowInsetsTypes

// -------------------------------------------------------------------------
// Paywall Dialog Content
// -------------------------------------------------------------------------

@Composable
fun AppPaywallDialog(
    offering: Offering?,
    offeringsData: OfferingsData?,
    screenName: String?,
    title: String?,
    description: String?,
    dialogSource: String?,
    onSuccess: () -> Unit,
    onDismiss: () -> Unit
) {
    val viewModel = hiltViewModel<PaywallViewModel>()
    // When the caller gives no screen name, the fixed name "AppPaywallDialogV3" is used for both
    // the impression and the screen-view tracking, so both report the same screen.
    val effectiveScreen = screenName ?: "AppPaywallDialogV3"
    // Keyed on Unit, so the impression is sent once each time the dialog enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.trackPaywallImpression(effectiveScreen, title, description, dialogSource)
    }
    ScreenViewEffect(effectiveScreen, null)
    // Keyed on both inputs, so the view model reloads whenever the caller passes a different
    // offering or offerings data, and not otherwise.
    LaunchedEffect(offering, offeringsData) {
        viewModel.loadOffering(offering, offeringsData)
    }
    // ConfigureDialogWindow sits inside this Column so that it runs in the dialog's composition,
    // where LocalView belongs to the dialog window.
    Column(modifier = Modifier) {
        ConfigureDialogWindow()
        // PaywallContent reports a single Boolean, and this lambda splits it: true goes to
        // onSuccess and false goes to onDismiss.
        PaywallContent(
            viewModel = viewModel,
            onDismiss = { purchased ->
                if (purchased) onSuccess() else onDismiss()
            },
            modifier = Modifier
                .background(Color.White, RectangleShape)
                .padding(horizontal = 16.dp)
        )
    }
}

@Composable
fun PaywallContent(
    viewModel: PaywallViewModel,
    onDismiss: (Boolean) -> Unit,
    modifier: Modifier
) {
    val uiState by viewModel.uiState.collectAsState()
    val toastMessage by viewModel.toastMessage.collectAsState()
    val context = LocalContext.current
    val purchaseSuccess by viewModel.purchaseSuccess.collectAsState()
    // The effect restarts only when purchaseSuccess changes value, and it acts only on true, so
    // null and false never close the dialog.
    LaunchedEffect(purchaseSuccess) {
        if (purchaseSuccess == true) {
            onDismiss(true)
            // Cleared after completing, so a later opening does not close at once.
            ResetPaywallJob(viewModel)()
        }
    }
    // Clearing the message sets the key back to null. Because of that, the same text posted again
    // later still changes the key and shows a new toast.
    LaunchedEffect(toastMessage) {
        toastMessage?.let {
            Toast.makeText(context, it, Toast.LENGTH_SHORT).show()
            viewModel.clearToastMessage()
        }
    }
    // The top and bottom system-bar spacers keep content clear of the bars, since the window draws
    // behind them. The weighted scroll area takes the leftover height, which keeps PaywallOptions
    // fixed at the bottom while the features scroll.
    Column(modifier = modifier) {
        Spacer(Modifier.windowInsetsTopHeight(WindowInsets.systemBars))
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            Column(modifier = Modifier) {
                Row(modifier = Modifier.padding(top = 8.dp, bottom = 12.dp)) {
                    IconButton(
                        onClick = viewModel::dismissPaywall,
                        modifier = Modifier
                            .clip(CircleShape)
                            .background(CloseButtonBackgroundColor, RectangleShape)
                            .size(40.dp)
                    ) {
                        Icon(Icons.Filled.Close, contentDescription = null)
                    }
                    Spacer(Modifier.weight(1f))
                    // The badge is shown only for single-time offers. The weighted Spacer in front
                    // of it pushes it to the right edge, opposite the close button.
                    if (uiState.isSingleTimeOffer) {
                        Box(
                            Modifier
                                .align(Alignment.CenterVertically)
                                .background(BadgeBackgroundColor, RoundedCornerShape(100))
                                .padding(horizontal = 12.dp, vertical = 4.dp)
                        ) {
                            Text(
                                stringResource(R.string.one_time_offer),
                                style = MaterialTheme.typography.labelSmall.copy(color = Color.White)
                            )
                        }
                    }
                }
                Text(
                    text = uiState.paywallTitle,
                    modifier = Modifier.padding(bottom = 16.dp),
                    style = MaterialTheme.typography.headlineMedium.copy(fontSize = 24.sp)
                )
                FeatureList(featureSet = uiState.featureSet)
                Spacer(Modifier.height(16.dp))
            }
        }
        PaywallOptions(viewModel)
        Spacer(Modifier.height(16.dp))
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
    }
}

@Composable
fun FeatureList(featureSet: PaywallFeatureSet) {
    val context = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth()) {
        // Each row except the last gets 12dp of bottom spacing. For three features, indices 0 and
        // 1 get 12dp and index 2 gets 0dp, so no extra gap sits above the 16dp spacer that
        // follows.
        featureSet.features.forEachIndexed { index, feature ->
            FeatureRow(
                title = stringResource(feature.titleRes),
                subtitle = feature.descriptionRes?.let { stringResource(it) },
                modifier = Modifier.padding(
                    bottom = if (index < featureSet.features.size - 1) 12.dp else 0.dp
                )
            )
        }
    }
}

@Composable
fun PaywallOptions(viewModel: PaywallViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    val actionStatus by viewModel.actionStatus.collectAsState()
    Column(modifier = Modifier) {
        // The annual package is listed before the monthly one. When the offering is null or lacks
        // a package, that slot is null and is dropped by filterNotNull.
        val products: Array<out Package?> = arrayOf(
            uiState.offering?.annual,
            uiState.offering?.monthly
        )
        // forEach returns Unit, which is never null, so the elvis branch runs only when takeIf
        // returns null. That happens when neither package exists, and the loading text is shown in
        // its place.
        products.filterNotNull().takeIf { !it.isEmpty() }?.forEach { packageItem ->
            val productOptions = packageItem.product
            val metadata = uiState.paywallMetadata?.let { paywallMetadata ->
                paywallMetadata.packageMetadata?.get(packageItem.identifier)
            }
            // Both packages receive the same annual discount. StoreProductOptions shows it only
            // for an option whose full-price period is yearly.
            val planSavings = uiState.annualDiscountPercentage

            StoreProductOptions(
                storeProduct = productOptions,
                selectedCount = planSavings,
                metadata = metadata,
                option = uiState.selectedOption,
                setSelectedOption = viewModel::selectSubscriptionOption
            )
        } ?: run {
            Text(stringResource(R.string.loading_subscription_options))
        }
        SubscriptionPriceDescription(uiState.selectedOption)
        Spacer(modifier = Modifier.height(8.dp))

        val buttonText = uiState.ctaText
        val buttonTextColor = ButtonTextColor
        val buttonBackgroundColor = ButtonBackgroundColor

        // The button is enabled only when no action is loading and an option is selected.
        // isLoading follows the same Loading check, so a pending action both disables the button
        // and marks it as loading.
        PrimaryButton(
            text = buttonText,
            onClick = {
                viewModel.purchase(uiState.selectedOption)
            },
            modifier = Modifier.fillMaxWidth(),
            containerColor = buttonBackgroundColor,
            contentColor = buttonTextColor,
            enabled = actionStatus !is PaywallState.Loading && uiState.selectedOption != null,
            isLoading = actionStatus is PaywallState.Loading,
            testTag = "Paywall_Continue"
        )

        val isNotLoading = actionStatus !is PaywallState.Loading
        // Restore is blocked during any loading action and also while uiState reports that a
        // restore is in progress.
        val restoreButtonEnabled = isNotLoading && !uiState.showRestoreInProgress

        TextButton(
            onClick = { viewModel.restorePurchases() },
            modifier = Modifier.align(Alignment.CenterHorizontally),
            enabled = restoreButtonEnabled
        ) {
            Text(stringResource(R.string.restore_purchases))
        }

        LegalLinks()
    }
}

/**
 * Picks the most specific price sentence for the selected option and adds the renewal notice below
 * it. Nothing is drawn when no option is selected.
 */
@Composable
fun SubscriptionPriceDescription(
    selectedSubscriptionOption: SubscriptionOption?
) {
    if (selectedSubscriptionOption == null) return

    val introPrice = selectedSubscriptionOption.introPhase?.price
    val fullPrice = selectedSubscriptionOption.fullPricePhase?.price
    val context = LocalContext.current
    val freePhase = selectedSubscriptionOption.freePhase
    // Missing billing periods become empty strings, so the format arguments are never null. The
    // free trial uses shortened units and the intro period uses singular units.
    val freeTrialDuration: String = freePhase?.billingPeriod?.let {
        formatPeriod(it, context, shouldShortenUnits = true, shouldSingularizeUnits = false)
    } ?: ""
    val introPricePeriod = selectedSubscriptionOption.introPhase?.billingPeriod?.let {
        formatPeriod(it, context, shouldShortenUnits = false, shouldSingularizeUnits = true)
    } ?: ""
    val fullPricePeriod = selectedSubscriptionOption.billingPeriod?.let {
        formatPeriod(it, context, shouldShortenUnits = false, shouldSingularizeUnits = false)
    } ?: ""

    // The branches are tried from most to least specific. With a free phase, an intro price of
    // 0.99 and a full price of 4.99, the first branch wins. Without a free phase, the second wins.
    // If the intro price equals the full price, the intro is ignored and only the trial or plain
    // full-price text is used. With no full price the result is empty.
    val description = when {
        freePhase != null && introPrice != null && fullPrice != null && introPrice != fullPrice ->
            context.getString(
                R.string.trial_intro_full_price_description,
                freeTrialDuration,
                introPrice.formatted,
                introPricePeriod,
                fullPrice.formatted,
                fullPricePeriod
            )

        introPrice != null && fullPrice != null && introPrice != fullPrice ->
            context.getString(R.string.intro_full_price_description,
                introPrice.formatted,
                introPricePeriod,
                fullPrice.formatted,
                fullPricePeriod
            )

        freePhase != null && fullPrice != null ->
            context.getString(R.string.trial_full_price_description,
                freeTrialDuration,
                fullPrice.formatted,
                fullPricePeriod
            )

        fullPrice != null ->
            context.getString(R.string.full_price_description, fullPrice.formatted, fullPricePeriod)

        else -> ""
    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // If there is some text in the description, show it (centered)
        if (description.isNotEmpty()) {
            val descriptionTextStyle = MaterialTheme.typography.bodySmall
            Text(
                text = description,
                color = Color.Gray,
                style = descriptionTextStyle,
                textAlign = TextAlign.Center,
            )
        }

        // The cancel-anytime text is added only when the option has a free phase. The space and
        // the renewal notice are appended in every case.
        val string = buildAnnotatedString {
            if (freePhase != null) {
                append(stringResource(R.string.cancel_anytime))
            }
            append(" ")
            append(stringResource(R.string.auto_renews_unless_cancelled_in_google_play))
        }

        Text(
            text = string,
            color = Color.Gray,
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Renders the selectable entry for one store product and decides whether it shows a savings
 * percentage.
 */
@Composable
fun StoreProductOptions(
    storeProduct: StoreProduct,
    selectedCount: Int,
    metadata: PackageMetadata?,
    option: SubscriptionOption?,
    setSelectedOption: (SubscriptionOption) -> Unit
) {

    Column(modifier = Modifier) {
        // When a product has no subscription options, nothing is rendered for it.
        val options = storeProduct.subscriptionOptions ?: emptyList()
        // Only the first subscription option of each product is offered
        options.take(1).forEach { subscriptionOption ->
            val fullPrice = subscriptionOption.fullPricePhase
            val period = fullPrice?.billingPeriod?.unit

            // Savings apply only to yearly full-price periods with a positive percentage. A
            // monthly option with 40 gets null, a yearly option with 0 gets null, and a yearly
            // option with 40 gets 40.
            val savings = if (period == Period.Unit.YEAR &&
                selectedCount > 0) {
                selectedCount
            } else {
                null
            }

            // showBestValue is true only for the entry whose option equals the currently selected
            // one, so the flag follows the selection.
            SubscriptionOptionItem(
                option = subscriptionOption,
                discountPercentage = savings,
                metadata = metadata,
                showBestValue = option == subscriptionOption,
                setSelectedOption = setSelectedOption
            )
        }
    }
}

/**
 * Draws one feature line: a check icon tinted with the theme's primary colour, the title, and a
 * subtitle only when one is given.
 */
@Composable
fun FeatureRow(title: String, subtitle: String?, modifier: Modifier) {
    // The caller's modifier comes first, so the padding from FeatureList applies before
    // fillMaxWidth.
    Row(modifier = modifier.fillMaxWidth()) {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = MaterialTheme.colorScheme.primary
        )
        Column(modifier = Modifier.padding(start = 8.dp)) {
            val titleTextStyle = MaterialTheme.typography.bodyLarge.copy(color = PrimaryTextColor)
            Text(
                AnnotatedString(title),
                modifier = Modifier.padding(bottom = 2.dp),
                style = titleTextStyle
            )
            subtitle?.let {
                val subtitleTextStyle = MaterialTheme.typography.bodyMedium.copy(color = SecondaryTextColor)
                Text(
                    text = AnnotatedString(it),
                    style = subtitleTextStyle
                )
            }
        }
    }
}

/**
 * Shows the privacy policy and terms links, separated by an ampersand. Their URLs and titles come
 * from string resources.
 */
@Composable
fun LegalLinks() {
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // The scope is tied to this composable, so a link job that is still running is cancelled
        // when the paywall leaves composition.
        val scope = rememberCoroutineScope()
        Row(horizontalArrangement = Arrangement.Center) {
            val privacyPolicyUrl = stringResource(R.string.privacy_policy_url)
            val privacyPolicyTitle = stringResource(R.string.privacy_policy)
            LinkText(privacyPolicyTitle) {
                scope.launch {
                    openUriJob(privacyPolicyUrl)
                }
            }
            Text(text = "  &  ", style = MaterialTheme.typography.bodySmall.copy(color = SecondaryTextColor))
            val termsUrl = stringResource(R.string.terms_of_use_url)
            val termsTitle = stringResource(R.string.terms_of_service)
            LinkText(termsTitle) {
                scope.launch {
                    openUriJob(termsUrl)
                }
            }
        }
    }
}

/**
 * Draws underlined secondary-colour text. Tapping anywhere on the text calls onClick.
 */
@Composable
fun LinkText(text: String, onClick: () -> Unit) {
    val textStyle = MaterialTheme.typography
        .bodySmall
        .copy(
            color = SecondaryTextColor,
            textDecoration = TextDecoration.Underline
        )
    Text(
        text = text,
        modifier = Modifier.clickable { onClick() },
        style = textStyle
    )
}

/**
 * Sizes the host window to fill the screen. The parent of the current view must be a
 * DialogWindowProvider, so this only works inside a Compose Dialog, and the cast throws anywhere
 * else.
 */
@Composable
fun ConfigureDialogWindow() {
    val composeViewParent = LocalView.current.getParent() as View
    val dialogWindow = (composeViewParent as DialogWindowProvider).window
    // This flag lets the window draw behind the system bars. The inset spacers in PaywallContent
    // then keep the content out from under the bars.
    dialogWindow.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
    // A value of -1 is MATCH_PARENT, so the dialog window takes the full width and height.
    dialogWindow.setLayout(-1, -1)
    // The inset adjustments run only on API level 30 and above. Because this is not inside an
    // effect, these window calls repeat on every recomposition.
    if (Build.VERSION.SDK_INT >= 30) {
        applyWindowInsetsTypes(dialogWindow.getAttributes())
        applyWindowInsetsSides(dialogWindow.getAttributes())
    }
}
