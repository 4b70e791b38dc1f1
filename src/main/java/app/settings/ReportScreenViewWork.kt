/*
 * Applies analytics consent for the settings screen. Only when consent is enabled does it start
 * campaign logging, without waiting for it.
 */
package app.settings

import app.campaign.CampaignLogger
import kotlinx.coroutines.launch

internal suspend fun SettingsViewModel.ReportScreenViewWork(enabled: Boolean) {
    repo.applyAnalyticsConsent(enabled, "Settings Screen")
    if (enabled == true) {
        campaignDataManager.scope.launch {
            CampaignLogger(campaignDataManager)
        }
    }
}
