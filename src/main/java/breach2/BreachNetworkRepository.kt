/*
 * Performs breach lookups over the network and turns every outcome into a Result. checkBreaches
 * reads the installation id and messaging token and fails at once when the id is empty. Both
 * public methods pass a lambda to executeRequest, which converts thrown exceptions into typed
 * failures. The top-level request functions call breachService and then unwrapResponse, which maps
 * the server's status field to success or failure.
 */
package breach2

import android.util.Log
import app.quaberex.api.HibpApi
import app.messaging2.MessagingTokenManager
import app.settings2.SettingsRepo
import com.google.gson.JsonParser
import com.google.gson.Gson
import ee.evralor.security.service.network.model.Breach
import ee.evralor.security.service.network.model.HttpErrorException
import ee.evralor.security.service.network.model.NetworkErrorException
import ee.evralor.security.service.network.model.ServerResponse
import ee.evralor.security.service.network.model.TimeoutException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject

class BreachNetworkRepository @Inject constructor(
    internal val breachService: HibpApi,
    private val gson: Gson,
    private val tokenManager: MessagingTokenManager,
    private val settingsRepo: SettingsRepo
) {
    suspend fun checkBreaches(email: String, checkType: String): Result<List<Breach>> {
        val id = settingsRepo.installationId()
        val token = tokenManager.repository.readToken()
        // The token has already been read at this point, but only the installation id is required.
        if (id.isEmpty()) {
            return Result.failure(NetworkErrorException("Installation ID not found"))
        }
        return executeRequest {
            breachRequestContinuation(this, email, id, checkType, token)
        }
    }

    suspend fun fetchBreachesByEmail(token: String): Result<List<Breach>> {
        return executeRequest {
            fetchBreachesByToken(this, token)
        }
    }

    /**
     * The catch clauses run in order, so the timeout and unknown-host cases must precede the
     * general Exception clause, which would otherwise absorb them.
     */
    private suspend fun executeRequest(
        request: suspend () -> Result<List<Breach>>
    ): Result<List<Breach>> {
        return try {
            request()
        } catch (e: retrofit2.HttpException) {
            val errorBody = e.response()?.errorBody()?.string()
            Log.e("BreachNetworkRepository", "Error body: $errorBody")
            // isJson is true only for a JSON object, so an array, a primitive or malformed text
            // takes the non-JSON branch.
            if (errorBody != null && errorBody.isJson()) {
                val serverResponse = gson.fromJson(errorBody, ServerResponse::class.java)
                // An errors map such as {"email": ["invalid"]} gives "email: [invalid]"; when
                // errors is null, the message ends with "Details: null".
                val errorDetails = serverResponse.errors?.entries?.joinToString { (key, messages) -> "$key: $messages" }
                val errorMessage = "Error: ${serverResponse.message ?: "Unknown error"}, Details: $errorDetails"
                Result.failure(HttpErrorException(errorMessage))
            } else {
                Result.failure(NetworkErrorException("Non-JSON error response: $errorBody"))
            }
        } catch (e: java.net.SocketTimeoutException) {
            Result.failure(TimeoutException())
        } catch (e: UnknownHostException) {
            // The java.net exception is replaced by the model's exception of the same simple name.
            Result.failure(ee.evralor.security.service.network.model.UnknownHostException())
        } catch (e: Exception) {
            Result.failure(NetworkErrorException("Network error: ${e.localizedMessage}"))
        }
    }

    companion object {
        /**
         * Malformed input makes JsonParser throw a JsonParseException, which is reported as false.
         */
        private fun String.isJson(): Boolean {
            return try {
                JsonParser.parseString(this) is com.google.gson.JsonObject
            } catch (e: com.google.gson.JsonParseException) {
                false
            }
        }

        internal fun unwrapResponse(response: ServerResponse): Result<List<Breach>> {
            return when {
                // Statuses are matched exactly. "success" with any non-null data, including an
                // empty list, succeeds. Null data gives CheckFailedException, and any other
                // status, including null, gives NetworkErrorException.
                response.status == "wait" -> Result.failure(ValidationException("Result delayed"))
                response.status == "success" -> response.data?.let { Result.success(it) }
                    ?: Result.failure(CheckFailedException("No breaches found for the provided email"))
                else -> Result.failure(NetworkErrorException("Error: ${response.message}"))
            }
        }
    }
}
