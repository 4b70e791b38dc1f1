/*
 * Routes one shared two-argument function type to many unrelated actions, chosen by the kind fixed
 * at construction. The captured values first and second carry each action's data, and the
 * call-time arguments p0 and p1 carry the runtime inputs. Most kinds treat p0 as a Composer,
 * ignore p1 and call a composable with the captured pair. A few kinds instead update state,
 * navigate, run a cloud scan, transform a value or fill an array. Every branch casts its inputs
 * unchecked, so a caller must pair each kind with values of exactly the types its branch expects,
 * or the call fails with ClassCastException.
 */
package app.security.ui

import android.content.pm.ApplicationInfo
import android.util.Log

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.Lifecycle.Event as u_2
import androidx.lifecycle.Lifecycle as w_2

import app.apps.model.AppEntry
import app.apps.ui.AppListContent
import app.apps.ui.AppListHeader
import app.apps.ui.AppListItem
import app.apps.ui.AppListState
import app.breach.ui.BreachDetailsScreen
import app.breach.ui.ScanTypeDetailsScreen
import app.scan.CleanerScreen
import cleaner.CleanerState
import app.common.ScreenModel
import app.common.ui.ScreenLifecycleHost
import app.home.item.HomeItemRow
import app.home.model.HomeBanner
import app.home.model.HomeItem
import app.home.model.HomeTile
import app.home.tile.HomeTileRow
import app.junk.JunkResolver
import app.junk.JunkSummary
import app.junk.ui.JunkSummaryCard
import app.nav.NavigationHelpers
import app.nav.Navigator
import app.network.NetworkStatus
import app.network.NetworkStatusCard
import app.premium.ui.UpgradeBanner
import app.review.ui.ScanReviewPanel
import app.review.ui.SectionTitle
import app.continuation.ScanManager
import app.scan.entry.ScanSourceEntry
import app.scan3.ScanMode
import app.scan.mode.ui.ScanModeSelector
import app.scan.model.ScanType
import app.scan.model.ThreatInfo
import app.scan.review.ScanReviewItem
import app.cleaner.ScanReviewViewModel
import app.scan.review.ui.ScanReviewHeader
import app.scan.review.ui.ThreatLabel
import app.scan.source.ScanSource
import app.scan.source.ui.ScanSourceItem
import app.security.overview.SecurityOverviewCard
import app.security.state.SecurityOverview

import com.kako351.timerangepicker.Time
import com.trustlook.sdk.cloudscan.CloudScanClient
import com.trustlook.sdk.cloudscan.CloudScanListener
import com.trustlook.sdk.cloudscan.ScanResult
import com.trustlook.sdk.data.AppInfo
import com.trustlook.sdk.data.PkgInfo

import java.util.Objects

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.m_2

/** Shared two-argument callback; [kind] selects the action run on [first] and [second]. */
@Suppress("UNCHECKED_CAST")
class DispatchLambda(val first: Any?, val kind: Int, val second: Any?) : (Any?, Any?) -> Any? {

    /** The leading argument is ignored. */
    constructor(unused: Int, kind: Int, first: Any?, second: Any?) : this(first, kind, second)

