/*
 * Renders one navigation destination by switching on screenId. Ids 1 to 6 pass the navigation
 * controller, plus any argument read from the back-stack entry's bundle, to ComposeUtils screens.
 * Ids 0 and 7 read the current lifecycle and build DashboardNavAction callbacks. Id 8 parses a
 * CacheAction name and falls back to an error toast and NavFailureHandler. Any other id treats
 * payload as a NavigationViewModel and shows SimpleScanScreen. Each callback is taken from
 * composer.H() and is replaced through e0() only when i() reports a changed input or the value is
 * identical to l.a.
 */
package app.navigation

import android.content.Context
import android.util.Log
import android.widget.Toast
import androidx.compose.runtime.b2_2
import androidx.compose.runtime.l
import androidx.compose.runtime.m_2
import androidx.compose.runtime.p1_2
import androidx.compose.runtime.s_2
import androidx.lifecycle.LifecycleOwner as d0_2
import androidx.lifecycle.Lifecycle as w_2
import kotlin.Function0 as a_2
import kotlin.Function4 as r_2
import cleaner.CacheAction
import com.google.android.gms.internal.gtm.u1_2
import common.SelectorAction
import ee.evralor.security.R
import navhelpers.NavFailureHandler
import app.scan5.SimpleScanScreenKt
import app.util3.ComposeUtils
import security.NetworkSecurityScreenKt
import app.navigation2.NavigationViewModel
import viewmodel.ViewModelAction

/**
 * Content of a navigation destination. [screenId] selects the screen; [payload] is the
 * navigation controller, or the view model for the default (scan) screen.
 */
