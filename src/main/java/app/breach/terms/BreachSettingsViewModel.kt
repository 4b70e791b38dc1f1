/*
 * Holds a status LiveData for the breach terms screen, filled when the view model is created from
 * the first value of its repository's state flow.
 */
package app.breach.terms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.settings3.SettingsStateHolder
import java.util.Objects
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class BreachSettingsViewModel constructor(
    val breachSettingsRepo: SettingsStateHolder
) : ViewModel() {

    val status = MutableLiveData<Boolean>()

    init {
        viewModelScope.launch {
            // The call to first() suspends until the flow emits once, so status stays null until
            // then.
            status.value = breachSettingsRepo.stateFlow.first()
            Objects.toString(status.value)
        }
    }
}
