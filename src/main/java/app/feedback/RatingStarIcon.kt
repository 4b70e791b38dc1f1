package app.feedback

import androidx.compose.runtime.e3_2
import androidx.compose.runtime.l1_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2
import app.util.SharedHelpers
import color.ColorPalette
import color.ColorSet
import color.SolidFill
import ee.evralor.security.R
import icons.FilledStarIcon
import material.IconRenderer
import modifier.BaseModifier
import vector.VectorImageBuilder

class RatingStarIcon(private val index: Int, private val ratingState: l1_2) : (m_2, Int) -> Unit {
    /**
     * Draws star number index, filled when it is at or below the current rating and outlined above
     * it. Its label comes from rate_stars with the index as argument.
     */
    override fun invoke(composer: m_2, changedFlags: Int) {
        val sc = composer as s_2
        if ((changedFlags and 11) == 2 && sc.x()) {
            sc.N()
        } else {
            val d = index
            val e = ratingState as e3_2
            // Star vectors are built on first use and cached
            val icon = if (d <= e.f()) {
                var filled = FilledStarIcon.cache
                if (filled == null) {
                    // Viewport and size are 24 by 24 units, matching the absolute points below,
                    // which all lie between 2 and 22.
                    val builder = VectorImageBuilder("Filled.Star", 24.0f, 24.0f, 24.0f, 24.0f, autoMirror = false)
                    val fill = SolidFill(ColorPalette.iconFill)
                    val path = com.android.billingclient.api.t_2(4)
                    path.o(12.0f, 17.27f)
                    path.m(18.18f, 21.0f)
                    path.n(-1.64f, -7.03f)
                    path.m(22.0f, 9.24f)
                    path.n(-7.19f, -0.61f)
                    path.m(12.0f, 2.0f)
                    path.m(9.19f, 8.63f)
                    path.m(2.0f, 9.24f)
                    path.n(5.46f, 4.73f)
                    path.m(5.82f, 21.0f)
                    path.g()
                    VectorImageBuilder.addPath(builder, path.a_4, fill, 1.0f, 2, 1.0f)
                    filled = builder.build()
                    FilledStarIcon.cache = filled
                }
                filled
            } else {
                var outlined = kotlin.jvm.internal.m_2.c
                if (outlined == null) {
                    val builder = VectorImageBuilder("Outlined.Star", 24.0f, 24.0f, 24.0f, 24.0f, autoMirror = false)
                    val fill = SolidFill(ColorPalette.iconFill)
                    val path = com.android.billingclient.api.t_2(4)
                    path.o(12.0f, 17.27f)
                    path.m(18.18f, 21.0f)
                    path.n(-1.64f, -7.03f)
                    path.m(22.0f, 9.24f)
                    path.n(-7.19f, -0.61f)
                    path.m(12.0f, 2.0f)
                    path.m(9.19f, 8.63f)
                    path.m(2.0f, 9.24f)
                    path.n(5.46f, 4.73f)
                    path.m(5.82f, 21.0f)
                    path.m(12.0f, 17.27f)
                    path.g()
                    VectorImageBuilder.addPath(builder, path.a_4, fill, 1.0f, 2, 1.0f)
                    outlined = builder.build()
                    kotlin.jvm.internal.m_2.c = outlined
                }
                outlined
            }
            val s = SharedHelpers.stringResourceWithArgs(R.string.rate_stars, arrayOf(d), composer)
            // The tint uses the same at-or-below-rating test as the icon choice, so shape and
            // colour always agree.
            val l = if (d <= e.f()) ColorSet.fromArgb(4294956800L) else ColorPalette.inactiveTint
            IconRenderer.render(icon, s, androidx.compose.foundation.layout.c_2.i(BaseModifier.EMPTY, 32), l, sc, 384, 0)
        }
    }
}