class ComposableDestination(
    val screenId: Int,
    val payload: Any,
) : r_2 {

    /**
     * The composer is cast to s_2 in the branches that read the lifecycle or keep callbacks, and
     * to m_2 in the rest. entryArg is cast only where a bundle argument is read.
     */
    override fun h(scopeArg: Any?, entryArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        when (screenId) {
            0 -> {
                val lifecycleOwnerLocal: b2_2 = y4.b.a
                val composer = composerArg as s_2
                // Every DashboardNavAction built below captures this lifecycle, so a lifecycle
                // that differs from the previous pass makes them be rebuilt.
                val lifecycle: w_2 = (composer.k(lifecycleOwnerLocal) as d0_2).lifecycle
                composer.T(-1772528415)
                val navController = payload as m7.f0_2
                // Kotlin's infix or evaluates both sides, so i() is called for navController and
                // for lifecycle on every pass, even when the first call already returns true.
                val primaryChanged = composer.i(navController) or composer.i(lifecycle)
                var primaryAction = composer.H()
                val empty: p1_2 = l.a
                // A fresh DashboardNavAction with code 2 replaces the held value when either input
                // changed or H() returned the l.a instance. Otherwise the instance from the
                // earlier pass is reused, so the callback stays the same object.
                if (primaryChanged || primaryAction === empty) {
                    primaryAction = DashboardNavAction(navController, lifecycle, 2)
                    composer.e0(primaryAction)
                }
                val onPrimary = primaryAction as a_2
                composer.p(false)
                composer.T(-1772534988)
                // The second callback goes through the same check with the same two inputs but is
                // built with code 3, so the two callbacks differ only in that code.
                val secondaryChanged = composer.i(navController) or composer.i(lifecycle)
                var secondaryAction = composer.H()
                if (secondaryChanged || secondaryAction === empty) {
                    secondaryAction = DashboardNavAction(navController, lifecycle, 3)
                    composer.e0(secondaryAction)
                }
                val onSecondary = secondaryAction as a_2
                composer.p(false)
                u1_2.a(onPrimary, onSecondary, composer, 0)
            }
            1 -> {
                val entry = entryArg as m7.m_2
                val composer = composerArg as m_2
                val bundle = entry.d()
                // checkId is null only when the entry has no bundle. A bundle without the key
                // still yields 0 from Bundle.getLong, and showEmailCheck then receives 0.
                val checkId: Long? = if (bundle != null) {
                    bundle.getLong("checkId")
                } else {
                    null
                }
                if (checkId != null) {
                    ComposeUtils.showEmailCheck(payload as m7.f0_2, checkId, composer, 0)
                } else {
                    // With no bundle, nothing is composed for this destination; the error is only
                    // logged.
                    Log.e("NavGraph", "Email is null")
                }
            }
            2 -> {
                val composer = composerArg as m_2
                ComposeUtils.showHome(payload as m7.f0_2, composer, 0)
            }
            3 -> {
                val entry = entryArg as m7.m_2
                val composer = composerArg as m_2
                val bundle = entry.d()
                // A null bundle and a bundle missing the key both give 0L here, so the summary
                // screen always gets a number.
                val amountCleaned: Long = if (bundle != null) bundle.getLong("amountCleaned") else 0L
                ComposeUtils.showCleanedSummary(payload as m7.f0_2, amountCleaned, composer, 0)
            }
            4 -> {
                val composer = composerArg as m_2
                ComposeUtils.showSettings(payload as m7.f0_2, composer, 0)
            }
            5 -> {
                val composer = composerArg as m_2
                ComposeUtils.showMainMenu(payload as m7.f0_2, composer, 0)
            }
            6 -> {
                val composer = composerArg as m_2
                ComposeUtils.showScanResults(payload as m7.f0_2, composer, 0)
            }
            7 -> {
                val lifecycleOwnerLocal: b2_2 = y4.b.a
                val composer = composerArg as s_2
                val lifecycle: w_2 = (composer.k(lifecycleOwnerLocal) as d0_2).lifecycle
                composer.T(-441636423)
                val navController = payload as m7.f0_2
                val changed = composer.i(navController) or composer.i(lifecycle)
                var backAction = composer.H()
                if (changed || backAction === l.a) {
                    // The back callback uses code 12 and is rebuilt under the same
                    // navController/lifecycle rule as the callbacks for id 0.
                    backAction = DashboardNavAction(navController, lifecycle, 12)
                    composer.e0(backAction)
                }
                val action = backAction as a_2
                composer.p(false)
                NetworkSecurityScreenKt.NetworkSecurityScreen(null, action, composer, 0)
            }
            8 -> {
                val entry = entryArg as m7.m_2
                val lifecycleOwnerLocal: b2_2 = y4.b.a
                val composer = composerArg as s_2
                val lifecycle: w_2 = (composer.k(lifecycleOwnerLocal) as d0_2).lifecycle
                val bundle = entry.d()
                var kind: CacheAction? = null
                // Bundle.getString returns null for a missing key, so a null kindName covers both
                // a missing bundle and a missing key.
                val kindName: String? = if (bundle != null) {
                    bundle.getString("kind")
                } else {
                    null
                }
                if (kindName != null) {
                    // valueOf throws IllegalArgumentException for any name that is not a constant
                    // of CacheAction. For example, "FOO" is logged here, kind stays null, and the
                    // else branch below runs.
                    try {
                        kind = CacheAction.valueOf(kindName)
                    } catch (e: IllegalArgumentException) {
                        Log.e("NavGraph", "Invalid kind: $kindName", e)
                    }
                }
                val navController = payload as m7.f0_2
                if (kind != null) {
                    composer.T(-805099436)
                    kind.toString()
                    ComposeUtils.showCacheAction(navController, kind, composer, 0)
                    composer.p(false)
                } else {
                    composer.T(-804946265)
                    Log.e("NavGraph", "Kind is null or invalid: $kindName")
                    // Toast duration 0 is Toast.LENGTH_SHORT. The message formats
                    // R.string.invalid_state with the raw kindName, or with "wrong_category" when
                    // kindName is null.
                    Toast.makeText(
                        composer.k(g2.z0_2.b) as Context,
                        a.a_2.Q(
                            R.string.invalid_state,
                            arrayOf<Any>(kindName ?: "wrong_category"),
                            composer,
                        ),
                        0,
                    ).show()
                    // After the toast, the failure is handed to NavFailureHandler together with
                    // the controller and lifecycle. The toast is shown on each pass that reaches
                    // this branch.
                    NavFailureHandler.handle(navController, lifecycle)
                    composer.p(false)
                }
            }
            else -> {
                val composer = composerArg as s_2
                composer.T(-441590298)
                var closeAction = composer.H()
                val empty: p1_2 = l.a
                // The close callback has no inputs, so SelectorAction(10) is built only when H()
                // returns the l.a instance and is then kept for later passes.
                if (closeAction === empty) {
                    closeAction = SelectorAction(10)
                    composer.e0(closeAction)
                }
                val onClose = closeAction as a_2
                composer.p(false)
                composer.T(-441587201)
                val viewModel = payload as NavigationViewModel
                // The start and help callbacks depend only on the view model. A different
                // NavigationViewModel rebuilds them as ViewModelAction with codes 0 and 1
                // respectively.
                val startChanged = composer.i(viewModel)
                var startAction = composer.H()
                if (startChanged || startAction === empty) {
                    startAction = ViewModelAction(viewModel, 0)
                    composer.e0(startAction)
                }
                val onStartScan = startAction as a_2
                composer.p(false)
                composer.T(-441581218)
                val helpChanged = composer.i(viewModel)
                var helpAction = composer.H()
                if (helpChanged || helpAction === empty) {
                    helpAction = ViewModelAction(viewModel, 1)
                    composer.e0(helpAction)
                }
                val onHelp = helpAction as a_2
                composer.p(false)
                // The three callbacks are passed in the order close, start scan, help. The two
                // nulls leave the remaining screen parameters unset.
                SimpleScanScreenKt.SimpleScanScreen(onClose, onStartScan, onHelp, null, null, composer, 6)
            }
        }
        return Unit
    }
}
