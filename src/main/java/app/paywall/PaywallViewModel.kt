package app.paywall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsUtil
import app.billing.PurchaseManager
import app.campaign.ConnectivityMonitor
import ee.evralor.security.MainApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class PaywallViewModel(
    private val purchaseManager: PurchaseManager,
    private val connectionObserver: ConnectivityMonitor,
    private val analyticsUtil: AnalyticsUtil,
    private val context: MainApplication,
) : ViewModel() {
    private val uiState = MutableStateFlow(PaywallUiState())
    val uiStateFlow = uiState.asStateFlow()

    /**
     * Starts as Loading and stays there until another state is published.
     */
    private val paywallState = MutableStateFlow<DialogState>(DialogState.Loading)
    val paywallStateFlow = paywallState.asStateFlow()

    private val trialState = MutableStateFlow<String?>(null)
    val trialFlow = trialState.asStateFlow()

    private val errorState = MutableStateFlow<String?>(null)
    val errorFlow = errorState.asStateFlow()

    var offeringId: String? = null
    var lastTrigger: String? = null
    var screenName: String = "AppPaywallDialog"

    /**
     * offeringId is read through a lambda, so the tracker sees later assignments rather than the
     * initial null.
     */
    val analyticsTracker = PaywallAnalytics(analyticsUtil, { offeringId }, viewModelScope)

    init {
        // Loading starts on IO when the view model is created and is cancelled with
        // viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            loadPaywallJob(this@PaywallViewModel)
        }
    }
}
