package app.deviceapi

import ee.evralor.security.service.network.model.AccountDeletionRequest
import ee.evralor.security.service.network.model.DeviceRegistrationRequest
import ee.evralor.security.service.network.model.ServerResponseString
import ee.evralor.security.service.network.model.SubscriptionEvent
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The app's server calls about the device itself (built by Retrofit on the app's base URL; paths
 * are relative). Each answers with a status ("success" or another) and a message.
 */
interface DeviceNetworkService {
    /** Registers the push token with the installation id. */
    @POST("register")
    suspend fun register(@Body request: DeviceRegistrationRequest): ServerResponseString

    /** Asks the server to delete what it holds for the installation. */
    @POST("deleteAccount")
    suspend fun deleteAccount(@Body request: AccountDeletionRequest): ServerResponseString

    /** Reports a subscription change as a RevenueCat-style event. */
    @POST("subscription-event")
    suspend fun sendSubscriptionEvent(@Body event: SubscriptionEvent): ServerResponseString
}
