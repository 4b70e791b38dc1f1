package app.settings2

/** The app settings store under the name most of its users give it; Java users name SettingsRepo. */
typealias CacheStore = SettingsRepo
