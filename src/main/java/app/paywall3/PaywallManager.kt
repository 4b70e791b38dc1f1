/*
 * Loads the paywall offering for a placement through the RevenueCat SDK and publishes progress as
 * an OfferingState flow that moves from PaywallIdle to PaywallLoading and then to LoadedOffering
 * or PaywallError. loadPaywall records the placement, fetches Offerings on an IO coroutine, picks
 * the placement offering or else the current one, and passes it to buildPaywallState.
 * buildPaywallState derives the annual discount and the trial and intro flags, and parses the
 * offering metadata into PaywallMetadata. A network observer started at construction calls
 * loadPaywall again when connectivity returns while the state is PaywallError and a placement is
 * recorded. clearPaywall cancels any load and returns the state to PaywallIdle.
 */
package app.paywall3

import android.util.Log
import app.billing.PurchaseManager
import app.campaign.ConnectivityMonitor
import app.paywall.CtaTexts
import app.paywall.PackageMetadata
import app.paywall.PaywallMetadata
import billing.offerings.LoadedOffering
import billing.offerings.OfferingState
import billing.offerings.OfferingsData
import billing.offerings.PaywallError
import billing.offerings.PaywallIdle
import billing.offerings.PaywallLoading
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.getOfferingsWith
import com.revenuecat.purchases.models.Period
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest

