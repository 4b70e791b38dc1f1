/*
 * Shows a star-rating bottom sheet and sends the result to one of two callbacks. RatingDialog
 * hosts a ModalBottomSheet and gives RatingContent a callback that animates the sheet away before
 * calling onDismiss. RatingContent holds the chosen star count and the feedback text, and the
 * count decides which texts appear, whether the feedback field shows and what the button says. On
 * submit, a count at or above infinitelyGrateful goes to onRateOnPlayStore, while a lower count
 * goes with the text to onFeedbackSubmitted.
 */
package app.feedback

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import ee.evralor.security.R
import kotlinx.coroutines.launch

// ── Public entry point ────────────────────────────────────────────────────────
/**
 * Collects a star rating (1–5) and optional written feedback from the user in a bottom sheet.
 *
 * @param onDismiss            Called once the sheet has been hidden.
 * @param onFeedbackSubmitted  Called with the rating and the written feedback text.
 * @param onRateOnPlayStore    Called with the rating when it reaches [infinitelyGrateful].
 * @param modifier             Optional composable that replaces the default submit button;
 * receives the click handler, the button label and whether the button is enabled.
 * @param containerColor       Container color of the default submit button.
 * @param infinitelyGrateful   Star count from which the thank-you text and the OK label are shown.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun RatingDialog(
    onDismiss: () -> Unit,
    onFeedbackSubmitted: (Int, String) -> Unit,
    onRateOnPlayStore: (Int) -> Unit,
    modifier: (@Composable (onClick: () -> Unit, text: String, enabled: Boolean) -> Unit)?,
    containerColor: Color = MaterialTheme.colorScheme.primary,
    infinitelyGrateful: Int = 4,
) {
    // Scope tied to this composition; it runs the sheet's hide animation, which is a suspend call.
    val scope = rememberCoroutineScope()
    // Skipping the partially expanded state makes the sheet open straight to full height.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // The sheet is transparent, with no drag handle and zero content insets, so only the emoji and
    // the rounded card drawn by RatingContent are visible; the spacer at the end of the content
    // adds back the bottom system-bar inset. Dismissing by an outside tap or back first hides the
    // sheet, then calls onDismiss once that job completes.
    ModalBottomSheet(
        onDismissRequest = {
            scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
        },
        sheetState = sheetState,
        containerColor = Color.Transparent,
        dragHandle = null,
        contentWindowInsets = FeedbackTextLambda.paddingVariant,
    ) {
        // The same hide-then-onDismiss callback is passed as state, so the Cancel button closes
        // the sheet the same way an outside tap does.
        RatingContent(
            state = {
                scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
            },
            onFeedbackSubmitted = onFeedbackSubmitted,
            onRateOnPlayStore = onRateOnPlayStore,
            containerColor = containerColor,
            infinitelyGrateful = infinitelyGrateful,
            modifier = modifier,
        )
    }
}

// ── Dialog content ────────────────────────────────────────────────────────────
@Composable
fun RatingContent(
    state: () -> Unit,
    onFeedbackSubmitted: (Int, String) -> Unit,
    onRateOnPlayStore: (Int) -> Unit,
    containerColor: Color,
    infinitelyGrateful: Int,
    modifier: (@Composable (onClick: () -> Unit, text: String, enabled: Boolean) -> Unit)?,
) {
    // 0 means no star is picked yet; 1 to 5 are the chosen stars. The value lives only while this
    // content is composed, so reopening the sheet starts again at 0. FeedbackSubmitButton reads
    // this same state to pick its label.
    val ratingState = remember { mutableIntStateOf(0) }
    // The typed text survives when a high rating hides the field, and it reappears if the rating
    // drops back below infinitelyGrateful.
    val textState = remember { mutableStateOf("") }
    val scrollState = rememberScrollState()
    // May be null when no software keyboard controller is present, hence the safe calls.
    val keyboardController = LocalSoftwareKeyboardController.current
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The emoji overlaps the top edge of the card below
        Box(modifier = Modifier.offset(y = 25.dp).zIndex(1f)) {
            // Each star count from 1 to 5 picks its own glyph; 0 falls back to the same glyph as
            // 4.
            Text(
                text = when (ratingState.intValue) {
                    1 -> "\uD83D\uDE2D"
                    2 -> "\uD83D\uDE15"
                    3 -> "\uD83D\uDE10"
                    4 -> "\uD83D\uDE0A"
                    5 -> "\uD83D\uDE0D"
                    else -> "\uD83D\uDE0A"
                },
                style = MaterialTheme.typography.displayLarge.copy(fontSize = 40.sp),
            )
        }
        // Modifier order matters here. clip comes before background so the surface gets rounded
        // top corners, and scrolling wraps the padding so the padding scrolls with the content.
        // The extra 25 dp top padding leaves room for the emoji, which is pushed down by the same
        // amount. imePadding keeps the field above the keyboard, and animateContentSize smooths
        // the jumps when the sections below appear or vanish.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp, bottomEnd = 0.dp, bottomStart = 0.dp))
                .background(MaterialTheme.colorScheme.surface)
                .verticalScroll(scrollState)
                .padding(top = 25.dp)
                .padding(16.dp)
                .imePadding()
                .animateContentSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.rate_the_app),
                style = MaterialTheme.typography.displayMedium,
            )
            Spacer(Modifier.height(8.dp))
            // The subtitle shows before any star is picked and for ratings below
            // infinitelyGrateful; the zero check also keeps it at 0 when infinitelyGrateful is 0
            // or less.
            if (ratingState.intValue < infinitelyGrateful || ratingState.intValue == 0) {
                Text(
                    text = stringResource(R.string.your_review_is_highly_appreciated_1),
                    style = MaterialTheme.typography.bodyMedium,
                )
                Spacer(Modifier.height(16.dp))
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
            ) {
                // until excludes 6, so the buttons carry indices 1 to 5.
                for (index in 1 until 6) {
                    // Tapping stores that star's index; no tap sets the rating back to 0.
                    IconButton(onClick = { ratingState.intValue = index }) {
                        RatingStarIcon(index, ratingState)
                    }
                }
            }
            Spacer(Modifier.height(16.dp))
            // The feedback field appears only for ratings from 1 to infinitelyGrateful - 1; with
            // the default of 4, that is 1 to 3 stars.
            if (1 <= ratingState.intValue && ratingState.intValue < infinitelyGrateful) {
                // Pressing Done hides the keyboard and submits the current rating and text, the
                // same as the submit button does below infinitelyGrateful; the text may still be
                // empty.
                OutlinedTextField(
                    value = textState.value,
                    onValueChange = { textState.value = it },
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = FeedbackTextLambda.textVariant,
                    keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = {
                        keyboardController?.hide()
                        onFeedbackSubmitted(ratingState.intValue, textState.value)
                    }),
                )
                Spacer(Modifier.height(16.dp))
            }
            // With the default of 4, ratings 4 and 5 show this text, and the rating, for example
            // 5, is passed as the string's format argument.
            if (ratingState.intValue >= infinitelyGrateful) {
                Text(
                    text = stringResource(
                        R.string.thank_you_we_will_be_infinitely_grateful,
                        ratingState.intValue,
                    ),
                    style = MaterialTheme.typography.bodyLarge,
                )
                Spacer(Modifier.height(16.dp))
            }
            Column(
                modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // Cancel only closes the sheet through the hide-then-onDismiss callback; nothing
                // is submitted.
                TextButton(
                    onClick = { state() },
                    modifier = Modifier.fillMaxWidth(),
                    content = CancelButton,
                )
                // Without a caller-supplied modifier composable the default Button is used; both
                // branches run the same click logic and use the same label and enabled rule.
                if (modifier == null) {
                    // The button is disabled while the rating is 0, since the enabled range is 1
                    // to 5. For example, with infinitelyGrateful at 4, a rating of 3 labels it
                    // submit and calls onFeedbackSubmitted(3, text), while a rating of 5 labels it
                    // OK and calls onRateOnPlayStore(5).
                    Button(
                        onClick = {
                            keyboardController?.hide()
                            if (ratingState.intValue >= infinitelyGrateful) {
                                onRateOnPlayStore(ratingState.intValue)
                            } else {
                                onFeedbackSubmitted(ratingState.intValue, textState.value)
                            }
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = ratingState.intValue in 1 until 6,
                        colors = ButtonDefaults.buttonColors(containerColor = containerColor),
                        content = FeedbackSubmitButton(infinitelyGrateful, ratingState),
                    )
                } else {
                    // The caller's composable gets the click handler, the resolved label string
                    // and the enabled flag, in that order.
                    modifier(
                        {
                            keyboardController?.hide()
                            if (ratingState.intValue >= infinitelyGrateful) {
                                onRateOnPlayStore(ratingState.intValue)
                            } else {
                                onFeedbackSubmitted(ratingState.intValue, textState.value)
                            }
                        },
                        stringResource(
                            if (ratingState.intValue >= infinitelyGrateful) R.string.ok else R.string.submit
                        ),
                        ratingState.intValue in 1 until 6,
                    )
                }
                // Adds back the bottom system-bar inset that the sheet's zero contentWindowInsets
                // left out, so the navigation bar does not cover the buttons.
                Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.systemBars))
            }
        }
    }
}
