/*
 * Holds the repositories the dashboard reads from and exposes privacyCache, a FlowMapper built
 * from the privacy settings store's intFlow with argument 0.
 */
package app.dashboard

import androidx.lifecycle.ViewModel
import breach2.EmailCheckDao
import app.continuation.ScanManager
import app.scan.flow.NetworkSecurityRepository
import app.images.ImageDao
import app.settings2.SettingsRepo
import app.settings2.SettingsStore
import ee.evralor.security.MainApplication

internal class SecurityViewModel(
    repo: SettingsRepo,
    imageDao: ImageDao,
    public val breachLocalRepository: EmailCheckDao,
    public val scanRepository: ScanManager,
    public val privacySettingsRepo: SettingsStore,
    public val networkSecurityRepository: NetworkSecurityRepository,
    context: MainApplication
) : ViewModel() {
    public val privacyCache: FlowMapper

    init {
        // Set in init from privacySettingsRepo, so it exists before any caller reads it; repo,
        // imageDao and context are only constructor parameters and are not kept.
        this.privacyCache = FlowMapper(this.privacySettingsRepo.intFlow, 0)
    }
}