class PaywallManager(
    private val dataSource: PurchaseManager,
    private val config: ConnectivityMonitor
) {
    /**
     * Last placement passed to loadPaywall, which the network observer reuses for retries; it is
     * null until the first call and clearPaywall leaves it set.
     */
    private var placement: String? = null
    /**
     * SupervisorJob keeps a failing load from cancelling the long-lived network observer, and both
     * run on Dispatchers.IO.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
     /**
      * Backing state, starting at PaywallIdle; loadPaywall and clearPaywall write it, and the
      * observer reads it to detect PaywallError.
      */
     val mutableState = MutableStateFlow<OfferingState>(PaywallIdle)
    /**
     * Read-only view for screens; StateFlow replays the latest value to new collectors.
     */
    val state: StateFlow<OfferingState> = mutableState
   /**
    * Most recent load, kept so that a new load or clearPaywall can cancel it.
    */
   private var loadJob: Job? = null

    init{
        // Observe network changes in background and retry a failed load once back online
        scope.launch {
            // The check runs on every network value; a repeated true while a load is running is
            // dropped by loadPaywall's PaywallLoading guard.
            config.networkState.collectLatest { isOnline ->
                if (isOnline && placement != null && mutableState.value is PaywallError) {
                    // placement is a mutable property, so the compiler cannot smart-cast it; it is
                    // only ever assigned non-null values.
                    loadPaywall(placement!!)
                }
            }
        }
    }

     /* Full pipeline:
     // 1. Get offerings via Purchases.getOfferingsWith()
     // 2. Parse product details: monthly price, yearly price, trial, discount
     // 3. Parse metadata: CTA texts, badges, titles
     // 4. Combine into OfferingsData + metadata
     // 5. Emit as LoadedOffering(offering, data) state
     // 6. Ready for screens to observe
      */
    private fun buildPaywallState(offering: Offering): OfferingsData {
        offering.identifier
        // Find monthly package (look for ANY period with MONTH unit)
        val monthlyPackage = offering.availablePackages.firstOrNull { pkg ->
            pkg.product.subscriptionOptions?.any {
                // Only the unit is compared, so a three-month period (unit MONTH, value 3) also
                // matches here.
                it.fullPricePhase?.billingPeriod?.unit == Period.Unit.MONTH
            } == true
        }
        monthlyPackage.toString()

        // Find yearly package (look for ANY period with YEAR unit)
        val yearlyPackage = offering.availablePackages.firstOrNull { pkg ->
            pkg.product.subscriptionOptions?.any {
                it.fullPricePhase?.billingPeriod?.unit == Period.Unit.YEAR
            } == true
        }
        yearlyPackage.toString()

        // Get subscription options from each package
        val monthlyOption = monthlyPackage?.product?.subscriptionOptions?.firstOrNull {
            it.fullPricePhase?.billingPeriod?.unit == Period.Unit.MONTH
        }

        // Within the matched package, the first option with the same unit is the one priced below.
        val yearlyOption = yearlyPackage?.product?.subscriptionOptions?.firstOrNull {
            it.fullPricePhase?.billingPeriod?.unit == Period.Unit.YEAR
        }

        // Compares twelve monthly payments with one yearly payment, e.g. 9_990_000 and 59_990_000
        // micros give 119.88 against 59.99, so (119.88 - 59.99) / 119.88 * 100 ≈ 49.96, rounded to
        // 50. A yearly price above twelve months gives a negative value, and a missing side gives
        // null, reported as 0.
        val discountPercent = if (monthlyOption != null && yearlyOption != null) {
            // amountMicros counts millionths of the currency unit, so dividing by 1_000_000 gives
            // the price.
            val monthlyPrice = monthlyOption.fullPricePhase?.price?.amountMicros?.toDouble()?.div(1_000_000)
            val yearlyPrice = yearlyOption.fullPricePhase?.price?.amountMicros?.toDouble()?.div(1_000_000)

            if (monthlyPrice != null && yearlyPrice != null) {
                val monthlyCost = monthlyPrice * 12
                val savings = (monthlyCost - yearlyPrice) / monthlyCost * 100
                savings.roundToInt()
            } else null
        } else null

        // Look for a pricing phase with a non-zero price across any package
        val hasFreeTrial = offering.availablePackages.any { pkg ->
            pkg.product.subscriptionOptions?.any { option ->
                option.pricingPhases.any { phase ->
                    phase.price.amountMicros != 0L
                }
            } == true
        }

        // True when any option of any package has an intro phase; reported as isSingleTimeOffer.
        val hasIntroOffer = offering.availablePackages.any { pkg ->
            pkg.product.subscriptionOptions?.any { option ->
                option.introPhase != null
            } == true
        }

        // Extract metadata
        offering.identifier
        val metadata: Map<String, Any>? = offering.metadata

        // Parse metadata directly
        val paywallMetadata: PaywallMetadata? = try {
            metadata.toString()

            // CTA texts
            val ctaTextsMap = metadata?.get("cta_texts") as? Map<String, Any>
            ctaTextsMap.toString()

            // cta_texts holds two nested maps, trialCTA and regular; as? checks only the outer Map
            // type, so entries are filtered one by one, non-string pairs are dropped, and an empty
            // result becomes null. linkedMapOf keeps the metadata order.
            val ctaTexts = ctaTextsMap?.let { map ->
                val trialCta = linkedMapOf<String, String>()
                val regularCta = linkedMapOf<String, String>()

                (map["trialCTA"] as? Map<String, Any>)?.forEach { (k, v) ->
                    if (k is String && v is String) trialCta[k] = v
                }
                trialCta.toString()

                (map["regular"] as? Map<String, Any>)?.forEach { (k, v) ->
                    if (k is String && v is String) regularCta[k] = v
                }
                regularCta.toString()

                CtaTexts(
                    trialCTA = if (trialCta.isEmpty()) null else trialCta,
                    regular = if (regularCta.isEmpty()) null else regularCta
                )
            }

            // Package metadata
            val packageMetadataMap = metadata?.get("package_metadata") as? Map<String, Any>
            packageMetadataMap.toString()

            val packageMetadataMapResult = linkedMapOf<String, PackageMetadata>()
            // Entries must have a string key and an object value, and others are skipped; a
            // missing or non-string badge field becomes null.
            packageMetadataMap?.forEach { (key, value) ->
                if (key is String && value is Map<*, *>) {
                    val innerMap = value as Map<String, Any>
                    packageMetadataMapResult[key] = PackageMetadata(
                        badgeColor = innerMap["badge_color"] as? String,
                        badgeText = innerMap["badge_text"] as? String
                    )
                }
            }
            packageMetadataMapResult.toString()

            // Title
            val titleMap = metadata?.get("title") as? Map<String, Any>
            titleMap.toString()

            // Title entries are kept only when both key and value are strings; an empty map is
            // reported as null.
            val title = linkedMapOf<String, String>()
            titleMap?.forEach { (k, v) ->
                if (k is String && v is String) title[k] = v
            }
            title.toString()

            // Feature set
            val featureSetId = metadata?.get("feature_set_id") as? String
            metadata.toString()

            PaywallMetadata(
                ctaTexts = ctaTexts,
                packageMetadata = if (packageMetadataMapResult.isEmpty()) null else packageMetadataMapResult,
                title = if (title.isEmpty()) null else title,
                featureSetId = featureSetId
            )
        } catch (e: Exception) {
            Log.e("PaywallManager", "Error parsing metadata", e)
            null
        }

        // Returned even when metadata parsing failed, with a missing discount reported as 0.
        return OfferingsData(
            annualDiscountPercentage = discountPercent ?: 0,
            isTrialAvailable = hasFreeTrial,
            isSingleTimeOffer = hasIntroOffer,
            metadata = paywallMetadata,
        )
    }


    /**
     * Main entry point for the paywall. It loads the offerings, picks the offering for [placement],
     * falls back to the current offering, and emits the full [LoadedOffering] or [PaywallError].
     */
    @Suppress("DEPRECATION")
    fun loadPaywall(placement: String) {
        // Prevent duplicate loadings—no-op if already in the process of loading offerings.
        if (mutableState.value is PaywallLoading) {
            // PaywallLoading is emitted only once the coroutine runs, so two quick calls can both
            // pass this guard; the later one then cancels the first through loadJob.
            return
        }

        // Stored before the job starts, so that a failed load can be retried by the network
        // observer.
        this@PaywallManager.placement = placement

        // Only the latest request may write state, so any earlier job is cancelled first.
        loadJob?.cancel()
        loadJob = scope.launch {
            try {
                mutableState.emit(PaywallLoading)
                // Fetch the offerings, which hold both the current and the placement offerings
                val offerings = suspendCancellableCoroutine<Offerings> { continuation ->
                    Purchases.sharedInstance.getOfferingsWith(
                        onError = { error ->
                            continuation.resumeWithException(Exception(error.message))
                        }
                    ) { result ->
                        continuation.resume(result)
                    }
                }
                offerings.toString()

                val offering = offerings.getCurrentOfferingForPlacement(placement)
                offering.toString()
                val currentOffering = offerings.current

                // Error only when neither a placement offering nor a current offering exists.
                if (offering == null && currentOffering == null) {
                    mutableState.emit(PaywallError(Exception("No offering available")))
                    return@launch
                }

                // Use 'placement' offering if available; otherwise fall back to current offering.
                val selectedOffering = offering ?: currentOffering!!

                // Build the paywall data from the selected offering, then emit success.
                val state = buildPaywallState( selectedOffering)
                state.toString()
                mutableState.emit(LoadedOffering(selectedOffering, state))
            } catch (exception: Exception) {
                Log.e("PaywallManager", "Error loading paywall", exception)
                // Covers SDK errors wrapped in the onError callback as well as exceptions thrown
                // by buildPaywallState.
                mutableState.emit(PaywallError(exception))
            }
        }
    }

    /**
     * The reset is launched on the scope, so it happens asynchronously; because the state is then
     * no longer PaywallError, the network observer will not reload even though placement stays
     * set.
     */
    fun clearPaywall(){
        loadJob?.cancel()
        scope.launch {
            mutableState.emit(PaywallIdle)
        }
    }
}
