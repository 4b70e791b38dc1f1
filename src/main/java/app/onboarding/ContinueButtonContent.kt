/*
 * Composable lambda that draws the continue_without_permission string as Text, styled from field j
 * of the value consumed from r0.w7_2.a, recolored black with weight u2.y_2.e.
 */
package app.onboarding

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.util.SharedHelpers
import ee.evralor.security.R

object ContinueButtonContent : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        receiver: Any?,
        composer: Any?,
        changed: Any?,
    ): Any {
        val n = (changed as Number).toInt()
        val c = composer as Composer
        // When the changed flags masked with 0x11 equal 16 and the composer is skipping, nothing
        // is emitted and the existing group is kept.
        if (n and 0x11 == 16 && c.skipping) {
            c.skipToGroupEnd()
        } else {
            val label = SharedHelpers.stringResource(R.string.continue_without_permission, c)
            // The consumed value is cast to r0.v7_2; any other type throws ClassCastException.
            val typography = c.consume(r0.w7_2.a) as r0.v7_2
            Text(
                label,
                null,
                0L,
                0L,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                typography.j.copy(color = Color.Black, fontWeight = u2.y_2.e),
                c,
                0,
                0,
                65534,
            )
        }
        return Unit
    }
}
