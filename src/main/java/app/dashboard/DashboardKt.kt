package app.dashboard

import ComposeOutlines
import android.content.Context
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n1_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.s_2
import app.ads.AdManager
import app.ads.AdSharedState
import app.analytics.TrackScreen
import app.billing.SubscriptionLocalHolder
import app.billing.SubscriptionManager
import app.bitmap.BitmapTask
import app.common.DashboardSpacerUpdate
import app.dashboard2.DashboardCleaningCards
import app.dashboard2.DashboardSecurityCards
import app.navigation2.NavigationViewModel
import app.security.CleaningScreen
import app.settings2.DefaultProvider
import app.state.rememberStateHolder
import app.tabs.PagerTabsContent
import app.topbar.TopBarContent
import e0.w0_2
import g2.z0_2
import kotlinx.coroutines.CoroutineScope
import qf.y1_2
import r0.c1_2
import r0.e1_2
import r0.e5_2
import r0.l5_2

/**
 * Column of cleaning cards. The three callbacks take the 3-bit flag slots at bits 1-3, 4-6 and
 * 7-9.
 */
fun CleaningSection(
    onDeepCleanerPressed: () -> Any?,
    onAppUninstallerPressed: () -> Any?,
    onJunkCleanerPressed: () -> Any?,
    composer: m_2,
    baseChanged: Int
) {
    val composerImpl = composer as s_2
    composerImpl.V(996169088)
    // Each callback is compared every time and ORed into baseChanged. 4, 32 and 256 mark a
    // callback as different; 2, 16 and 128 mark it as the same.
    val finishLaunch = (if (composerImpl.i(onDeepCleanerPressed)) 4 else 2) or
        baseChanged or
        (if (composerImpl.i(onAppUninstallerPressed)) 32 else 16) or
        (if (composerImpl.i(onJunkCleanerPressed)) 256 else 128)

    // 0x93 keeps bits 0, 1, 4 and 7. 146 (0x92) means all three callbacks match and bit 0 is
    // clear.
    if ((finishLaunch and 0x93) == 146 && composerImpl.x()) {
        composerImpl.N()
    } else {
        TrackScreen("Dashboard - Cleaning", null, composerImpl, 6)
        val modifier = androidx.compose.foundation.layout.a_2.j(
            o0.e_2.B(
                androidx.compose.foundation.layout.c_2.c,
                o0.e_2.s(composerImpl),
                14
            ),
            20f,
            0.0f,
            2
        )
        val measurePolicy = c0.y_2.a(c0.j_2.c, g1.c_2.m, composerImpl, 0)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = g1.s_2.d(composerImpl, modifier)
        val nodeConstructor = f2.j_2.b
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.h0()
        }
        androidx.compose.runtime.b.s(composerImpl, f2.j_2.f, measurePolicy)
        androidx.compose.runtime.b.s(composerImpl, f2.j_2.e, localMap)
        val keyHashSetter = f2.j_2.g
        if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
            ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, keyHashSetter)
        }
        androidx.compose.runtime.b.s(composerImpl, f2.j_2.d, materializedModifier)
        // The spacer gets 0 as its flags, which is the value its own skip test looks for.
        DashboardSpacer(0, composerImpl)
        // finishLaunch and 0x3fe passes bits 1-9, the three callback slots, and drops bit 0.
        DashboardCleaningCards(
            onDeepCleanerPressed,
            onAppUninstallerPressed,
            onJunkCleanerPressed,
            composerImpl,
            finishLaunch and 0x3fe
        )
        composerImpl.p(true)
    }

    val endRestartGroup = composerImpl.r()
    if (endRestartGroup != null) {
        // This gets baseChanged rather than finishLaunch, so a restarted call repeats the
        // comparisons above.
        endRestartGroup.d = DualComposable(
            onDeepCleanerPressed,
            onAppUninstallerPressed,
            onJunkCleanerPressed,
            baseChanged,
            0
        )
    }
}

/**
 * Nine parameters take 3-bit flag slots, from bits 1-3 up to bits 25-27.
 */
