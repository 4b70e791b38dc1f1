/*
 * Turns an offering and its metadata into a dialog state that holds the yearly option, localized
 * title and CTA text, discount, one-time flag and feature list, then emits it to the view model.
 * Text is looked up by the current locale's language, and each lookup falls back to a string
 * resource. Analytics run only after that emit, and only when the tracker holds a placement
 * context.
 */
package app.paywall

import androidx.compose.ui.text.intl.Locale
import billing.offerings.OfferingsData
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.models.Period
import ee.evralor.security.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Builds the paywall dialog state for an offering and logs the paywall view.
 */
class PaywallOpenedJob(
    private val viewModel: PaywallViewModel,
    private val offering: Offering,
    private val uiState: OfferingsData,
    private val offeringId: String
){

    suspend operator fun invoke() {
        val isTrialAvailable = uiState.isTrialAvailable
        val paywallMetadata = uiState.metadata
        // First yearly subscription option across all packages
        val selectedSubscriptionOption = offering.availablePackages
            .flatMap { it.product.subscriptionOptions ?: emptyList() }
            .firstOrNull { it.billingPeriod?.unit == Period.Unit.YEAR }
        // Only the language code is used, such as "de", so regional variants share one entry in
        // the metadata maps.
        val userLanguage = Locale.current.language
        // Trial availability picks between the trial and regular CTA maps; missing metadata, a
        // missing map or a missing language entry all fall back to the default string.
        val defaultCtaText = if (isTrialAvailable) {
            paywallMetadata?.ctaTexts?.trialCTA?.get(userLanguage)
                ?: viewModel.context.getString(R.string.paywall_default_trial_cta)
        } else {
            paywallMetadata?.ctaTexts?.regular?.get(userLanguage)
                ?: viewModel.context.getString(R.string.paywall_default_cta)
        }
        val title = paywallMetadata?.title?.get(userLanguage)
            ?: viewModel.context.getString(R.string.paywall_default_title)
        // Only the id "setExp36" selects premium features; null metadata or any other id gives the
        // free list.
        val featureSet = when (paywallMetadata?.featureSetId) {
            "setExp36" ->
                FeatureListData.premiumFeatures
            else -> FeatureListData.freeFeatures
        }
        // Emitted before tracking, so the dialog state is published even when the analytics below
        // are skipped.
        viewModel.paywallState.emit(
            DialogState(
                selectedOption = selectedSubscriptionOption,
                ctaText = defaultCtaText,
                paywallTitle = title,
                offering = offering,
                paywallMetadata = paywallMetadata,
                annualDiscountPercentage = uiState.annualDiscountPercentage,
                isSingleTimeOffer = uiState.isSingleTimeOffer,
                featureSet = featureSet,
            )
        )

        // Track paywall view with placement/trigger
        val featureSetId = uiState.metadata?.featureSetId
        // Check if any package has intro offer
        val hasIntroOffer = offering.availablePackages.any { pkg ->
            pkg.product.subscriptionOptions?.any { it.introPhase != null } == true
        }
        val analyticsTracker = viewModel.analyticsTracker
        val currentPaywall = analyticsTracker.placementContext
        // With no placement context, neither paywall_viewed is logged nor the view recorded.
        if (currentPaywall != null) {
            val params = mutableMapOf(
                "screen_name" to analyticsTracker.screenInfo.currentScreen.name,
                "offering_id" to offeringId,
                "feature_set" to (featureSetId ?: ""),
                "placement" to currentPaywall.placement,
                "trigger" to currentPaywall.trigger,
                "context" to "${currentPaywall.placement}_${currentPaywall.trigger}",
                "has_trial" to isTrialAvailable.toString(),
                "has_intro_offer" to hasIntroOffer.toString(),
            )
            // The previous_screen key is added only when a value exists, so it is absent rather
            // than empty.
            currentPaywall.previousScreen?.let { params["previous_screen"] = it }
            analyticsTracker.analyticsUtil.logEvent("paywall_viewed", params)
            // Recording runs on the tracker's scope with the IO dispatcher, so this invoke does
            // not wait for it.
            analyticsTracker.scope.launch(Dispatchers.IO) {
                analyticsTracker.recordPaywallView(currentPaywall.placement, featureSetId)
            }
        }
    }
}
