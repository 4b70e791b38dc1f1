/*
 * Draws one security-issue row: a small icon next to the issue's threatDescription, spaced 8 apart
 * and centred vertically, with 8 also given to the row modifier through a_2.h. invoke takes the
 * composer as p1 and the change flags as p2. It builds the row's measure policy and runs the node
 * setup steps on the composer, then emits the icon and the text. It finishes with p(true). The
 * icon vector is built on first use and cached in AppUtils.securityUpdateIcon.
 */
package app.security.ui

import androidx.compose.runtime.b
import androidx.compose.runtime.s_2
import app.helpers.AppUtils
import app.network.SecurityIssue
import com.android.billingclient.api.t_2
import kotlin.Function2 as SuspendAction
import graphics.Colors
import graphics.SolidFill
import layout.RowPolicies
import layout.Spacing
import material.Palette
import material.PaletteLocal
import material.TextLabel
import material.TextStyles
import material.TextStylesLocal
import material.VectorIconView
import modifiers.Alignments
import modifiers.EmptyModifier
import modifiers.ModifierMaterializer
import node.NodeOps
import node.UiNode
import unnamed.MiscUtils
import vector.VectorDefaults
import vector.VectorIconBuilder

/**
 * state contributes only threatDescription; the icon, colours and layout are fixed.
 */
class SecurityUpdateItem(val state: SecurityIssue): SuspendAction {
    override fun invoke(p1: Any?, p2: Any?): Any {
        val changed = p2
        var composer = p1
        // Returns without drawing only when the flags' two low bits are 2 and x() returns true.
        // For example, flags 2 or 6 qualify, while 3 or 7 never do.
        if ((((changed as Number).toInt() and 3) == 2) && (composer as s_2).x()) {
            (composer as s_2).N()
            return Unit
        }
        val modifier = androidx.compose.foundation.layout.a_2.h(EmptyModifier.instance, 8f)
        val spacingDp = 8f
        val arrangement = Spacing.spacedBy(spacingDp)
        val alignment = Alignments.centerVertically
        val change = composer as s_2
        // Combines the spacedBy(8) arrangement with vertical centring; the trailing 6 is passed as
        // given.
        val measurePolicy = RowPolicies.rowPolicy(arrangement, alignment, (change), 6)
        // P, m() and the materialized modifier are read before X() is called. Their values feed
        // the setters that follow.
        val i1 = (change).P
        val compositionLocals = (change).m()
        val modifier2 = ModifierMaterializer.materialize(change, modifier)
        UiNode.companion.javaClass
        val factory = NodeOps.nodeConstructor
        (change).X()
        // O decides between passing NodeOps.nodeConstructor to l and calling h0(). Either way, the
        // setters below run in the same order.
        if ((change).O) {
            val nodeFactory = factory
            change.l(nodeFactory)
        } else {
            (change).h0()
        }
        b.s(change, NodeOps.setMeasurePolicy, measurePolicy)
        b.s(change, NodeOps.setLocals, compositionLocals)
        val setKeyHash = NodeOps.setKeyHash
        // The key hash is written only when O is set or H() differs from the P value read earlier.
        if (((change).O) || (((change).H()) != i1)) {
            MiscUtils.composeWithKey(
                i1
                , change
                , i1
                , setKeyHash
            )
        }
        b.s(change, NodeOps.setModifier, modifier2)
        // Built once, then cached
        var imageVector =
            AppUtils.securityUpdateIcon
        // Built only while the cached field is null, then stored so later rows reuse the same
        // vector.
        if (imageVector == null) {
            val builder = VectorIconBuilder("Filled.SecurityUpdate", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = VectorDefaults.fillType
            val fill = SolidFill(Colors.black)
            val path = t_2(4)
            path.o(5.0f, 3.0f)
            path.t(18.0f)
            path.i(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
            path.l(10.0f)
            path.i(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
            path.s(3.0f)
            path.i(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
            path.k(7.0f)
            path.h(5.9f, 1.0f, 5.0f, 1.9f, 5.0f, 3.0f)
            path.g()
            path.o(17.0f, 18.0f)
            path.k(7.0f)
            path.s(6.0f)
            path.l(10.0f)
            path.s(18.0f)
            path.g()
            path.o(16.0f, 12.0f)
            path.l(-3.0f)
            path.s(8.0f)
            path.l(-2.0f)
            path.t(4.0f)
            path.k(8.0f)
            path.n(4.0f, 4.0f)
            path.m(16.0f, 12.0f)
            path.g()
            VectorIconBuilder.addPath(builder, path.a_4, fill, 1.0f, 2, 1.0f)
            imageVector = builder.build()
            AppUtils.securityUpdateIcon = imageVector
        }
        // The tint is the Palette's alertColor, so it follows whatever Palette is provided under
        // PaletteLocal.key.
        val iconTint =
            (change).k(PaletteLocal.key) as Palette
        val tint = iconTint.alertColor
        VectorIconView.render(
            imageVector,
            null,
            androidx.compose.foundation.layout.c_2.i(
                EmptyModifier.instance,
                16f
            ),
            tint,
            (change),
            432,
            0
        )
        // Uses the bodyStyle read from TextStylesLocal.key; the other arguments are the zero, null
        // or false values given here.
        TextLabel.render(
            state.threatDescription,
            null,
            0L,
            0L,
            null,
            0L,
            null,
            null,
            0L,
            0,
            false,
            0,
            0,
            ((change).k(TextStylesLocal.key) as TextStyles).bodyStyle,
            change,
            0,
            0,
            65534
        )
        // Closes the sequence opened by X(). The icon and text above are emitted between the two
        // calls and must stay there.
        change.p(true)
        return Unit
    }

}
