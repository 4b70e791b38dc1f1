/*
 * Reports a finished activity result as a DeleteImagesResultEvent on the shared event channel,
 * then clears the activity's pending request code.
 */
package app.startup2

import android.app.Activity
import androidx.activity.result.ActivityResult
import app.event.DeleteImagesResultEvent
import app.event.EventBus
import ee.evralor.security.MainActivity

class HandleActivityResultJob(
    private val result: ActivityResult,
    private val resultCode: Int,
    private val activity: MainActivity
) {
    suspend operator fun invoke() {

        EventBus.eventChannel.send(
            DeleteImagesResultEvent(
                resultCode,
                if (result.resultCode == Activity.RESULT_OK)
                    Activity.RESULT_OK else Activity.RESULT_CANCELED
            )
        )
        // The code is cleared only after send returns, so while send is suspended the request
        // still counts as pending.
        activity.pendingRequestCode = null
    }
}
