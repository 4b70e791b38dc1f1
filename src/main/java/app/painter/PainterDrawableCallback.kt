/*
 * Relays a drawable's callbacks into its owning DrawablePainter. Invalidation increments the
 * painter's alpha counter, which its draw reads, so Compose redraws. It also recomputes the
 * intrinsic size. Scheduling goes through a main-looper Handler.
 */
package app.painter

import android.graphics.drawable.Drawable
import android.os.Handler

/** A [Drawable.Callback] that handles callbacks from a [Drawable]. */
class PainterDrawableCallback(val owner: DrawablePainter) : Drawable.Callback {
    override fun invalidateDrawable(drawable: Drawable) {
        owner.alpha += 1
        val ownerDrawable = owner.drawable
        // 9205357640488583168L packs (NaN, NaN): the size is unspecified
        owner.intrinsicSize = m1.e_2(
            if (ownerDrawable.intrinsicWidth >= 0 && ownerDrawable.intrinsicHeight >= 0) {
                // Android reports a negative width or height when the drawable has no intrinsic
                // size, and that case stores the unspecified packed size.
                zh.u_2.j(ownerDrawable.intrinsicWidth, ownerDrawable.intrinsicHeight)
            } else {
                9205357640488583168L
            }
        )
    }

    override fun scheduleDrawable(drawable: Drawable, what: Runnable, time: Long) {
        ((mainHandler as Lazy<*>).value as Handler).postAtTime(what, time)
    }

    override fun unscheduleDrawable(drawable: Drawable, what: Runnable) {
        ((mainHandler as Lazy<*>).value as Handler).removeCallbacks(what)
    }
}
