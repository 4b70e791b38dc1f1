/*
 * Acts as a one-argument callback bound to a PopupLayout, with mode choosing the job: 0 passes the
 * parent of the received coordinates to the layout, 1 stores a new content size and repositions,
 * and any other value runs a Function0 on the view's looper.
 */
package popup

import android.os.Handler
import android.os.Looper
import android.view.View
import kotlin.jvm.internal.Lambda
import layout.Coordinates
import unit.IntSize

class PopupCallback(
    @JvmField val popupLayout: PopupLayout,
    @JvmField val mode: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (mode) {
            0 -> {
                val parent = (p1 as Coordinates).parentCoordinates()!!
                popupLayout.updateParentCoordinates(parent)
                Unit
            }
            1 -> {
                val packed = (p1 as IntSize).packedValue
                val size = IntSize(packed)
                val layout = popupLayout
                layout.popupContentSize = size
                // The size is stored before updatePosition, so the recalculation sees the new
                // content size.
                layout.updatePosition()
                Unit
            }
            else -> {
                val action = p1 as Function0<*>
                val view: View = popupLayout
                val handler: Handler? = view.handler
                // Run directly when already on the view's looper, otherwise post to its handler
                if (handler?.looper == Looper.myLooper()) {
                    action.invoke()
                } else {
                    // When handler is null, the check above compares null with Looper.myLooper().
                    // On a thread without a looper the action then runs directly; on a thread with
                    // one, the null-safe post skips it.
                    val postHandler: Handler? = view.handler
                    postHandler?.post(com.revenuecat.purchases.common.diagnostics.a_2(3, action))
                }
                Unit
            }
        }
    }
}
