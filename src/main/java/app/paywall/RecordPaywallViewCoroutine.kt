package app.paywall

/**
 * Records a paywall view for the context's placement.
 */
private suspend fun recordPaywallViewCoroutine(
    analytics: PaywallAnalytics,
    paywallContext: PaywallContext,
    featureSetId: String?
) {
    // featureSetId may be null; the last-seen feature set then stays unchanged.
    val placement = paywallContext.placement
    analytics.recordPaywallView(placement, featureSetId)
}
