/*
 * Keeps the set of monitored email addresses in step between local settings storage and a
 * breach-checking server. Adding or removing reads the stored set once, changes a copy and passes
 * the full set to updateEmailsOnServer. That call sends the set with the installation id and
 * messaging token, and writes it locally only after the server reports success. Errors from that
 * call come back as a Result, with HTTP, timeout and unknown-host errors mapped to the app's own
 * types.
 */
package breach2

import android.util.Log
import app.campaign.writeKey
import app.quaberex.api.HibpApi
import app.messaging2.MessagingTokenManager
import app.settings2.CacheStore
import app.settings3.ConsentKeys
import app.settings3.SettingsStateHolder
import com.google.gson.JsonParser
import com.google.gson.Gson
import ee.evralor.security.features.hibp.network.model.UpdateEmailRequest
import ee.evralor.security.service.network.model.HttpErrorException
import ee.evralor.security.service.network.model.NetworkErrorException
import ee.evralor.security.service.network.model.ServerResponseString
import ee.evralor.security.service.network.model.TimeoutException
import retrofit2.HttpException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlinx.coroutines.flow.first
import app.analytics.AnalyticsUtil

class BreachEmailRepository(
    private val settingsStateHolder: SettingsStateHolder,
    private val api: HibpApi,
    private val localDataSource: CacheStore,
    private val store: MessagingTokenManager,
    private val analytics: AnalyticsUtil,
    private val gson: Gson
) {

    /** The monitored addresses as stored, updated on every change. */
    fun getEmails(): kotlinx.coroutines.flow.Flow<Set<String>> = settingsStateHolder.getValueFlow()

    suspend fun addEmail(email: String): Result<Unit> {
        // first() takes one snapshot of the stored set. Adding an address already present still
        // sends the unchanged set.
        val currentEmails = settingsStateHolder.getValueFlow().first().toMutableSet()
        currentEmails.add(email)
        return updateEmailsOnServer(currentEmails)
    }

    suspend fun clearLocalEmails(): Result<Unit> {
        try {
            // Only local storage is emptied; the server's list is left as it was.
            settingsStateHolder.dataStore.writeKey(ConsentKeys.keyEmails, emptySet<String>())
            return Result.success(Unit)
        } catch (e: Exception) {
            Log.e("BreachEmailRepository", "Error removing emails locally", e)
            return Result.failure(e)
        }
    }

    suspend fun removeEmail(email: String): Result<Unit> {
        val currentEmails = settingsStateHolder.getValueFlow().first().toMutableSet()
        // Removing an address that is not stored still sends the unchanged set to the server.
        currentEmails.remove(email)
        return updateEmailsOnServer(currentEmails)
    }

    /**
     * The set replaces the server's whole list: removing b from {a, b} sends [a].
     */
    suspend fun updateEmailsOnServer(emails: Set<String>): Result<Unit> {
        try {
            val installationId = localDataSource.installationId()
            val emailsList = emails.toList()
            val messagingToken = store.repository.readToken()

            val response = api.updateEmails(
                UpdateEmailRequest(
                    emails = emailsList,
                    installationId = installationId,
                    messagingToken = messagingToken
                )
            )

            // Any status other than exactly "success" is a failure. If the message is null, the
            // exception has no message.
            if (response.status != "success") {
                Log.e("BreachEmailRepository", "Failed to update emails on server: ${response.message}")
                return Result.failure(Exception(response.message))
            }

            // Written only after the server accepts, so a rejected update leaves the old stored
            // set in place.
            settingsStateHolder.dataStore.writeKey(ConsentKeys.keyEmails, emails)

            analytics.logEvent("breach_emails_updated", mapOf("email_count" to emails.size.toString()))
            
            return Result.success(Unit)
            
        } catch (e: HttpException) {

            val errorBody = e.response()?.errorBody()?.string()

            Log.e("BreachEmailRepository", "Error body: $errorBody")

            if (errorBody != null) {
                // Only a body that parses to a JSON object takes the detailed path. Arrays, plain
                // values and malformed text fall through to the non-JSON failure.
                val isJsonBody = try {
                    JsonParser.parseString(errorBody) is com.google.gson.JsonObject
                } catch (ignored: com.google.gson.JsonParseException) {
                    false
                }
                if (isJsonBody) {

                    val errorResponse = gson.fromJson(errorBody, ServerResponseString::class.java)

                    val primaryMessage = errorResponse.message ?: "Unknown error"

                    // Keys are dropped and each value's toString is joined with ", ". When errors
                    // is null, details reads "null".
                    val details = errorResponse.errors?.entries?.joinToString {
                        (_, messages) -> messages.toString()
                    }

                    return Result.failure(HttpErrorException("Error: $primaryMessage, Details: $details"))
                }
            }
            // Also reached with no error body, so the message then ends in "null".
            return Result.failure(NetworkErrorException("Non-JSON error response: $errorBody"))
        } catch (e: SocketTimeoutException) {
            return Result.failure(TimeoutException())
        } catch (e: UnknownHostException) {
            return Result.failure(ee.evralor.security.service.network.model.UnknownHostException())
        } catch (e: Exception) {
            // Any other failure is returned as it was thrown.
            Log.e("BreachEmailRepository", "Error updating emails on server", e)
            return Result.failure(e)
        }
    }
}
