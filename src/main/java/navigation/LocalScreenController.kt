/*
 * A counter that screens bump when they are shown, handed to the composition through a static
 * local.
 */
package navigation

import androidx.compose.runtime.staticCompositionLocalOf

/** What a screen reports when it enters composition (the scan screen, once per entry). */
class ScreenController {
    /** How many screens have reported since the start. */
    var shownScreens = 0
        /**
         * Only onScreenShown changes the count. It starts at 0 and never resets.
         */
        private set

    fun onScreenShown() {
        shownScreens++
    }
}

/** The one screen controller of the activity; no provider is needed, its default is kept. */
val LocalScreenController = staticCompositionLocalOf { ScreenController() }
