/*
 * Fills in the view model's screen name and the tracker's placement context, stamps the open time,
 * then reports the open on IO in the tracker's scope.
 */
package app.paywall

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun paywallTriggerJob(
    viewModel: PaywallViewModel,
    screenName: String,
    placement: String,
    trigger: String,
    previousScreen: String?,
) {
    // The tracker's ScreenInfoProvider lambda reads this field, so events after this call carry
    // the new name.
    viewModel.screenName = screenName
    viewModel.analyticsTracker.placementContext = PaywallContext(
        placement = placement,
        trigger = trigger,
        previousScreen = previousScreen
    )
    viewModel.analyticsTracker.paywallStartTime = System.currentTimeMillis()
    viewModel.analyticsTracker.scope.launch(Dispatchers.IO) {
        viewModel.analyticsTracker.trackPaywallOpen(placement)
    }
}
