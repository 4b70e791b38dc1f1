/*
 * Placement callback that puts the captured Placeable at offset (0, 0) in the received
 * PlacementScope; both mode values give the same placement.
 */
package popup

import kotlin.jvm.internal.Lambda
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.Placeable.PlacementScope

class PopupPlacement(
    @JvmField val placeable: Placeable,
    @JvmField val mode: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * p1 must be a PlacementScope; any other argument throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                (p1 as PlacementScope).run { placeable.place(0, 0) }
                Unit
            }
            else -> {
                val scope = p1 as PlacementScope
                scope.run { placeable.place(0, 0) }
                Unit
            }
        }
    }
}
