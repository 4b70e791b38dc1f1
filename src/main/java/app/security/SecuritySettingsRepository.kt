package app.security

/**
 * The name the network security repository gives the audit settings.
 */
typealias SecuritySettingsRepository = SecuritySettingsRepo
