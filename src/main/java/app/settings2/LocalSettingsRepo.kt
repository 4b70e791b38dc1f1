package app.settings2

import androidx.compose.runtime.staticCompositionLocalOf

/** The activity's SettingsRepo, provided by ContentComposer. */
val LocalSettingsRepo = staticCompositionLocalOf<SettingsRepo> { error("No SettingsRepo provided") }
