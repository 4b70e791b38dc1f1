/*
 * Composes the detail section of an issue card: a column with 8f top padding and 8f item spacing.
 * It shows the full description, two tinted panels, an optional action button and an optional
 * disclaimer. IssueCardContent creates it with issue and onAction, passing it into the call driven
 * by expanded. The node is set up in the same order as in IssueCardContent, and each optional part
 * sits inside a T(key)/p(false) pair.
 */
package app.security.ui

import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2

import ee.evralor.security.R

import network.IssueAction
import app.network.SecurityIssue

import r0.b7_2
import r0.c1_2
import r0.e1_2
import r0.t6
import r0.v7_2
import r0.w7_2

import app.theme2.ColorTokens

import unnamed.CallbackLambda

import app.util5.CommonUtils

import v.u_2

class SecurityIssueContent(
    @JvmField val issue: SecurityIssue,
    @JvmField val onFixClick: (IssueAction) -> Unit) : Function3<u_2, m_2, Int, Unit> {
    override fun invoke(scope: u_2, composer: m_2, changed: Int) {
        val spacing = 8f
        val modifierCompanion = g1.o_2.a
        val topPadding = androidx.compose.foundation.layout.a_2.k(modifierCompanion, 0f, spacing, 0f, 0f, 13)
        // The spacing of 8f is used for four things: the top padding, the gap between items, the
        // h0.e_2.a argument of both panels and the disclaimer padding. Changing spacing changes
        // all of them.
        val measurePolicy = c0.y_2.a(c0.j_2.g(spacing), g1.c_2.m, composer, 6)
        val composerImpl = composer as s_2
        // Column layout node: create or reuse it, then set policy, locals, key hash and modifier
        val keyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = g1.s_2.d(composer, topPadding)
        val nodeFactory = f2.j_2.b
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.h0()
        }
        androidx.compose.runtime.b.s(composer, f2.j_2.f, measurePolicy)
        androidx.compose.runtime.b.s(composer, f2.j_2.e, localMap)
        val setKeyHash = f2.j_2.g
        if (composerImpl.O || composerImpl.H() != keyHash) {
            unnamed.g_2.u(keyHash, composerImpl, keyHash, setKeyHash)
        }
        androidx.compose.runtime.b.s(composer, f2.j_2.d, materialized)
        val issue = issue
        val description = issue.description
        val typographyLocal = w7_2.a
        val bodyStyle = (composerImpl.k(typographyLocal) as v7_2).k
        val colorLocal = e1_2.a
        b7_2.b(description, null, (composerImpl.k(colorLocal) as c1_2).s, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
            bodyStyle, composer, 0, 0, 65530)
        val fill = androidx.compose.foundation.layout.c_2.a
        // Two tinted panels showing the issue
        val firstPanelColor = n1.q_2.b((composerImpl.k(colorLocal) as c1_2).y, 0.1f)
        t6.a(fill, h0.e_2.a(spacing), firstPanelColor, 0L, 0f, 0f,
            b1.j_2.d(-1882969516, SecurityUpdateItem(issue), composer), composer, 12582918, 120)
        val secondPanelColor = n1.q_2.b((composerImpl.k(colorLocal) as c1_2).c, 0.1f)
        t6.a(fill, h0.e_2.a(spacing), secondPanelColor, 0L, 0f, 0f,
            b1.j_2.d(1352318923, TipItem(issue), composer), composer, 12582918, 120)
        composerImpl.T(895737358)
        val action = issue.action
        // The button exists only when issue.action is non-null. The remembered click callback is
        // rebuilt when g reports onFixClick or action as changed, or when the slot holds the l.a
        // sentinel.
        if (action != null) {
            val containerColor = ColorTokens.colorError
            val contentColor = ColorTokens.colorOnError
            val text = a.a_2.P(R.string.open_settings, composer)
            // For example, an issueId whose name is ABC gives the description fix_security_issue -
            // ABC.
            val contentDescription = "fix_security_issue - " + issue.issueId.name
            composerImpl.T(1335286578)
            val onFixClick = onFixClick
            val invalid = composerImpl.g(onFixClick) or composerImpl.g(action)
            var rememberedValue = composerImpl.H()
            if (invalid || rememberedValue === androidx.compose.runtime.l.a) {
                rememberedValue = CallbackLambda(onFixClick, 2, action)
                composerImpl.e0(rememberedValue)
            }
            val onClick = rememberedValue as () -> Unit
            composerImpl.p(false)
            CommonUtils.TextAdButton(text, onClick, null, n1.q_2(contentColor), n1.q_2(containerColor), false, false, null,
                false, null, contentDescription, composer, 27648, 0, 996)
        }
        composerImpl.p(false)
        composerImpl.T(895751998)
        // The disclaimer shows only when showSettingWarningDisclaimer is set, using typography
        // field l, color field s and another 8f top padding.
        if (issue.showSettingWarningDisclaimer) {
            val disclaimer = a.a_2.P(R.string.settings_disclaimer, composer)
            val smallStyle = (composerImpl.k(typographyLocal) as v7_2).l
            val disclaimerColor = (composerImpl.k(colorLocal) as c1_2).s
            b7_2.b(disclaimer, androidx.compose.foundation.layout.a_2.k(modifierCompanion, 0f, spacing, 0f, 0f, 13),
                disclaimerColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, smallStyle, composer, 48, 0, 65528)
        }
        composerImpl.p(false)
        composerImpl.p(true)
    }
}
