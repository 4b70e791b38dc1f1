package app.dashboard2

import androidx.compose.runtime.b
import androidx.compose.runtime.f2_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.s_2

import kotlin.Function0 as ZeroArgAction

import c0.b2_2
import c0.j_2
import c0.r1_2
import c0.u1_2
import c0.x0_2

import ee.evralor.security.R

import g1.c_2
import g1.o_2

import g2.a2_2

import java.util.WeakHashMap

import app.ui.style.StyleContentBlock
import n1.k0_2
import settings.SettingsScreen
import app.util.SharedHelpers
import app.util5.ErrorReporter
import app.util3.ComposeUtils

import widgets.CoroutineUtils

import r0.b7_2
import r0.c1_2
import r0.e1_2
import r0.v7_2
import r0.w7_2

/**
 * Draws a header row with a top spacer, the launcher icon, the app name and the settings button.
 * Only bits 0–3 of changed are read here: bit 0 and the callback's slot in bits 1–3.
 */
public fun AppHeader(onSettingsPressed: ZeroArgAction, composer: m_2, changed: Int) {
    var composerImpl = composer
    composerImpl = composerImpl as s_2
    composerImpl.V(-582168969)
    val changed1 = (if (composerImpl.i(onSettingsPressed)) 4 else 2) or changed
    // The body runs unless bits 0–1 are exactly 2, meaning i() returned false and bit 0 is clear.
    // For example, changed 0 with i() true gives 4, and 4 and 3 is 0, so the body runs.
    if ((changed1 and 3) != 2 || !composerImpl.x()) {
        val u: WeakHashMap<*, *> = b2_2.u
        val theme = x0_2.e(composerImpl)
        // topPadding comes from the theme via J. It is used twice: as the row's top offset and as
        // the spacer's argument.
        val topPadding: Float = (composerImpl.k(a2_2.h) as c3.c_2).J(theme.f.e().b)
        SettingsScreen.StatusBarStyle(0, composerImpl)
        val centerAlignment = c_2.k
        val modifier = o_2.a
        val rowMeasurePolicy =
            r1_2.a(
                j_2.a,
                centerAlignment,
                composerImpl,
                48
            )
        val currentCompositeKeyHash: Int = composerImpl.P
        val currentComposer = composerImpl.m()
        val materializedModifier = g1.s_2.d(
            composerImpl,
            androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.a_2.k(modifier, 0f, topPadding, 0f, 0f, 13), 20f, 5)
                .i(androidx.compose.foundation.layout.c_2.a)
        )
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(f2.j_2.b)
        } else {
            composerImpl.h0()
        }
        b.s(composerImpl, f2.j_2.f, rowMeasurePolicy)
        b.s(composerImpl, f2.j_2.e, currentComposer)
        if (composerImpl.O || composerImpl.H() != currentCompositeKeyHash) {
            ComposeUtils.setCompositeKeyHash(currentCompositeKeyHash, composerImpl, currentCompositeKeyHash, f2.j_2.g)
        }
        b.s(composerImpl, f2.j_2.d, materializedModifier)
        val modifier2 = u1_2.a_4
        CoroutineUtils.Spacer(
            composerImpl,
            androidx.compose.foundation.a_2.a(
                androidx.compose.foundation.layout.c_2.c(
                    modifier,
                    topPadding
                ),
                (composerImpl.k(e1_2.a) as c1_2).E,
                k0_2.a
            )
        )
        val imageVector = SettingsScreen.painterResource(R.drawable.ic_launcher, composerImpl)
        ErrorReporter.Image(
            imageVector,
            SharedHelpers.stringResource(R.string.app_icon, composerImpl),
            androidx.compose.foundation.layout.a_2.k(
                androidx.compose.foundation.layout.c_2.i(modifier, 50f),
                0f, 0f, 10f, 0f, 11
            ),
            null,
            null,
            0.0f,
            null,
            composerImpl,
            384,
            120
        )
        val d2: String = SharedHelpers.stringResource(R.string.app_name, composerImpl)
        b7_2.b(
            d2,
            modifier2.a(modifier),
            0L,
            0L,
            null,
            0L,
            null,
            null,
            0L,
            2,
            false,
            1,
            0,
            (composerImpl.k(w7_2.a) as v7_2).b,
            composerImpl,
            0,
            3120,
            55292
        )
        // (changed1 and 14) keeps bits 1–3 in place, because onSettingsPressed is also
        // TrackedIconButton's first argument and its slot needs no shift.
        ErrorReporter.TrackedIconButton(
            onSettingsPressed,
            androidx.compose.foundation.layout.c_2.i(modifier, 40f),
            false, null, "Settings - Dashboard",
            AppHeaderSingletons.settingsIcon, composerImpl,
            (changed1 and 14) or 0x36030, 12
        )
        // Closes the row opened by X() above; there is only one X()/p(true) pair in this function.
        composerImpl.p(true)
    } else {
        composerImpl.N()
    }
    // The restart lambda gets the caller's changed rather than changed1, so a rerun recomputes the
    // callback bits itself.
    val endRestartGroup: f2_2? = composerImpl.r()
    if (endRestartGroup != null) {
        endRestartGroup.d =
            StyleContentBlock(changed, 1, onSettingsPressed)
    }
}
