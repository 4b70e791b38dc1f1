/*
 * Builds the body of the breach onboarding scaffold as two nested columns. The outer column fills
 * the size and is inset by the scaffold padding plus 16 horizontally. The inner column stacks
 * spacers, the notification icon, the explanation text and the two buttons. Each column node is
 * emitted by the same sequence: X(), creation or reuse of the node, then setters for measure
 * policy, locals, key hash and modifier. The two closing p(true) calls match those two X() calls.
 * The grant button runs a StateResetAction on viewModel, and the text button runs an
 * AnalyticsClickAction wrapping onContinue and controller.
 */
package app.onboarding

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.n1_2
import androidx.compose.runtime.p1_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.u3_2
import androidx.compose.runtime.x1_2
import kotlin.Function0 as a_2
import kotlin.Function3 as q_2
import c0.a0_2
import c0.b0_2
import c0.m1_2
import c0.y_2
import ui.actions.AnalyticsClickAction
import ee.evralor.security.R
import n1.k0_2
import onboarding.OnboardingController
import q2.z0_2
import qf.y1_2
import r0.b7_2
import r0.c1_2
import r0.c2_2
import r0.e1_2
import r0.e5_2
import r0.v7_2
import r0.w7_2
import app.security.ui.StateResetAction
import app.util5.CommonUtils

/**
 * Scaffold content of the breach onboarding screen: a notification icon, the permission
 * explanation, the grant-permission button and a second text button.
 */
