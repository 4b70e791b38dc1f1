/*
 * Declares navigation destinations as singleton UiState objects, each one identified by the route
 * string it passes to UiState.
 */
package navigation

import app.navigation2.UiState

/** The similar-photos cleaner. */
object SystemCleanerPage : UiState("cleaner")

/** The antivirus scan, once the cloud-scan consent is given. */
object AvScanPage : UiState("av_scan")

/** The cloud-scan consent asked before the first scan. */
object AvConsentOnboardingPage : UiState("av_consent_onboarding")

object NetworkSecurityPage : UiState("network_security")
