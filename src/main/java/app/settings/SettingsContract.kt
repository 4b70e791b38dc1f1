package app.settings

/** State types of the settings screen. */
object SettingsContract {
    /**
     * Whether data collection is enabled in the local store ([isEnabled]) and as the campaign state reports it
     * ([isCollectingRemote]).
     */
    data class SettingsState(
        val isEnabled: Boolean? = null,
        val isCollectingRemote: Boolean? = null,
    )
}
