/*
 * Lets a platform Drawable serve as an r2_2 icon value.
 */
package app.display

import android.graphics.drawable.Drawable
import app.display.AppIcon as r2_2

data class DrawableIcon(val drawable: Drawable) : r2_2()
