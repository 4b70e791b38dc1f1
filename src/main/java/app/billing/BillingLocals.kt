package app.billing

import androidx.compose.runtime.ProvidableCompositionLocal

/**
 * The subscription manager MainActivity provides to its screens: the local of
 * [SubscriptionLocalHolder], typed for Kotlin readers.
 */
@Suppress("UNCHECKED_CAST")
val LocalSubscription: ProvidableCompositionLocal<SubscriptionManager>
    get() = SubscriptionLocalHolder.LocalSubscription as ProvidableCompositionLocal<SubscriptionManager>

/** The purchase manager MainActivity provides: the local of [ProStateHolder], typed. */
@Suppress("UNCHECKED_CAST")
val LocalPurchaseManager: ProvidableCompositionLocal<PurchaseManager>
    get() = ProStateHolder.LocalProState as ProvidableCompositionLocal<PurchaseManager>
