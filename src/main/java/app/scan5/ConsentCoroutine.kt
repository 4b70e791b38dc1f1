/*
 * Logs a consent analytics event, then persists the user's consent flag to the settings data
 * store.
 */
package app.scan5

import prefs.keys.PrefKeys
import app.campaign.writeKey

suspend fun consentCoroutine(
    viewModel: SelbeRixViewModel,
    scanAllowed: Boolean
): Unit {
    viewModel.analyticsUtil.logEvent(
        "av_consent_given",
        mapOf("screen_name" to "AvSimpleScanScreen")
    )
    val realTimeEnabled = viewModel.avSettingsRepo.getRealTimeEnabled()
    // A false scanAllowed with real-time enabled still stores true.
    writeKey(viewModel.avSettingsRepo.dataStore, PrefKeys.userConsent, scanAllowed || realTimeEnabled)
}
