/*
 * Holds the network service and settings store that device registration works with, plus small
 * suspend helpers over that store. ReadStoredIdLambda returns the installation id saved earlier.
 * ForwardDeviceDataCoroutine writes a new one under ConsentKeys.installationId, and saveKey keeps
 * the push token under ConsentKeys.STORED_TOKEN. scope pairs a SupervisorJob with Dispatchers.IO,
 * so one failing child coroutine does not cancel its siblings and the work runs off the main
 * thread.
 */
package app.device

import app.campaign.writeKey
import app.deviceapi.DeviceNetworkService
import app.settings2.SettingsRepo
import app.settings3.ConsentKeys
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Registers this installation and its push token with the app's server
 * ([registerDevice], [RegisterDeviceCoroutine]) and keeps what was registered in [settingsRepo].
 */
class DeviceRepository(
    val networkService: DeviceNetworkService,
    val settingsRepo: SettingsRepo,
) {
    /** The same store, under the name the registration check reads it by. */
    val settings: SettingsRepo
        get() = settingsRepo

    /** Where the start-up registration runs, apart from the caller's work. */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
}

/** The start-up registration: [registerDevice] on [repository]. */
suspend fun RegisterDeviceLambda(repository: DeviceRepository) {
    repository.registerDevice()
}

/** The installation id registered last, "" before any registration. */
suspend fun SettingsRepo.readStoredId(): String = installationId()

/** Remembers the push token the server now holds. */
suspend fun SettingsRepo.saveKey(token: String) {
    dataStore.writeKey(ConsentKeys.STORED_TOKEN, token)
}

/** Reads the stored installation id on the dispatcher it is run on. */
class ReadStoredIdLambda(private val store: DeviceRepository) : suspend (CoroutineScope) -> Any {
    /**
     * The declared return type is Any, though the value is the String from readStoredId.
     */
    override suspend fun invoke(scope: CoroutineScope): Any = store.settings.readStoredId()
}

/** Stores a freshly fetched installation id, so later sends reuse it. */
class ForwardDeviceDataCoroutine(
    private val installationId: String,
    private val store: DeviceRepository,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.settings.dataStore.writeKey(ConsentKeys.installationId, installationId)
    }
}
