package app.painter

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlin.NoWhenBranchMatchedException
import kotlin.math.roundToInt

class DrawablePainter(val drawable: Drawable) : s1.b(), RememberObserver {

    /** Callback that redraws when the [Drawable] invalidates, created on first use. */
    val invalidateCallback: Lazy<Any?> = lazy(DeferredAction(0, this))

    /**
     * State used to trigger re-draw reads / writes. This is updated via the [Drawable.Callback]
     * we install in [onRemembered].
     */
    var alpha by mutableStateOf(0)

    // 9205357640488583168L packs (NaN, NaN): the size is unspecified
    var intrinsicSize by mutableStateOf(
        m1.e_2(
            if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
                zh.u_2.j(drawable.intrinsicWidth, drawable.intrinsicHeight)
            } else {
                9205357640488583168L
            }
        )
    )

    init {
        // A negative intrinsic dimension means the drawable has none, so bounds wait for the first
        // draw.
        if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        }
    }

    /**
     * An abandoned painter is cleaned up exactly as a forgotten one.
     */
    override fun onAbandoned() {
        onForgotten()
    }

    override fun onForgotten() {
        (drawable as? Animatable)?.stop()
        drawable.setVisible(false, false)
        // Clearing the callback keeps the drawable from holding or invalidating this painter after
        // it leaves composition.
        drawable.callback = null
    }

    override fun c(alpha: Float): Boolean {
        // Example: 0.5 gives 127.5, which rounds to 128. Values outside 0..1 are clamped to
        // 0..255.
        val alphaValue = (alpha * 255).roundToInt().coerceIn(0, 255)
        drawable.alpha = alphaValue
        return true
    }

    override fun onRemembered() {
        // The same lazily created callback is reused on every remember.
        drawable.callback = invalidateCallback.value as Drawable.Callback
        drawable.setVisible(true, true)
        (drawable as? Animatable)?.start()
    }

    override fun e(colorFilterHolder: n1.j_2?): Boolean {
        drawable.setColorFilter(colorFilterHolder?.a)
        return true
    }

    override fun f(layoutDirection: c3.n_2) {
        drawable.setLayoutDirection(
            when (layoutDirection.ordinal) {
                0 -> View.LAYOUT_DIRECTION_LTR
                1 -> View.LAYOUT_DIRECTION_RTL
                else -> throw NoWhenBranchMatchedException()
            }
        )
    }

    // Draws the drawable with its bounds set to the current draw size.
    override fun i(c: p1.c_2) {
        val drawScope = (c as f2.i0_2).a
        val nativeCanvas = drawScope.b.v()
        alpha // Reading the invalidation counter makes a change to it redraw

        // Bounds are reset on every draw so the drawable fills the current draw size.
        drawable.setBounds(
            0,
            0,
            m1.e_2.d(drawScope.j()).roundToInt(),
            m1.e_2.b(drawScope.j()).roundToInt()
        )
        // The finally block runs q() after e() even when draw throws.
        try {
            nativeCanvas.e()
            drawable.draw(n1.c_2.a(nativeCanvas))
        } finally {
            nativeCanvas.q()
        }
    }

    override fun h(): Long = intrinsicSize.a
}
