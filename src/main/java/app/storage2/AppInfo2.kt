/*
 * Holds one app's name, package, storage total, last-use date and icon; toString labels the fields
 * "AppInfo", not "AppInfo2".
 */
package app.storage2

import android.graphics.drawable.Drawable
import java.util.Date

data class AppInfo2(
    val appName: String,
    val packageName: String,
    val totalStorage: Long,
    val dateLastUsed: Date,
    val appIcon: Drawable
) {
    override fun toString(): String =
        "AppInfo(appName=$appName, packageName=$packageName, totalStorage=$totalStorage, dateLastUsed=$dateLastUsed, appIcon=$appIcon)"
}
