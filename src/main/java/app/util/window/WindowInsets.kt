/*
 * Stops a window from fitting any system-bar insets on its own by clearing both the inset types
 * and the inset sides. These LayoutParams fields exist only from API 30, which is why both
 * functions carry that requirement.
 */
package app.util.window

import android.view.WindowManager
import androidx.annotation.RequiresApi

/** The window fits no system bar insets itself; its content places them (API 30+). */
@RequiresApi(30)
fun applyWindowInsetsTypes(params: WindowManager.LayoutParams) {
    // 0 is the empty bitmask, so no inset type is fitted.
    params.fitInsetsTypes = 0
}

/** No side of the window is inset for the system bars (API 30+). */
@RequiresApi(30)
fun applyWindowInsetsSides(params: WindowManager.LayoutParams) {
    params.fitInsetsSides = 0
}
