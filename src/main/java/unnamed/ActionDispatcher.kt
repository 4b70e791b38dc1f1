/*
 * Runs one of a fixed set of small UI actions, chosen by an integer case index, so that a single
 * function class can stand in for many different click and dialog callbacks. The constructor fixes
 * a target, a case index and an argument. Each call to invoke casts target and argument to the
 * types that case expects, then does the work. Many cases launch a coroutine on a view model's
 * scope and then, without waiting for it, run a callback or reset a Compose state flag. Other
 * cases only forward the argument, or a field of it, to a callback passed as target.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import antivirus.AvRtpViewModel
import appscan.ScanViewModel
import app.breach.terms.BreachSettingsViewModel
import cleaner.CleanerItem
import cleaner.CleanerStatus
import app.files.size.CacheItem
import app.files.size.JunkCleanerItem
import app.files.size.ScanStatus
import com.revenuecat.purchases.models.SubscriptionOption
import ee.evralor.security.R
import app.navigation.NavigateAction
import app.junk.GroupedFileReviewViewModel
import app.navigation2.NavigationViewModel
import app.network.IssueId
import issues.IssueRow
import app.network.SecurityIssue
import app.media2.JunkCleanerViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.media.MediaViewModel
import app.scan.flow.NetworkSecurityViewModel
import app.paywall.DialogState
import app.paywall.PaywallViewModel
import app.review.AppReviewViewModel
import app.cleaner.ScanProgressViewModel
import app.cleaner.ScanReviewViewModel
import summary.PostScanViewModel

/**
 * Which types target and argument must have depends entirely on caseIndex. A mismatch is not
 * caught at construction; it throws ClassCastException when invoke runs. Generic casts such as
 * MutableState<Boolean> check only the raw type.
 */
