/*
 * Draws the rating dialog's submit button as a Compose function object. It records which of its
 * three parameters changed, skips the button when nothing changed and the composer allows
 * skipping, and otherwise delegates to CommonUtils.TextAdButton.
 */
package app.review

import androidx.compose.runtime.Composer
import app.util5.CommonUtils

object RatingSubmitButton : (() -> Unit, String, Boolean, Composer, Int) -> Unit {
    override fun invoke(
        onClick: () -> Unit,
        title: String,
        enabled: Boolean,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // A parameter is compared only when the caller passed no flags for it. For example, an
        // unchanged onClick adds 2 and a changed one adds 4.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changedInstance(onClick)) 4 else 2) or changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(title)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer.changed(enabled)) 256 else 128)
        }
        // Nothing changed since the last composition: skip the button
        if ((dirty and 0x493) == 1170 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The shifts move the title, onClick and enabled flags into the slots that
            // TextAdButton's own parameter order expects.
            CommonUtils.TextAdButton(
                title, onClick, null, null, null, enabled, false, null, false, null, "RatingSubmitButton", composer,
                (dirty shr 3 and 0xe) or (dirty shl 3 and 0x70) or (dirty shl 9 and 0x70000), 6, 988
            )
        }
    }
}
