package app.display

import app.display.AppIcon as r2_2
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Wraps an ImageVector so it can be used as an r2_2 icon value.
 */
data class VectorIcon(val vector: ImageVector) : r2_2()