class ActionDispatcher(
    private val target: Any?,
    private val caseIndex: Int,
    private val argument: Any?,
) : () -> Unit {

    override fun invoke() {
        // Each index outside 0..23, negative ones included, falls to the final else branch, which
        // expects an IssueRow argument and an (IssueId) -> Unit target.
        when (caseIndex) {
            // The review view model's messages flag is cleared before the callback runs, so the
            // callback already sees it as false.
            0 -> {
                (target as ScanReviewViewModel).messages.value = false
                (argument as () -> Unit).invoke()
            }
            1 -> {
                (target as ScanProgressViewModel).loadResults()
                (argument as () -> Unit).invoke()
            }
            // Cases 2, 13, 21, 23 and the else branch treat target as the callback itself and
            // argument as the value it receives.
            2 -> (target as (SecurityIssue) -> Unit).invoke(argument as SecurityIssue)
            // The audit flag is set inside a coroutine, and the dialog flag below is cleared
            // without waiting for that coroutine to finish.
            3 -> {
                val vm = target as NetworkSecurityViewModel
                vm.viewModelScope.launch { vm.setAuditFlag(true) }
                (argument as MutableState<Boolean>).value = false
            }
            // The dialog flag is cleared first, then a short toast reports the denied notification
            // permission using target as the Context.
            4 -> {
                (argument as MutableState<Boolean>).value = false
                Toast.makeText(target as Context, R.string.notification_permission_denied, Toast.LENGTH_SHORT).show()
            }
            // onSettingsMenuReturn runs on the view model's own scope field, not viewModelScope,
            // and the callback is invoked right after the launch.
            5 -> {
                val vm = target as AppReviewViewModel
                vm.scope.launch { vm.onSettingsMenuReturn() }
                (argument as () -> Unit).invoke()
            }
            6 -> {
                (argument as MutableState<Boolean>).value = false
                (target as AvRtpViewModel).setRtpEnabled(true)
            }
            7 -> {
                (target as ScanProgressViewModel).startProcessing(false)
                (argument as MutableState<Boolean>).value = false
            }
            // The callback runs only for an item whose status is SCANNED; for any other status the
            // click does nothing.
            8 -> if ((target as CleanerItem).status == CleanerStatus.SCANNED) (argument as () -> Unit).invoke()
            9 -> {
                val vm = target as BreachSettingsViewModel
                vm.viewModelScope.launch { vm.updateSettings() }
                (argument as () -> Unit).invoke()
            }
            // A null keyboard controller skips hiding, but the callback still runs.
            10 -> {
                (target as SoftwareKeyboardController?)?.hide()
                (argument as () -> Unit).invoke()
            }
            // The state flag is set to true before the app size calculation is launched on the IO
            // dispatcher.
            11 -> {
                (target as MutableState<Boolean>).value = true
                val vm = argument as ScanViewModel
                vm.viewModelScope.launch(Dispatchers.IO) { vm.getTotalAppSize() }
            }
            12 -> {
                val repository = (target as NavigationViewModel).appSettingsRepository
                // This scope is created on the spot and is not tied to a view model; navigation
                // below proceeds without waiting for the flag to be written.
                CoroutineScope(Dispatchers.IO).launch {
                    repository.setFlag(true)
                }
                val navController = argument as NavController
                // popUpTo the graph's start destination, without inclusive, removes every entry
                // above the start, so going back from "breaches" returns to the start destination.
                navController.navigate("breaches") { popUpTo(navController.graph.startDestinationId) }
            }
            13 -> (target as (CacheItem) -> Unit).invoke(argument as CacheItem)
            14 -> {
                val vm = target as MediaViewModel
                val category = argument as String
                val map = vm.pendingRequests
                // A missing key counts as true, so the first toggle stores false. After that the
                // value flips on each call, for example false to true.
                map[category] = !(map[category] ?: true)
            }
            15 -> {
                val uri = target as Uri
                uri.toString()
                val vm = argument as JunkCleanerViewModel
                val display = vm.thumbnailStore
                uri.toString()
                // The bitmap load is launched on the store's scope, and selectedUri is cleared
                // right after, before the load completes.
                display.scope.launch { display.loadBitmap(uri) }
                vm.thumbnailStore.selectedUri.value = null
            }
            16 -> {
                val vm = target as JunkCleanerViewModel
                val onDone = argument as () -> Unit
                // onDone is handed to deleteFiles; the dispatcher never calls it itself, so when
                // it runs depends on deleteFiles.
                vm.viewModelScope.launch(Dispatchers.IO) { vm.deleteFiles(onDone) }
            }
            17 -> {
                val vm = target as PostScanViewModel
                // The ad pause starts on the IO dispatcher and the callback runs immediately,
                // without waiting for it.
                vm.viewModelScope.launch(Dispatchers.IO) { vm.startAdPause() }
                (argument as () -> Unit).invoke()
            }
            18 -> {
                val vm = target as GroupedFileReviewViewModel
                val onDone = argument as () -> Unit
                // As in case 16, completion is signalled only through the onDone passed into
                // deleteSelectedFiles.
                vm.viewModelScope.launch(Dispatchers.IO) { vm.deleteSelectedFiles(onDone) }
            }
            19 -> {
                val attempts = target as MutableIntState
                // Each call adds one to the attempt counter, for example 2 becomes 3, and clears
                // the error flag if it was set.
                attempts.intValue++
                val showError = argument as MutableState<Boolean>
                if (showError.value) showError.value = false
            }
            20 -> {
                val item = target as JunkCleanerItem
                if (item.status == ScanStatus.SCANNED) {
                    val total = item.totalSize
                    // A SCANNED item with a null or zero total size does nothing. A total of 1.5
                    // invokes the callback.
                    if (total != null && total > 0.0) (argument as () -> Unit).invoke()
                }
            }
            21 -> {
                val route = (argument as NavigateAction).kind
                (target as (String) -> Unit).invoke(route)
            }
            22 -> {
                // When the dialog state has no selected option, no purchase is started.
                val selectedProduct = (target as MutableState<DialogState>).value.selectedOption
                if (selectedProduct != null) {
                    val vm = argument as PaywallViewModel
                    vm.viewModelScope.launch(Dispatchers.IO) { vm.purchase(selectedProduct) }
                }
            }
            // The argument is cast to a non-null SubscriptionOption, so a null argument fails the
            // cast even though the callback's parameter accepts null.
            23 -> (target as (SubscriptionOption?) -> Unit).invoke(argument as SubscriptionOption)
            else -> (target as (IssueId) -> Unit).invoke((argument as IssueRow).issueId)
        }
    }
}
