/*
 * Stores the offering's identifier on the view model, then runs PaywallOpenedJob for that offering
 * on the IO dispatcher in viewModelScope. The job is cancelled if the view model is cleared before
 * it finishes.
 */
package app.paywall

import androidx.lifecycle.viewModelScope
import billing.offerings.OfferingsData
import com.revenuecat.purchases.Offering
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun offeringLoadJob(viewModel: PaywallViewModel, offering: Offering, source: OfferingsData) {
    viewModel.offeringId = offering.identifier
    val paywallContext = viewModel.analyticsTracker.placementContext
    viewModel.viewModelScope.launch(Dispatchers.IO) {
        PaywallOpenedJob(viewModel, offering, source, offering.identifier)()
    }
}
