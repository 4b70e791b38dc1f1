package app.paywall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsUtil
import app.billing.PurchaseManager
import app.campaign.ConnectivityMonitor
import billing.offerings.OfferingsData
import com.revenuecat.purchases.Offering
import com.revenuecat.purchases.models.SubscriptionOption
import ee.evralor.security.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.paywall.restorePurchases as restorePurchasesJob

class PaywallViewModel(
    val purchaseManager: PurchaseManager,
    val connectionObserver: ConnectivityMonitor,
    val analyticsUtil: AnalyticsUtil,
    val context: MainApplication,
) : ViewModel() {
    val uiState = MutableStateFlow(PaywallUiState())
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Starts as Loading and stays there until another state is published.
     */
    val paywallState = uiState
    val paywallStateFlow = paywallState.asStateFlow()

    val trialState = MutableStateFlow<Boolean?>(null)
    val purchaseSuccess = trialState.asStateFlow()

    val errorState = MutableStateFlow<String?>(null)
    val toastMessage = errorState.asStateFlow()

    var offeringId: String? = null
    var pendingProductId: String? = null
    var screenName: String = "AppPaywallDialog"

    /**
     * The purchase button's state: [PaywallState.Loading] while a purchase runs, then purchased or
     * an [ErrorState].
     */
    val ctaTextsState = MutableStateFlow<PaywallState>(PaywallState.Idle)
    val actionStatus = ctaTextsState.asStateFlow()

    /**
     * screenName is read through a lambda, so the tracker sees later assignments rather than the
     * initial name.
     */
    val analyticsTracker = PaywallAnalytics(analyticsUtil, ScreenInfoProvider { screenName }, viewModelScope)

    init {
        // Loading starts on IO when the view model is created and is cancelled with
        // viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            loadPaywallJob(this@PaywallViewModel)
        }
    }

    /** Records where the paywall was opened from; called once when the dialog enters composition. */
    fun trackPaywallImpression(screenName: String, placement: String?, trigger: String?, previousScreen: String?) {
        paywallTriggerJob(this, screenName, placement ?: "", trigger ?: "", previousScreen)
    }

    /** Builds the dialog state for the loaded offering; nothing happens until one is loaded. */
    fun loadOffering(offering: Offering?, offeringsData: OfferingsData?) {
        if (offering != null && offeringsData != null) {
            offeringLoadJob(this, offering, offeringsData)
        }
    }

    fun selectSubscriptionOption(subscriptionOption: SubscriptionOption) {
        viewModelScope.launch { purchaseSubscription(subscriptionOption) }
    }

    /** Starts the purchase of the selected option; without a selection there is nothing to buy. */
    fun purchase(subscriptionOption: SubscriptionOption?) {
        val option = subscriptionOption ?: return
        viewModelScope.launch(Dispatchers.IO) { PurchaseJob(this@PaywallViewModel, option)() }
    }

    fun restorePurchases() {
        viewModelScope.launch(Dispatchers.IO) { restorePurchasesJob() }
    }

    fun dismissPaywall() {
        viewModelScope.launch(Dispatchers.IO) { DismissPaywallJob(this@PaywallViewModel)() }
    }

    fun clearToastMessage() {
        viewModelScope.launch { flowCollectionCoroutine(this@PaywallViewModel) }
    }

    /** A [PaywallOpenEvent]: the paywall is shown for this placement and trigger. */
    fun openPaywallJob(paywall: Paywall) {
        paywallTriggerJob(this, screenName, paywall.placement, paywall.trigger, paywall.previousScreen)
    }

    /** A [PaywallViewEvent]: the opened paywall is on screen. */
    fun paywallOpenedJob() {
        analyticsTracker.trackEvent("paywall_viewed")
    }
}
