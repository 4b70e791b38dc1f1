/*
 * Decides after a scan whether to offer a premium promotion and which kind, and reports the
 * outcome through onResult. Gates run in order: feature flag, five-minute cooldown since the last
 * promo, existing premium, then a scan count below three. Any failed gate reports null.
 */
package app.promotion

import app.billing.SubscriptionManager
import app.campaign.observeKey
import app.continuation.AvSettingsRepository
import app.device.AdConfig
import app.scan3.ScanPromotionType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.first
import prefs.keys.PrefKeys
import app.analytics.AnalyticsUtil

suspend fun AfterScanPromotionTask(
    onResult: (ScanPromotionType?) -> Unit,
    promoRepository: AvSettingsRepository,
    premiumState: SubscriptionManager,
    trialAvailable: Boolean?,
    tracker: AnalyticsUtil,
    malwareDetected: Boolean
) {
    // The promotion can be switched off by a feature flag
    if (!AdConfig.getBooleanFlag("show_av_promotion")) {
        onResult(null)
        return
    }

    val lastPromo = observeKey(promoRepository.dataStore, PrefKeys.LAST_PREMIUM_PROMO_TIME).first()
    // 5 * 60 * 1000 = 300000 ms. A promo last shown 200000 ms ago therefore still blocks this one.
    val cooldown = 5 * 60 * 1000L
    if (lastPromo != null && System.currentTimeMillis() - lastPromo < cooldown) {
        onResult(null)
        return
    }

    if (premiumState.premiumState.value) {
        onResult(null)
        return
    }

    if (promoRepository.getScanCount() >= 3) {
        onResult(null)
        return
    }

    // A null trialAvailable falls back to querying offerings, and the returned Boolean decides
    // eligibility. A failed query reports no promotion instead of guessing a type.
    val trialEligible = trialAvailable ?: try {
        premiumState.fetchOfferings()
    } catch (e: Exception) {
        onResult(null)
        return
    }

    val promoType = if (trialEligible) ScanPromotionType.AFTER_SCAN_TRIAL else ScanPromotionType.AFTER_SCAN_PAID
    val params = mapOf(
        "promotion_type" to "after_scan",
        "dialog_action" to "shown",
        "malware_detected" to malwareDetected.toString(),
        "trial_available" to trialEligible.toString()
    )
    tracker.track(params)

    // Only this final result is posted on Main. The early null results run on the caller's
    // dispatcher.
    withContext(Dispatchers.Main) {
        onResult(promoType)
    }
}
