package app.theme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData as s0_2

import breach2.EmailCheckDao

// ViewModel holding the loaded breaches and the loading flag
class BreachDetailViewModel(
    val localRepository: EmailCheckDao
) : ViewModel() {
    /**
     * Null after a load means findById threw.
     */
    val breachesResult = s0_2<breach.EmailWithBreaches?>()
    val loadingState = s0_2<Boolean>()
}
