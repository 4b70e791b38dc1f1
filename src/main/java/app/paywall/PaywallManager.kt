package app.paywall

/** The paywall manager lives in app.paywall3; the graph names it from this package. */
typealias PaywallManager = app.paywall3.PaywallManager
