/*
 * Four UI functions written directly against ComposerImpl. Each casts its Composer to
 * ComposerImpl, so any other implementation throws ClassCastException at the start. Each ORs a
 * code per parameter into dirty and takes the N() branch when the masked bits equal the sum of the
 * lower codes and x() returns true. Otherwise it runs its body, reusing what H() returns unless an
 * input check fires or H() gives l.a. Every call ends by putting an object built from its
 * arguments and the caller's changed into the d field of the r() result. CurrentItemHost passes
 * its value on to AnimatedItemSwitcher.
 */
package app.helpers

import actions.BackPressLambda
import app.analytics.AnalyticsUtil
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.i3_2
import androidx.compose.runtime.l
import androidx.compose.runtime.q0_2
import kotlin.NoWhenBranchMatchedException
import app.scan3.ScanPromotionType
import b1.j_2
import app.breach.BreachCheckViewModel
import app.breach2.BreachCheckViewModel as BreachesViewModel
import clicks.ItemClickLambda
import dialogs.AppDialog
import ee.evralor.security.R
import app.onboarding.BreachCheckEffect
import app.onboarding.CachedNoticeEffect
import g2.a2_2
import app.helpers.c_2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.breach.ui.BreachViewModel as BreachMonitorViewModel
import n1.q_2
import notices.NoticeHandler
import notices.NoticeLocals
import app.promotion.IconHolder
import promotion.PromotionConfirmAction
import promotion.PromotionDismissAction
import r0.a6_2
import r0.c1_2
import r0.e1_2
import r0.g6_2
import r0.m1_2
import r0.v1_2
import r0.w1_2
import r0.w5_2
import r0.y5_2
import r0.z5_2
import resources.ComposeResources
import restart.ComposableRestarter
import settings.SettingsScreen
import subscription.SubscriptionHolder
import app.billing.SubscriptionLocalHolder
import unnamed.ComposeLambdaWrapper

// Decompiled composables (explicit Composer) moved verbatim out of AppUtils so its readable helpers can compile; no caller names them.
object AppUtilsDecompiled {

