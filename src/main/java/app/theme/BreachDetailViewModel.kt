package app.theme

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

import breach2.EmailCheckDao

// ViewModel holding the loaded breaches and the loading flag
class BreachDetailViewModel(
    val localRepository: EmailCheckDao
) : ViewModel() {
    /**
     * Null after a load means findById threw.
     */
    val breachesResult = MutableLiveData<breach.EmailWithBreaches?>()
    val loadingState = MutableLiveData<Boolean>()
}