class BreachOnboardingContent(
    val onContinue: a_2,
    val controller: OnboardingController,
    val viewModel: n1_2,
) : q_2 {

    override fun invoke(paddingArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val paddingValues = paddingArg as m1_2
        val composer = composerArg as androidx.compose.runtime.m_2
        val changed = (changedArg as Number).toInt()
        // When bit 6 of changed is clear, the padding is compared through g(): 4 is added if it
        // reports a change, 2 otherwise. For example, changed 0 with unchanged padding gives dirty
        // 2.
        val dirty = if ((changed and 6) == 0) {
            changed or (if ((composer as s_2).g(paddingValues)) 4 else 2)
        } else {
            changed
        }
        // The body is skipped via N() only when dirty masked with 0x13 equals 18 and x() is true.
        // For example, changed 16 with unchanged padding gives dirty 18 and can skip, while a
        // changed padding sets bit 4 and forces a rebuild.
        if ((dirty and 0x13) == 18 && (composer as s_2).x()) {
            (composer as s_2).N()
        } else {
            val modifier: g1.o_2 = g1.o_2.a
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
            val colorSchemeLocal: u3_2 = e1_2.a
            val s = composer as s_2
            // The color-scheme field n and shape k0_2.a wrap the full-size element first, and the
            // scaffold padding is applied after that.
            val padded: g1.p_2 = androidx.compose.foundation.layout.a_2.g(
                androidx.compose.foundation.a_2.a(fillMaxSize, (s.k(colorSchemeLocal) as c1_2).n, k0_2.a),
                paddingValues,
            )
            // The same 16f is reused as the horizontal padding of the explanation text, so the
            // text sits inset twice from the screen edge.
            val horizontalPadding = 16f
            val outerModifier: g1.p_2 = androidx.compose.foundation.layout.a_2.h(padded, horizontalPadding)
            val verticalArrangement: c0.d_2 = c0.j_2.g
            val horizontalAlignment: g1.g_2 = g1.c_2.n
            val outerPolicy: a0_2 = y_2.a(verticalArrangement, horizontalAlignment, composer, 54)
            val outerKeyHash = s.P
            val outerLocals: x1_2 = s.m()
            val outerMaterialized: g1.p_2 = g1.s_2.d(composer, outerModifier)
            val nodeFactory: f2.i_2 = f2.j_2.b
            s.X()
            // s.O selects between building a new node from nodeFactory and h0() on the existing
            // one. The setters after it run in both cases.
            if (s.O) {
                s.l(nodeFactory)
            } else {
                s.h0()
            }
            val setMeasurePolicy: f2.h_2 = f2.j_2.f
            androidx.compose.runtime.b.s(composer, setMeasurePolicy, outerPolicy)
            val setLocals: f2.h_2 = f2.j_2.e
            androidx.compose.runtime.b.s(composer, setLocals, outerLocals)
            val setKeyHash: f2.h_2 = f2.j_2.g
            // The key-hash setter runs only when s.O is set or H() differs from the hash read
            // before the node was started.
            if (s.O || s.H() != outerKeyHash) {
                unnamed.g_2.u(outerKeyHash, s, outerKeyHash, setKeyHash)
            }
            val setModifier: f2.h_2 = f2.j_2.d
            androidx.compose.runtime.b.s(composer, setModifier, outerMaterialized)

            // Inner column holding the icon, texts and buttons
            val innerPolicy: a0_2 = y_2.a(c0.j_2.c, horizontalAlignment, composer, 48)
            val innerKeyHash = s.P
            val innerLocals: x1_2 = s.m()
            val innerMaterialized: g1.p_2 = g1.s_2.d(composer, modifier)
            s.X()
            if (s.O) {
                s.l(nodeFactory)
            } else {
                s.h0()
            }
            androidx.compose.runtime.b.s(composer, setMeasurePolicy, innerPolicy)
            androidx.compose.runtime.b.s(composer, setLocals, innerLocals)
            if (s.O || s.H() != innerKeyHash) {
                unnamed.g_2.u(innerKeyHash, s, innerKeyHash, setKeyHash)
            }
            androidx.compose.runtime.b.s(composer, setModifier, innerMaterialized)
            // The spacers before the icon and after the explanation pass 0.5f and 1.0f to b0_2.a,
            // the only difference between them.
            y1_2.m(composer, b0_2.a(modifier, 0.5f))
            val notificationIcon: t1.f_2 = kotlin.jvm.internal.m_2.o()
            val iconDescription = a.a_2.P(R.string.notification_icon_desc, composer)
            val iconTint = (s.k(colorSchemeLocal) as c1_2).a
            c2_2.b(
                notificationIcon,
                iconDescription,
                androidx.compose.foundation.layout.c_2.i(modifier, 140f),
                iconTint,
                composer,
                384,
                0,
            )
            // A fixed 40f gap separates the icon from the explanation text.
            y1_2.m(composer, androidx.compose.foundation.layout.c_2.c(modifier, 40f))
            val explanation = a.a_2.P(R.string.notification_permission_explanation, composer)
            val explanationStyle: z0_2 = z0_2.a(
                (s.k(w7_2.a) as v7_2).j,
                (s.k(colorSchemeLocal) as c1_2).o,
                0L,
                u2.y_2.f,
                null,
                0L,
                0L,
                null,
                16777210,
            )
            b7_2.b(
                explanation,
                androidx.compose.foundation.layout.a_2.j(modifier, horizontalPadding, 0.0f, 2),
                0L,
                0L,
                null,
                0L,
                null,
                b3.k_2(3),
                0L,
                0,
                false,
                0,
                0,
                explanationStyle,
                composer,
                48,
                0,
                65020,
            )
            y1_2.m(composer, b0_2.a(modifier, 1.0f))
            val grantLabel = a.a_2.P(R.string.grant_permission, composer)
            s.T(-1554575043)
            var stateResetAction = s.H()
            val empty: p1_2 = androidx.compose.runtime.l.a
            // Only the identity check against empty decides here, so the StateResetAction keeps
            // the viewModel it was first built with.
            if (stateResetAction === empty) {
                stateResetAction = StateResetAction(viewModel, 18)
                s.e0(stateResetAction)
            }
            val onGrant = stateResetAction as a_2
            s.p(false)
            // The string "GrantPermission - BreachOnboardingScreen" is handed to TextAdButton
            // alongside the label and callback.
            CommonUtils.TextAdButton(
                grantLabel,
                onGrant,
                androidx.compose.foundation.layout.c_2.a,
                null,
                null,
                false,
                false,
                null,
                false,
                null,
                "GrantPermission - BreachOnboardingScreen",
                composer,
                432,
                6,
                1016,
            )
            y1_2.m(composer, androidx.compose.foundation.layout.c_2.c(modifier, 8f))
            s.T(-1554561188)
            val onContinue = this.onContinue
            val continueChanged = s.g(onContinue)
            val controller = this.controller
            // The continue callback is rebuilt when g() reports a different onContinue or i() a
            // different controller. Both checks run because or is not short-circuiting.
            val changedAny = continueChanged or s.i(controller)
            var analyticsClickAction = s.H()
            if (changedAny || analyticsClickAction === empty) {
                analyticsClickAction = AnalyticsClickAction(onContinue, controller)
                s.e0(analyticsClickAction)
            }
            val onClick = analyticsClickAction as a_2
            s.p(false)
            // The button's content comes from BreachOnboardingSingletons.buttonContent, so its
            // label is not built in this method.
            e5_2.h(
                onClick,
                null,
                false,
                null,
                null,
                null,
                BreachOnboardingSingletons.buttonContent,
                composer,
                805306368,
                510,
            )
            // The first p(true) ends the inner column and the second the outer one; dropping
            // either leaves the X() calls above unmatched.
            s.p(true)
            s.p(true)
        }
        return Unit
    }
}
