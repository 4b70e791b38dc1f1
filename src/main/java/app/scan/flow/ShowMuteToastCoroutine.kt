/*
 * Shows a long toast through the application context, with the muted message when selected is true
 * and the unmuted one otherwise.
 */
package app.scan.flow

import android.widget.Toast
import ee.evralor.security.R

class ShowMuteToastCoroutine(
    private val viewModel: NetworkSecurityViewModel,
    private val selected: Boolean
) {

    suspend operator fun invoke() {
        val context = viewModel.context
        // Toast.makeText needs a thread with a Looper, so callers run this on the main dispatcher.
        Toast.makeText(
            context,
            if (selected) context.getString(R.string.audit_issue_muted) else context.getString(
                R.string.audit_issue_unmuted
            ), Toast.LENGTH_LONG
        ).show()
    }
}
