/*
 * Packs many small one-argument UI callbacks into one function object. An integer kind picks the
 * branch in invoke, and two untyped slots, state and tag, hold what that branch needs; they are
 * cast back to their real types only inside the branch. Branches flip MutableState flags after
 * confirmations, launch view-model coroutines, register lifecycle observers inside a
 * DisposableEffect and return the matching disposer, or fill a LazyListScope with grouped rows.
 * Callers must pair each kind with the objects its casts expect, because a mismatch shows up only
 * as a ClassCastException when invoke runs.
 */
package unnamed

import app.settings.InvokeWrapper
import app.ads.AdManager
import app.ads.AppOpenAdState
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.storage2.AppInfo2
import app.breach2.BreachCheckViewModel
import cache.CacheCategory
import app.cache.CacheCleanViewModel
import app.cache.CacheItemComposable
import cache.GroupItemsContent
import cleaner.CacheAction
import dashboard.DashboardItemsModel
import dashboard.DashboardViewModel
import app.painter.ImageBatchOps
import app.security.ui.LifecycleDisposer
import files.FileItem
import grouping.GroupHeaderRow
import host.HostActivity
import app.images.ImageDaoImpl
import issues.IssueAction
import app.network.SecurityIssue
import app.media2.JunkCleanerViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import launcher.ResultLauncher
import lists.ListItemKey
import lists.ListRowContent
import app.media.MediaViewModel
import app.media.SortOption
import permissions.PermissionDisposer
import permissions.PermissionRequester
import permissions.PermissionState
import review.GroupFilesContent
import app.junk.GroupedFileReviewViewModel
import routing.Navigator
import rows.GroupHeaderContent
import app.scan2.ClearResultsCoroutine
import app.scan2.ScanViewModel
import app.scan.flow.NetworkSecurityViewModel
import security.ReloadAuditCoroutine
import app.scan.flow.SetAuditFlagCoroutine
import app.scan.flow.ToggleMuteCoroutine
import ui.UiHelpers
import appuninstall.AppUninstallerObserver
import appuninstall.AppUninstallerViewModel

