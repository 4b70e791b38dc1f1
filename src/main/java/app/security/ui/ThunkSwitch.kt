/*
 * Provides zero-argument functions chosen by kind that act on a single target. Some start
 * coroutines in the target's scope, some clear a view model's held result, and others create
 * values such as an int state, an iterator, a size or an app events logger.
 */
package app.security.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.viewModelScope
import app.facebook.FacebookActivationTracker
import app.breach.BreachCheckViewModel
import app.media2.JunkCleanerViewModel
import app.navigation2.NavigationViewModel
import app.scan.flow.NetworkSecurityViewModel
import app.junk.GroupedFileReviewViewModel
import app.ads2.AdRevenueTracker
import com.trustlook.sdk.cloudscan.CloudScanClient
import ee.evralor.security.MainApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThunkSwitch(val kind: Int, val target: Any?) : () -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val vm = target as NetworkSecurityViewModel
                // Launches the refresh in the view model's scope, so it is cancelled once the view
                // model is cleared.
                vm.viewModelScope.launch { vm.refreshEnabled() }
                return Unit
            }

            // A null target starts the state at 0.
            1 -> return mutableIntStateOf((target as Int?) ?: 0)
            2 -> {
                val scope = target as CoroutineScope
                scope.launch { suspendAction() }
                return Unit
            }

            3 -> {
                (target as CloudScanClient).cancelScan()
                return Unit
            }

            4 -> {
                val vm = target as BreachCheckViewModel
                // Runs the observation on the IO dispatcher within the view model's scope.
                vm.viewModelScope.launch(Dispatchers.IO) { vm.observeAccount() }
                return Unit
            }

            5 -> {
                val vm = target as NavigationViewModel
                vm.viewModelScope.launch(Dispatchers.Default) { vm.refreshDestinations() }
                return Unit
            }

            6 -> {
                val vm = target as JunkCleanerViewModel
                (vm.resultHolder.state as MutableState<Any?>).value = null;
                return Unit
            }

            // Returns a new iterator over the array on each call.
            7 -> return (target as Array<*>).iterator()
            8 -> {
                val vm = target as GroupedFileReviewViewModel
                (vm.resultHolder.state as MutableState<Any?>).value = null;
                return Unit
            }

            9 -> {
                val app: MainApplication = (target as AdRevenueTracker).application
                // Creates a new logger bound to the application on every call.
                return com.facebook.appevents.AppEventsLogger.newLogger(app)
            }

            // Gives the list's current size.
            10 -> return (target as List<*>).size
            else -> {
                val app: MainApplication = (target as FacebookActivationTracker).application
                return com.facebook.appevents.AppEventsLogger.newLogger(app)
            }
        }
    }
}
