/*
 * Provides four composable content lambdas for the security screens, chosen by kind: 0 builds
 * three selectable settings rows whose clicks run CounterAction on the tab state, 1 builds three
 * sort options running SortSelectAction, 2 lays out a full-size box showing a progress indicator,
 * a breach result or a no-data text, and any other kind shows the cyber-risk toggle with audit
 * content below it. valueState and state are cast differently per kind, so each kind needs
 * matching types or invoke throws ClassCastException. Every remembered click action is rebuilt
 * only when the change check on its key is true or the stored slot holds the empty sentinel.
 */
package app.onboarding

import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.e3_2
import androidx.compose.runtime.l1_2
import androidx.compose.runtime.m_2
import androidx.compose.runtime.n1_2
import androidx.compose.runtime.p1_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.u3_2
import androidx.compose.runtime.x1_2

import c0.b0_2
import c0.m1_2
import c0.t1_2

import d2.k0_2

import n1.p0

import r0.b7_2
import r0.v7_2
import r0.w7_2
import r0.z4_2

import t1.h0_2

import kotlin.reflect.KFunction

import app.util.SharedHelpers
import unnamed.MiscUtils
import app.scan.SortSelectAction
import app.scan.SortLambdaHolder
import app.security.ui.RtpPermissionScreens
import app.ui.SideSheetHelpers
import app.theme.BreachScreens
import app.ui2.SecurityScreens
import app.scan.flow.NetworkSecurityViewModel
import breach.EmailWithBreaches
import app.ui.SettingsScreen

/**
 * kind selects the branch in invoke; valueState is read as a Number for kind 0 and as a Boolean
 * for kind 2 and above, while state is an l1_2 for kind 0, a Function1 for kind 1, an n1_2 for
 * kind 2 and a NetworkSecurityViewModel otherwise.
 */
