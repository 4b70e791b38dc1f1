/*
 * A composable lambda that draws a close icon, described by the close string resource and tinted
 * with the primary color read from LocalColorScheme.
 */
package app.settings

import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2

import app.ui.Strings
import app.ui.theme.ColorScheme
import app.ui.theme.IconView
import app.ui.theme.Theme

/** Draws the close icon, tinted with the theme's primary color. */
object CloseButtonContent : (m_2, Int) -> Unit {

    override fun invoke(composer: m_2, changed: Int) {
        // When the low two bits of changed equal 2 and x() on the composer returns true, only N()
        // runs and no icon is drawn.
        if ((changed and 3) == 2 && (composer as s_2).x()) {
            composer.N()
        } else {
            val icon = kotlin.jvm.internal.m_2.l()
            val description = Strings.stringResource(ee.evralor.security.R.string.close, composer)
            val colorSchemeLocal = Theme.LocalColorScheme
            IconView.render(
                icon,
                description,
                null,
                ((composer as s_2).k(colorSchemeLocal) as ColorScheme).primary,
                composer,
                0,
                4
            )
        }
    }
}
