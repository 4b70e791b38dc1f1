/*
 * Tracks, per screen, the loading and visibility state that the screen last reported to the
 * AdManager, in one process-wide map.
 */
package app.ads

import java.util.concurrent.ConcurrentHashMap

/**
 * The screens that tell the AdManager when they show and hide (the network audit screen).
 */
enum class AccessSource {
    NETWORK_SCREEN,
}

/**
 * What each screen last reported: whether it is loading and whether it is visible.
 */
val screenAdStates = ConcurrentHashMap<AccessSource, Pair<Boolean, Boolean>>()

fun AdManager.onStateChanged(source: AccessSource, isLoading: Boolean, isVisible: Boolean) {
    // Each report replaces the previous pair, and a screen that never reported has no entry.
    // ConcurrentHashMap lets reports arrive from any thread without extra locking.
    screenAdStates[source] = isLoading to isVisible
}
