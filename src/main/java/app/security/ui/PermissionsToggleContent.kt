/*
 * Builds the content for four toggle-style controls. caseIndex picks which control is drawn and
 * checked picks its variant: a mute/unmute alerts entry, an expand/collapse optional-permissions
 * entry, a select-all/deselect-all entry, and a fallback that passes checked to another renderer.
 * invoke takes the composer as p1 and the change flags as p2. It may return early; otherwise it
 * picks an icon, a localized string and a tint and passes them to VectorIconView.render. Vector
 * icons are built on first use and kept in static fields, so later calls reuse the stored objects.
 */
package app.security.ui

import alerts.AlertIcons
import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2
import app.helpers.AppUtils
import com.android.billingclient.api.t_2
import com.google.android.gms.internal.gtm.r2_2
import com.google.android.gms.internal.gtm.w2_2
import kotlin.Function2 as SuspendAction
import graphics.Colors
import graphics.SolidFill
import icons.ExpandIcons
import material.Palette
import material.PaletteLocal
import material.VectorIconView
import modifiers.EmptyModifier
import strings.ComposeUtils
import vector.RelativeLineNode
import vector.VectorDefaults
import vector.VectorIconBuilder

/**
 * caseIndex and checked are fixed at construction. Showing a different control or state takes a
 * new instance.
 */