class SecurityContent(
    private val kind: Int,
    private val valueState: n1_2,
    private val state: Any,
) : (Any?, Any?, Any?) -> Any? {
    /**
     * Shorthand for kind 2, where valueState holds the loading Boolean and state holds an
     * EmailWithBreaches or null.
     */
    constructor(valueState: n1_2, state: n1_2) : this(2, valueState, state)

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        // Every value read back with H() is compared against this sentinel; a match means nothing
        // is stored yet, so the action is created and stored with e0.
        val empty: p1_2 = androidx.compose.runtime.l.a
        when (this.kind) {
            0 -> {
                val it = o1 as t1_2
                val composer = o2 as m_2
                val composerImpl = composer as s_2
                var changedParams = (o3 as Number).toInt()
                // When bits 2 and 4 of changedParams are both clear, g(it) fills them: true sets 4
                // and false sets 2, so 16 becomes 18 when g(it) is false.
                if ((changedParams and 6) == 0) {
                    changedParams = changedParams or (if (composerImpl.g(it)) 4 else 2)
                }
                // Mask 19 keeps the bits filled above; only exactly 18 can lead to N(), and then
                // only when x() is true, so 20 (16 plus 4) masks to 16 and always draws the rows.
                if ((changedParams and 19) != 18 || !composerImpl.x()) {
                    val selectedTab = this.state as l1_2
                    // The same tab object serves twice: as l1_2 it is the remember key and the
                    // CounterAction target, and as e3_2 its f() gives the index compared with 0, 1
                    // and 2 to mark the selected row.
                    val selectedIndex = selectedTab as e3_2

                    // Tab 0: breach check
                    val e3State = selectedIndex.f() == 0
                    // Each row repeats this pattern between T and p(false), so CounterAction(0,
                    // selectedTab) is reused across compositions as long as g(selectedTab) reports
                    // no change.
                    composerImpl.T(1475276469)
                    val changed = composerImpl.g(selectedTab)
                    var rememberedValue = composerImpl.H()
                    if (changed || rememberedValue == empty) {
                        rememberedValue = CounterAction(0, selectedTab)
                        composerImpl.e0(rememberedValue)
                    }
                    val onItemClick = rememberedValue as () -> Unit
                    composerImpl.p(false)
                    // The breach_check string fills both the description and the text argument of
                    // this row.
                    val breachIcon = ea.i_2.y()
                    val description = SharedHelpers.stringResource(ee.evralor.security.R.string.breach_check, composerImpl)
                    val text = SharedHelpers.stringResource(ee.evralor.security.R.string.breach_check, composerImpl)
                    // Only the bits in 14 are forwarded to each row, so flags 22 become 6.
                    val itemChanged = changedParams and 14
                    SettingsScreen.SettingsItem(it, e3State, onItemClick, breachIcon, description, text, 0, composerImpl, itemChanged, 32)

                    // Tab 1: real-time protection
                    val e3State1 = selectedIndex.f() == 1
                    composerImpl.T(1475289077)
                    val changed1 = composerImpl.g(selectedTab)
                    var rememberedValue1 = composerImpl.H()
                    if (changed1 || rememberedValue1 == empty) {
                        rememberedValue1 = CounterAction(1, selectedTab)
                        composerImpl.e0(rememberedValue1)
                    }
                    val onClickAction2 = rememberedValue1 as () -> Unit
                    composerImpl.p(false)
                    // Unlike the first row, description and text come from two strings,
                    // real_time_protection and protection, and the icon from o0.e_2.n().
                    SettingsScreen.SettingsItem(
                        it, e3State1, onClickAction2, o0.e_2.n(),
                        SharedHelpers.stringResource(ee.evralor.security.R.string.real_time_protection, composerImpl),
                        SharedHelpers.stringResource(ee.evralor.security.R.string.protection, composerImpl),
                        0, composerImpl, itemChanged, 32
                    )

                    // Tab 2: history, with a badge count
                    val e3State2 = selectedIndex.f() == 2
                    composerImpl.T(1475301653)
                    val changed2 = composerImpl.g(selectedTab)
                    var rememberedValue2 = composerImpl.H()
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = CounterAction(2, selectedTab)
                        composerImpl.e0(rememberedValue2)
                    }
                    val onClickAction3 = rememberedValue2 as () -> Unit
                    composerImpl.p(false)
                    // The icon lives in the static field com.facebook.appevents.h_2.c_3, so the
                    // path below runs only while that field is null; once assigned, every later
                    // composition reuses the same object.
                    val value = com.facebook.appevents.h_2.c_3
                    val historyIcon: t1.f_2
                    if (value == null) {
                        // Built once and cached
                        val historyBuilder = t1.e_2("Filled.History", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96)
                        val defaultFillType = h0_2.a
                        val color = p0(n1.q_2.b)
                        val nodes = com.android.billingclient.api.t_2(4)
                        nodes.o(13.0f, 3.0f)
                        nodes.i(-4.97f, 0.0f, -9.0f, 4.03f, -9.0f, 9.0f)
                        nodes.m(1.0f, 12.0f)
                        nodes.n(3.89f, 3.89f)
                        nodes.n(0.07f, 0.14f)
                        nodes.m(9.0f, 12.0f)
                        nodes.m(6.0f, 12.0f)
                        nodes.i(0.0f, -3.87f, 3.13f, -7.0f, 7.0f, -7.0f)
                        nodes.q(7.0f, 3.13f, 7.0f, 7.0f)
                        nodes.q(-3.13f, 7.0f, -7.0f, 7.0f)
                        nodes.i(-1.93f, 0.0f, -3.68f, -0.79f, -4.94f, -2.06f)
                        nodes.n(-1.42f, 1.42f)
                        nodes.h(8.27f, 19.99f, 10.51f, 21.0f, 13.0f, 21.0f)
                        nodes.i(4.97f, 0.0f, 9.0f, -4.03f, 9.0f, -9.0f)
                        nodes.q(-4.03f, -9.0f, -9.0f, -9.0f)
                        nodes.g()
                        nodes.o(12.0f, 8.0f)
                        nodes.t(5.0f)
                        nodes.n(4.28f, 2.54f)
                        nodes.n(0.72f, -1.21f)
                        nodes.n(-3.5f, -2.08f)
                        nodes.m(13.5f, 8.0f)
                        nodes.m(12.0f, 8.0f)
                        nodes.g()
                        // The builder receives the collected nodes from a_4 and the color
                        // p0(n1.q_2.b); b() then yields the icon that is both used now and written
                        // to the field.
                        t1.e_2.a(historyBuilder, nodes.a_4, color, 1.0f, 2, 1.0f)
                        historyIcon = historyBuilder.b()
                        com.facebook.appevents.h_2.c_3 = historyIcon
                    } else {
                        historyIcon = value
                    }
                    val description2 = SharedHelpers.stringResource(ee.evralor.security.R.string.history, composerImpl)
                    val text2 = SharedHelpers.stringResource(ee.evralor.security.R.string.history, composerImpl)
                    // Only this row passes a non-zero seventh argument, valueState converted with
                    // toInt(), and its last argument is 0 where the other two rows pass 32.
                    SettingsScreen.SettingsItem(
                        it, e3State2, onClickAction3, historyIcon, description2, text2,
                        (this.valueState.getValue() as Number).toInt(), composerImpl, itemChanged, 0
                    )
                } else {
                    composerImpl.N()
                }
                return Unit
            }

            // Kind 1 emits three options in fixed order, each text taken from SortLambdaHolder and
            // each click bound to a SortSelectAction carrying index 0, 1 or 2.
            1 -> {
                val it = o1 as b0_2
                val composer = o2 as m_2
                val changedParams = (o3 as Number).toInt()
                // Kind 1 does not fill bits from g(it), so only a changedParams whose mask 17
                // equals 16 lets x() decide whether N() replaces the options.
                if ((changedParams and 17) != 16 || !(composer as s_2).x()) {
                    val firstItemText = SortLambdaHolder.firstOptionText
                    val composerImpl = composer as s_2
                    composerImpl.T(977813257)
                    // The sort callback is the remember key for all three actions; a change
                    // reported by g rebuilds each one, and valueState is only captured by them,
                    // never read in this branch.
                    val onSortSelected = this.state as Function1<*, *>
                    val changed = composerImpl.g(onSortSelected)
                    var rememberedValue = composerImpl.H()
                    if (changed || rememberedValue == empty) {
                        rememberedValue = SortSelectAction(onSortSelected, this.valueState, 0)
                        composerImpl.e0(rememberedValue)
                    }
                    val onFirstClick = rememberedValue as () -> Unit
                    composerImpl.p(false)
                    r0.r_2.b(firstItemText, onFirstClick, null, false, null, null, composerImpl, 6)

                    val secondItemText = SortLambdaHolder.secondOptionText
                    composerImpl.T(977819913)
                    val changed1 = composerImpl.g(onSortSelected)
                    var rememberedValue1 = composerImpl.H()
                    if (changed1 || rememberedValue1 == empty) {
                        rememberedValue1 = SortSelectAction(onSortSelected, this.valueState, 1)
                        composerImpl.e0(rememberedValue1)
                    }
                    val onSecondClick = rememberedValue1 as () -> Unit
                    composerImpl.p(false)
                    r0.r_2.b(secondItemText, onSecondClick, null, false, null, null, composerImpl, 6)

                    val thirdItemText = SortLambdaHolder.thirdOptionText
                    composerImpl.T(977826701)
                    val changed2 = composerImpl.g(onSortSelected)
                    var rememberedValue2 = composerImpl.H()
                    if (changed2 || rememberedValue2 == empty) {
                        rememberedValue2 = SortSelectAction(onSortSelected, this.valueState, 2)
                        composerImpl.e0(rememberedValue2)
                    }
                    val onThirdClick = rememberedValue2 as () -> Unit
                    composerImpl.p(false)
                    r0.r_2.b(thirdItemText, onThirdClick, null, false, null, null, composerImpl, 6)
                } else {
                    (composer as s_2).N()
                }
                return Unit
            }

            // Kind 2 fills bits 2 and 4 from g(it) on the m1_2 argument, the same way kind 0 does.
            2 -> {
                val it = o1 as m1_2
                val composer = o2 as m_2
                var changedParams = (o3 as Number).toInt()
                if ((changedParams and 6) == 0) {
                    changedParams = changedParams or (if ((composer as s_2).g(it)) 4 else 2)
                }
                if ((changedParams and 19) != 18 || !(composer as s_2).x()) {
                    val fillMaxSize: FillElement = androidx.compose.foundation.layout.c_2.c
                    // The outer box joins the full-size element with it through a_2.g and gets its
                    // policy from c0.q_2.e with g1.c_2.a and false.
                    val modifier: g1.p_2 = androidx.compose.foundation.layout.a_2.g(fillMaxSize, it)
                    val measurePolicy: k0_2 = c0.q_2.e(g1.c_2.a, false)
                    val composerImpl = composer as s_2
                    val compoundHash = composerImpl.P
                    val localMap: x1_2 = composerImpl.m()
                    val materialized = g1.s_2.d(composer, modifier)
                    val nodeFactory = f2.j_2.b
                    // After X(), l(nodeFactory) runs when O is true and h0() otherwise; the
                    // policy, local map and modifier are then set through b.s, and each inner box
                    // below repeats this order.
                    composerImpl.X()
                    if (composerImpl.O) {
                        composerImpl.l(nodeFactory)
                    } else {
                        composerImpl.h0()
                    }
                    val setMeasurePolicy = f2.j_2.f
                    androidx.compose.runtime.b.s(composer, setMeasurePolicy, measurePolicy)
                    val setLocalMap = f2.j_2.e
                    androidx.compose.runtime.b.s(composer, setLocalMap, localMap)
                    val setCompositeKeyHash = f2.j_2.g
                    // composeWithKey runs when O is true or when H() differs from the compound
                    // hash read before X(), e.g. a stored 7 against a hash of 9.
                    if (composerImpl.O || composerImpl.H() != compoundHash) {
                        MiscUtils.composeWithKey(compoundHash, composerImpl, compoundHash, setCompositeKeyHash)
                    }
                    val setModifier = f2.j_2.d
                    androidx.compose.runtime.b.s(composer, setModifier, materialized)
                    // valueState is read as a Boolean here; true shows only the progress box and
                    // never reads state.
                    val loading = this.valueState.getValue() as Boolean
                    val center: g1.i_2 = g1.c_2.e
                    if (loading) {
                        // Centered progress indicator while loading
                        composerImpl.T(1938942610)
                        // The inner box uses the center alignment g1.c_2.e with the plain
                        // full-size modifier rather than the one joined with it.
                        val centerPolicy: k0_2 = c0.q_2.e(center, false)
                        val centerHash = composerImpl.P
                        val centerLocalMap: x1_2 = composerImpl.m()
                        val centerModifier = g1.s_2.d(composer, fillMaxSize)
                        composerImpl.X()
                        if (composerImpl.O) {
                            composerImpl.l(nodeFactory)
                        } else {
                            composerImpl.h0()
                        }
                        androidx.compose.runtime.b.s(composer, setMeasurePolicy, centerPolicy)
                        androidx.compose.runtime.b.s(composer, setLocalMap, centerLocalMap)
                        if (composerImpl.O || composerImpl.H() != centerHash) {
                            MiscUtils.composeWithKey(centerHash, composerImpl, centerHash, setCompositeKeyHash)
                        }
                        androidx.compose.runtime.b.s(composer, setModifier, centerModifier)
                        z4_2.a(null, 0L, 0.0f, 0L, 0, composer, 0, 31)
                        // p(true) matches the inner X() and p(false) matches T(1938942610); the
                        // outer X() still needs the p(true) at the end of this branch.
                        composerImpl.p(true)
                        composerImpl.p(false)
                    } else {
                        composerImpl.T(1939218293)
                        // A non-null value draws BreachResult and sets breachContent to Unit, so
                        // the null test below is true only when state held no data.
                        val breachData = (this.state as n1_2).getValue() as EmailWithBreaches?
                        composerImpl.T(339650890)
                        val breachContent: Unit?
                        if (breachData == null) {
                            breachContent = null
                        } else {
                            BreachScreens.BreachResult(breachData, composer, 0)
                            breachContent = Unit
                        }
                        composerImpl.p(false)
                        if (breachContent == null) {
                            // Nothing to show: centered "no data" text
                            val centerPolicy: k0_2 = c0.q_2.e(center, false)
                            val centerHash = composerImpl.P
                            val centerLocalMap: x1_2 = composerImpl.m()
                            val centerModifier = g1.s_2.d(composer, fillMaxSize)
                            composerImpl.X()
                            if (composerImpl.O) {
                                composerImpl.l(nodeFactory)
                            } else {
                                composerImpl.h0()
                            }
                            androidx.compose.runtime.b.s(composer, setMeasurePolicy, centerPolicy)
                            androidx.compose.runtime.b.s(composer, setLocalMap, centerLocalMap)
                            if (composerImpl.O || composerImpl.H() != centerHash) {
                                MiscUtils.composeWithKey(centerHash, composerImpl, centerHash, setCompositeKeyHash)
                            }
                            androidx.compose.runtime.b.s(composer, setModifier, centerModifier)
                            // The text style is field d of the v7_2 that k returns for w7_2.a.
                            val text = SharedHelpers.stringResource(ee.evralor.security.R.string.no_data_found, composer)
                            val typography: u3_2 = w7_2.a
                            b7_2.b(
                                text, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0,
                                (composerImpl.k(typography) as v7_2).d, composer, 0, 0, 65534
                            )
                            // This p(true) matches only the X() of the no-data box; the p(false)
                            // after it matches T(1939218293) whether or not data was shown.
                            composerImpl.p(true)
                        }
                        composerImpl.p(false)
                    }
                    // Matches the outer box's X() for both the loading and the data outcome.
                    composerImpl.p(true)
                } else {
                    (composer as s_2).N()
                }
                return Unit
            }

            else -> {
                // Any kind other than 0, 1 or 2, e.g. 3, shows the cyber-risk row, reading
                // valueState as a Boolean and state as a NetworkSecurityViewModel.
                val it = o1 as b0_2
                val composer = o2 as m_2
                val changedParams = (o3 as Number).toInt()
                if ((changedParams and 17) != 16 || !(composer as s_2).x()) {
                    val enabled = this.valueState.getValue() as Boolean
                    val composerImpl = composer as s_2
                    composerImpl.T(1470996585)
                    val viewModel = this.state as NetworkSecurityViewModel
                    // The view model itself is the remember key, checked with i instead of g, so
                    // the bound reference to setSecurityAuditEnabled is rebuilt only when
                    // i(viewModel) is true or the slot is empty.
                    val changed = composerImpl.i(viewModel)
                    var rememberedValue = composerImpl.H()
                    if (changed || rememberedValue == empty) {
                        rememberedValue = viewModel::setSecurityAuditEnabled
                        composerImpl.e0(rememberedValue)
                    }
                    val onToggle = rememberedValue as KFunction<*>
                    composerImpl.p(false)
                    SecurityScreens.CyberRiskCheckRow(
                        enabled,
                        onToggle as (Boolean) -> Unit,
                        null,
                        composerImpl,
                        0
                    )
                    // valueState is read again rather than reusing enabled; when true a divider
                    // whose modifier a_2.j builds from 32.0f and then AuditContent for the same
                    // view model follow the row, and when false only the row is drawn.
                    if (this.valueState.getValue() as Boolean) {
                        SideSheetHelpers.Divider(
                            androidx.compose.foundation.layout.a_2.j(g1.o_2.a, 32.0f, 0.0f, 2),
                            0.0f,
                            0L,
                            composerImpl,
                            6,
                            6
                        )
                        RtpPermissionScreens.AuditContent(viewModel, null, composerImpl, 0)
                    }
                } else {
                    (composer as s_2).N()
                }
                return Unit
            }
        }
    }
}
