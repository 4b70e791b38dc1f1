/*
 * Composable lambda with two modes chosen by kind. Kind 0 draws an Icon, with source as the
 * ImageVector and payload as its description. Any other kind draws two
 * SettingsScreen.NavigationItem entries in a RowScope, selected by the PagerState page, each with
 * a remembered LaunchAction as its click action. The second entry's icon is built from path data
 * and cached in o0.b.b_3.
 */
package app.onboarding

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.unit.dp
import app.dashboard.LaunchAction
import app.util.SharedHelpers
import kotlinx.coroutines.CoroutineScope
import ee.evralor.security.R

/**
 * The types source and payload must have depend on kind, and a mismatch fails with
 * ClassCastException at the cast.
 */
class NavigationItemContent(
    @JvmField val source: Any,
    @JvmField val kind: Int,
    @JvmField val payload: Any,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(
        receiver: Any?,
        composer: Any?,
        changed: Any?,
    ): Any =
        when (kind) {
            0 -> {
                val n = (changed as Number).toInt()
                val c = composer as Composer
                // Draws unless the changed flags masked with 0x11 equal 16 while the composer is
                // skipping.
                if (n and 0x11 != 16 || !c.skipping) {
                    Icon(source as ImageVector, payload as String, null, 0L, c, 0, 12)
                } else {
                    c.skipToGroupEnd()
                }
                Unit
            }
            else -> {
                val n = receiver as RowScope
                val c = composer as Composer
                var dirty = (changed as Number).toInt()
                // If the caller left the receiver's bits unset, the composer is asked: 4 means
                // changed, 2 unchanged. Example: changed 0 with an unchanged row gives dirty 2,
                // and 2 and 0x13 is 2, not 18, so the body runs.
                if (dirty and 0x6 == 0) dirty = dirty or if (c.changed(n)) 4 else 2
                // Skipping needs dirty and 0x13 to equal 18; for example, changed 16 plus an
                // unchanged row gives 18.
                if (dirty and 0x13 != 18 || !c.skipping) {
                    val state = source as androidx.compose.foundation.pager.PagerState
                    // The first item is selected only on page 0.
                    val quiet = state.currentPage == 0
                    c.startReplaceableGroup(-354426196)
                    // A new payload instance or pager state forces a fresh LaunchAction; otherwise
                    // the remembered one is reused.
                    val quietInvalid = c.changedInstance(payload) or c.changed(state)
                    var onQuiet = c.rememberedValue()
                    if (quietInvalid || onQuiet === Composer.Empty) {
                        onQuiet = LaunchAction(0, state, payload as CoroutineScope)
                        c.updateRememberedValue(onQuiet)
                    }
                    c.endReplaceableGroup()
                    val shieldCheck = o0.e_2.n()
                    // Passes the security string twice, and only dirty and 0xe, the receiver's
                    // bits, as the changed flags.
                    SettingsScreen.NavigationItem(
                        n,
                        quiet,
                        onQuiet as () -> Unit,
                        shieldCheck,
                        SharedHelpers.stringResource(R.string.security, c),
                        SharedHelpers.stringResource(R.string.security, c),
                        0,
                        c,
                        dirty and 0xe,
                        32,
                    )
                    // The second item is selected only on page 1, so on any other page neither
                    // item is selected.
                    val secured = state.currentPage == 1
                    c.startReplaceableGroup(-354409236)
                    val securedInvalid = c.changedInstance(payload) or c.changed(state)
                    var onSecured = c.rememberedValue()
                    if (securedInvalid || onSecured === Composer.Empty) {
                        // Same as the first item's action except for the leading 1 passed to
                        // LaunchAction.
                        onSecured = LaunchAction(1, state, payload as CoroutineScope)
                        c.updateRememberedValue(onSecured)
                    }
                    c.endReplaceableGroup()
                    // The cleaning icon is built once and then cached.
                    var broomAndBucket = o0.b.b_3
                    // The cache lives in o0.b.b_3, so all instances and compositions share one
                    // vector.
                    if (broomAndBucket == null) {
                        // 24 by 24 dp with a 24-unit viewport, so one path unit maps to one dp.
                        val builder =
                            ImageVector.Builder(
                                "Filled.CleaningServices",
                                24.0f.dp,
                                24.0f.dp,
                                24.0f,
                                24.0f,
                                autoMirror = false,
                            )
                        val path =
                            PathBuilder().apply {
                                // The first subpath is the outer shape: a handle from x 9 to 15
                                // reaching y 1, widening through curved shoulders into a base from
                                // x 3 to 21 at y 23.
                                moveTo(16.0f, 11.0f)
                                horizontalLineToRelative(-1.0f)
                                verticalLineTo(3.0f)
                                curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                                horizontalLineToRelative(-2.0f)
                                curveTo(9.9f, 1.0f, 9.0f, 1.9f, 9.0f, 3.0f)
                                verticalLineToRelative(8.0f)
                                horizontalLineTo(8.0f)
                                curveToRelative(-2.76f, 0.0f, -5.0f, 2.24f, -5.0f, 5.0f)
                                verticalLineToRelative(7.0f)
                                horizontalLineToRelative(18.0f)
                                verticalLineToRelative(-7.0f)
                                curveTo(21.0f, 13.24f, 18.76f, 11.0f, 16.0f, 11.0f)
                                close()
                                // The second traces the inner outline from (19,21): three 2-unit
                                // slots at x 7–9, 11–13 and 15–17 with round tops at y 17, then an
                                // inner shoulder from (5,16) to (19,16).
                                moveTo(19.0f, 21.0f)
                                horizontalLineToRelative(-2.0f)
                                verticalLineToRelative(-3.0f)
                                curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                                reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f)
                                verticalLineToRelative(3.0f)
                                horizontalLineToRelative(-2.0f)
                                verticalLineToRelative(-3.0f)
                                curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                                reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f)
                                verticalLineToRelative(3.0f)
                                horizontalLineTo(9.0f)
                                verticalLineToRelative(-3.0f)
                                curveToRelative(0.0f, -0.55f, -0.45f, -1.0f, -1.0f, -1.0f)
                                reflectiveCurveToRelative(-1.0f, 0.45f, -1.0f, 1.0f)
                                verticalLineToRelative(3.0f)
                                horizontalLineTo(5.0f)
                                verticalLineToRelative(-5.0f)
                                curveToRelative(0.0f, -1.65f, 1.35f, -3.0f, 3.0f, -3.0f)
                                horizontalLineToRelative(8.0f)
                                curveToRelative(1.65f, 0.0f, 3.0f, 1.35f, 3.0f, 3.0f)
                                verticalLineTo(21.0f)
                                close()
                            }
                        // Filled with solid black; no stroke brush is passed here.
                        builder.addPath(
                            path.nodes,
                            fill = SolidColor(Color.Black),
                            strokeLineWidth = 1.0f,
                            strokeLineJoin = StrokeJoin.Bevel,
                            strokeLineMiter = 1.0f,
                        )
                        broomAndBucket = builder.build()
                        o0.b.b_3 = broomAndBucket
                    }
                    SettingsScreen.NavigationItem(
                        n,
                        secured,
                        onSecured as () -> Unit,
                        broomAndBucket,
                        SharedHelpers.stringResource(R.string.cleaning, c),
                        SharedHelpers.stringResource(R.string.cleaning, c),
                        0,
                        c,
                        dirty and 0xe,
                        32,
                    )
                } else {
                    c.skipToGroupEnd()
                }
                Unit
            }
        }
}
