/*
 * Renders the network security dashboard card and its screen against an explicit Composer. Each
 * function tracks in bit masks which parameters changed and registers a restart of itself at the
 * end. DrasaTraScreen gets DrasaTraViewModel from the current ViewModelStoreOwner, collects its
 * uiState and networkState, and starts an effect. It keeps the four click actions and two paywall
 * dismiss callbacks in composer slots, then calls DrasaTraContent and AppPaywallDialog.
 * SecurityStatusCard lays out a full-width box holding a row: the title text, then either o0.a_2.g
 * with buttonText and onButtonClick, or y1_2.m with a 44f modifier.
 */
package security.network.audit

import actions.DuckImpl
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.s_2
import c0.r1_2
import compose.ComposeHelpers
import handlers.FilterCondition
import host.LocalScreenHost
import host.ScreenHost
import kotlinx.coroutines.CoroutineScope
import app.navigation2.NavigationViewModel
import paywall.AppPaywallDialog
import qf.y1_2
import r0.c1_2
import r0.e1_2
import r0.e5_2
import receivers.C3WidgetUpdateReceiver

// The card as decompiled (explicit Composer, $changed masks); DrasaTraKt.kt holds it as ordinary composables. Apart, as it cannot compile.
fun DrasaTraContent(
    uiState: DrasaTraUiState,
    breachState: NetworkAuditState?,
    onFixRTPClick: () -> Unit,
    onAddEmailClick: () -> Unit,
    onScanNowClick: () -> Unit,
    onSecurityAuditClick: () -> Unit,
    composer: androidx.compose.runtime.m_2,
    changed: Int
) {
    // The cast fails with ClassCastException unless the composer is an s_2. Every later call goes
    // through composerImpl.
    val composerImpl = composer as s_2
    composerImpl.V(-236876501)
    // Each parameter gets a 3-bit slot. It is set to 4, 32, 256, 2048, 16384 or 131072 when i()
    // reports that parameter, and otherwise to 2, 16, 128, 1024, 8192 or 65536.
    val dirty = changed or (if (composerImpl.i(uiState)) 4 else 2) or (if (composerImpl.i(breachState)) 32 else 16) or
        (if (composerImpl.i(onFixRTPClick)) 256 else 128) or (if (composerImpl.i(onAddEmailClick)) 2048 else 1024) or
        (if (composerImpl.i(onScanNowClick)) 16384 else 8192) or (if (composerImpl.i(onSecurityAuditClick)) 131072 else 65536)
    // The mask 0x12493 keeps bit 0 and the low flag of each slot. It equals 74898
    // (2+16+128+1024+8192+65536) only when bit 0 of changed is clear and every slot holds its low
    // value. Only then, and when x() is also true, does N() run instead of building the card.
    if ((dirty and 0x12493) == 74898 && composerImpl.x()) {
        composerImpl.N()
    } else {
        // Reached when the check fails or x() is false. Example: with changed 0 and only
        // i(breachState) reporting, slot two holds 32, so bit 4 drops out and the masked value is
        // 74882, not 74898, and the card is built.
        val shape = h0.e_2.a(12f)
        // The shape and colours are recomputed on every pass that builds the card. The colours
        // take field a of the value read from the local e1_2.a.
        val colors = e5_2.i(n1.q_2.e, (composerImpl.k(e1_2.a) as c1_2).a, composerImpl, 6, 12)
        // The card gets uiState, breachState and all four callbacks, so any change to them has to
        // reach NetworkStatusCard.
        e5_2.c(
            androidx.compose.foundation.layout.c_2.a, shape, colors, null,
            b1.j_2.d(1268720541, NetworkStatusCard(uiState, onFixRTPClick, onAddEmailClick, onScanNowClick, breachState, onSecurityAuditClick), composerImpl),
            composerImpl, 196614, 24
        )
    }
    // Lets the runtime restart this function on recomposition
    val restartScope = composerImpl.r()
    if (restartScope != null) {
        // The restart gets the caller's original changed value, not dirty.
        restartScope.d = DrasaTraContentRestart(uiState, breachState, onFixRTPClick, onAddEmailClick, onScanNowClick, onSecurityAuditClick, changed)
    }
}

