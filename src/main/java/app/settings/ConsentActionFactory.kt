/*
 * Runs the settings actions that take no argument on SettingsViewModel, picking one by the kind
 * number. SettingsViewModel's click handlers build it with a fixed kind and invoke it at once.
 * Kind 0 hands ToggleActionFactory kinds 6 and 7 to the subscription fetch as its callbacks. Every
 * branch returns Unit.
 */
package app.settings

import android.content.ClipData
import android.content.ClipboardManager
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.billing.SubscriptionManager
import events.SettingsEvent
import app.review.InAppReviewRequest
import ee.evralor.security.R
import kotlinx.coroutines.launch

// Settings actions without arguments, selected by kind
class ConsentActionFactory(val viewModel: SettingsViewModel, val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Kind 6 opens the fetched CustomerInfo's management URL; kind 7 casts its
                // argument to String and shows it as a toast.
                val onCustomerInfo = ToggleActionFactory(viewModel, 6)
                val onError = ToggleActionFactory(viewModel, 7)
                viewModel.subscriptionManager.fetchCustomerInfo({ onCustomerInfo(it) }, { onError(it) })
                return Unit
            }
            1 -> {
                // postValue hands the new event to the main thread, so this branch works from any
                // thread.
                viewModel._event.postValue(SettingsEvent())
                return Unit
            }
            2 -> {
                viewModel.viewModelScope.launch { InAppReviewRequest.request() }
                return Unit
            }
            3 -> {
                val userId = viewModel._userId.value
                // _userId is null when init found no ':' in the app user id; then nothing is
                // copied and no toast appears.
                if (userId != null) {
                    try {
                        val cm = viewModel.applicationContext.getSystemService("clipboard") as ClipboardManager
                        val clip = ClipData.newPlainText("User ID", userId)
                        cm.setPrimaryClip(clip)
                        viewModel.viewModelScope.launch {
                            viewModel.showMessage(viewModel.applicationContext.getString(R.string.saved))
                        }
                    } catch (e: Exception) {
                        // Failures in getting the clipboard or setting the clip are only logged;
                        // the user gets no message.
                        Log.e("SettingsViewModel", "Error copying user ID to clipboard", e)
                    }
                }
                return Unit
            }
            4 -> {
                // The flag is cleared before the retry; setNotificationsEnabled sets it to true
                // again if POST_NOTIFICATIONS is still not granted.
                viewModel._permissionDenied.value = false
                viewModel.setNotificationsEnabled(true)
                return Unit
            }
            else -> {
                // Kind 5 and any unknown kind only dismiss the permission error.
                viewModel._permissionDenied.value = false
                return Unit
            }
        }
    }
}
