/*
 * Applies the same four gates as the after-scan task and returns true only when all pass. It skips
 * the trial lookup and analytics, so it does no billing query.
 */
package app.promotion

import app.billing.SubscriptionManager
import app.campaign.observeKey
import app.continuation.AvSettingsRepository
import app.device.AdConfig
import kotlinx.coroutines.flow.first
import prefs.keys.PrefKeys

suspend fun PromotionEligibilityCheck(
    promoRepository: AvSettingsRepository,
    premiumState: SubscriptionManager
): Boolean {
    // The promotion can be switched off by a feature flag
    if (!AdConfig.getBooleanFlag("show_av_promotion")) {
        return false
    }

    val lastPromo = observeKey(promoRepository.dataStore, PrefKeys.LAST_PREMIUM_PROMO_TIME).first()
    // Five minutes in milliseconds, compared against the stored time of the last promo.
    val cooldown = 5 * 60 * 1000L
    if (lastPromo != null && System.currentTimeMillis() - lastPromo < cooldown) {
        return false
    }

    if (premiumState.premiumState.value) {
        return false
    }

    if (promoRepository.getScanCount() >= 3) {
        return false
    }

    return true
}
