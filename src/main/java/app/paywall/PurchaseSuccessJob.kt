/*
 * Only when the purchased state holds exactly true does it call onComplete with true and then
 * launch a paywall reset on IO. Any other value does nothing.
 */
package app.paywall

import androidx.compose.runtime.n1_2
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun purchaseSuccessJob(
    onComplete: (Boolean) -> Unit,
    viewModel: PaywallViewModel,
    purchasedState: n1_2,
) {
    if (purchasedState.value == true) {
        onComplete.invoke(true)
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            ResetPaywallJob(viewModel)()
        }
    }
}