fun DashboardScreen(
    dashboardVM: SecurityViewModel,
    navigationViewModel: NavigationViewModel,
    onDeepCleanerPressed: () -> Any?,
    onSettingsPressed: () -> Any?,
    onCheckBreachesPressed: () -> Any?,
    onAppUninstallerPressed: () -> Any?,
    onSelbeRixPressed: () -> Any?,
    onNetworkSecurityPressed: () -> Any?,
    onJunkCleanerPressed: () -> Any?,
    composer: m_2,
    updateChanged: Int
) {
    val composerImpl = composer as s_2
    composerImpl.V(-2082207037)
    // Changed flags for each parameter not already known by the caller
    var baseChanged = if ((updateChanged and 6) == 0) {
        (if (composerImpl.i(dashboardVM)) 4 else 2) or updateChanged
    } else {
        updateChanged
    }
    // Each guard tests the two low bits of one slot, for example 0x30 for navigationViewModel. A
    // parameter is compared here only when the caller left its slot at zero.
    if ((updateChanged and 0x30) == 0) baseChanged = baseChanged or (if (composerImpl.i(navigationViewModel)) 32 else 16)
    if ((updateChanged and 0x180) == 0) baseChanged = baseChanged or (if (composerImpl.i(onDeepCleanerPressed)) 256 else 128)
    if ((updateChanged and 0xc00) == 0) baseChanged = baseChanged or (if (composerImpl.i(onSettingsPressed)) 2048 else 1024)
    if ((updateChanged and 0x6000) == 0) baseChanged = baseChanged or (if (composerImpl.i(onCheckBreachesPressed)) 16384 else 8192)
    if ((updateChanged and 0x30000) == 0) baseChanged = baseChanged or (if (composerImpl.i(onAppUninstallerPressed)) 131072 else 65536)
    if ((updateChanged and 0x180000) == 0) baseChanged = baseChanged or (if (composerImpl.i(onSelbeRixPressed)) 1048576 else 524288)
    if ((updateChanged and 0xc00000) == 0) baseChanged = baseChanged or (if (composerImpl.i(onNetworkSecurityPressed)) 8388608 else 4194304)
    // 0x30000000 fills bits 28-29, a tenth slot that has no parameter behind it.
    val allChanged = (if ((updateChanged and 0x6000000) == 0) {
        baseChanged or (if (composerImpl.i(onJunkCleanerPressed)) 67108864 else 33554432)
    } else {
        baseChanged
    }) or 0x30000000

    // 306783378 is 0x12492492: bit 0 is clear and the lowest bit of every slot (bits 1, 4, 7 … 28)
    // is set. This means all nine parameters matched the previous call.
    if ((allChanged and 0x12492493) == 306783378 && composerImpl.x()) {
        composerImpl.N()
    } else {
        val adManagerLocal = AdSharedState.cache
        val adManager: AdManager = composerImpl.k(adManagerLocal) as AdManager
        val noInputs = arrayOf<Any>()

        composerImpl.T(-1856931555)
        val initialPageInvalid = (allChanged and 0x70000000) == 536870912
        var initialPageValue = composerImpl.H()
        val emptyValue = androidx.compose.runtime.l.a
        // DefaultProvider(3) is built only when initialPageInvalid holds or the stored value is
        // emptyValue. Otherwise the earlier instance is reused.
        if (initialPageInvalid || initialPageValue == emptyValue) {
            initialPageValue = DefaultProvider(3)
            composerImpl.e0(initialPageValue)
        }
        val initialPageProvider = initialPageValue as () -> Any?
        composerImpl.p(false)
        val currentPage = (y1_2.E(noInputs, null, initialPageProvider, composerImpl, 0, 6) as e3_2).f()

        composerImpl.T(-1856926636)
        var pageCountValue = composerImpl.H()
        // There is no invalidation flag here, so the provider holding 4 is built only when the
        // stored value is emptyValue.
        if (pageCountValue == emptyValue) {
            pageCountValue = DefaultProvider(4)
            composerImpl.e0(pageCountValue)
        }
        val pageCountProvider = pageCountValue as () -> Any?
        composerImpl.p(false)
        // pagerState takes currentPage, which comes from DefaultProvider(3), and the count
        // provider built from DefaultProvider(4).
        val pagerState = w0_2.b(currentPage, pageCountProvider, composerImpl, 384)

        val premiumState = androidx.compose.runtime.b.e(
            (composerImpl.k(SubscriptionLocalHolder.LocalSubscription) as SubscriptionManager).premiumState,
            false,
            null,
            composerImpl,
            48,
            2
        )

        var scopeValue = composerImpl.H()
        // scope is created only when the stored value is emptyValue. The back handler and
        // ProStatusRefresher then compare against the same instance on later passes.
        if (scopeValue == emptyValue) {
            scopeValue = q0_2.g(composerImpl)
            composerImpl.e0(scopeValue)
        }
        val scope = scopeValue as CoroutineScope

        composerImpl.T(-1856920719)
        var exitingValue = composerImpl.H()
        // isExitingState starts as false. BackPressHandler and ResetFlagJob both receive this same
        // state object.
        if (exitingValue == emptyValue) {
            exitingValue = androidx.compose.runtime.b.o(false)
            composerImpl.e0(exitingValue)
        }
        val isExitingState = exitingValue as n1_2
        composerImpl.p(false)

        val isVisible = androidx.compose.runtime.b.e(dashboardVM.privacyCache, false, null, composerImpl, 48, 2)
        val isLoading = rememberStateHolder(
            (composerImpl.k(adManagerLocal) as AdManager).loading,
            false,
            composerImpl,
            48
        )
        val localContext = composerImpl.k(z0_2.b_3) as Context
        // backEnabled and dialogShown are opposite reads of privacyCache. The back callback is
        // therefore off exactly while dialogShown is true.
        val backEnabled = !(isVisible.value as Boolean)

        composerImpl.T(-1856910424)
        // The back callback is rebuilt when scope or localContext changes. isExitingState is not
        // part of the check because it is created only once above.
        val backInvalid = composerImpl.i(scope) or composerImpl.i(localContext)
        var backValue = composerImpl.H()
        if (backInvalid || backValue == emptyValue) {
            backValue = BackPressHandler(isExitingState, scope, localContext)
            composerImpl.e0(backValue)
        }
        val onBack = backValue as () -> Any?
        composerImpl.p(false)
        zh.u_2.b(backEnabled, onBack, composerImpl, 0, 0)

        // exitingFlag is read before resetFlagJob is fetched and is passed alongside it.
        // resetFlagJob itself is built only when the stored value is emptyValue.
        val exitingFlag = isExitingState.value
        composerImpl.T(-1856895577)
        var resetValue = composerImpl.H()
        if (resetValue == emptyValue) {
            resetValue = ResetFlagJob(isExitingState, null)
            composerImpl.e0(resetValue)
        }
        val resetFlagJob = resetValue as (Any?, Any?) -> Any?
        composerImpl.p(false)
        q0_2.d(composerImpl, resetFlagJob, exitingFlag)

        val loadingValue = isLoading.value
        composerImpl.T(-1856889380)
        // ProStatusRefresher is rebuilt when isLoading, premiumState, scope or adManager changes.
        // loadingValue is passed alongside it.
        val refreshInvalid = composerImpl.g(isLoading) or composerImpl.g(premiumState) or
            composerImpl.i(scope) or composerImpl.i(adManager)
        var refreshValue = composerImpl.H()
        if (refreshInvalid || refreshValue == emptyValue) {
            refreshValue = ProStatusRefresher(isLoading, premiumState, scope, adManager, null)
            composerImpl.e0(refreshValue)
        }
        val proStatusRefresher = refreshValue as (Any?, Any?) -> Any?
        composerImpl.p(false)
        q0_2.d(composerImpl, proStatusRefresher, loadingValue)

        val dialogShown = isVisible.value as Boolean
        composerImpl.T(-1856853122)
        val dismissInvalid = composerImpl.i(dashboardVM)
        var dismissValue = composerImpl.H()
        if (dismissInvalid || dismissValue == emptyValue) {
            // onDismiss is rebuilt only when dashboardVM changes, since BitmapTask takes
            // dashboardVM as an argument.
            dismissValue = BitmapTask(2, dashboardVM)
            composerImpl.e0(dismissValue)
        }
        val onDismiss = dismissValue as () -> Any?
        composerImpl.p(false)
        o0.a_2.f(dialogShown, onDismiss, composerImpl, 0)

        l5_2.a(
            null,
            b1.j_2.d(-1808338305, TopBarContent(1, onSettingsPressed), composerImpl),
            b1.j_2.d(-1214849634, PagerTabsContent(pagerState, 2, scope), composerImpl),
            null,
            null,
            0,
            0L,
            0L,
            null,
            b1.j_2.d(
                1250648084,
                DashboardPaddingContent(
                    pagerState,
                    dashboardVM,
                    navigationViewModel,
                    onSelbeRixPressed,
                    onCheckBreachesPressed,
                    onNetworkSecurityPressed,
                    onDeepCleanerPressed,
                    onAppUninstallerPressed,
                    onJunkCleanerPressed
                ),
                composerImpl
            ),
            composerImpl,
            805306800,
            505
        )
    }

    val endRestartGroup = composerImpl.r()
    if (endRestartGroup != null) {
        // This gets updateChanged rather than allChanged, so a restarted call repeats the
        // comparisons above.
        endRestartGroup.d = ScreenWrapper(
            dashboardVM,
            navigationViewModel,
            onDeepCleanerPressed,
            onSettingsPressed,
            onCheckBreachesPressed,
            onAppUninstallerPressed,
            onSelbeRixPressed,
            onNetworkSecurityPressed,
            onJunkCleanerPressed,
            updateChanged
        )
    }
}

