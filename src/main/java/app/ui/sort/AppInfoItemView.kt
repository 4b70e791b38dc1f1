/*
 * Renders one app row for the uninstall list: icon, bold name, size in megabytes, a relative
 * last-used label and a checkbox. The checkbox's checked state comes only from the view model's
 * observed pendingUninstalls list. Toggling it calls setPackageSelected with the app's package
 * name, so the box changes only when that list does. The last-used label is computed from the
 * clock during composition, so it refreshes only when the row recomposes.
 */
package app.ui.sort

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.storage2.AppInfo2
import appuninstall.AppUninstallerViewModel
import app.util.SharedHelpers
import ee.evralor.security.R
import com.google.accompanist.drawablepainter.rememberDrawablePainter
import kotlin.math.ceil
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

@Composable
fun AppInfoItem(
    appInfo: AppInfo2,
    appInfoViewModel: AppUninstallerViewModel
) {
    // Starting from an empty list means nothing is checked until the LiveData first emits.
    val pendingUninstalls by appInfoViewModel.pendingUninstalls.observeAsState(initial = emptyList())
    val context = LocalContext.current
    Row(
        modifier = Modifier
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // App icon
        Image(
            painter = rememberDrawablePainter(appInfo.appIcon),
            contentDescription = "App Icon",
            modifier = Modifier
                .size(50.dp)
        )

        Spacer(modifier = Modifier.width(16.dp))

        // Column for app name, size and last use
        Column(
            modifier = Modifier
                .weight(1f) // Push the checkbox to the end
        ) {
            Text(
                text = appInfo.appName,
                fontSize = SharedHelpers.fromInt(18),
                fontWeight = FontWeight.Bold
            )

            // Row for App Size and Date Last Used
            Row {
                // Bytes are divided by 1,048,576 and truncated, so 1,572,864 bytes shows 1 and
                // anything under 1 MiB shows 0.
                Text(
                    text = stringResource(
                        id = R.string.N_mb,
                        (ceil(appInfo.totalStorage.toDouble()) / 1048576L).toInt()
                    ), // Convert bytes to MB
                    color = Color.DarkGray
                )
                Text(
                    text = " ● ",
                    color = Color.DarkGray
                )
                // Time since last use, from seconds up to years
                val elapsed = System.currentTimeMillis() - appInfo.dateLastUsed.time
                // Units are fixed lengths in milliseconds, with a month of 30 days and a year of
                // 365, and each count is truncated, so 90 minutes (5,400,000 ms) reads as 1 hour.
                // Five years (1,825 days) or more shows the never-used text. A dateLastUsed in the
                // future gives a negative elapsed value and reads as just now.
                val lastUsed = when {
                    elapsed < 60000L -> context.getString(R.string.just_now)
                    elapsed < 3600000L -> {
                        val count = (elapsed / 60000L).toInt()
                        context.resources.getQuantityString(R.plurals.minutes_ago, count, count)
                    }
                    elapsed < 86400000L -> {
                        val count = (elapsed / 3600000L).toInt()
                        context.resources.getQuantityString(R.plurals.hours_ago, count, count)
                    }
                    elapsed < 604800000L -> {
                        val count = (elapsed / 86400000L).toInt()
                        context.resources.getQuantityString(R.plurals.days_ago, count, count)
                    }
                    // From 7 up to 30 days the count runs from 1 to 4 weeks, so months start only
                    // at 30 days.
                    elapsed < 2592000000L -> {
                        val count = (elapsed / 604800000L).toInt()
                        context.resources.getQuantityString(R.plurals.weeks_ago, count, count)
                    }
                    // From 30 to 365 days the count runs from 1 to 12 months, since 364/30
                    // truncates to 12.
                    elapsed < 31536000000L -> {
                        val count = (elapsed / 2592000000L).toInt()
                        context.resources.getQuantityString(R.plurals.months_ago, count, count)
                    }
                    // The count runs from 1 to 4 years here, since the branch ends just before
                    // five years.
                    elapsed < 157680000000L -> {
                        val count = (elapsed / 31536000000L).toInt()
                        context.resources.getQuantityString(R.plurals.years_ago, count, count)
                    }
                    else -> context.getString(R.string.never_used)
                }
                Text(
                    text = lastUsed,
                    color = Color.DarkGray
                )
            }
        }

        // Checkbox to mark the item
        Checkbox(
            checked = pendingUninstalls.orEmpty().contains(appInfo.packageName),
            onCheckedChange = { appInfoViewModel.setPackageSelected(appInfo.packageName, it) }
        )
    }
}
