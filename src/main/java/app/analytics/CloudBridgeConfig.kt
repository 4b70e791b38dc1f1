/*
 * Holds the process-wide cloud bridge credentials and a list of transformed events. configure
 * stores the credentials and starts a fresh, empty list, which getTransformedEvents returns.
 * configure must run first: the list is lateinit, so reading it earlier throws.
 */
package app.analytics

import com.facebook.LoggingBehavior
import com.facebook.internal.Logger
import java.net.HttpURLConnection.HTTP_ACCEPTED
import java.net.HttpURLConnection.HTTP_OK

object CloudBridgeConfig {
    var config: CloudBridgeCredentials? = null
    private lateinit var transformedEvents: MutableList<Any?>
    var sendAttempts = 0
    val successCodes = hashSetOf(
        HTTP_OK,
        HTTP_ACCEPTED
    )
    val retryCodes = hashSetOf(503, 504, 429)
    fun configure(datasetId: String, url: String, accessKey: String) {
        // The access key is logged as asterisks, never as its real value.
        Logger.log(
            LoggingBehavior.APP_EVENTS,
            "CAPITransformerWebRequests",
            " \n\nCloudbridge Configured: \n================\ndatasetID: %s\nurl: %s\naccessKey: %s\n\n", datasetId, url, "******"
        )
        config = CloudBridgeCredentials(datasetId, url, accessKey)
        // Each call to configure drops any events already collected.
        transformedEvents = ArrayList();
    }
    fun getTransformedEvents(): List<Any?> {
        return transformedEvents
    }
}
