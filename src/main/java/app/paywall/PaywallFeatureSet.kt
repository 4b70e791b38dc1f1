/*
 * Wraps an ordered list of PaywallFeature values as one feature set.
 */
package app.paywall

data class PaywallFeatureSet(val features: List<PaywallFeature>)
