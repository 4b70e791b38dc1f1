package security.network.audit

/** Why the security card asks for the paywall; held while the paywall shows. */
sealed class PaywallTrigger

/** Adding an e-mail to monitor needs a subscription. */
class SubscriptionRequired : PaywallTrigger()
