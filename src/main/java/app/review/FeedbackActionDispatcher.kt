/*
 * Implements one two-argument function object whose behaviour is picked by an integer id. Id 0
 * handles a submitted review: it starts the upload on the view model's IO scope, then shows a
 * thank-you toast and calls the close callback. Every other id treats the first argument as a
 * Compose Composer and renders one screen or row from the three stored values. Each branch casts
 * the stored values to the types it needs, so the constructor arguments must match the id or a
 * ClassCastException is thrown.
 */
package app.review

import android.content.ContentResolver
import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.lifecycle.ViewModel
import app.breach.terms.TermsScreen
import app.breach.terms.BreachSettingsViewModel
import app.cache.CacheItemUi
import app.consent.AvOnboardingScreen
import app.consent.AvOnboardingViewModel
import app.media2.ImageSource
import app.media2.renderPreview
import app.paywall.PaywallUi
import app.paywall.PaywallViewModel
import app.ui.scan.ScanScreen
import app.junk.scan.JunkScanViewModel
import app.files.size.CacheItem
import app.files.categories.UiState
import app.uninstall.AppUninstallerScreen
import appuninstall.AppUninstallerViewModel
import androidx.compose.ui.Modifier as p_2
import kotlinx.coroutines.launch
import ee.evralor.security.R

// One lambda class shared by several call sites; [id] selects which body runs.
// [changed] holds the composer change flags of the call site and is not used.
class FeedbackActionDispatcher(
    changed: Int,
    val id: Int,
    val viewModel: Any?,
    val contextOrOnRating: Any?,
    val onFeedback: Any?
) : (Any?, Any?) -> Unit {

    /**
     * Takes its arguments in a different order from the primary constructor. The first lambda is
     * stored as onFeedback, the second as viewModel and the view model as contextOrOnRating, which
     * is the layout that ids 1 and 2 read back.
     */
    constructor(
        onFeedback: () -> Unit,
        viewModel: () -> Unit,
        contextOrOnRating: ViewModel,
        changed: Int,
        id: Int
    ) : this(changed, id, viewModel, contextOrOnRating, onFeedback)

    /**
     * Review-dialog form: it fixes id to 0, so invoke takes the feedback branch.
     */
    constructor(viewModel: AppReviewViewModel, context: Context, onFeedback: () -> Unit) :
        this(0, 0, viewModel, context, onFeedback)

    /**
     * For id 0 the arguments are the star score and the comment text. Every other id reads the
     * first argument as a Composer and ignores the second.
     */
    override fun invoke(rating: Any?, comment: Any?) {
        when (this.id) {
            0 -> {
                val score = rating as Int
                val feedback = comment as String
                val reviewViewModel = this.viewModel as AppReviewViewModel
                // If submit throws, markReviewHandled is skipped and the error is only logged, so
                // the review can still count as unhandled.
                reviewViewModel.scope.launch {
                    try {
                        reviewViewModel.feedbackSubmitter.submit(score, feedback)
                        reviewViewModel.settingsRepo.markReviewHandled()
                    } catch (e: Exception) {
                        Log.e("AppReviewDialogVM", "Error submitting feedback: ${e.message}")
                    }
                }
                // The toast and the callback run at once on the calling thread, without waiting
                // for the launched submit, so the thanks appear even when submission later fails.
                Toast.makeText(
                    this.contextOrOnRating  as Context,
                    (this.contextOrOnRating  as Context).getString(R.string.thank_you_for_your_feedback),
                    Toast.LENGTH_SHORT
                ).show()

                (this.onFeedback  as () -> Unit).invoke()
            }
            1 -> {
                // Each composable branch passes updateChangedFlags of a fixed value as its changed
                // flags. Here, with value 1, that is the terms screen with its two callbacks and
                // the breach settings view model.
                TermsScreen(
                    this.onFeedback as () -> Unit,
                    this.viewModel as () -> Unit,
                    this.contextOrOnRating as BreachSettingsViewModel,
                    rating as Composer,
                    updateChangedFlags(1)
                )
            }
            2 -> {
                AvOnboardingScreen(
                    this.onFeedback as () -> Unit,
                    this.viewModel as () -> Unit,
                    this.contextOrOnRating as AvOnboardingViewModel,
                    rating as Composer,
                    updateChangedFlags(1)
                )
            }
            3 -> {
                // The stored view model here is the cache item itself, and the other two slots
                // hold its two callbacks.
                CacheItemUi.cacheItemRow(
                    this.viewModel as CacheItem,
                    this.contextOrOnRating as (Any?) -> Unit,
                    this.onFeedback as (Any?) -> Unit,
                    rating as Composer,
                    updateChangedFlags(1)
                )
            }
            4 -> {
                renderPreview(
                    this.viewModel as UiState,
                    this.contextOrOnRating as ImageSource,
                    this.onFeedback as ContentResolver,
                    rating as Composer,
                    updateChangedFlags(1)
                )
            }
            5 -> {
                // The stored view model here is the Modifier that the scan screen receives.
                ScanScreen(
                    this.viewModel as p_2,
                    this.contextOrOnRating as JunkScanViewModel,
                    this.onFeedback as (Any?) -> Unit,
                    rating as Composer,
                    updateChangedFlags(7)
                )
            }
            6 -> {
                // Here the Modifier comes from the onFeedback slot and the callback from
                // contextOrOnRating, the reverse of the scan branch.
                PaywallUi.PaywallContent(
                    this.viewModel as PaywallViewModel,
                    this.contextOrOnRating as (Any?) -> Unit,
                    this.onFeedback as p_2,
                    rating as Composer,
                    updateChangedFlags(385)
                )
            }
            else -> {
                AppUninstallerScreen(
                    this.viewModel as List<Nothing>,
                    this.contextOrOnRating as AppUninstallerViewModel,
                    this.onFeedback as () -> Unit,
                    rating as Composer,
                    updateChangedFlags(1)
                )
            }
        }
    }
}
