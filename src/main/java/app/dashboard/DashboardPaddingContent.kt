/*
 * Draws the dashboard body as a callable taking a padding value, a composer and a change mask. It
 * applies the padding to a modifier, creates or updates a node through the
 * androidx.compose.runtime.b.s setters, then hands pagerState and a page lambda built from the
 * stored view models and callbacks to e0.z_2.a. The constructor holds everything that lambda
 * needs, so the same object can be invoked again.
 */
package app.dashboard

import ComposeOutlines
import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2
import app.navigation2.NavigationViewModel
import c0.b0_2
import c0.m1_2
import e0.e_2

class DashboardPaddingContent(
    val pagerState: e_2,
    val dashboardVM: SecurityViewModel,
    val navigationViewModel: NavigationViewModel,
    val onSelbeRixPressed: () -> Any?,
    val onCheckBreachesPressed: () -> Any?,
    val onNetworkSecurityPressed: () -> Any?,
    val onDeepCleanerPressed: () -> Any?,
    val onAppUninstallerPressed: () -> Any?,
    val onJunkCleanerPressed: () -> Any?
) : (m1_2, m_2, Int) -> Unit {
    override fun invoke(paddingValues: m1_2, composer: m_2, changed: Int) {
        // When both bits of 6 are clear, the mask gains 4 if g(paddingValues) returns true, else
        // 2; example: changed 0 with g true gives 4.
        val localChanged = changed or if ((changed and 6) == 0) {
            if ((composer as s_2).g(paddingValues)) 4 else 2
        } else 0

        val composerImpl = composer as s_2
        // Masking with 0x13 keeps bits 16, 2 and 1; equality with 18 needs 16 and 2 set and 1
        // clear, e.g. changed 16 with g false gives 18, and then x() decides whether N() replaces
        // the whole body.
        if ((localChanged and 0x13) == 18 && composerImpl.x()) {
            composerImpl.N()
        } else {
            val modifierCompanion = g1.o_2.a
            val modifier = androidx.compose.foundation.layout.a_2.g(modifierCompanion, paddingValues)
                .i(androidx.compose.foundation.layout.c_2.c)
            val measurePolicy = c0.y_2.a(c0.j_2.c, g1.c_2.m, composer, 0)
            val compositeKeyHash = composerImpl.P
            val localMap = composerImpl.m()
            val materializedModifier = g1.s_2.d(composer, modifier)
            val nodeConstructor = f2.j_2.b
            composerImpl.X()
            // O chooses between l(nodeConstructor) and h0(); the key-hash setter below also runs
            // whenever O is set or H() differs from P.
            if (composerImpl.O) {
                composerImpl.l(nodeConstructor)
            } else {
                composerImpl.h0()
            }
            androidx.compose.runtime.b.s(composer, f2.j_2.f, measurePolicy)
            androidx.compose.runtime.b.s(composer, f2.j_2.e, localMap)
            val keyHashSetter = f2.j_2.g
            if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, keyHashSetter)
            }
            androidx.compose.runtime.b.s(composer, f2.j_2.d, materializedModifier)

            val pagerModifier = b0_2.a(modifierCompanion, 1.0f)
            val pageContent = b1.j_2.d(
                1267791148,
                DashboardPageContent(
                    dashboardVM,
                    navigationViewModel,
                    onSelbeRixPressed,
                    onCheckBreachesPressed,
                    onNetworkSecurityPressed,
                    onDeepCleanerPressed,
                    onAppUninstallerPressed,
                    onJunkCleanerPressed
                ),
                composer
            )
            e0.z_2.a(pagerState, pagerModifier, null, null, 0.0f, null, null, false, null, null, pageContent, composer, 0)
            composerImpl.p(true)
        }
    }
}
