package popup

import kotlin.jvm.internal.Lambda
import layout.Placeable
import layout.PlacementScope

/**
 * Both modes place the placeable at offset (0, 0), so mode does not change behavior.
 */
class PopupPlacement(
    @JvmField val placeable: Placeable,
    @JvmField val mode: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                PlacementScope.place(p1 as PlacementScope, placeable, 0, 0)
                Unit
            }
            else -> {
                val scope = p1 as PlacementScope
                PlacementScope.place(scope, placeable, 0, 0)
                Unit
            }
        }
    }
}
