/*
 * Packs UI actions into a single no-argument function object, with the action chosen by an integer
 * kind. Each constructor fills three untyped slots, and invoke casts them according to kind. A
 * caller must pair each kind with the matching object types, or the cast fails when the thunk
 * runs. Branches flip Compose state flags, call into view models or launch background work. Every
 * branch except kind 10 returns Unit; kind 10 records worker progress synchronously and returns
 * null.
 */
package antivirus

import app.ads.AdManager
import app.ads.RewardedLoadCallback
import app.ads.RewardedPaidListener
import app.analytics.AnalyticsUtil
import android.net.ConnectivityManager
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.MutableState as n1_2
import androidx.lifecycle.viewModelScope
import androidx.work.impl.WorkDatabase_Impl
import cleaner.JunkKind
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.firebase.messaging.y_2
import app.junk.DeleteDuplicateFileAction
import app.junk.GroupedFileReviewViewModel
import app.junk.UriSelectionAction
import app.files.categories.UiState
import java.util.Objects
import java.util.UUID
import app.files.size.JunkCleanerItem
import app.media2.DeleteFileAction
import app.media2.JunkCleanerViewModel
import app.junk.scan.CancelAllWorkAction
import app.junk.scan.JunkScanViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.media.MediaViewModel
import app.dispatch2.ComposeHost
import app.navigation2.NavigationViewModel
import app.obroto.NetworkCleanup
import app.obroto.NetworkSecurityChecker
import progress.ProgressUpdater
import app.scan3.ScanScreenAction
import app.scan3.ScanViewModel
import app.settings2.ConfigFlagSetterL
import storage.EntityInserter
import app.security.ui.SwitchLambda
import appuninstall.AppUninstallerViewModel
import appuninstall.ReportUninstallCount
import unnamed.ActionDispatcher
import work.ProgressData
import work.WorkLogger
import workspec.ProgressEntry
import workspec.WorkSpecStore

/**
 * As a () -> Any?, an instance can be passed anywhere a click or confirm callback is expected. Its
 * own fields never change, so invoking it twice repeats the same action.
 */
class ActionThunk : () -> Any? {
    /**
     * Picks the branch in invoke: 0 to 11 select their own branch, and any other value falls to
     * the network-monitoring teardown.
     */
    val kind: Int
    /**
     * The meaning of state, source and extra depends on kind. For example, kind 3 reads a size
     * from state, a MediaViewModel from source and a callback from extra.
     */
    val state: Any?
    val source: Any?
    val extra: Any?

    constructor(state: n1_2<*>, source: AdManager, extra: ScanViewModel) {
        // This constructor always yields kind 5, which shows or loads a rewarded ad and then
        // starts a scan.
        this.kind = 5
        this.state = state
        this.source = source
        this.extra = extra
    }

    /**
     * Argument order here is source, extra, state, kind, while the next constructor takes source,
     * state, extra, kind; swapping them silently changes which slot is cast.
     */
    constructor(source: androidx.lifecycle.ViewModel, extra: Any?, state: n1_2<*>, kind: Int) {
        this.kind = kind
        this.source = source
        this.extra = extra
        this.state = state
    }

    constructor(source: Any?, state: Any?, extra: Any?, kind: Int) {
        this.kind = kind
        this.source = source
        this.state = state
        this.extra = extra
    }

