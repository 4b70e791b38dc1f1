/*
 * Implements one FlowCollector whose emit branches on kind and casts both value and owner to the
 * types that branch expects. Kind 0 handles image-deletion results for a scan review model, 2
 * tracks Compose interactions, 3 publishes network security audit results, 4 handles paywall
 * purchase results, and any other kind hands an asset list to ResultsSender. Kind and owner are
 * not checked against each other, so a mismatched pair fails with ClassCastException on the first
 * emitted value.
 */
package app.cleaner

import android.util.Log
import androidx.compose.foundation.interaction.DragInteraction
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.HoverInteraction
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.scan.flow.IssueAlertEvent
import app.scan.flow.NetworkSecurityViewModel
import app.scan.flow.SuccessResult
import app.obroto.NetworkSecurityChecker
import app.obroto.ResultsSender
import ee.evralor.security.R
import app.event.DeleteImagesResultEvent
import app.event.PurchaseResultEvent
import app.event.UiEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.util5.ErrorReporter
import app.device.NotificationKind
import app.paywall.ErrorState
import app.paywall.PaywallState
import app.paywall.PaywallViewModel
import app.network.IssueId
import app.network.RiskLevel
import app.network.SecurityIssue
import sorting.Comparators

// One collector type shared by several flows; kind selects the behaviour and owner is its target.
class MultiCollector(val kind: Int, val owner: Any) : FlowCollector<Any?> {
    /**
     * Casts to generic lists and sets cannot check element types at runtime, so a list with wrong
     * elements only fails when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val event = value as UiEvent
                if (event is DeleteImagesResultEvent) {
                    val resultCode = event.resultCode
                    // A result code of -1 takes the branch that reapplies the pending URIs; any
                    // other code turns selection mode on and drops them.
                    val isCanceled = resultCode == -1
                    val isProcessing = event.requestCode == 99
                    val viewModel = owner as ScanReviewViewModel
                    if (isCanceled) {
                        val oldSelection = viewModel.pendingDeleteUris
                        java.util.Objects.toString(oldSelection)
                        // A copy is passed so that later changes to pendingDeleteUris do not
                        // affect the applied selection; request code 99 makes the second argument
                        // false.
                        viewModel.applySelectionAsync(ArrayList(viewModel.pendingDeleteUris), !isProcessing)
                    } else {
                        viewModel.selectionModeState.value = true
                        viewModel.pendingDeleteUris.clear()
                    }
                }
            }
            1 -> {
                val store = owner as i4.o0_2<*>
                val isSkipped = store.h.o() is i4.p0<*>
                if (!isSkipped) {
                    i4.o0_2.e(store, true)
                }
            }
            2 -> {
                val event = value as Interaction
                // The owner list holds the interactions that are active now, so a UI can derive
                // pressed, hovered, focused or dragged state from it.
                val interactions = owner as SnapshotStateList<Interaction>
                // Tracks the interactions that are currently active.
                when (event) {
                    is HoverInteraction.Enter -> interactions.add(event)
                    is HoverInteraction.Exit -> interactions.remove(event.enter)
                    is FocusInteraction.Focus -> interactions.add(event)
                    is FocusInteraction.Unfocus -> interactions.remove(event.focus)
                    is PressInteraction.Press -> interactions.add(event)
                    is PressInteraction.Release -> interactions.remove(event.press)
                    is PressInteraction.Cancel -> interactions.remove(event.press)
                    is DragInteraction.Start -> interactions.add(event)
                    is DragInteraction.Stop -> interactions.remove(event.start)
                    is DragInteraction.Cancel -> interactions.remove(event.start)
                }
            }
            3 -> {
                // The value is expected as a triple of an enabled flag, the issue list and the IDs
                // already seen.
                val tuple = value as Triple<*, *, *>
                val enabled = tuple.first as Boolean
                val issues = tuple.second as List<SecurityIssue>
                val seen = tuple.third as Set<IssueId>
                issues.size
                seen.size
                val viewModel = owner as NetworkSecurityViewModel
                // The enabled flag is emitted before any result, so observers see it even when the
                // audit state becomes an alert.
                viewModel.enabledState.emit(enabled)
                if (enabled) {
                    val sortedIssues = issues.sortedWith(Comparators(17))
                    // Saved expansion is stored as enum names; names that match no IssueId are
                    // dropped.
                    val expanded = viewModel.savedState.get<List<String>>("expanded_issues").orEmpty().mapNotNull { name -> IssueId.entries.firstOrNull { it.name == name } }.toSet()
                    // Without saved expansion state, high-risk issues start expanded.
                    val defaultExpanded = if (expanded.isEmpty()) sortedIssues.filter { it.severity == RiskLevel.HIGH }.map { it.id }.toSet() else expanded
                    viewModel.auditState.emit(SuccessResult(sortedIssues, defaultExpanded, seen))
                } else {
                    // When disabled, the pending risk audit notification is cancelled and an alert
                    // event replaces any earlier results.
                    viewModel.notificationHelper.cancel(NotificationKind.RISK_AUDIT_ALERT)
                    viewModel.auditState.emit(IssueAlertEvent)
                }
            }
            4 -> {
                val event = value as UiEvent
                // Events of other types are only logged and ignored.
                if (event !is PurchaseResultEvent) {
                    ErrorReporter.report(Log.d("AppPaywallVM", "Ignoring event: $event"))
                    return
                }
                val viewModel = owner as PaywallViewModel
                // Only the purchase this paywall started is handled.
                if (event.requestId != viewModel.pendingProductId) return
                try {
                    // On success the CTA shows the purchased state and the trial state becomes
                    // true.
                    if (event.isSuccess) {
                        viewModel.ctaTextsState.emit(PaywallState.Purchased)
                        viewModel.analyticsTracker.trackEvent("paywall_dismissed_due_to_purchase")
                        viewModel.trialState.emit(true)
                    } else {
                        // Analytics get the error only when a message exists; the error state
                        // falls back to the purchase_failed string and the CTA to "Unknown error".
                        if (event.errorMessage != null) {
                            viewModel.analyticsUtil.logEvent("paywall_purchase_error", event.errorMessage)
                        }
                        viewModel.errorState.emit(
                            event.errorMessage
                                ?: viewModel.context.getString(R.string.purchase_failed)
                        )
                        viewModel.ctaTextsState.emit(
                            ErrorState(event.errorMessage ?: "Unknown error")
                        )
                    }
                    // Clearing the pending ID after either outcome makes later events for the same
                    // request be ignored; if an emit throws first, the ID stays set.
                    viewModel.pendingProductId = null
                } catch (e: Exception) {
                    ErrorReporter.report(Log.e("AppPaywallVM", "Error handling purchase result", e))
                }
            }
            else -> {
                // Any kind above 4 sends the asset list on the Default dispatcher, so emit
                // suspends until sending finishes.
                val assets = value as List<*>
                java.util.Objects.toString(assets)
                val checker = owner as NetworkSecurityChecker
                withContext(Dispatchers.Default) {
                    ResultsSender(checker, assets).send()
                }
            }
        }
    }
}
