package app.settings2

import kotlinx.coroutines.flow.first

/**
 * Each call returns one snapshot; later debug-mode changes are not seen.
 */
class FlowFirstReader(private val repo: SettingsRepo) {
    // reads debug mode flow once
    suspend fun run() = repo.observeDebugMode().first()
}