    override fun invoke(): Any? {
        when (this.kind) {
            0 -> {
                (this.state as n1_2<Boolean>).value = false
                // The state flag is lowered on both paths. When notifications are off, the extra
                // flag is raised instead and setRtpEnabled is not called.
                val avRtpViewModel = this.source as AvRtpViewModel
                if (!avRtpViewModel.isNotificationsEnabled()) {
                    (this.extra as n1_2<Boolean>).value = true
                } else {
                    avRtpViewModel.setRtpEnabled(true)
                }
                return Unit
            }
            1 -> {
                // A non-empty list in state diverts to raising the extra flag; only an empty list
                // runs the source callback directly.
                if (!((this.state as n1_2<*>).value as List<*>).isEmpty()) {
                    (this.extra as n1_2<Boolean>).value = true
                } else {
                    (this.source as () -> Unit).invoke()
                }
                return Unit
            }
            2 -> {
                val navigationViewModel = this.source as NavigationViewModel
                val repository = navigationViewModel.appSettingsRepository
                // The flag write runs on a fresh IO scope tied to no lifecycle, and navigation to
                // breaches proceeds at once without waiting for it.
                CoroutineScope(Dispatchers.IO).launch(block = ConfigFlagSetterL(repository))
                (this.state as n1_2<Boolean>).value = true
                val switchLambda = SwitchLambda(9)
                val composeHost = this.extra as ComposeHost
                composeHost.navigate("breaches", switchLambda)
                return Unit
            }
            3 -> {
                // Any Number is accepted and truncated to Long. A positive size routes the
                // callback through onSizeKnown, and zero or a negative value runs it at once; for
                // example, 0.9 becomes 0 and confirms immediately.
                val size = ((this.state as n1_2<*>).value as Number).toLong()
                val onConfirm = this.extra as () -> Unit
                if (size > 0L) {
                    (this.source as MediaViewModel).onSizeKnown(onConfirm)
                } else {
                    onConfirm.invoke()
                }
                return Unit
            }
            4 -> {
                val junkCleanerViewModel = this.source as JunkCleanerViewModel
                // Deletion runs on IO inside viewModelScope, so it is cancelled if the view model
                // is cleared before it finishes.
                junkCleanerViewModel.viewModelScope.launch(Dispatchers.IO, block = DeleteFileAction(this.state as Uri, junkCleanerViewModel, this.extra as ActionDispatcher))
                return Unit
            }
            5 -> {
                val scanState = this.state as n1_2<Boolean>
                // The scan flag is raised before any ad is shown or loaded.
                scanState.value = true
                val scanScreenAction = ScanScreenAction(scanState, this.extra as ScanViewModel, 2)
                val adManager = this.source as AdManager
                val activity = adManager.activity
                val string = activity.getString(ee.evralor.security.R.string.ad_reward_to_av_scan)
                // afterAdAction is stored before showing or loading, so the listener and load
                // callback built below can reach the scan action through adManager.
                adManager.afterAdAction = scanScreenAction
                // The same string resource is both the key into the rewardedAds cache and the ad
                // unit passed to RewardedAd.load; a cached ad is shown, otherwise a new one is
                // requested.
                val rewardedAd = adManager.rewardedAds.get(string) as RewardedAd?
                if (rewardedAd != null) {
                    rewardedAd.show(activity, RewardedPaidListener(adManager, string, 2))
                } else {
                    try {
                        RewardedAd.load(activity, string, AdRequest.Builder().build(), RewardedLoadCallback(adManager, string, 1))
                    } catch (e: Exception) {
                        // If load throws, the stored after-ad action runs straight away, so the
                        // scan still starts without an ad.
                        Log.e("AdManager", "Error loading rewarded ad: " + e)
                        val afterAdAction = adManager.afterAdAction
                        if (afterAdAction != null) {
                            afterAdAction.invoke()
                        }
                    }
                }
                return Unit
            }
            6 -> {
                val groupedFileReviewViewModel = this.source as GroupedFileReviewViewModel
                val category = this.state as String
                val file = this.extra as UiState
                file.toString()
                // Every entry, in every group of the category, whose id equals the file's id has
                // isSelected flipped, so an id present in two groups is toggled in both. If the
                // category has no groups, updatedGroups is null and that null is passed to
                // updateGroup.
                val groups = (groupedFileReviewViewModel.groups.value as Map<String, List<List<UiState>>>).get(category)
                val updatedGroups = groups?.map { group ->
                    group.map { entry ->
                        if (entry.id == file.id) entry.copy(isSelected = !entry.isSelected) else entry
                    }
                }
                groupedFileReviewViewModel.updateGroup(category, updatedGroups)
                return Unit
            }
            7 -> {
                val groupedFileReviewViewModel2 = this.source as GroupedFileReviewViewModel
                // Same pattern as kind 4, for duplicate files, with the selection callback taken
                // from extra.
                groupedFileReviewViewModel2.viewModelScope.launch(Dispatchers.IO, block = DeleteDuplicateFileAction(this.state as Uri, groupedFileReviewViewModel2, this.extra as UriSelectionAction))
                return Unit
            }
            // Cancellation is launched in the scope supplied as source rather than in a view model
            // scope.
            8 -> {
                (this.source as CoroutineScope).launch(block = CancelAllWorkAction(this.state as JunkScanViewModel, this.extra as () -> Unit))
                return Unit
            }
            9 -> {
                val junkCleanerItem = this.state as JunkCleanerItem
                // The event name embeds the kind name: a kind named X gives "JunkListItem - X",
                // and the same name goes under junk_scan_kind. The event is logged before extra is
                // called with the kind.
                val eventName = "JunkListItem - " + junkCleanerItem.kind.name
                val junkKind = junkCleanerItem.kind
                val name = junkKind.name
                val params = mapOf("junk_scan_kind" to name)
                (this.source as AnalyticsUtil).logEvent(eventName, params, "Button")
                (this.extra as (JunkKind) -> Unit).invoke(junkKind)
                return Unit
            }
            10 -> {
                val progressUpdater = this.source as ProgressUpdater
                val uuid = this.state as UUID
                val id = uuid.toString()
                WorkLogger.get()
                uuid.toString()
                val data = this.extra as ProgressData
                Objects.toString(data)
                // Work between workDatabase.c() and workDatabase.j() is one unit. On the normal
                // path p() runs before j(). On any Throwable the error is logged, j() runs in the
                // finally and the throwable is rethrown, so j() runs exactly once either way.
                val workDatabase = progressUpdater.workDatabase
                workDatabase.c()
                try {
                    val workSpec = (workDatabase.w() as WorkSpecStore).getWorkSpec(id)
                    // A missing work spec raises IllegalStateException, which the catch below logs
                    // and rethrows to the caller.
                    if (workSpec == null) {
                        throw IllegalStateException("Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.")
                    }
                    // Progress is stored only when the spec's state equals 2; any other state
                    // skips the insert but still reaches p().
                    if (workSpec.state == 2) {
                        val progress = ProgressEntry(id, data)
                        val progressDao = workDatabase.v() as y_2
                        val roomDatabase = progressDao.a_4 as WorkDatabase_Impl
                        // The insert runs on the progress DAO's own database between c() and j(),
                        // nested inside the outer pair; the finally makes j() run even if insert
                        // throws.
                        roomDatabase.b()
                        roomDatabase.c()
                        try {
                            (progressDao.b_3 as EntityInserter).insert(progress)
                            roomDatabase.p()
                        } finally {
                            roomDatabase.j()
                        }
                    } else {
                        WorkLogger.get()
                    }
                    workDatabase.p()
                } catch (e: Throwable) {
                    try {
                        WorkLogger.get().error(ProgressUpdater.TAG, "Error updating Worker progress", e)
                        throw e
                    } finally {
                        workDatabase.j()
                    }
                }
                workDatabase.j()
                // Unlike every other branch, this one returns null rather than Unit.
                return null
            }
            11 -> {
                (this.state as n1_2<Boolean>).value = false
                // The state flag is lowered before the report is launched, and the list is passed
                // on as given.
                val appUninstallerViewModel = this.source as AppUninstallerViewModel
                val toDeleteAppInfoList = this.extra as List<*>
                toDeleteAppInfoList.toString()
                appUninstallerViewModel.viewModelScope.launch(Dispatchers.IO, block = ReportUninstallCount(toDeleteAppInfoList, appUninstallerViewModel))
                return Unit
            }
            else -> {
                val networkSecurityChecker = this.source as NetworkSecurityChecker
                // Monitoring is marked off and the job in state is cancelled before the network
                // callback is unregistered.
                networkSecurityChecker.monitoring.set(false)
                (this.state as Job).cancel(null)
                val context = networkSecurityChecker.context
                // runCatching turns a failing getSystemService into null, and the type check does
                // the same for a service that is not a ConnectivityManager. In either case
                // unregistering is skipped, but cleanup still launches.
                val connectivityManager = runCatching {
                    val systemService = context.getSystemService("connectivity")
                    if (systemService is ConnectivityManager) systemService else null
                }.getOrNull()
                if (connectivityManager != null) {
                    connectivityManager.unregisterNetworkCallback(this.extra as ConnectivityManager.NetworkCallback)
                }
                // Cleanup runs on the checker's own scope, after the synchronous teardown above.
                networkSecurityChecker.scope.launch { NetworkCleanup(networkSecurityChecker).cleanup() }
                return Unit
            }
        }
    }
}
