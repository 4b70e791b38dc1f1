/*
 * Captures the arguments of one SimplePopupContent call so the composition can invoke it again.
 * invoke derives the flags from changedFlags with its lowest bit set, via b.v, and passes
 * defaultFlags on unchanged.
 */
package popup

import composables.ComposableLambda
import kotlin.jvm.internal.Lambda

class PopupContentWrapper(
    @JvmField val positionProvider: PopupPositionProvider,
    @JvmField val onDismissRequest: (() -> Unit)?,
    @JvmField val properties: PopupProperties,
    @JvmField val content: ComposableLambda,
    @JvmField val changedFlags: Int,
    @JvmField val defaultFlags: Int
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val composer = p1 as androidx.compose.runtime.m_2
        (p2 as Number).toInt()
        val flags = androidx.compose.runtime.b.v(changedFlags or 1)
        SimplePopupContent(positionProvider, onDismissRequest, properties, content, composer, flags, defaultFlags)
        return Unit
    }
}