/**
 * CleaningSection always calls this with updateChanged 0. Any nonzero value bypasses the skip
 * test.
 */
fun DashboardSpacer(
    updateChanged: Int,
    composer: m_2
) {
    val composerImpl = composer as s_2
    composerImpl.V(624370837)
    if (updateChanged == 0 && composerImpl.x()) {
        composerImpl.N()
    } else {
        val shape = h0.e_2.a(12)
        val colors = e5_2.i(n1.q_2.e, (composerImpl.k(e1_2.a) as c1_2).a, composerImpl, 6, 12)
        e5_2.c(
            androidx.compose.foundation.layout.c_2.a,
            shape,
            colors,
            null,
            DashboardSingletons.cardContent,
            composerImpl,
            196614,
            24
        )
    }

    val endRestartGroup = composerImpl.r()
    if (endRestartGroup != null) {
        endRestartGroup.d = DashboardSpacerUpdate(updateChanged, 3)
    }
}

/**
 * Column of security cards. Seven parameters take the 3-bit slots from bits 1-3 through bits
 * 19-21, and the three counts are compared by value.
 */
fun SecuritySection(
    navigationViewModel: NavigationViewModel,
    securityRiskCount: Int,
    safeAppsCount: Int,
    avDetectedCount: Int,
    onSelbeRixPressed: () -> Any?,
    onCheckBreachesPressed: () -> Any?,
    onNetworkSecurityPressed: () -> Any?,
    content: m_2,
    baseChanged: Int
) {
    val composerImpl = content as s_2
    composerImpl.V(-1383491188)
    val finishLaunch = baseChanged or
        (if (composerImpl.i(navigationViewModel)) 4 else 2) or
        (if (composerImpl.e(securityRiskCount)) 32 else 16) or
        (if (composerImpl.e(safeAppsCount)) 256 else 128) or
        (if (composerImpl.e(avDetectedCount)) 2048 else 1024) or
        (if (composerImpl.i(onSelbeRixPressed)) 16384 else 8192) or
        (if (composerImpl.i(onCheckBreachesPressed)) 131072 else 65536) or
        (if (composerImpl.i(onNetworkSecurityPressed)) 1048576 else 524288)

    // 599186 is 0x92492: bit 0 is clear and the lowest bit of each of the seven slots (bits 1, 4 …
    // 19) is set.
    if ((finishLaunch and 0x92493) == 599186 && composerImpl.x()) {
        composerImpl.N()
    } else {
        TrackScreen("Dashboard - Security", null, composerImpl, 6)
        val modifier = androidx.compose.foundation.layout.a_2.j(
            o0.e_2.B(
                androidx.compose.foundation.layout.c_2.c,
                o0.e_2.s(composerImpl),
                14
            ),
            20f,
            0.0f,
            2
        )
        val measurePolicy = c0.y_2.a(c0.j_2.c, g1.c_2.m, composerImpl, 0)
        val compositeKeyHash = composerImpl.P
        val localMap = composerImpl.m()
        val materializedModifier = g1.s_2.d(composerImpl, modifier)
        val nodeConstructor = f2.j_2.b
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.h0()
        }
        androidx.compose.runtime.b.s(composerImpl, f2.j_2.f, measurePolicy)
        androidx.compose.runtime.b.s(composerImpl, f2.j_2.e, localMap)
        val keyHashSetter = f2.j_2.g
        if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
            ComposeOutlines.setCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, keyHashSetter)
        }
        androidx.compose.runtime.b.s(composerImpl, f2.j_2.d, materializedModifier)
        // 0xe keeps bits 1-3, which is the navigationViewModel slot.
        CleaningScreen(navigationViewModel, composerImpl, finishLaunch and 0xe)
        // The slots are moved into the order DashboardSecurityCards declares. shr 3 moves the
        // three counts and onSelbeRixPressed from bits 4-15 to bits 1-12. shr 6 moves
        // onNetworkSecurityPressed from bits 19-21 to bits 13-15. onCheckBreachesPressed stays at
        // bits 16-18, which matches its sixth position.
        DashboardSecurityCards(
            securityRiskCount,
            safeAppsCount,
            avDetectedCount,
            onSelbeRixPressed,
            onNetworkSecurityPressed,
            onCheckBreachesPressed,
            composerImpl,
            ((finishLaunch shr 3) and 0x1ffe) or ((finishLaunch shr 6) and 0xe000) or (finishLaunch and 0x70000)
        )
        composerImpl.p(true)
    }

    val endRestartGroup = composerImpl.r()
    if (endRestartGroup != null) {
        // This gets baseChanged rather than finishLaunch, so a restarted call compares all seven
        // parameters again.
        endRestartGroup.d = ComposableWrapper(
            navigationViewModel,
            securityRiskCount,
            safeAppsCount,
            avDetectedCount,
            onSelbeRixPressed,
            onCheckBreachesPressed,
            onNetworkSecurityPressed,
            baseChanged
        )
    }
}
