/*
 * A no-argument click action whose behaviour is chosen by kind, with the untyped fields cast to
 * whatever each branch needs. Kind 0 clears options and actionRef and then navigates to "av_scan".
 * Kind 1 either emits "av_scan" through actionRef or navigates to consent onboarding. Any other
 * kind logs an add-email event, then either navigates to breaches or sets SubscriptionRequired,
 * depending on subscription.
 */
package app.drasatra

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import app.analytics.AnalyticsUtil
import app.routing.navigateSafely
import app.navigation2.Breaches
import androidx.navigation.NavController
import security.network.audit.*

internal class DrasaTraAction(
    val callback: Any,
    val parentWorker: Any,
    val options: MutableState<Any?>,
    val actionRef: MutableState<Any?>,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // In this branch callback must be a NavController and parentWorker a Lifecycle, or the
            // casts throw ClassCastException.
            0 -> {
                options.value = false
                actionRef.value = null
                navigateSafely(callback as NavController, "av_scan", parentWorker as Lifecycle)
            }
            1 -> invokeClick1()
            else -> invokeClick()
        }
    }

    private fun invokeClick() {
        // For this kind, options holds a DrasaTraUiState.
        if ((options.value as DrasaTraUiState).isUserSubscribed) {
            (callback as AnalyticsUtil).logEvent("AddEmail - DrasaTra", null, "Button")
            (parentWorker as DrasaTraViewModel).uiEvents?.navigate(Breaches(1))
        } else {
            (callback as AnalyticsUtil).logEvent("AddEmail - DrasaTra", null, "Button")
            // Without a subscription, no navigation happens; the SubscriptionRequired value in
            // actionRef is what signals it.
            actionRef.value = SubscriptionRequired()
        }
    }

    private fun invokeClick1() {
        // A null value counts as false here, so an unset option leads to onboarding.
        if (options.value as Boolean? == true) {
            // Cleared first so the same route is emitted again
            actionRef.value = null
            actionRef.value = "av_scan"
        } else {
            navigateSafely(callback as NavController, "av_consent_onboarding", parentWorker as Lifecycle)
        }
    }
}