fun DrasaTraScreen(navigationViewModel: NavigationViewModel, composer: androidx.compose.runtime.m_2, changed: Int) {
    val composerImpl = composer as s_2
    composerImpl.V(558200328)
    // Only one parameter is tracked here. The block is skipped when the low two bits equal 2 and
    // x() holds.
    if ((((if (composerImpl.i(navigationViewModel)) 4 else 2) or changed) and 3) == 2 && composerImpl.x()) {
        composerImpl.N()
    } else {
        // Reached when the check fails. Example: with changed 0, a reporting
        // i(navigationViewModel) gives 4, whose low two bits are 0, so this block runs. A changed
        // with bit 0 set gives 3 and also runs it.
        composerImpl.U(1890788296)
        val storeOwner = b5.b.a(composerImpl)
        // The screen cannot build its view model without a store owner, so it fails fast instead
        // of drawing.
        if (storeOwner == null) throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        val factory = o0.c_2.k(storeOwner, composerImpl)
        composerImpl.U(1729797275)
        // Owners that are not HasDefaultViewModelProviderFactory fall back to CreationExtras.Empty for creation extras.
        val creationExtras = if (storeOwner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
            storeOwner.defaultViewModelCreationExtras
        } else {
            androidx.lifecycle.viewmodel.CreationExtras.Empty
        }
        // The view model is requested by class from the owner with that factory and those extras,
        // then cast to DrasaTraViewModel; any other result type fails the cast.
        val created = re.b.C(DrasaTraViewModel::class.java, storeOwner, factory, creationExtras, composerImpl)
        // These two p(false) calls pair with the U calls at the start of this block, so add or
        // remove them together.
        composerImpl.p(false)
        composerImpl.p(false)
        val viewModel = created as DrasaTraViewModel
        // uiStateHolder is read twice below, once for the null check and once for the value, and
        // it is also handed to addEmailAction. networkStateHolder's value is read as a nullable
        // NetworkAuditState.
        val uiStateHolder = androidx.compose.runtime.b.f(viewModel.uiState, composerImpl)
        val networkStateHolder = androidx.compose.runtime.b.e(viewModel.networkState, null, null, composerImpl, 48, 2)
        // Each remembered value below has the same shape: T with its own key, H's result tested
        // against l.a and any key changes, a new value stored with e0, then p(false). Every T here
        // is followed by one p(false), so keep them matched when adding or removing a slot.
        composerImpl.T(1654225784)
        var paywallSlot = composerImpl.H()
        // The trigger holder starts as null and is created only while the slot still holds l.a.
        // Later passes reuse it, so a pending paywall trigger is kept.
        if (paywallSlot === androidx.compose.runtime.l.a) {
            paywallSlot = androidx.compose.runtime.b.o(null)
            composerImpl.e0(paywallSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val paywallTriggerState = paywallSlot as androidx.compose.runtime.n1_2<PaywallTrigger?>
        composerImpl.p(false)
        // host is read from LocalScreenHost and cast to ScreenHost. Three of the four click
        // actions capture it.
        val host = composerImpl.k(LocalScreenHost) as ScreenHost
        composerImpl.T(1654230111)
        // Uses or rather than ||, so the second i() call runs even when the first one reports a
        // change.
        val effectChanged = composerImpl.i(viewModel) or composerImpl.i(navigationViewModel)
        var effectSlot = composerImpl.H()
        // The effect is rebuilt only when viewModel or navigationViewModel changes. It is launched
        // keyed on Unit.
        if (effectChanged || effectSlot === androidx.compose.runtime.l.a) {
            effectSlot = CacheReviewViewModel(viewModel, navigationViewModel, null)
            composerImpl.e0(effectSlot)
        }
        @Suppress("UNCHECKED_CAST")
        val effect = effectSlot as suspend CoroutineScope.() -> Unit
        composerImpl.p(false)
        q0_2.d(composerImpl, effect, Unit)
        // rtpEnabled is null until realTimeFlow emits. Until then nothing is drawn, and this path
        // returns early with its own restart.
        if ((uiStateHolder.value as DrasaTraUiState).rtpEnabled == null) {
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                // The third argument is 0 on this path and 1 at the end of the function.
                restartScope.d = DrasaTraScreenRestart(navigationViewModel, changed, 0)
            }
            // Returning here also skips the card, the paywall dialog and the restart registered at
            // the end, so AppPaywallDialog is not called on this pass.
            return
        }
        val value = uiStateHolder.value as DrasaTraUiState
        val breachState = networkStateHolder.value as NetworkAuditState?
        composerImpl.T(1654239958)
        // The same non-short-circuit or, here over host and viewModel.
        val z2 = composerImpl.i(host) or composerImpl.i(viewModel)
        var newExtractor1 = composerImpl.H()
        if (z2 || newExtractor1 === androidx.compose.runtime.l.a) {
            // realTimeAction and auditAction both build MultiPoolMccConnection from host and
            // viewModel and differ only in the last argument: 0 here, for onFixRTPClick, and 1
            // below, for onSecurityAuditClick.
            newExtractor1 = MultiPoolMccConnection(host, viewModel, 0)
            composerImpl.e0(newExtractor1)
        }
        @Suppress("UNCHECKED_CAST")
        val realTimeAction = newExtractor1 as () -> Unit
        composerImpl.p(false)
        composerImpl.T(1654247957)
        // Unlike the other actions, addEmailAction is also rebuilt when uiStateHolder changes, and
        // it holds paywallTriggerState.
        val z3 = composerImpl.g(uiStateHolder) or composerImpl.i(host) or composerImpl.i(viewModel)
        var newExtractor2 = composerImpl.H()
        if (z3 || newExtractor2 === androidx.compose.runtime.l.a) {
            // addEmailAction is the only click action given paywallTriggerState, the state that
            // drives the paywall dialog below.
            newExtractor2 = DuckImpl(host, viewModel, uiStateHolder, paywallTriggerState, 2)
            composerImpl.e0(newExtractor2)
        }
        @Suppress("UNCHECKED_CAST")
        val addEmailAction = newExtractor2 as () -> Unit
        composerImpl.p(false)
        composerImpl.T(1654269178)
        val z4 = composerImpl.i(viewModel)
        var newExtractor3 = composerImpl.H()
        if (z4 || newExtractor3 === androidx.compose.runtime.l.a) {
            // scanNowAction depends only on viewModel, not on host.
            newExtractor3 = FilterCondition(7, viewModel)
            composerImpl.e0(newExtractor3)
        }
        @Suppress("UNCHECKED_CAST")
        val scanNowAction = newExtractor3 as () -> Unit
        composerImpl.p(false)
        composerImpl.T(1654272068)
        val z5 = composerImpl.i(host) or composerImpl.i(viewModel)
        var newExtractor4 = composerImpl.H()
        if (z5 || newExtractor4 === androidx.compose.runtime.l.a) {
            newExtractor4 = MultiPoolMccConnection(host, viewModel, 1)
            composerImpl.e0(newExtractor4)
        }
        @Suppress("UNCHECKED_CAST")
        val auditAction = newExtractor4 as () -> Unit
        composerImpl.p(false)
        // changed is 0, so bit 0 is clear and every skip decision in DrasaTraContent rests on its
        // own i() checks. The actions are passed in the order onFixRTPClick, onAddEmailClick,
        // onScanNowClick, onSecurityAuditClick.
        DrasaTraContent(value, breachState, realTimeAction, addEmailAction, scanNowAction, auditAction, composerImpl, 0)
        // The paywall is shown while a trigger is pending
        val paywallCtaClicked = (paywallTriggerState.value as PaywallTrigger?) != null
        // The source label is "AddEmail - DrasaTra" while a trigger is pending, and
        // "DrasaTra" otherwise.
        val inputView = if ((paywallTriggerState.value as PaywallTrigger?) != null) "AddEmail - DrasaTra" else "DrasaTra"
        composerImpl.T(1654291024)
        var newExtractor5 = composerImpl.H()
        // Both dismiss callbacks are built once with no keys, because paywallTriggerState comes
        // from a slot that is never replaced.
        if (newExtractor5 === androidx.compose.runtime.l.a) {
            // Both dismiss callbacks wrap the same trigger state, with 7 here and 8 below.
            // dismissAction reaches AppPaywallDialog before dismissAction2.
            newExtractor5 = C3WidgetUpdateReceiver(paywallTriggerState, 7)
            composerImpl.e0(newExtractor5)
        }
        @Suppress("UNCHECKED_CAST")
        val dismissAction = newExtractor5 as () -> Unit
        composerImpl.p(false)
        composerImpl.T(1654293072)
        var newExtractor6 = composerImpl.H()
        if (newExtractor6 === androidx.compose.runtime.l.a) {
            newExtractor6 = C3WidgetUpdateReceiver(paywallTriggerState, 8)
            composerImpl.e0(newExtractor6)
        }
        @Suppress("UNCHECKED_CAST")
        val dismissAction2 = newExtractor6 as () -> Unit
        composerImpl.p(false)
        // Called on every pass that gets this far, with paywallCtaClicked false when no trigger is
        // pending. The fixed labels and inputView are passed with it.
        AppPaywallDialog(paywallCtaClicked, "dashboard_security", "AppPaywallDialogV3 - DrasaTraPaywallDialog", inputView, "DashboardScreen", dismissAction, dismissAction2, composerImpl, 1794480, 0)
    }
    // Reached both on the skipped path and when rtpEnabled was set; the early return registers its
    // own restart instead.
    val restartScope = composerImpl.r()
    if (restartScope != null) {
        restartScope.d = DrasaTraScreenRestart(navigationViewModel, changed, 1)
    }
}

fun SecurityStatusCard(
    title: String,
    statusText: String,
    statusColor: Long,
    buttonText: String,
    showButton: Boolean,
    onButtonClick: () -> Unit,
    composer: androidx.compose.runtime.m_2,
    changed: Int
) {
    val composerImpl = composer as s_2
    composerImpl.V(-661944686)
    // The slots match DrasaTraContent's, but the check differs by type: g for the three strings, f
    // for the Long colour, h for the Boolean and i for the callback.
    val dirty = changed or (if (composerImpl.g(title)) 4 else 2) or (if (composerImpl.g(statusText)) 32 else 16) or
        (if (composerImpl.f(statusColor)) 256 else 128) or (if (composerImpl.g(buttonText)) 2048 else 1024) or
        (if (composerImpl.h(showButton)) 16384 else 8192) or (if (composerImpl.i(onButtonClick)) 131072 else 65536)
    // Same check as in DrasaTraContent: 74898 means every slot holds its low value and bit 0
    // is clear.
    if ((0x12493 and dirty) == 74898 && composerImpl.x()) {
        composerImpl.N()
    } else {
        // fillWidth feeds the modifiers of both the box and the row. modifier is the base for the
        // text content and for the 44f case.
        val modifier = g1.o_2.a
        val fillWidth = androidx.compose.foundation.layout.c_2.a
        val boxPolicy = c0.q_2.e(g1.c_2.f, false)
        val boxHash = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxModifier = g1.s_2.d(composerImpl, fillWidth)
        val nodeConstructor = f2.j_2.b
        // The box and the row open the same way: X(), then l(nodeConstructor) when O is set or
        // h0() otherwise. After that, the measure policy, locals, key hash and modifier are
        // written in that order through b.s and the same setters.
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.h0()
        }
        val setMeasurePolicy = f2.j_2.f
        androidx.compose.runtime.b.s(composerImpl, setMeasurePolicy, boxPolicy)
        val setLocals = f2.j_2.e
        androidx.compose.runtime.b.s(composerImpl, setLocals, boxLocals)
        val setCompositeKeyHash = f2.j_2.g
        // The key hash is written only when O is set or the stored value differs from boxHash.
        if (composerImpl.O || composerImpl.H() != boxHash) {
            ComposeHelpers.applyCompositeKeyHash(boxHash, composerImpl, boxHash, setCompositeKeyHash)
        }
        val setModifier = f2.j_2.d
        androidx.compose.runtime.b.s(composerImpl, setModifier, boxModifier)
        val verticalAlignment = g1.c_2.k
        val rowPolicy = r1_2.a(c0.j_2.a, verticalAlignment, composerImpl, 48)
        val rowHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowModifier = g1.s_2.d(composerImpl, fillWidth)
        composerImpl.X()
        if (composerImpl.O) {
            composerImpl.l(nodeConstructor)
        } else {
            composerImpl.h0()
        }
        androidx.compose.runtime.b.s(composerImpl, setMeasurePolicy, rowPolicy)
        androidx.compose.runtime.b.s(composerImpl, setLocals, rowLocals)
        if (composerImpl.O || composerImpl.H() != rowHash) {
            ComposeHelpers.applyCompositeKeyHash(rowHash, composerImpl, rowHash, setCompositeKeyHash)
        }
        androidx.compose.runtime.b.s(composerImpl, setModifier, rowModifier)
        // FlowRowTextContent takes statusColor before statusText, unlike this function's own
        // parameter order. Its modifier is built from modifier with 8f as the third of four
        // floats.
        c0.q0_2.a(
            androidx.compose.foundation.layout.a_2.k(c0.u1_2.a_4.a(modifier), 0.0f, 0.0f, 8f, 0.0f, 11), null, null,
            0, 0, null, b1.j_2.d(760277793, FlowRowTextContent(title, statusColor, statusText), composerImpl), composerImpl, 1572864
        )
        // Without the button, y1_2.m gets a 44f modifier in its place.
        if (showButton) {
            // Each branch opens with its own T key and closes with one p(false).
            composerImpl.T(-878897318)
            val colorSchemeLocal = e1_2.a
            // The local e1_2.a is read twice: field n is passed just before contentColor, which is
            // field a.
            val contentColor = (composerImpl.k(colorSchemeLocal) as c1_2).a
            // Shifting moves buttonText's bits (10 to 12) into the first slot and onButtonClick's
            // bits (16 to 18) into the second. This matches the order of those arguments to
            // o0.a_2.g.
            o0.a_2.g(buttonText, onButtonClick, null, (composerImpl.k(colorSchemeLocal) as c1_2).n, contentColor, composerImpl, ((dirty shr 9) and 0xe) or ((dirty shr 12) and 0x70))
            // Example for the call above: a changed buttonText (2048) shifted right by 9 gives 4,
            // and a changed onButtonClick (131072) shifted right by 12 gives 32, 36 in all. With
            // both unchanged the result is 2 + 16 = 18.
            composerImpl.p(false)
        } else {
            composerImpl.T(-878608491)
            y1_2.m(composerImpl, androidx.compose.foundation.layout.c_2.c(modifier, 44f))
            composerImpl.p(false)
        }
        // These close the row and the box opened by the two X() calls, innermost first.
        composerImpl.p(true)
        composerImpl.p(true)
    }
    // Registered on both the skipped and the built path, since it follows the if/else.
    val restartScope = composerImpl.r()
    if (restartScope != null) {
        restartScope.d = SecurityStatusCardRestart(title, statusText, statusColor, buttonText, showButton, onButtonClick, changed)
    }
}