        /**
         * Picks the dialog texts from promotionType's ordinal and sets isTrial by comparing the
         * type with AFTER_SCAN_TRIAL. It caches a confirm action and a dismiss action built from
         * the callbacks, analyticsUtil and isTrial, then passes them to AppDialog.show with the
         * texts, primaryColor and IconHolder.icon.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun AvPromotionDialog(
            promotionType: ScanPromotionType,
            onPositiveClick: () -> Unit,
            onDismiss: () -> Unit,
            analyticsUtil: AnalyticsUtil,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            // Example: with changed 0 and only the onDismiss check true, dirty is 2 + 16 + 256 +
            // 1024 = 1298. 1298 and 0x493 is 1042, not 1170, so the body runs.
            composerImpl.V(-282176009)
            // Each parameter gets a code in its own bit field: 4 or 2 for promotionType, 32 or 16
            // for onPositiveClick, 256 or 128 for onDismiss, and 2048 or 1024 for analyticsUtil.
            // The bits of changed are ORed in as well.
            val dirty = changed or (if (composerImpl.g(promotionType)) 4 else 2) or
                (if (composerImpl.i(onPositiveClick)) 32 else 16) or
                (if (composerImpl.i(onDismiss)) 256 else 128) or
                (if (composerImpl.i(analyticsUtil)) 2048 else 1024)
            // 0x493 masks bit 0 and the low bit of each field. 1170 is 2 + 16 + 128 + 1024, so
            // this branch needs every check above to have picked the lower code, with bit 0 clear.
            if ((dirty and 0x493) == 1170 && composerImpl.x()) {
                // On this branch none of the texts, actions or AppDialog.show below are reached;
                // only the d field of the r() result is set afterwards.
                composerImpl.N()
            } else {
                // isTrial compares against the constant itself, so it does not depend on the
                // ordinal mapping below.
                val isTrial = promotionType == ScanPromotionType.AFTER_SCAN_TRIAL
                // Strings are chosen by ordinal. Ordinals 0 and 1 are handled, and any other
                // ordinal throws v_2. Adding or reordering ScanPromotionType constants therefore
                // changes which texts appear, or makes this throw.
                val buttonText = when (promotionType.ordinal) {
                    // Ordinal 0 gets try_now and ordinal 1 gets upgrade_now.
                    0 -> ComposeResources.groupedString(composerImpl, -1597612742, R.string.try_now, composerImpl, false)
                    1 -> ComposeResources.groupedString(
                        composerImpl,
                        -1597615394,
                        R.string.upgrade_now,
                        composerImpl,
                        false,
                    )
                    else -> {
                        // Each else branch calls T and then p(false) before throwing, the same T
                        // then p(false) pairing that wraps each cached action below.
                        composerImpl.T(-1597617417)
                        composerImpl.p(false)
                        throw NoWhenBranchMatchedException()
                    }
                }
                // Both handled ordinals give R.string.advanced_protection, so the title is the
                // same for either type and only buttonText and message vary.
                val title = when (promotionType.ordinal) {
                    0 -> ComposeResources.groupedString(
                        composerImpl,
                        -1597605850,
                        R.string.advanced_protection,
                        composerImpl,
                        false,
                    )
                    1 -> ComposeResources.groupedString(
                        composerImpl,
                        -1597608762,
                        R.string.advanced_protection,
                        composerImpl,
                        false,
                    )
                    else -> {
                        composerImpl.T(-1597610773)
                        composerImpl.p(false)
                        throw NoWhenBranchMatchedException()
                    }
                }
                // Ordinal 0 gets the free-trial text and ordinal 1 the upgrade text, matching the
                // button texts chosen above.
                val message = when (promotionType.ordinal) {
                    0 -> ComposeResources.groupedString(
                        composerImpl,
                        -1597596614,
                        R.string.try_ongoing_protection_and_enhanced_scanning_features_with_a_free_trial,
                        composerImpl,
                        false,
                    )
                    1 -> ComposeResources.groupedString(
                        composerImpl,
                        -1597601252,
                        R.string.upgrade_now_to_enjoy_continuous_protection_and_advanced_scanning_features,
                        composerImpl,
                        false,
                    )
                    else -> {
                        composerImpl.T(-1597603211)
                        composerImpl.p(false)
                        throw NoWhenBranchMatchedException()
                    }
                }
                val primaryColor = (composerImpl.k(e1_2.a) as c1_2).a
                composerImpl.T(-1597578304)
                // The cached confirm action captures analyticsUtil, isTrial and onPositiveClick,
                // so it is rebuilt when any of them differs. (dirty and 0x70) == 32 reads the
                // onPositiveClick code. Dropping an input from this check would leave an action
                // holding an old value.
                val confirmChanged = ((dirty and 0x70) == 32) or
                    (composerImpl.i(analyticsUtil) or composerImpl.h(isTrial))
                // Example: when onPositiveClick's field is 32, (dirty and 0x70) is 32, so a new
                // PromotionConfirmAction replaces what H() returned, whatever the other two checks
                // give. When the field is 16, those two checks decide.
                var confirmAction = composerImpl.H()
                val empty = l.a
                // l.a marks an empty slot, so the first pass always builds and stores the action.
                if (confirmChanged || confirmAction === empty) {
                    confirmAction = PromotionConfirmAction(analyticsUtil, isTrial, onPositiveClick)
                    composerImpl.e0(confirmAction)
                }
                val onConfirm = confirmAction as (Any?) -> Unit
                composerImpl.p(false)
                composerImpl.T(-1597565926)
                // The same rule applies to the dismiss action, with (dirty and 0x380) == 256
                // reading the onDismiss code.
                val dismissChanged = ((dirty and 0x380) == 256) or
                    (composerImpl.i(analyticsUtil) or composerImpl.h(isTrial))
                var dismissAction = composerImpl.H()
                if (dismissChanged || dismissAction === empty) {
                    dismissAction = PromotionDismissAction(analyticsUtil, isTrial, onDismiss)
                    composerImpl.e0(dismissAction)
                }
                // The confirm action is cast to a one-argument function and the dismiss action to
                // a no-argument one; each type matches the position it fills in AppDialog.show.
                val onDismissRequest = dismissAction as () -> Unit
                composerImpl.p(false)
                // The arguments are positional, and title, message and buttonText are all Strings.
                // Swapping two of them still compiles but hands AppDialog.show the texts in other
                // parameters.
                AppDialog.show(
                    onConfirm,
                    onDismissRequest,
                    null,
                    title,
                    message,
                    buttonText,
                    q_2(primaryColor),
                    null,
                    null,
                    IconHolder.icon,
                    null,
                    "AvPromotionDialog",
                    composerImpl,
                    817889280,
                    1284,
                )
            }
            // The restarter receives the original changed, not dirty, together with the same four
            // arguments.
            val scope = composerImpl.r()
            if (scope != null) {
                scope.d = ComposableRestarter(promotionType, onPositiveClick, onDismiss, analyticsUtil, changed, 3)
            }
        }

        /**
         * Gets a coroutine scope kept across passes and three view models, and starts a notice
         * effect and a breach check effect. It then passes the models, selectedItem and the two
         * wrapped callbacks to SettingsScreen.Content.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun BreachesScreen(
            onBackPressed: () -> Unit,
            onBreachItemClick: (Any?, Any?) -> Unit,
            selectedItem: Int?,
            composer: Composer,
            changed: Int,
        ) {
            val composerImpl = composer as ComposerImpl
            // Example: changed 0x30 with both other checks false gives 2 + 48 + 128 = 178. 178 and
            // 0x93 is 146, so the mask test still matches, because a field the caller set is taken
            // as it is.
            composerImpl.V(47633371)
            // A code is computed only for a field that is 0 in changed. A field the caller already
            // set keeps its bits.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.i(onBackPressed)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(onBreachItemClick)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composerImpl.g(selectedItem)) 256 else 128)
            }
            // 0x93 covers bit 0 and the low bit of each of the three fields. 146 is 2 + 16 + 128.
            if ((dirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.N()
            } else {
                // The coroutine scope is created on the first pass only and reused after that. The
                // effects below therefore share one scope across passes.
                var scopeValue = composerImpl.H()
                val empty = l.a
                if (scopeValue === empty) {
                    scopeValue = q0_2.g(composerImpl)
                    composerImpl.e0(scopeValue)
                }
                val scope = scopeValue as CoroutineScope

                composerImpl.U(1890788296)
                // This lookup is repeated for all three view models. A missing ViewModelStoreOwner
                // throws IllegalStateException before anything is shown. Extras come from the
                // owner when it is a HasDefaultViewModelProviderFactory, and from CreationExtras.Empty otherwise.
                val breachesOwner = b5.b.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val breachesFactory = o0.c_2.k(breachesOwner, composerImpl)
                composerImpl.U(1729797275)
                val breachesExtras = if (breachesOwner is androidx.lifecycle.HasDefaultViewModelProviderFactory) breachesOwner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
                val breachesModel = re.b.C(
                    BreachesViewModel::class.java,
                    breachesOwner,
                    breachesFactory,
                    breachesExtras,
                    composerImpl,
                )
                composerImpl.p(false)
                composerImpl.p(false)
                // BreachesViewModel is the app.breach2 class under an import alias, and
                // BreachMonitorViewModel is app.breach.ui.BreachViewModel. checkModel below uses
                // app.breach.BreachCheckViewModel, so the two BreachCheckViewModel classes share
                // only their simple name.
                val breachesViewModel = breachesModel as BreachesViewModel

                composerImpl.U(1890788296)
                val monitorOwner = b5.b.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val monitorFactory = o0.c_2.k(monitorOwner, composerImpl)
                composerImpl.U(1729797275)
                val monitorExtras = if (monitorOwner is androidx.lifecycle.HasDefaultViewModelProviderFactory) monitorOwner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
                val monitorModel = re.b.C(
                    BreachMonitorViewModel::class.java,
                    monitorOwner,
                    monitorFactory,
                    monitorExtras,
                    composerImpl,
                )
                composerImpl.p(false)
                composerImpl.p(false)
                val monitorViewModel = monitorModel as BreachMonitorViewModel

                composerImpl.U(1890788296)
                val checkOwner = b5.b.a(composerImpl)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val checkFactory = o0.c_2.k(checkOwner, composerImpl)
                composerImpl.U(1729797275)
                val checkExtras = if (checkOwner is androidx.lifecycle.HasDefaultViewModelProviderFactory) checkOwner.defaultViewModelCreationExtras else androidx.lifecycle.viewmodel.CreationExtras.Empty
                val checkModel = re.b.C(
                    BreachCheckViewModel::class.java,
                    checkOwner,
                    checkFactory,
                    checkExtras,
                    composerImpl,
                )
                composerImpl.p(false)
                composerImpl.p(false)
                val breachCheckViewModel = checkModel as BreachCheckViewModel

                // Both casts are to non-null types, so a null or differently typed value in either
                // local throws here, before any effect starts.
                val noticeHandler = composerImpl.k(NoticeLocals.localNoticeHandler) as NoticeHandler
                val events = (composerImpl.k(SubscriptionLocalHolder.localSubscription) as SubscriptionHolder).events
                composerImpl.T(172540108)
                // The notice effect captures events and noticeHandler and is rebuilt when either
                // changes. It is started with the key Unit.
                val noticeChanged = composerImpl.i(events) or composerImpl.i(noticeHandler)
                var noticeEffect = composerImpl.H()
                if (noticeChanged || noticeEffect === empty) {
                    noticeEffect = CachedNoticeEffect(events, noticeHandler, null)
                    composerImpl.e0(noticeEffect)
                }
                val noticeBlock = noticeEffect as Function2<CoroutineScope, Continuation<Unit>, Any?>
                composerImpl.p(false)
                // The key stays Unit even when the block is rebuilt, so a new block made after
                // events or noticeHandler changed reaches q0_2.d under the same key.
                q0_2.d(composerImpl, noticeBlock, Unit)

                composerImpl.T(172552821)
                // BreachCheckEffect captures scope, breachCheckViewModel and onBreachItemClick.
                // clickBits == 32 reads the onBreachItemClick code from dirty.
                val checkInputsChanged = composerImpl.i(scope) or composerImpl.i(breachCheckViewModel)
                // clickBits is computed once and read again for the item click wrapper, so both
                // rebuild tests look at the same onBreachItemClick field of dirty.
                val clickBits = dirty and 0x70
                val checkChanged = checkInputsChanged or (clickBits == 32)
                var checkEffect = composerImpl.H()
                if (checkChanged || checkEffect === empty) {
                    // BreachCheckEffect receives onBreachItemClick as passed in, while Content
                    // receives it only through ItemClickLambda.
                    checkEffect = BreachCheckEffect(scope, breachCheckViewModel, onBreachItemClick, null)
                    composerImpl.e0(checkEffect)
                }
                val checkBlock = checkEffect as Function2<CoroutineScope, Continuation<Unit>, Any?>
                composerImpl.p(false)
                q0_2.d(composerImpl, checkBlock, Unit)

                composerImpl.T(172584058)
                val clickChanged = clickBits == 32
                var itemClick = composerImpl.H()
                // The item click wrapper depends only on onBreachItemClick, so only that code
                // triggers a rebuild.
                if (clickChanged || itemClick === empty) {
                    itemClick = ItemClickLambda(1, onBreachItemClick)
                    composerImpl.e0(itemClick)
                }
                val onItemClick = itemClick as (Any?) -> Unit
                composerImpl.p(false)

                composerImpl.T(172585930)
                // 0xe masks the onBackPressed field. 4 is the code picked when composerImpl.i
                // returned true.
                val backChanged = (dirty and 0xe) == 4
                var backAction = composerImpl.H()
                // Example: an onBackPressed field of 4 makes dirty and 0xe equal 4, so a new
                // BackPressLambda is stored. A field of 2, or 6 set by the caller, keeps the value
                // H() returned unless that value is l.a.
                if (backChanged || backAction === empty) {
                    backAction = BackPressLambda(3, onBackPressed)
                    composerImpl.e0(backAction)
                }
                val onBack = backAction as () -> Unit
                composerImpl.p(false)
                // (dirty shl 3) and 0x1c00 moves the selectedItem field from 0x380 up to 0x1c00,
                // the field of Content's fourth argument. For example, 256 becomes 2048. The other
                // fields are dropped and read as 0 there.
                SettingsScreen.Content(
                    breachesViewModel,
                    monitorViewModel,
                    breachCheckViewModel,
                    selectedItem,
                    onItemClick,
                    onBack,
                    composerImpl,
                    (dirty shl 3) and 0x1c00,
                )
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                // As in AvPromotionDialog, ComposeLambdaWrapper receives the caller's changed
                // rather than dirty.
                restartScope.d = ComposeLambdaWrapper(onBackPressed, onBreachItemClick, selectedItem, changed)
            }
        }

        /**
         * Keeps a w1_2 in the composer that holds the last current, the keyed entries and the
         * latest recompose scope. It rebuilds the entries when current changes, then emits them in
         * order inside one node built from modifier.
         */
        @JvmStatic
        fun AnimatedItemSwitcher(current: w5_2?, modifier: g1.p_2, composer: Composer, changed: Int) {
            // content is always m1_2.a and has no parameter, yet its field is still checked below.
            val content = m1_2.a
            val composerImpl = composer as ComposerImpl
            composerImpl.V(-1316639904)
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.g(current)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.g(modifier)) 32 else 16)
            }
            val contentDirty = if ((changed and 0x180) == 0) {
                dirty or (if (composerImpl.i(content)) 256 else 128)
            } else {
                dirty
            }
            // Example: CurrentItemHost passes changed 432, where the modifier field is 48 and the
            // content field 384, so neither is checked. 432 and 0x93 is 144; the current check
            // then adds 2, which matches 146, or 4, which makes the body run.
            if ((contentDirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.N()
            } else {
                // The state is made once. It is seeded with a fresh Any() key so that the first
                // current, including null, differs from it and the entries get built.
                var stateValue = composerImpl.H()
                if (stateValue === l.a) {
                    val newState = w1_2()
                    stateValue = newState
                    newState.a = Any()
                    newState.b = ArrayList()
                    composerImpl.e0(stateValue)
                }
                val state = stateValue as w1_2
                composerImpl.T(-1256811491)
                // == calls equals, so a different object equal to state.a keeps the existing
                // entries and the values they captured.
                val sameKey = current == state.a
                val items = state.b
                // Rebuild the animated entries when the current item changes
                if (!sameKey) {
                    state.a = current
                    // Existing keys keep their order, and current is appended only when absent.
                    // All old entries are then cleared and rebuilt from e3.a_2.a(keyList). Each
                    // new entry captures current, keyList and state, and every key from that call
                    // is cast to w5_2.
                    val keys = ArrayList<Any?>(items.size)
                    val size = items.size
                    for (index in 0 until size) {
                        // Every element of items must be a v1_2 whose a field is its key; any
                        // other object throws ClassCastException here.
                        keys.add((items[index] as v1_2).a)
                    }
                    // Example: entries keyed A and B with current changing back to A leave keyList
                    // as [A, B]. A new current C makes it [A, B, C] before it goes to e3.a_2.a.
                    val keyList = keys.toMutableList()
                    if (!keyList.contains(current)) {
                        keyList.add(current)
                    }
                    items.clear()
                    val presentKeys = e3.a_2.a(keyList)
                    val presentSize = presentKeys.size
                    for (index in 0 until presentSize) {
                        val item = presentKeys[index] as w5_2
                        items.add(
                            v1_2(item, j_2.d(-1654683077, y5_2(item, current, keyList, state), composerImpl)),
                        )
                    }
                }
                composerImpl.p(false)
                // Everything from here to p(true) runs on every pass through the body, whether or
                // not the entries were rebuilt.
                val measurePolicy = c0.q_2.e(g1.c_2.a, false)
                // compositeKeyHash is read from P before X() and compared with H() after the node
                // setup; g_2.u runs only when O is set or the two differ.
                val compositeKeyHash = composerImpl.P
                val localMap = composerImpl.m()
                val materializedModifier = g1.s_2.d(composerImpl, modifier)
                val nodeFactory = f2.j_2.b
                composerImpl.X()
                if (composerImpl.O) {
                    composerImpl.l(nodeFactory)
                } else {
                    composerImpl.h0()
                }
                androidx.compose.runtime.b.s(composerImpl, f2.j_2.f, measurePolicy)
                androidx.compose.runtime.b.s(composerImpl, f2.j_2.e, localMap)
                val setKeyHash = f2.j_2.g
                if (composerImpl.O || composerImpl.H() != compositeKeyHash) {
                    unnamed.g_2.u(compositeKeyHash, composerImpl, compositeKeyHash, setKeyHash)
                }
                androidx.compose.runtime.b.s(composerImpl, f2.j_2.d, materializedModifier)
                // A null from v() throws IllegalStateException and ends the pass before any entry
                // is emitted.
                val recomposeScope = composerImpl.v() ?: throw IllegalStateException("no recompose scope found")
                recomposeScope.a = recomposeScope.a or 1
                // state.c is overwritten on every pass through the body, so it holds the scope
                // from the latest v() call.
                state.c = recomposeScope
                composerImpl.T(1748085441)
                // Entries are emitted in list order, each under its own key.
                val count = items.size
                for (index in 0 until count) {
                    val entry = items[index] as v1_2
                    val key = entry.a
                    composerImpl.R(1201076541, key)
                    val itemContent = j_2.d(-1135367807, z5_2(key, 0), composerImpl)
                    // entry.b is the wrapper made around y5_2 at the last rebuild, so it keeps
                    // that rebuild's current and keyList, not those of this pass, until current
                    // changes again.
                    entry.b.invoke(itemContent, composerImpl, 6)
                    composerImpl.p(false)
                }
                composerImpl.p(false)
                composerImpl.p(true)
            }
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                // content is left out because this function always sets it to m1_2.a itself; only
                // current, modifier and the caller's changed go to g3.h_2.
                restartScope.d = g3.h_2(current, modifier, changed)
            }
        }

        /**
         * Reads the current w5_2 from hostState.b_3 and starts an effect keyed by that value,
         * which also receives accessibilityManager. It then hands the value to
         * AnimatedItemSwitcher, which builds and emits its entries.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun CurrentItemHost(hostState: g6_2, modifier: g1.o_2?, content: b1.d_2?, composer: Composer, changed: Int) {
            val composerImpl = composer as ComposerImpl
            composerImpl.V(464178177)
            var currentModifier = modifier
            var currentContent = content
            // 0x1b0 sets the modifier and content fields, so after masking with 0x93 they
            // contribute 16 + 128 = 144. The branch therefore depends only on bit 0 and the
            // hostState field of changed, whose low two bits must equal 2.
            if (((changed or 0x1b0) and 0x93) == 146 && composerImpl.x()) {
                composerImpl.N()
            } else {
                // When the body runs, the modifier and content arguments are replaced by g1.o_2.a
                // and m1_2.a. The caller's values survive only when the body is skipped, and the
                // restart scope receives whichever pair is current.
                currentModifier = g1.o_2.a
                currentContent = m1_2.a
                // hostState.b_3 must be an i3_2 whose value is a w5_2 or null; anything else
                // throws ClassCastException here. The same cast is repeated for the
                // AnimatedItemSwitcher call.
                val value = (hostState.b_3 as i3_2).value as w5_2?
                val accessibilityManager = composerImpl.k(a2_2.a) as g2.g_2?
                val effectChanged = composerImpl.g(value) or composerImpl.i(accessibilityManager)
                // The effect is rebuilt when value or the accessibility manager changes, and it is
                // started with value as its key.
                var effect = composerImpl.H()
                if (effectChanged || effect === l.a) {
                    effect = a6_2(value, accessibilityManager, null)
                    composerImpl.e0(effect)
                }
                q0_2.d(composerImpl, effect as Function2<CoroutineScope, Continuation<Unit>, Any?>, value)
                // 432 is 0x1b0. The modifier and content fields are non-zero, so
                // AnimatedItemSwitcher skips its own checks for them. The current field is 0, so
                // it still checks current.
                AnimatedItemSwitcher((hostState.b_3 as i3_2).value as w5_2?, currentModifier, composerImpl, 432)
            }
            val finalModifier = currentModifier
            val finalContent = currentContent
            val restartScope = composerImpl.r()
            if (restartScope != null) {
                restartScope.d = n7.q_2(changed, 3, hostState, finalModifier, finalContent)
            }
        }

}
