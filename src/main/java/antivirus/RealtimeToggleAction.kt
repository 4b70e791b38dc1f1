/*
 * Handles the real-time protection switch. Every flip is logged as a click. Turning it on only
 * asks for confirmation by raising dialogState, which RealtimeProtectionSection watches; turning
 * it off goes straight to the view model.
 */
package antivirus

import androidx.compose.runtime.MutableState
import app.analytics.AnalyticsUtil

/**
 * The real-time protection switch. Turning it on opens the confirmation dialog, whose confirm
 * (ActionThunk kind 0) checks notifications and enables protection; turning it off disables
 * protection at once. The other screen states are handed in but not changed here.
 */
class RealtimeToggleAction(
    private val analyticsUtil: AnalyticsUtil,
    @Suppress("unused") private val hideWarningState: MutableState<*>,
    private val viewModel: AvRtpViewModel,
    private val dialogState: MutableState<in Boolean>,
    @Suppress("unused") private val scanState: MutableState<*>,
    @Suppress("unused") private val errorState: MutableState<*>,
    @Suppress("unused") private val resultState: MutableState<*>,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        // This is logged before the branch, so both directions of the switch count as the same
        // "av_rtp_toggle" click.
        analyticsUtil.logClick("av_rtp_toggle")
        if (enabled) {
            // Nothing is enabled yet; protection starts only when the dialog is confirmed.
            dialogState.value = true
        } else {
            viewModel.setRtpEnabled(false)
        }
    }
}