class PermissionsToggleContent(val caseIndex: Int,val checked : Boolean) :
    SuspendAction<Any?, Any?, Any> {

    /**
     * p1 must be castable to s_2 and m_2, and p2 must be a Number; any other types throw
     * ClassCastException at the first cast. Every branch returns Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Shadows the property with a local; every branch below reads this value.
        val checked = this.checked
        // Only 0, 1 and 2 have their own branches. Any other value, negatives included, goes to
        // else.
        when (caseIndex) {
            0 -> {
                var changed = p2
                var composer = p1
                // Drawing is skipped only when the two low bits of the flags equal 2 and x() on
                // the composer returns true. For example, flags 6 give 6 and 3 = 2, so x() is
                // consulted. Flags 7 give 3, so the branch always draws.
                if ((((changed as Number).toInt() and 3) == 2) && (composer as s_2).x()) {
                    (composer as s_2).N()
                    return Unit
                }
                // Checked uses the icon named Filled.NotificationsOff. Unchecked takes its icon
                // from kotlin.jvm.internal.m_2.o() and builds nothing here.
                val icon =
                    if (checked) {
                        // Built once, then cached
                        var cached = AlertIcons.notificationsOff
                        // The path below runs only while AlertIcons.notificationsOff is null.
                        // After the build, the icon is stored there and returned on later calls.
                        if (cached == null) {
                            // Defines a 24 by 24 viewport; the path that follows is filled with
                            // solid black.
                            val builder = VectorIconBuilder("Filled.NotificationsOff", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val defaultFillType = VectorDefaults.fillType
                            val fill = SolidFill(Colors.black)
                            val path = t_2(4)
                            path.o(20.0f, 18.69f)
                            path.m(7.84f, 6.14f)
                            path.m(5.27f, 3.49f)
                            path.m(4.0f, 4.76f)
                            path.n(2.8f, 2.8f)
                            path.t(0.01f)
                            path.i(-0.52f, 0.99f, -0.8f, 2.16f, -0.8f, 3.42f)
                            path.t(5.0f)
                            path.n(-2.0f, 2.0f)
                            path.t(1.0f)
                            path.l(13.73f)
                            path.n(2.0f, 2.0f)
                            path.m(21.0f, 19.72f)
                            path.n(-1.0f, -1.03f)
                            path.g()
                            path.o(12.0f, 22.0f)
                            path.i(1.11f, 0.0f, 2.0f, -0.89f, 2.0f, -2.0f)
                            path.l(-4.0f)
                            path.i(0.0f, 1.11f, 0.89f, 2.0f, 2.0f, 2.0f)
                            path.g()
                            path.o(18.0f, 14.68f)
                            path.m(18.0f, 11.0f)
                            path.i(0.0f, -3.08f, -1.64f, -5.64f, -4.5f, -6.32f)
                            path.m(13.5f, 4.0f)
                            path.i(0.0f, -0.83f, -0.67f, -1.5f, -1.5f, -1.5f)
                            path.q(-1.5f, 0.67f, -1.5f, 1.5f)
                            path.t(0.68f)
                            path.i(-0.15f, 0.03f, -0.29f, 0.08f, -0.42f, 0.12f)
                            path.i(-0.1f, 0.03f, -0.2f, 0.07f, -0.3f, 0.11f)
                            path.l(-0.01f)
                            path.i(-0.01f, 0.0f, -0.01f, 0.0f, -0.02f, 0.01f)
                            path.i(-0.23f, 0.09f, -0.46f, 0.2f, -0.68f, 0.31f)
                            path.i(0.0f, 0.0f, -0.01f, 0.0f, -0.01f, 0.01f)
                            path.m(18.0f, 14.68f)
                            path.g()
                            // The path's whole node list goes into the builder in one call.
                            // build() then produces the icon that is cached just below.
                            VectorIconBuilder.addPath(builder, path.a_4, fill, 1.0f, 2, 1.0f)
                            cached = builder.build()
                            AlertIcons.notificationsOff = cached
                        }
                        cached
                    } else kotlin.jvm.internal.m_2.o()
                // Checked shows unmute_alerts and unchecked shows mute_alerts. Each call passes
                // its own fixed integer to groupedString, and the two integers differ.
                val text = if (checked) {
                    ComposeUtils.groupedString(composer as s_2, -1560256357, app.R.string.unmute_alerts, composer as s_2,false)
                } else {
                    ComposeUtils.groupedString(composer as s_2, -1560141347, app.R.string.mute_alerts, composer as s_2,false)
                }
                // Checked uses the palette's contentColor at half alpha, e.g. alpha 1.0 becomes
                // 0.5. Unchecked uses accentColor unchanged. Each branch calls app.gallery.ui.T
                // with its own integer before reading the Palette and calls p(false) after it;
                // keep that pairing intact when editing either side.
                val tint = if (checked) {
                    val vm = composer as s_2
                    app.gallery.ui.T(-1559980085)
                    val parent = vm.k(PaletteLocal.key) as Palette
                    val res =  Colors.withAlpha(parent.contentColor , 0.5f)
                    vm.p(false)
                    res
                } else {
                    val vm = composer as s_2
                    app.gallery.ui.T(-1559849792)
                    val res = (vm.k(PaletteLocal.key) as Palette).accentColor
                    vm.p(false)
                    res
                }
                // Unlike the earlier calls, the composer is cast to m_2 here. No modifier is
                // passed.
                VectorIconView.render(
                    icon, text, null, tint,
                    composer as m_2, 0,
                    4
                )
                return Unit
            }

            // Checked shows ExpandIcons.getExpandMore() with expand_optional_permissions.
            // Unchecked shows AppUtils.getExpandLess() with collapse_optional_permissions. Both
            // icons come from getters, so this branch does no caching of its own.
            1 -> {
                var changed = p2
                var composer = p1
                if ((((changed as Number).toInt() and 3) == 2) && (composer as s_2).x()) {
                    (composer as s_2).N()
                    return Unit
                }
                val painter =
                    if (checked) ExpandIcons.getExpandMore() else AppUtils.getExpandLess()
                val text2 = if (checked) {
                    ComposeUtils.groupedString(composer as s_2, 579417298, app.R.string.expand_optional_permissions, composer as s_2,false)
                } else {
                    ComposeUtils.groupedString(composer as s_2, 579420308, app.R.string.collapse_optional_permissions, composer as s_2,false)
                }
                // This branch alone passes a modifier, built by c_2.i from EmptyModifier.instance
                // and 24f, and it passes 0L as the tint.
                VectorIconView.render(
                    painter, text2,
                    androidx.compose.foundation.layout.c_2.i(
                        EmptyModifier.instance,
                        24f
                    ),
                    0L,
                    composer as m_2, 384,
                    8
                )
                return Unit
            }

            // Checked pairs the Filled.CheckBoxOutlineBlank icon with deselect_all. Unchecked
            // pairs Filled.CheckBox with select_all. Each icon has its own cache field, w2_2.b_3
            // and r2_2.a_4, so each one is built independently the first time its state is shown.
            2 -> {
                var changed = p2
                var composer = p1
                if ((((changed as Number).toInt() and 3) == 2) && (composer as s_2).x()) {
                    (composer as s_2).N()
                    return Unit
                }
                val icon =
                    if (checked) {
                        // Built once, then cached
                        var cached = w2_2.b_3
                        if (cached == null) {
                            val builder = VectorIconBuilder("Filled.CheckBoxOutlineBlank", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val defaultFillType = VectorDefaults.fillType
                            val fill = SolidFill(Colors.black)
                            val path = t_2(4)
                            path.o(19.0f, 5.0f)
                            path.t(14.0f)
                            path.k(5.0f)
                            path.s(5.0f)
                            path.l(14.0f)
                            // The node list is read here, in the middle of the build, and a
                            // RelativeLineNode(0, -2) is appended to it directly. addPath later
                            // receives this nodes reference instead of reading path.a_4 again. The
                            // position of the add among the path calls is part of the shape.
                            val nodes = path.a_4
                            nodes.add(RelativeLineNode(0.0f, -2.0f))
                            path.k(5.0f)
                            path.i(-1.1f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            path.t(14.0f)
                            path.i(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                            path.l(14.0f)
                            path.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            path.s(5.0f)
                            path.i(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                            path.g()
                            VectorIconBuilder.addPath(builder, nodes, fill, 1.0f, 2, 1.0f)
                            cached = builder.build()
                            w2_2.b_3 = cached
                        }
                        cached
                    } else {
                        // Built once, then cached
                        var cached = r2_2.a_4
                        if (cached == null) {
                            val builder = VectorIconBuilder("Filled.CheckBox", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                            val defaultFillType = VectorDefaults.fillType
                            val fill = SolidFill(Colors.black)
                            val path = t_2(4)
                            path.o(19.0f, 3.0f)
                            path.m(5.0f, 3.0f)
                            path.i(-1.11f, 0.0f, -2.0f, 0.9f, -2.0f, 2.0f)
                            path.t(14.0f)
                            path.i(0.0f, 1.1f, 0.89f, 2.0f, 2.0f, 2.0f)
                            path.l(14.0f)
                            path.i(1.11f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                            path.m(21.0f, 5.0f)
                            path.i(0.0f, -1.1f, -0.89f, -2.0f, -2.0f, -2.0f)
                            path.g()
                            path.o(10.0f, 17.0f)
                            path.n(-5.0f, -5.0f)
                            path.n(1.41f, -1.41f)
                            path.m(10.0f, 14.17f)
                            path.n(7.59f, -7.59f)
                            path.m(19.0f, 8.0f)
                            path.n(-9.0f, 9.0f)
                            path.g()
                            VectorIconBuilder.addPath(builder, path.a_4, fill, 1.0f, 2, 1.0f)
                            cached = builder.build()
                            r2_2.a_4 = cached
                        }
                        cached
                    }
                val text3 = if (checked) {
                    ComposeUtils.groupedString(composer as s_2,977769919, app.R.string.deselect_all, composer as s_2,false)
                } else {
                    ComposeUtils.groupedString(composer as s_2,977771331, app.R.string.select_all, composer as s_2,false)
                }
                // The tint is the fixed Colors.toggleTint, so this branch reads no Palette.
                VectorIconView.render(
                    icon, text3,
                    null,
                    Colors.toggleTint,
                    composer as m_2,
                    3072,
                    4
                )
                return Unit
            }

            else -> {
                var changed = p2
                var composer = p1

                if ((((changed as Number).toInt() and 3) == 2) && (composer as s_2).x()) {
                    (composer as s_2).N()
                    return Unit
                }
                // Fallback for any other caseIndex. Only checked and the composer are forwarded,
                // with 0 as the last argument; no icon, string or tint is chosen here.
                android.support.v4.media.session.c_2.a(
                    checked, composer as m_2,
                    0
                )
                return Unit
            }
        }
    }
}
