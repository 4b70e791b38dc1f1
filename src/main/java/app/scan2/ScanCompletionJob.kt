/*
 * Picks the navigation after a scan; a given promotion wins, otherwise premium state and a remote
 * flag choose fallback or continue.
 */
package app.scan2

import app.device.AdConfig
import kotlinx.coroutines.flow.map
import app.scan3.ScanPromotionType
import kotlinx.coroutines.flow.first

internal suspend fun scanCompletionJob(
    promotion: ScanPromotionType?,
    viewModel: ScanViewModel,
) {
    if (promotion != null) {
        viewModel.mutableNavigation.emit(PromotionItem(promotion))
        return
    }

    // True for premium users or when the flag is off; non-premium with the flag on gives false, so
    // FallbackNavigation.
    val hasPromotion =
        viewModel.appSettingsRepo.observePremium().map { it || !AdConfig.getBooleanFlag("result_rate_us_dialog_visibility") }
            .first() as Boolean
    if (!hasPromotion) {
        viewModel.mutableNavigation.emit(FallbackNavigation)
    } else {
        viewModel.mutableNavigation.emit(ContinueNavigation)
    }
}
