/*
 * Draws one tip row for a security issue: a lightbulb-named icon beside the issue's
 * recommendation, spaced 8 apart and centred vertically, with 8 passed through a_2.h for the row
 * modifier. invoke takes the composer as p1 and the change flags as p2. It builds the row policy
 * and runs the same node setup order as SecurityUpdateItem. It then emits the icon and text and
 * ends with p(true). The icon vector is built once and cached in r2_2.b_3.
 */
package app.security.ui

import androidx.compose.runtime.b
import androidx.compose.runtime.s_2
import app.network.SecurityIssue
import com.android.billingclient.api.t_2
import com.google.android.gms.internal.gtm.r2_2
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
 * Only state.recommendation is read from the issue; all other content is fixed.
 */
class TipItem(val state: SecurityIssue): SuspendAction<Any?, Any?, Any>  {
    override fun invoke(p1: Any?, p2: Any?): Any {
        var changed = p2
        var composer = p1
        // Skips drawing when the low two bits of the flags are 2 and x() returns true. For
        // example, flags 10 give 10 and 3 = 2, while flags 11 give 3 and always draw.
        if ((((changed as Number).toInt() and 3) == 2) && (composer as s_2).x()) {
            (composer as s_2).N()
            return Unit
        }
        val modifier2 = androidx.compose.foundation.layout.a_2.h(EmptyModifier.instance, 8f)
        val spacingDp = 8f
        val arrangement = Spacing.spacedBy(spacingDp)
        val alignment = Alignments.centerVertically
        val composer1 = composer as s_2
        // Row policy built from spacedBy(8) and vertical centring, with 6 passed as given.
        val measurePolicy = RowPolicies.rowPolicy(arrangement, alignment, (composer1), 6)
        // These three values are captured before X() because the setters below need them.
        val i1 = (composer1).P
        val compositionLocals = (composer1).m()
        val modifier = ModifierMaterializer.materialize(composer1, modifier2)
        UiNode.companion.javaClass
        val factory = NodeOps.nodeConstructor
        (composer1).X()
        // When O is set, a node is made by passing NodeOps.nodeConstructor to l; otherwise h0() is
        // called. The setters then run in the same order in both cases.
        if ((composer1).O) {
            val nodeFactory = factory
            composer1.l(nodeFactory)
        } else {
            (composer1).h0()
        }
        b.s(composer1, NodeOps.setMeasurePolicy, measurePolicy)
        b.s(composer1, NodeOps.setLocals, compositionLocals)
        val setKeyHash = NodeOps.setKeyHash

        // The key hash is written when O is set or when H() no longer equals the captured P.
        if (((composer1).O) || (((composer1).H()) != i1)) {
            MiscUtils.composeWithKey(i1,
                composer1, i1, setKeyHash)
        }
        b.s(composer1, NodeOps.setModifier, modifier)

        // Built once, then cached
        var imageVector = r2_2.b_3
        // The path is built only while r2_2.b_3 is null. That field is separate from r2_2.a_4,
        // which PermissionsToggleContent uses for its CheckBox icon.
        if (imageVector == null) {
            val builder = VectorIconBuilder("Filled.Lightbulb", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
            val defaultFillType = VectorDefaults.fillType
            val fill = SolidFill(Colors.black)
            val path = t_2(4)
            path.o(9.0f, 21.0f)
            path.i(0.0f, 0.5f, 0.4f, 1.0f, 1.0f, 1.0f)
            path.l(4.0f)
            path.i(0.6f, 0.0f, 1.0f, -0.5f, 1.0f, -1.0f)
            path.t(-1.0f)
            path.m(9.0f, 20.0f)
            path.t(1.0f)
            path.g()
            path.o(12.0f, 2.0f)
            path.h(8.1f, 2.0f, 5.0f, 5.1f, 5.0f, 9.0f)
            path.i(0.0f, 2.4f, 1.2f, 4.5f, 3.0f, 5.7f)
            path.m(8.0f, 17.0f)
            path.i(0.0f, 0.5f, 0.4f, 1.0f, 1.0f, 1.0f)
            path.l(6.0f)
            path.i(0.6f, 0.0f, 1.0f, -0.5f, 1.0f, -1.0f)
            path.t(-2.3f)
            path.i(1.8f, -1.3f, 3.0f, -3.4f, 3.0f, -5.7f)
            path.i(0.0f, -3.9f, -3.1f, -7.0f, -7.0f, -7.0f)
            path.g()
            VectorIconBuilder.addPath(builder, path.a_4, fill, 1.0f, 2, 1.0f)
            imageVector = builder.build()
            r2_2.b_3 = imageVector
        }

        val iconTint =
            (composer1).k(
                PaletteLocal.key
            ) as Palette
        // The tint is accentColor, where SecurityUpdateItem uses alertColor; this is the only
        // colour difference between the two rows.
        val tint = iconTint.accentColor


        VectorIconView.render(
            imageVector,
            null,
            androidx.compose.foundation.layout.c_2.i(
                EmptyModifier.instance,
                16f
            ),
            tint,
            (composer1),
            432,
            0
        )
        // Body text comes from the bodyStyle in TextStylesLocal.key; every other argument is the
        // literal shown.
        TextLabel.render(
            state.recommendation,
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
            ((composer1).k(TextStylesLocal.key) as TextStyles).bodyStyle,
            composer1,
            0,
            0,
            65534
        )
        // Ends the sequence begun by X(). The icon and text must stay between these calls to
        // remain in the row.
        composer1.p(true)
        return Unit
    }
}
