/*
 * Asks UMP to refresh an activity's consent information with default request parameters. The
 * outcome reaches the caller only through the two listeners.
 */
package consent

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform

/**
 * Asks UMP for the current consent information of this activity (settings: manage consent).
 */
object ConsentRequester {
    @JvmStatic
    fun request(
        activity: Activity,
        onSuccess: ConsentInformation.OnConsentInfoUpdateSuccessListener,
        onFailure: ConsentInformation.OnConsentInfoUpdateFailureListener,
    ) {
        // An empty builder, so every request parameter keeps its default.
        val params = ConsentRequestParameters.Builder().build()
        UserMessagingPlatform.getConsentInformation(activity)
            .requestConsentInfoUpdate(activity, params, onSuccess, onFailure)
    }
}