/**
 * Implements the plain one-argument function type, so an instance can go wherever such a lambda is
 * expected. Most kinds return Unit, while a few return a disposer or the result of a suspend call.
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class ActionHandler2 : (Any?) -> Any? {
    /**
     * Chooses the branch in invoke. Values 0 to 24 each have their own branch, and any other
     * value, negative ones included, falls to the issue-action branch.
     */
    @JvmField
    val kind: Int

    /**
     * Per-kind payload, often a MutableState to update or a view model; its real type is fixed
     * only by the branch that reads it.
     */
    @JvmField
    val state: Any?

    @JvmField
    val tag: Any?

    constructor(kind: Int, state: MutableState<*>?, tag: Any?) {
        // Holds the same three fields as the second constructor; only the parameter order and the
        // MutableState type of state differ.
        this.kind = kind
        this.state = state
        this.tag = tag
    }

    /**
     * Takes tag first and accepts any state, for kinds whose state is not a MutableState, such as
     * an AppInfo2, a FileItem, a list or a callback.
     */
    constructor(tag: Any?, kind: Int, state: Any?) {
        this.kind = kind
        this.tag = tag
        this.state = state
    }

    /**
     * Always builds kind 2, and the context goes into tag, where the settings branch reads it
     * back.
     */
    constructor(label: String?, context: Context?, state: MutableState<*>?) {
        this.kind = 2
        this.tag = context
        this.state = state
    }

    /**
     * Each branch first casts p1 to what its caller supplies, such as a String, a Boolean, a scope
     * or a continuation, and then uses the slots.
     */
    override fun invoke(p1: Any?): Any? {
        when (this.kind) {
            0 -> {
                val query = p1 as String
                val breachCheckViewModel = this.tag as BreachCheckViewModel
                // Sends the typed query to the breach lookup and then clears the Boolean state.
                breachCheckViewModel.emailQuery.submit(query)
                (this.state as MutableState<Boolean>).value = false
                return Unit
            }
            1 -> {
                // True only raises the flag. False reloads the audit on the view model's scope, so
                // that work is cancelled when the view model is cleared.
                if (p1 as Boolean) {
                    (this.state as MutableState<Boolean>).value = true
                } else {
                    val viewModel = this.tag as NetworkSecurityViewModel
                    viewModel.viewModelScope.launch(block = ReloadAuditCoroutine(null, viewModel, false))
                }
                return Unit
            }
            2 -> {
                p1 as Boolean
                (this.state as MutableState<Boolean>).value = false

                // The flag is cleared before the activity starts. The intent opens this app's own
                // details screen through a URI built from the context's package name, in the form
                // package:<packageName>.
                val openAppSettings = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                val context = this.tag as Context
                openAppSettings.data = Uri.fromParts("package", context.packageName, null)
                context.startActivity(openAppSettings)

                return Unit
            }
            3 -> {
                val selected = p1 as Boolean
                val packageName = (this.state as AppInfo2).packageName
                (this.tag as AppUninstallerViewModel).setPackageSelected(packageName, selected)
                return Unit
            }
            4 -> {
                val granted = p1 as Boolean
                val permissionState = this.tag as PermissionState
                // Re-reads the permission status after the result arrives and writes it into the
                // status state, then forwards the granted result to the stored callback.
                val status = permissionState.currentStatus()
                (permissionState.status as androidx.compose.runtime.MutableState<Any?>).value = status
                (this.state as (Any?) -> Any?).invoke(granted)
                return Unit
            }
            5 -> {
                p1 as DisposableEffectScope
                val permissionState = this.tag as PermissionState
                // Stores the launcher on the permission state while the effect is active. The
                // returned object is the effect's result, so Compose calls it when the effect
                // leaves composition or its keys change.
                permissionState.launcher = this.state as ResultLauncher
                return PermissionDisposer(0, permissionState)
            }
            6 -> {
                p1 as DisposableEffectScope
                val lifecycle = this.tag as Lifecycle
                val observer = this.state as androidx.lifecycle.LifecycleEventObserver
                // The observer is added when the effect starts, and the disposer gets that same
                // lifecycle and observer pair.
                lifecycle.addObserver(observer)
                return LifecycleDisposer(lifecycle, observer, 1)
            }
            7 -> {
                p1 as Boolean
                (this.tag as DashboardViewModel).setConfirmed(true)
                (this.state as MutableState<Boolean>).value = false
                return Unit
            }
            8 -> {
                val query = p1 as String
                (this.state as MutableState<String>).value = query
                (this.tag as MutableState<Boolean>).value = false
                return Unit
            }
            9 -> {
                p1 as KeyboardActionScope
                (this.tag as SoftwareKeyboardController?)?.hide()
                (this.state as () -> Any?).invoke()
                return Unit
            }
            10 -> {
                p1 as Boolean
                // Wraps the callback so the clear-results coroutine, launched on the IO
                // dispatcher, can call it.
                val action = InvokeWrapper(6, this.state as () -> Any?)
                val scanViewModel = this.tag as ScanViewModel
                scanViewModel.viewModelScope.launch(Dispatchers.IO, block = ClearResultsCoroutine(scanViewModel, action, null))
                return Unit
            }
            11 -> {
                val cacheAction = p1 as CacheAction
                // Builds the route from the action's name, so an action named X gives
                // junk_review/X. The route and the lifecycle in state are passed to
                // UiHelpers.navigateWhenResumed.
                val route = "junk_review/" + cacheAction.name
                UiHelpers.navigateWhenResumed(this.tag as Navigator, route, this.state as Lifecycle)
                return Unit
            }
            12 -> {
                val selectedSort = p1 as SortOption
                (this.state as MutableState<SortOption>).value = selectedSort
                (this.tag as MediaViewModel).applySort(selectedSort)
                return Unit
            }
            13 -> {
                p1 as DisposableEffectScope
                // A fresh observer bound to the cache view model is built on each effect start.
                val observer = CacheItemComposable(0, this.state as CacheCleanViewModel)
                val lifecycle = this.tag as Lifecycle
                lifecycle.addObserver(observer)
                return LifecycleDisposer(lifecycle, observer, 3)
            }
            14 -> {
                val scope = p1 as LazyListScope
                // Reads the grouped map once per list build. Each group adds one header item and,
                // if expanded, one item per entry; a group of 3 entries gives 4 items when
                // expanded and 1 when collapsed.
                val groups = (this.state as MutableState<Map<CacheCategory, List<Any?>>>).value
                for ((key, value) in groups) {
                    val viewModel = this.tag as CacheCleanViewModel
                    val header = GroupHeaderContent(key, value, viewModel, 1)
                    scope.item(content = composableLambdaInstance(1058586843, true, header) as @Composable LazyItemScope.() -> Unit)
                    // Expanded groups also list their entries
                    if (viewModel.expandedGroups[key.name] == true) {
                        val size = value.size
                        val itemKey = ListItemKey(2, value)
                        val content = GroupItemsContent(value, viewModel, 0)
                        scope.items(
                            size,
                            key = itemKey,
                            itemContent = composableLambdaInstance(-632812321, true, content) as @Composable LazyItemScope.(Int) -> Unit
                        )
                    }
                }
                return Unit
            }
            15 -> {
                val selection = p1 as Boolean
                val fileItem = this.state as FileItem
                val id = fileItem.id
                (this.tag as JunkCleanerViewModel).setSelected(id, fileItem, selection)
                return Unit
            }
            16 -> {
                val scope = p1 as LazyListScope
                // Unlike kind 14, the header row also receives the whole groups state, and the
                // file rows are added without an item key.
                val groupsState = this.state as MutableState<Map<String, List<Any?>>>
                for ((key, value) in groupsState.value) {
                    val viewModel = this.tag as GroupedFileReviewViewModel
                    val header = GroupHeaderRow(key, value, viewModel, groupsState)
                    scope.item(content = composableLambdaInstance(235965514, true, header) as @Composable LazyItemScope.() -> Unit)
                    // Expanded groups also list their files
                    if (viewModel.expandedGroups[key] == true) {
                        val size = value.size
                        val content = GroupFilesContent(value, key, viewModel)
                        scope.items(
                            size,
                            itemContent = composableLambdaInstance(2122205102, true, content) as @Composable LazyItemScope.(Int) -> Unit
                        )
                    }
                }
                return Unit
            }
            17 -> {
                val uri = p1 as Uri
                uri.toString()

                val uriHandler = (this.tag as GroupedFileReviewViewModel).uriHandler
                val files = this.state as List<FileItem>
                // Parses every file's stored URI string, so the handler gets the tapped URI
                // together with the full list it belongs to.
                val uris = files.map { Uri.parse(it.uri) }

                uriHandler.submit(uri, uris)
                return Unit
            }
            18 -> {
                val continuation = p1 as Continuation<Any?>
                val imageDao = this.tag as ImageDaoImpl
                // Runs the batch save with the given continuation and passes its return value
                // straight back to the caller.
                return ImageBatchOps.saveAll(imageDao, this.state as ArrayList<*>, true, continuation)
            }
            19 -> {
                p1 as DisposableEffectScope
                val owner = this.tag as LifecycleOwner
                val lifecycle = owner.lifecycle
                val observer = this.state as androidx.lifecycle.LifecycleEventObserver
                lifecycle.addObserver(observer)

                // Unlike kind 6, the disposer receives the owner rather than its lifecycle.
                return LifecycleDisposer(owner, observer, 4)
            }
            20 -> {
                p1 as Boolean

                // Asks each requester in list order; an empty list only clears the flag.
                val iterator = (this.tag as ArrayList<*>).iterator()
                while (iterator.hasNext()) {
                    (iterator.next() as PermissionRequester).request()
                }

                (this.state as MutableState<Boolean>).value = false

                return Unit
            }
            21 -> {
                val scope = p1 as LazyListScope
                // Lists dashboard items with no group headers, using the same GroupItemsContent
                // class that renders cache entries in kind 14.
                val value = (this.state as MutableState<List<Any?>>).value
                val size = value.size
                val itemKey = ListItemKey(3, value)
                val content = GroupItemsContent(value, this.tag as DashboardItemsModel, 1)
                scope.items(
                    size,
                    key = itemKey,
                    itemContent = composableLambdaInstance(-1091073711, true, content) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }
            22 -> {
                p1 as DisposableEffectScope
                val observer = AppUninstallerObserver(this.state as AppUninstallerViewModel)

                val context = this.tag as Context
                // The observer is registered only when the context is a HostActivity with a
                // non-null registry. Otherwise nothing is added, but a disposer is still returned
                // for the effect.
                val activity = context as? HostActivity
                if (activity != null) {
                    val lifecycleRegistry = activity.lifecycleRegistry
                    if (lifecycleRegistry != null) {
                        lifecycleRegistry.addObserver(observer)
                    }
                }

                return LifecycleDisposer(context, observer, 5)
            }
            23 -> {
                val scope = p1 as LazyListScope
                // Here the list comes from tag and the view model from state, the reverse of kind
                // 22.
                val items = this.tag as List<Any?>
                val size = items.size
                val itemKey = ListItemKey(4, items)
                val content = ListRowContent(items, this.state as AppUninstallerViewModel, items, 2)
                scope.items(
                    size,
                    key = itemKey,
                    itemContent = composableLambdaInstance(-1091073711, true, content) as @Composable LazyItemScope.(Int) -> Unit
                )
                return Unit
            }
            24 -> {
                val auditFlag = p1 as Boolean
                val issue = this.state as SecurityIssue
                val viewModel = this.tag as NetworkSecurityViewModel
                val issueId = issue.issueId
                issueId.toString()
                // Writes the audit flag for this issue on the IO dispatcher within the view
                // model's scope.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = SetAuditFlagCoroutine(viewModel, issueId, auditFlag, null))

                return Unit
            }
            else -> {
                val action = p1 as IssueAction
                action.toString()
                val adManager = this.tag as AdManager
                val states = adManager.states
                // Gets the shared ad state for the security_audit key, creating it if absent. If
                // another entry lands first, putIfAbsent returns it, and that entry is used, so
                // every caller marks the stored object.
                var adState = states["security_audit"]
                if (adState == null) {
                    adState = AppOpenAdState()
                    val existing = states.putIfAbsent("security_audit", adState)
                    if (existing != null) {
                        adState = existing
                    }
                }

                // Marks the ad state as triggered before the mute toggle is launched.
                adState.triggered = true

                val viewModel = this.state as NetworkSecurityViewModel
                action.toString()
                // The mute toggle runs on the IO dispatcher and receives only the action.
                viewModel.viewModelScope.launch(Dispatchers.IO, block = ToggleMuteCoroutine(action, null))

                return Unit
            }
        }
    }
}
