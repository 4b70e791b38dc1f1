/*
 * Supplies two composable bodies chosen by kind. With kind 0 it draws a card holding
 * BreachCardContent and, while the visibility state is true, a second information card. With any
 * other kind it fills a box inside the given padding with one of three screens, picked by the
 * index in stateHolder. The fields first, second and visibility change type with kind: they are
 * state objects for the cards, and a monitoring view model, a history view model and a callback
 * for the screens. stateHolder is read by both bodies.
 */
package unnamed

import androidx.compose.runtime.e3_2
import androidx.compose.runtime.l1_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n1_2
import androidx.compose.runtime.s_2

import app.breach.ui.BreachViewModel

import c0.m1_2

import history.HistoryScreens
import app.breach.BreachCheckViewModel as HistoryViewModel

import monitoring.MonitoringScreens
import app.breach.ui.BreachViewModel as MonitoringViewModel

import no.d0_2

import r0.c1_2
import r0.e1_2
import r0.e5_2
import r0.p5_2
import r0.q5_2

class BreachScreenContent(
    @JvmField val breachViewModel: BreachViewModel,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val visibility: Any?,
    @JvmField val stateHolder: n1_2,
    @JvmField val kind: Int
) : Function3 {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as m_2
                val mask = (p3 as Number).toInt()

                // The body is skipped only when mask and 0x11 equals 16 and x() is true. A mask of
                // 17 or 0 always draws.
                if ((mask and 0x11) == 16 && (composer as s_2).x()) {
                    composer.N()
                } else {
                    val elevationValue = 1f
                    val elevation = e5_2.j(62, elevationValue)
                    val containerColor = n1.q_2.e
                    val colorSchemeLocal = e1_2.a
                    val composerImpl = composer as s_2
                    val colors = e5_2.i(containerColor, (composerImpl.k(colorSchemeLocal) as c1_2).q, composer, 6, 12)
                    val modifierCompanion = g1.o_2.a
                    val cardModifier = androidx.compose.foundation.layout.a_2.k(
                        androidx.compose.foundation.layout.c_2.a,
                        0f, 0f, 0f, 4f, 7
                    )
                    val showInfo = visibility as n1_2
                    val selected = stateHolder
                    val viewModel = breachViewModel
                    val firstState = first as n1_2
                    val secondState = second as n1_2
                    // This card passes no shape, unlike the info card. BreachCardContent receives
                    // the view model, the two state objects, the visibility flag and stateHolder.
                    e5_2.c(
                        cardModifier, null, colors, elevation,
                        b1.j_2.d(-1258274759, BreachCardContent(viewModel, firstState, secondState, showInfo, selected), composer),
                        composer, 196614, 18
                    )

                    // A second card is shown only while the visibility flag is set
                    if ((visibility as n1_2).value as Boolean) {
                        val shape = (composerImpl.k(q5_2.a) as p5_2).c
                        val infoElevation = e5_2.j(62, elevationValue)
                        val infoColors = e5_2.i(containerColor, (composerImpl.k(colorSchemeLocal) as c1_2).q, composer, 6, 12)
                        e5_2.c(
                            androidx.compose.foundation.layout.a_2.j(modifierCompanion, 0f, 8f, 1),
                            shape, infoColors, infoElevation, BreachComposableLambdas.infoCardContent,
                            composer, 196614, 16
                        )
                    }
                }
            }
            else -> {
                // Only this body uses p1; kind 0 ignores it.
                val paddingValues = p1 as m1_2
                val composer = p2 as m_2
                val mask = (p3 as Number).toInt()

                // When bits 6 are clear, 4 or 2 is added depending on g(paddingValues). For
                // example, mask 16 with g false gives 18, and 18 and 0x13 equals 18, so the body
                // is skipped if x() is true. With g true the mask becomes 20, whose masked value
                // is 16, so the body always runs.
                val dirtyMask = if ((mask and 6) == 0) {
                    mask or (if ((composer as s_2).g(paddingValues)) 4 else 2)
                } else {
                    mask
                }

                if ((dirtyMask and 0x13) == 18 && (composer as s_2).x()) {
                    composer.N()
                } else {
                    val boxModifier = androidx.compose.foundation.layout.a_2.g(
                        androidx.compose.foundation.layout.c_2.c,
                        paddingValues
                    )
                    val measurePolicy = c0.q_2.e(g1.c_2.a, false)
                    val composerImpl = composer as s_2
                    val compositeKeyHash = composerImpl.P
                    val compositionLocalMap = composerImpl.m()
                    val modifier = g1.s_2.d(composer, boxModifier)

                    val constructor = f2.j_2.b
                    // This call is paired with the closing composerImpl.p(true) after the index
                    // switch, and the chosen screen is emitted between them.
                    composerImpl.X()

                    if (composerImpl.O) {
                        composerImpl.l(constructor)
                    } else {
                        composerImpl.h0()
                    }

                    androidx.compose.runtime.b.s(composer, f2.j_2.f, measurePolicy)
                    androidx.compose.runtime.b.s(composer, f2.j_2.e, compositionLocalMap)

                    val setBlock = f2.j_2.g
                    if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                        ComposeNodeHashes.updateCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setBlock)
                    }

                    androidx.compose.runtime.b.s(composer, f2.j_2.d, modifier)

                    // The selected index decides which screen fills the box
                    when ((stateHolder as l1_2 as e3_2).f()) {
                        0 -> {
                            composerImpl.T(1475262915)
                            ImmediateBreachCheck(breachViewModel, composer, 0)
                            composerImpl.p(false)
                        }
                        1 -> {
                            composerImpl.T(1475264964)
                            MonitoringScreens.MonitoringScreen(first as MonitoringViewModel, composer, 0)
                            composerImpl.p(false)
                        }
                        2 -> {
                            composerImpl.T(1475267071)
                            // visibility is cast to Function1 here, while kind 0 casts the same
                            // field to n1_2, so each kind needs an object of the matching type.
                            HistoryScreens.HistoryScreen(second as HistoryViewModel, visibility as Function1, composer, 0)
                            composerImpl.p(false)
                        }
                        else -> {
                            composerImpl.T(-1511279771)
                            composerImpl.p(false)
                        }
                    }
                    composerImpl.p(true)
                }
            }
        }
        return d0_2.a
    }
}
