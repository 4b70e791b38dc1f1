/*
 * Declares the UI events passed over the event bus. Some carry a second name used by their sender
 * or handler, and some have computed properties that give their fields the meaning the handler
 * expects.
 */
package app.event

import android.net.Uri

/** Opens uri in whatever app handles ACTION_VIEW for it. */
data class OpenUrlEvent(val uri: Uri) : UiEvent()

/** Opens the file at path through the app's FileProvider, with a chooser. */
data class OpenFileEvent(val path: String) : UiEvent()

/** Starts the system uninstall of packageName; the package is remembered until the result. */
data class PackageUninstallEvent(val packageName: String) : UiEvent()

/**
 * An app was removed (the uninstaller answered and the package is gone); its scan result is dropped.
 * LoadConfigJob sends it under the name ConfigLoadRequest, with the package name as key.
 */
data class AppRemovedEvent(val key: String) : UiEvent() {
    /**
     * The sender puts the package name in key, so this property only reads it back.
     */
    val packageName: String get() = key
}

/** The sender's name for AppRemovedEvent. */
typealias ConfigLoadRequest = AppRemovedEvent

/** Opens the settings screen named by action for this app's own package. */
data class SpecialPermissionEvent(val action: String) : UiEvent()

/** The App Info screen of packageName was opened from the cache review. */
data class CacheOpenedEvent(val packageName: String) : UiEvent()

/** Closes MainActivity. */
object FinishActivityEvent : UiEvent()

/**
 * A purchase the paywall asks MainActivity to make. productId is the subscription option's id;
 * variantId, new for each attempt, identifies the request in the PurchaseResultEvent that answers it.
 */
data class PurchaseRequest(val productId: String, val offeringId: String?, val variantId: String?) : UiEvent() {
    /**
     * The subscription option id travels in productId, so this only gives it the handler's name.
     */
    val subscriptionOptionId: String get() = productId
    /**
     * Falls back to productId when no variantId was given, for example PurchaseRequest("p1", null,
     * null).requestId is "p1".
     */
    val requestId: String get() = variantId ?: productId
}

/** MainActivity handles a PurchaseRequest under this name. */
typealias VerifyPurchaseEvent = PurchaseRequest

/**
 * The outcome of the PurchaseRequest whose requestId it carries. On failure productId holds the
 * error message, if any.
 */
data class PurchaseResultEvent(val requestId: String?, val productId: String?, val success: Boolean) : UiEvent() {
    /**
     * Plain alias of success, kept for callers that read isSuccess.
     */
    val isSuccess: Boolean get() = success
    /**
     * A failure reuses productId for the error text, while a success never reports an error: ("r",
     * "declined", false) gives "declined", and ("r", "declined", true) gives null.
     */
    val errorMessage: String? get() = if (success) null else productId
}

/** Events of the breach check flows. */
sealed class FlowEvent : UiEvent() {
    /** Downloading the breach data for the check requestId failed, with the text to show. */
    data class BreachDataTokenFailed(val requestId: String, val errorMessage: String? = null) : FlowEvent()
}

/** The breach check screen watches for the failure of its own request under this name. */
typealias EmailEvent = FlowEvent.BreachDataTokenFailed
