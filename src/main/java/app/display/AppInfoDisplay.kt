/*
 * Immutable record of one app's name, path, package, size text, score, virusName, summary, icon
 * and install state.
 */
package app.display

import app.display.AppIcon as r2_2

data class AppInfoDisplay(
    val appName: String?,
    val filePath: String?,
    val packageName: String?,
    val fileSize: String,
    val score: Int,
    val virusName: String,
    val summary: String?,
    val appIcon: r2_2?,
    val isInstalled: Boolean
)
