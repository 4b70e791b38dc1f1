package antivirus

import analytics.AnalyticsUtil
import androidx.compose.runtime.l
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n1_2
import androidx.compose.runtime.s_2
import kotlin.Function3 as q_2
import c0.b0_2
import c0.r1_2
import c0.u1_2
import c0.y_2
import ee.evralor.security.R
import f2.j_2
import g1.o_2
import no.d0_2
import r0.b7_2
import r0.c1_2
import r0.c2_2
import r0.e1_2
import r0.v7_2
import r0.w7_2
import unnamed.MiscUtils

/**
 * Renders the realtime protection row and its description. The state holders are read on every
 * call, and the toggle writes go through RealtimeToggleAction.
 */
class RealtimeProtectionCard(
    private val hideWarningState: n1_2,
    private val analyticsUtil: AnalyticsUtil,
    private val viewModel: AvRtpViewModel,
    private val rtpEnabledState: n1_2,
    private val dialogState: n1_2,
    private val scanState: n1_2,
    private val errorState: n1_2,
    private val resultState: n1_2
) : q_2<b0_2, m_2, Int, Unit> {
    override fun invoke(card: b0_2, composer: m_2, flags: Int): Unit {
        // The body is skipped only when flags masked with 0x11 give 16 and x() is false. For
        // example, flags 0x10 gives 16, so x() decides, while 0x11 gives 17 and always renders.
        if ((flags and 0x11) != 16 || !(composer as s_2).x()) {
            // The runtime always passes its own composer implementation
            composer as s_2
            val modifier = androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.layout.a_2.j(o_2.a, 16f, 0.0f, 2), 0.0f, 8f, 0.0f, 16f, 5
            )
            val columnPolicy = y_2.a(c0.j_2.c, g1.c_2.m, composer, 0)
            val compositeKeyHash = composer.P
            val localMap = composer.m()
            val cardModifier = g1.s_2.d(composer, modifier)

            val composable = j_2.b
            composer.X()
            if (composer.O) composer.l(composable) else composer.h0()
            androidx.compose.runtime.b.s(composer, j_2.f, columnPolicy)
            androidx.compose.runtime.b.s(composer, j_2.e, localMap)

            val setCompositionCheck = j_2.g
            // The hash is written again when O is set or when the value from H() no longer matches
            // the one read before the node started.
            if (composer.O || composer.H() != compositeKeyHash) {
                MiscUtils.applyCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositionCheck)
            }

            androidx.compose.runtime.b.s(composer, j_2.d, cardModifier)
            val rowPolicy = r1_2.a(c0.j_2.a, g1.c_2.k, composer, 48)
            val rowKeyHash = composer.P
            val rowLocalMap = composer.m()
            val rowModifier = g1.s_2.d(composer, o_2.a)
            composer.X()
            if (composer.O) composer.l(composable) else composer.h0()
            androidx.compose.runtime.b.s(composer, j_2.f, rowPolicy)
            androidx.compose.runtime.b.s(composer, j_2.e, rowLocalMap)



            if (composer.O || composer.H() != rowKeyHash) {
                MiscUtils.applyCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositionCheck)
            }

            androidx.compose.runtime.b.s(composer, j_2.d, rowModifier)
            val rowScope = u1_2.a_4
            b7_2.b(
                a.a_2.P(R.string.realtime_protection, composer),
                null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                (composer.k(w7_2.a) as v7_2).j, composer, 0, 0, 65534
            )

            // Each T(...) here is closed by the next p(false), which brackets the conditional
            // block. Keep these calls paired.
            composer.T(-296233621)
            // The warning icon appears only while hideWarningState is false.
            if (!(hideWarningState.value as Boolean)) {
                qf.y1_2.m(composer, androidx.compose.foundation.layout.c_2.m(o_2.a, 8f))
                c2_2.b(
                    da.c_2.s(),
                    null, androidx.compose.foundation.layout.c_2.i(o_2.a, 24f), (composer.k(e1_2.a) as c1_2).a, composer,
                    432, 0
                )
            }

            composer.p(false)
            qf.y1_2.m(composer, rowScope.a(androidx.compose.foundation.layout.c_2.m(o_2.a, 16f)))
            // The switch shows rtpEnabledState, not the view model flow directly.
            val enabled = rtpEnabledState.value as Boolean
            composer.T(-296210380)
            val changed = composer.i(analyticsUtil) or composer.g(hideWarningState) or composer.i(
                viewModel
            )
            var remembered: Any? = composer.H()

            // A new action is built only when one of the three checked inputs changed or the
            // stored value is l.a. Otherwise the stored handler is reused, keeping its identity.
            if (changed || remembered == l.a) {
                val toggleAction = RealtimeToggleAction(
                    analyticsUtil, hideWarningState, viewModel, dialogState, scanState, errorState, resultState
                )

                composer.e0(toggleAction)
                remembered = toggleAction
            }

            val hook = remembered as Function1<Boolean, Unit>
            composer.p(false)
            androidx.compose.material3.a_2.a(enabled, hook, null, false, null, composer, 0)
            composer.p(true)
            b7_2.b(
                a.a_2.P(R.string.real_time_protection_scans_installed_apps_downloaded_files_and_monitors_for_suspicious_activity, composer),
                androidx.compose.foundation.layout.a_2.k(o_2.a, 0.0f, 8f, 0.0f, 0.0f, 13), 0L, 0L, null, 0L, null, null, 0L, 0,
                false, 0, 0,
                (composer.k(w7_2.a) as v7_2).l, composer, 48, 0, 65532
            )
            composer.p(true)


        } else {
            (composer as s_2).N()
        }
        return d0_2.a
    }
}
