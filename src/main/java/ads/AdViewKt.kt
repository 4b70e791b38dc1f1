package ads

import androidx.compose.runtime.b
import androidx.compose.runtime.l
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n1_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.t3_2
import app.ads.AdManager
import app.ads.AdSharedState
import c0.q_2
import c0.y_2
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import effects.ClickLambda
import g1.o_2
import g1.p_2
import helpers.ComposeUtils
import java.util.Objects
import unnamed.MiscUtils
import util.CoroutineUtils
import views.AdViewFactory

fun AdBanner(modifier: p_2, labelResId: Int, adTagName: String, adSize: AdSize, onClick: Function0, composer: m_2, changed: Int) {
    val composerImpl = composer as s_2
    composerImpl.V(-1687383913)
    var dirty = changed
    // Each parameter has three bits in dirty. The value 4 (or 32, 256, ...) marks it changed and 2
    // (or 16, 128, ...) marks it unchanged.
    if ((changed and 0x6) == 0) {
        dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.e(labelResId)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composerImpl.g(adTagName)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.i(adSize)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.i(onClick)) 16384 else 8192)
    }
    // The sum 2+16+128+1024+8192 = 9362 means every parameter is unchanged. In that case the body
    // is skipped if the composer allows it.
    if ((dirty and 0x2493) != 9362 || !composerImpl.x()) {
        val empty = l.a
        composerImpl.T(-59191081)
        // This starts false. The loader sets it to true once a view is in viewState.
        var showAdSlot = composerImpl.H()
        if (showAdSlot === empty) {
            showAdSlot = b.o(false)
            composerImpl.e0(showAdSlot)
        }
        val showAdState = showAdSlot as n1_2
        composerImpl.p(false)
        val sharedState = composerImpl.k(AdSharedState.cache) as AdManager
        val enabledState = a.a_2.F(sharedState.loading, composerImpl)
        composerImpl.T(-59185738)
        var visibleSlot = composerImpl.H()
        if (visibleSlot === empty) {
            visibleSlot = b.o(true)
            composerImpl.e0(visibleSlot)
        }
        val visibleState = visibleSlot as t3_2
        var viewSlot = ComposeUtils.nextRememberedValue(composerImpl, false, -59183809)
        if (viewSlot === empty) {
            viewSlot = b.o(null)
            composerImpl.e0(viewSlot)
        }
        val viewState = viewSlot as n1_2
        var cachedView = ComposeUtils.nextRememberedValue(composerImpl, false, -59181655)
        // The cached view is looked up only when this slot is empty. Later changes to nativeAds
        // are not read here.
        if (cachedView === empty) {
            val context = sharedState.activity
            val adUnitId = context.getString(labelResId)
            // This must match the key format used in AdViewLoader and AdLoadAction.
            val adKey = "$adTagName|$adUnitId"
            cachedView = sharedState.nativeAds[adKey] as AdView?
            Objects.toString(cachedView)
            composerImpl.e0(cachedView)
        }
        val adView = cachedView as AdView?
        composerImpl.p(false)
        val enabled = enabledState.value
        composerImpl.T(-59177186)
        // Comparing against 256 means adTagName changed, and comparing against 32 means labelResId
        // changed.
        val didAdd = (dirty and 0x380) == 256
        val didChange = composerImpl.g(enabledState)
        val didChange2 = composerImpl.i(adView)
        val didChange3 = composerImpl.i(sharedState)
        val didChange4 = (dirty and 0x70) == 32
        val didChange5 = composerImpl.i(adSize)
        var loaderSlot = composerImpl.H()
        // The loader is rebuilt whenever any captured input changes, so it never runs with stale
        // tag, size, view or host.
        if ((didAdd or didChange) or (didChange2 or didChange3) or (didChange4 or didChange5) || loaderSlot === empty) {
            val fn = AdViewLoader(adTagName, enabledState, adView, sharedState, labelResId, adSize, viewState, showAdState, null)
            composerImpl.e0(fn)
            loaderSlot = fn
        }
        val loader = loaderSlot as Function2
        composerImpl.p(false)
        q0_2.e(adView, enabled, loader, composerImpl)
        val bannerView = viewState.value as AdView?
        composerImpl.T(-59145470)
        // The click lambda is rebuilt only when adTagName or onClick changed (0xe000 bits equal to
        // 16384).
        val fnHolder = (if (didAdd) 1 else 0) or (if ((dirty and 0xe000) == 16384) 1 else 0)
        var existingFn = composerImpl.H()
        if (fnHolder != 0 || existingFn === empty) {
            val fn = ClickLambda(adTagName, viewState, onClick, 1)
            composerImpl.e0(fn)
            existingFn = fn
        }
        val effect = existingFn as Function1
        composerImpl.p(false)
        q0_2.a(bannerView, effect, composerImpl)
        val contentModifier = androidx.compose.foundation.layout.c_2.a
        val appliedModifier = modifier.i(contentModifier)
        val align = g1.c_2.n
        val boxAlignment = y_2.a(c0.j_2.c, align, composerImpl, 48)
        val groupId = composerImpl.P
        val compositionStarted = composerImpl.m()
        val layoutModifier = g1.s_2.d(composerImpl, appliedModifier)
        val constructor = f2.j_2.b
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(constructor)
        } else {
            composerImpl.h0()
        }
        val applySetter = f2.j_2.f
        b.s(composerImpl, applySetter, boxAlignment)
        val boxAlignmentSetter = f2.j_2.e
        b.s(composerImpl, boxAlignmentSetter, compositionStarted)
        val groupIdSetter = f2.j_2.g
        if (composerImpl.O || composerImpl.H() != groupId) {
            MiscUtils.setCompositeKeyHash(groupId, composerImpl, groupId, groupIdSetter)
        }
        val layoutModifierSetter = f2.j_2.d
        b.s(composerImpl, layoutModifierSetter, layoutModifier)
        val columnScopeInstance = o_2.a
        CoroutineUtils.spacer(composerImpl, androidx.compose.foundation.layout.c_2.c(columnScopeInstance, 4))
        composerImpl.T(-85308019)
        val visible = visibleState.value as Boolean
        if (visible) {
            // Sizes not listed fall back to 50. For example, AdSize.l reserves 280.
            val height = if (adSize == AdSize.h) 66 else if (adSize == AdSize.j) 110 else if (adSize == AdSize.l) 280 else if (adSize == AdSize.i) 70 else if (adSize == AdSize.k) 100 else 50
            val bannerModifier = androidx.compose.foundation.layout.c_2.e(columnScopeInstance, height, 0.0f, 2).i(contentModifier)
            val boxAlignment2 = q_2.e(g1.c_2.e, false)
            val groupId2 = composerImpl.P
            val compositionStarted2 = composerImpl.m()
            val layoutModifier2 = g1.s_2.d(composerImpl, bannerModifier)
            composerImpl.X()
            if (composerImpl.O) {
                composerImpl.l(constructor)
            } else {
                composerImpl.h0()
            }
            b.s(composerImpl, applySetter, boxAlignment2)
            b.s(composerImpl, boxAlignmentSetter, compositionStarted2)
            if (composerImpl.O || composerImpl.H() != groupId2) {
                MiscUtils.setCompositeKeyHash(groupId2, composerImpl, groupId2, groupIdSetter)
            }
            b.s(composerImpl, layoutModifierSetter, layoutModifier2)
            composerImpl.T(883163159)
            val shown = showAdState.value as Boolean
            // Until a view is published, the box keeps its height but holds no view.
            if (shown) {
                val view = viewState.value as AdView?
                if (view != null) {
                    composerImpl.T(1914480097)
                    val viewChanged = composerImpl.i(view)
                    var factorySlot = composerImpl.H()
                    // A new factory is created only when a different AdView instance arrives.
                    if (viewChanged || factorySlot === empty) {
                        val fn = AdViewFactory(4, view)
                        composerImpl.e0(fn)
                        factorySlot = fn
                    }
                    val factory = factorySlot as Function1
                    composerImpl.p(false)
                    androidx.compose.ui.viewinterop.a_2.b(factory, contentModifier, null, composerImpl, 48, 4)
                }
            } else {
                "Ad is loading for $adTagName"
            }
            composerImpl.p(false)
            composerImpl.p(true)
        }
        composerImpl.p(false)
        composerImpl.p(true)
    } else {
        composerImpl.N()
    }
    val scopeUpdate = composerImpl.r()
    if (scopeUpdate != null) {
        // Recomposition re-invokes with the caller's original changed flags, not the computed
        // dirty ones.
        scopeUpdate.d = AdBannerLambda(modifier, labelResId, adTagName, adSize, onClick, changed)
    }
}
