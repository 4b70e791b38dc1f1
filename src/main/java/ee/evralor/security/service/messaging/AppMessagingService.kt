/*
 * Handles Firebase Cloud Messaging callbacks. A data message whose notificationType matches
 * DATA_BREACH is checked for required fields and turned into a one-time BreachDataDownloadWorker
 * request that waits for a network connection; messages of other types are ignored. New tokens are
 * passed to notificationHelper on a background coroutine. onCreate injects notificationHelper once
 * from the lazily built service component, so it must run before onNewToken uses that field.
 */
package ee.evralor.security.service.messaging

import android.util.Log
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.internal.managers.ServiceComponentManager
import breach.CheckType
import ee.evralor.security.features.hibp.workers.BreachDataDownloadWorker
import dagger.hilt.internal.GeneratedComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.startup2.ActivityScopeHolder
import app.messaging2.MessagingServiceInjector
import app.messaging2.MessagingTokenManager
import app.messaging2.NotificationType

class AppMessagingService : FirebaseMessagingService(), GeneratedComponentManager<Any> {

    /**
     * SupervisorJob keeps one failed token send from cancelling the scope for later launches.
     */
    val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Volatile so the double-checked null test in generatedComponent sees a reference written by
     * another thread.
     */
    @Volatile
    var componentManager: ServiceComponentManager? = null
    val componentManagerLock = Any()
    var injected = false

    lateinit var notificationHelper: MessagingTokenManager

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        remoteMessage.from
        val receivedData = remoteMessage.data
        receivedData.toString()
        val notificationType = receivedData["notificationType"]
        if (notificationType == NotificationType.DATA_BREACH.value()) {
            val requestId = receivedData["requestId"]
            val dataToken = receivedData["dataToken"]
            val email = receivedData["email"]
            // Missing or non-numeric values become 0: "7" gives 7, "seven" gives 0.
            val amountOfBreaches =
                receivedData["amountOfBreaches"]?.toIntOrNull()
                    ?: 0
            val checkTypeString = receivedData["checkType"]
            // A null or unrecognized checkType, such as "daily", is logged and the message is
            // dropped before any work is enqueued.
            val checkType =
                when (checkTypeString) {
                    "manual" -> CheckType.MANUAL
                    "rtp" -> CheckType.REAL_TIME_PROTECTION
                    else -> {
                        Log.e(TAG, "Unknown check type: $checkTypeString")
                        return
                    }
                }

            // requestId is not validated here and is passed on even when null.
            if (dataToken.isNullOrEmpty() ||
                email.isNullOrEmpty() ||
                checkTypeString.isNullOrEmpty()
            ) {
                Log.e(TAG, "Missing data in notification. Not creating notification.")
                return
            }

            // WorkManager holds the request until a network connection is available.
            val constraints =
                Constraints(
                    requiredNetworkType = NetworkType.CONNECTED,
                )

            // checkType is stored by its enum name, such as "MANUAL"; the tag lets this work be
            // found or cancelled as a group.
            val workRequest =
                OneTimeWorkRequestBuilder<BreachDataDownloadWorker>()
                    .setInputData(
                        workDataOf(
                            "dataToken" to dataToken,
                            "requestId" to requestId,
                            "email" to email,
                            "checkType" to checkType.name,
                            "amountOfBreaches" to amountOfBreaches,
                        ),
                    ).addTag("DATA_BREACH_WORKER")
                    .setConstraints(constraints)
                    .build()

            val workManager = WorkManager.getInstance(applicationContext)
            workManager.enqueue(workRequest)
        }
    }

    override fun onNewToken(token: String) {
        // The send runs on the IO dispatcher, so onNewToken returns without waiting for it.
        serviceScope.launch {
            notificationHelper.sendToken(token)
        }
    }

    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = ServiceComponentManager(this)
                }
            }
        }

        // Non-null here, since the block above assigns it whenever it was null.
        return componentManager!!.generatedComponent()
    }

    override fun onCreate() {
        // Injection happens only once, guarded by injected, and before super.onCreate runs.
        if (!injected) {
            injected = true
            val singletonComponent =
                (generatedComponent() as MessagingServiceInjector as ActivityScopeHolder).appComponent
            singletonComponent.provider9.get()
            notificationHelper = singletonComponent.securityClient.get() as MessagingTokenManager
        }
        super.onCreate()
    }

    companion object {
        private const val TAG = "AppMessagingService"
    }
}
