/*
 * Reports a paywall opening for the given placement to the tracker.
 */
package app.paywall

suspend fun paywallAnalyticsJob(tracker: PaywallAnalytics, placement: String) {
    tracker.trackPaywallOpen(placement)
}