    /**
     * Returns Unit from every branch except kind 19, which returns the transformed value. A kind
     * outside 0 to 24 is not rejected; it falls through to the final branch.
     */
    override fun invoke(p0: Any?, p1: Any?): Any? {
        when (kind) {
            // Composable branches share one shape: p0 is the Composer, p1 is ignored, and the
            // changed mask is always updateChangedFlags(1) rather than anything passed in by the
            // caller.
            0 -> {
                val composer = p0 as Composer
                val changed = updateChangedFlags(1)
                SecuritySummary(first as SecurityOverview, second as Modifier, composer, changed)
                return Unit
            }
            1 -> {
                val composer = p0 as Composer
                val changed = updateChangedFlags(1)
                ScanSourceItem(first as ScanSource, second as ScanSourceEntry, composer, changed)
                return Unit
            }
            2 -> {
                val composer = p0 as Composer
                val changed = updateChangedFlags(1)
                ScreenLifecycleHost(first as ScreenModel, second as u_2, composer, changed)
                return Unit
            }
            3 -> {
                // Kind 3 is a two-time callback that writes the start and end times into the two
                // captured states, start first, so readers of those states see the new range.
                val startTime = p0 as Time
                val endTime = p1 as Time
                (first as MutableState<Time>).value = startTime
                (second as MutableState<Time>).value = endTime
                return Unit
            }
            4 -> {
                val composer = p0 as Composer
                val changed = updateChangedFlags(1)
                HomeItemRow(first as HomeItem, second as (Any?) -> Unit, composer, changed)
                return Unit
            }
            5 -> {
                val composer = p0 as Composer
                val changed = updateChangedFlags(1)
                m_2.e(first as HomeBanner, second as (Any?) -> Unit, composer, changed)
                return Unit
            }
            6 -> {
                val composer = p0 as Composer
                val changed = updateChangedFlags(1)
                HomeTileRow(first as HomeTile, second as (Any?) -> Unit, composer, changed)
                return Unit
            }
            7 -> {
                val composer = p0 as Composer
                val changed = updateChangedFlags(1)
                ScanReviewHeader(first as ScanReviewItem, second as Modifier, composer, changed)
                return Unit
            }
            8 -> {
                val composer = p0 as Composer
                val changed = updateChangedFlags(1)
                ThreatLabel(first as ThreatInfo, second as String, composer, changed)
                return Unit
            }
            9 -> {
                // Kind 9 runs a cloud scan. p0 is the listener to report to, p1 is the scan
                // client, first is the list of package names and second supplies the package
                // manager.
                val repository = second as ScanManager
                val listener = p0 as CloudScanListener
                val client = p1 as CloudScanClient
                val packages = first as List<String>
                val list = ArrayList<PkgInfo>()
                for (s in packages) {
                    // Each package is handled alone, so an unknown or failing name is logged and
                    // left out without stopping the others. For example, three names with one not
                    // installed yield two PkgInfo entries.
                    var info: PkgInfo? = null
                    try {
                        val applicationInfo: ApplicationInfo? = repository.packageManager.getPackageInfo(s, 0).applicationInfo
                        // The APK path comes from publicSourceDir; when applicationInfo is null,
                        // the path passed is null as well.
                        info = client.populatePkgInfo(s, applicationInfo?.publicSourceDir, false)
                    } catch (e: Exception) {
                        Log.e("SelbeRixRepository", "Failed to populate PkgInfo for package: $s", e)
                    }
                    if (info != null) {
                        list.add(info)
                    }
                }
                list.size
                try {
                    // onScanStarted is reported even when no package could be populated, and in
                    // that case the client is asked to scan an empty list.
                    listener.onScanStarted()
                    val result: ScanResult? = client.cloudScan(list, false)
                    result?.list?.size
                    // A null result or a null result list is reported as a finished scan with no
                    // apps, not as an error.
                    val apps: List<AppInfo> = result?.list ?: emptyList()
                    listener.onScanFinished(apps)
                } catch (e: Exception) {
                    Log.e("SelbeRixRepository", "Failed to scan packages", e)
                    // Any exception in this block ends here and is reported with code -1,
                    // including one thrown by onScanStarted or onScanFinished. The listener may
                    // therefore see onScanStarted followed by onScanError.
                    listener.onScanError(-1, "Failed to scan packages")
                }
                return Unit
            }
            10 -> {
                val composer = p0 as Composer
                val changed = updateChangedFlags(1)
                CleanerScreen(first as CleanerState, second as (Any?) -> Unit, composer, changed)
                return Unit
            }
            11 -> {
                // Kind 11 builds a route from the id, such as breach_details/42 for id 42. It
                // moves forward to that route when p1 is true and pops back to it otherwise,
                // passing the captured lifecycle along.
                val id = p0 as Long
                val goingForward = p1 as Boolean
                val navigator = first as Navigator
                val owner = second as w_2
                if (goingForward) {
                    NavigationHelpers.navigateTo(navigator, "breach_details/$id", owner)
                } else {
                    NavigationHelpers.popTo(navigator, "breach_details/$id", owner)
                }
                return Unit
            }
            12 -> {
                val composer = p0 as Composer
                val changed = updateChangedFlags(1)
                // The breach id may be null; it is passed to the screen unchanged.
                val breachId = second as Long?
                BreachDetailsScreen(first as Navigator, breachId, composer, changed)
                return Unit
            }
            13 -> {
                val composer = p0 as Composer
                val changed = updateChangedFlags(1)
                val scanType = second as ScanType
                ScanTypeDetailsScreen(first as Navigator, scanType, composer, changed)
                return Unit
            }
            14 -> {
                val composer = p0 as Composer
                val changed = updateChangedFlags(1)
                NetworkStatusCard(first as NetworkStatus, second as Modifier, composer, changed)
                return Unit
            }
            15 -> {
                val composer = p0 as Composer
                val changed = updateChangedFlags(1)
                AppListHeader(first as String, second as AppListState, composer, changed)
                return Unit
            }
            16 -> {
                val composer = p0 as Composer
                val changed = updateChangedFlags(1)
                AppListContent(first as AppListState, second as Modifier, composer, changed)
                return Unit
            }
            17 -> {
                val composer = p0 as Composer
                val changed = updateChangedFlags(1)
                AppListItem(first as AppEntry, second as AppListState, composer, changed)
                return Unit
            }
            18 -> {
                val composer = p0 as Composer
                val changed = updateChangedFlags(1)
                ScanModeSelector(first as ScanMode, second as (Any?) -> Unit, composer, changed)
                return Unit
            }
            19 -> {
                // Kind 19 applies the captured transformation to the current resolver from p1 and
                // returns the result. It is the only branch whose return value is not Unit. p0 is
                // ignored, and the toString calls do not affect the result.
                val currentResult = p1 as JunkResolver
                val updated = (first as (JunkResolver) -> JunkResolver).invoke(currentResult)
                Objects.toString(second as ScanType)
                Objects.toString(updated)
                return updated
            }
            20 -> {
                val element = p1 as CoroutineContext.Element
                // Kind 20 appends each context element to the captured array. The post-increment
                // reads the counter and then advances it, so with the counter at 0 the element
                // lands in slot 0 and the counter becomes 1. The array must already be large
                // enough for every element, or the write throws ArrayIndexOutOfBoundsException.
                val index = (second as Ref.IntRef).element++
                (first as Array<CoroutineContext?>)[index] = element
                return Unit
            }
            21 -> {
                val composer = p0 as Composer
                val changed = updateChangedFlags(1)
                JunkSummaryCard(first as JunkSummary, second as () -> Unit, composer, changed)
                return Unit
            }
            22 -> {
                val composer = p0 as Composer
                val changed = updateChangedFlags(1)
                SectionTitle(first as String, second as TextStyle, composer, changed)
                return Unit
            }
            23 -> {
                val composer = p0 as Composer
                val changed = updateChangedFlags(1)
                ScanReviewPanel(first as ScanReviewViewModel, second as Modifier, composer, changed)
                return Unit
            }
            24 -> {
                val composer = p0 as Composer
                val changed = updateChangedFlags(1)
                UpgradeBanner(first as () -> Unit, second as Modifier, composer, changed)
                return Unit
            }
            else -> {
                // Any kind not matched above, including 25 or a negative value, renders the
                // security overview card with the captured click callback.
                val composer = p0 as Composer
                val changed = updateChangedFlags(1)
                SecurityOverviewCard(first as SecurityOverview, second as () -> Unit, composer, changed)
                return Unit
            }
        }
    }
}
