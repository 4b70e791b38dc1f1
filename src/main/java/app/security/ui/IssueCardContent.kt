/*
 * Builds one security-issue card for Compose: a column padded by 12f that holds a header row,
 * followed by a detail section whose visibility follows expanded. The row holds three things: a
 * severity icon, a title column that shows a short description while collapsed, and a trailing
 * column with an optional switch and an expand/collapse icon. Every layout node is set up in the
 * same order: measure policy, locals, key hash, then modifier. Each conditional branch sits
 * between a T(key) call and a p(false) call, so edits inside a branch must keep both, including on
 * the throwing path.
 */
package app.security.ui

import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2

import c0.r1_2
import c0.u1_2

import ee.evralor.security.R

import network.IssueAction
import app.network.SecurityIssue

import qf.y1_2

import r0.b7_2
import r0.c1_2
import r0.c2_2
import r0.e1_2
import r0.e5_2
import r0.v7_2
import r0.w7_2

class IssueCardContent(
    @JvmField val expanded: Boolean,
    @JvmField val issue: SecurityIssue,
    @JvmField val modifier: g1.p_2,
    @JvmField val showDetails: Boolean,
    @JvmField val showAction: Boolean,
    @JvmField val onToggle: (Boolean) -> Unit,
    @JvmField val onAction: (IssueAction) -> Unit
) : Function3<c0.b0_2, m_2, Int, Unit> {
    override fun invoke(scope: c0.b0_2, composer: m_2, changed: Int) {
        // Skip test: changed and 0x11 equals 16 only when bit 0x10 is set and bit 0x01 is clear.
        // For example, changed = 0x10 gives 16 and defers to x(), while changed = 0x11 gives 17
        // and always builds the card.
        if ((changed and 0x11) == 16 && (composer as s_2).x()) {
            composer.N()
        } else {
            val modifierCompanion = g1.o_2.a
            val fill = androidx.compose.foundation.layout.c_2.a
            val cardPadding = androidx.compose.foundation.layout.a_2.h(fill, 12f)
            val verticalArrangement = c0.j_2.c
            val startAlignment = g1.c_2.m
            val columnPolicy = c0.y_2.a(verticalArrangement, startAlignment, composer, 0)
            val composerImpl = composer as s_2
            // Outer column node
            val columnKeyHash = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnModifier = g1.s_2.d(composer, cardPadding)
            val nodeFactory = f2.j_2.b
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            val setMeasurePolicy = f2.j_2.f
            androidx.compose.runtime.b.s(composer, setMeasurePolicy, columnPolicy)
            val setLocals = f2.j_2.e
            androidx.compose.runtime.b.s(composer, setLocals, columnLocals)
            val setKeyHash = f2.j_2.g
            // unnamed.g_2.u runs only when O is true or H() no longer matches the P value read
            // before the node started; when both are false the call is skipped.
            if (composerImpl.O || composerImpl.H() != columnKeyHash) {
                unnamed.g_2.u(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
            }
            val setModifier = f2.j_2.d
            androidx.compose.runtime.b.s(composer, setModifier, columnModifier)
            // Header row node
            val centerVertically = g1.c_2.k
            // Header items sit 8f apart and are centered vertically. The same nodeFactory and
            // f2.j_2 setter objects are reused for every node in the card.
            val rowPolicy = r1_2.a(c0.j_2.g(8f), centerVertically, composer, 54)
            val rowKeyHash = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowModifier = g1.s_2.d(composer, fill)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b.s(composer, setMeasurePolicy, rowPolicy)
            androidx.compose.runtime.b.s(composer, setLocals, rowLocals)
            if (composerImpl.O || composerImpl.H() != rowKeyHash) {
                unnamed.g_2.u(rowKeyHash, composerImpl, rowKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b.s(composer, setModifier, rowModifier)
            val rowScope = u1_2.a_4
            val issue = issue
            // Icon and tint chosen by severity
            val ordinal = issue.severity.ordinal
            val iconAndTint: Pair<t1.f_2, n1.q_2>
            if (ordinal != 0) {
                if (ordinal != 1) {
                    if (ordinal != 2) {
                        // Any ordinal beyond 2 closes its T/p pair and then throws
                        // NoWhenBranchMatchedException, so adding a severity value needs a new
                        // branch here.
                        composerImpl.T(671396485)
                        composerImpl.p(false)
                        throw NoWhenBranchMatchedException()
                    }
                    composerImpl.T(671398168)
                    val icon = oq.k_2.X()
                    val colorLocal = e1_2.a
                    val tint = (composerImpl.k(colorLocal) as c1_2).w
                    iconAndTint = Pair(icon, n1.q_2(tint))
                    composerImpl.p(false)
                } else {
                    composerImpl.T(671401397)
                    val icon = com.facebook.appevents.j_2.t()
                    val colorLocal = e1_2.a
                    val tint = (composerImpl.k(colorLocal) as c1_2).x
                    iconAndTint = Pair(icon, n1.q_2(tint))
                    composerImpl.p(false)
                }
            } else {
                composerImpl.T(671404434)
                val icon = com.facebook.appevents.o_2.m()
                val colorLocal = e1_2.a
                val tint = (composerImpl.k(colorLocal) as c1_2).a
                iconAndTint = Pair(icon, n1.q_2(tint))
                composerImpl.p(false)
            }
            val severityIcon = iconAndTint.first
            val severityTint = iconAndTint.second.a
            // The severity icon is drawn at 20f with a null description, tinted by the color
            // chosen above.
            c2_2.b(severityIcon, null, androidx.compose.foundation.layout.c_2.i(modifierCompanion, 20f), severityTint,
                composer, 432, 0)
            // Title column node
            val textColumnModifier = rowScope.a(modifierCompanion)
            val textColumnPolicy = c0.y_2.a(verticalArrangement, startAlignment, composer, 0)
            val textColumnKeyHash = composerImpl.P
            val textColumnLocals = composerImpl.m()
            val textColumnMaterialized = g1.s_2.d(composer, textColumnModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b.s(composer, setMeasurePolicy, textColumnPolicy)
            androidx.compose.runtime.b.s(composer, setLocals, textColumnLocals)
            if (composerImpl.O || composerImpl.H() != textColumnKeyHash) {
                unnamed.g_2.u(textColumnKeyHash, composerImpl, textColumnKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b.s(composer, setModifier, textColumnMaterialized)
            val typographyLocal = w7_2.a
            val titleStyle = (composerImpl.k(typographyLocal) as v7_2).g
            b7_2.b(issue.title, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, titleStyle, composer, 0, 0, 65534)
            composerImpl.T(895565051)
            val expanded = expanded
            // The description appears here only while collapsed, using typography field k and a
            // modifier built with 0.7f. Once expanded, the full description comes from
            // SecurityIssueContent instead.
            if (!expanded) {
                // Short description preview while collapsed
                val bodyStyle = (composerImpl.k(typographyLocal) as v7_2).k
                val faded = com.facebook.appevents.h_2.d(modifierCompanion, 0.7f)
                b7_2.b(issue.description, faded, 0L, 0L, null, 0L, null, null, 0L, 2, false, 2, 0, bodyStyle, composer,
                    48, 3120, 55292)
            }
            composerImpl.p(false)
            composerImpl.p(true)
            // Trailing column node
            val trailingModifier = modifier.i(androidx.compose.foundation.layout.c_2.b)
            val trailingPolicy = c0.y_2.a(verticalArrangement, startAlignment, composer, 0)
            val trailingKeyHash = composerImpl.P
            val trailingLocals = composerImpl.m()
            val trailingMaterialized = g1.s_2.d(composer, trailingModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b.s(composer, setMeasurePolicy, trailingPolicy)
            androidx.compose.runtime.b.s(composer, setLocals, trailingLocals)
            if (composerImpl.O || composerImpl.H() != trailingKeyHash) {
                unnamed.g_2.u(trailingKeyHash, composerImpl, trailingKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b.s(composer, setModifier, trailingMaterialized)
            composerImpl.T(895582482)
            // The switch appears only when the issue is toggleable and showDetails is true; its
            // checked state comes from showAction and changes go to onToggle. For example, a
            // toggleable issue with showDetails false shows only the expand icon.
            if (issue.toggleable && showDetails) {
                val switchModifier = androidx.compose.foundation.layout.c_2.i(modifierCompanion, 24f)
                val checked = showAction
                val thumbContent = b1.j_2.d(1292897769, SwitchLambda(0, checked), composer)
                e5_2.f(checked, onToggle, switchModifier, false, null, thumbContent, composer, 1573248)
                y1_2.m(composer, c0.b0_2.a(modifierCompanion, 1.0f))
            }
            composerImpl.p(false)
            // Icon and label both follow expanded: true gives jg.b.l() with show_less, and false
            // gives yq.a_2.k() with show_more. The label becomes the icon's description.
            val toggleIcon = if (expanded) jg.b.l() else yq.a_2.k()
            val labelRes: Int
            if (expanded) {
                composerImpl.T(895629148)
                labelRes = R.string.show_less
            } else {
                composerImpl.T(895630482)
                labelRes = R.string.show_more
            }
            val label = a.a_2.P(labelRes, composer)
            composerImpl.p(false)
            c2_2.b(toggleIcon, label, androidx.compose.foundation.layout.c_2.i(modifierCompanion, 24f), 0L, composer, 384, 8)
            // The p(true) calls here, together with the one after the title text and the one at
            // the end, match the four X() node starts in count, so adding or removing a node must
            // keep them in step.
            composerImpl.p(true)
            composerImpl.p(true)
            // Remembered size lambdas for the expand and shrink transitions
            composerImpl.T(1957374049)
            // A new HeightLambda(0) is created only when H() returns the l.a sentinel, and it is
            // then handed to e0; otherwise the value H() returned is reused. The second lambda
            // below follows the same rule.
            var expandHeight = composerImpl.H()
            val empty = androidx.compose.runtime.l.a
            if (expandHeight === empty) {
                expandHeight = HeightLambda(0)
                composerImpl.e0(expandHeight)
            }
            val initialHeight = expandHeight as (Int) -> Int
            composerImpl.p(false)
            val enter = v.j0_2.a(null, initialHeight, 5)
            composerImpl.T(1957378913)
            var shrinkHeight = composerImpl.H()
            if (shrinkHeight === empty) {
                shrinkHeight = HeightLambda(0)
                composerImpl.e0(shrinkHeight)
            }
            val targetHeight = shrinkHeight as (Int) -> Int
            composerImpl.p(false)
            // expanded is passed along with the enter and exit specs built from the two lambdas,
            // and SecurityIssueContent receives issue and onAction, so the whole detail section
            // and its action button depend on expanded.
            androidx.compose.animation.a_2.b(expanded, null, enter, v.j0_2.d(null, targetHeight, 5), null,
                b1.j_2.d(-367467453, SecurityIssueContent(issue, onAction), composer), composer, 1600518, 18)
            composerImpl.p(true)
        }
    }
}
