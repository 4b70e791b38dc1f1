/*
 * Builds the activity's screen as composable layers from one lambda class. The outer mode 1
 * instance installs six composition locals taken from the activity. It then wraps a mode 0
 * instance of itself that binds the host, draws Content and starts the intent handler. The drawer
 * mode renders a DrawerSheet whose items come from NavigationItemContent.
 */
package app.startup2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.internal.rememberComposableLambda
import app.ads.LocalAdManager
import app.analytics.LocalAnalyticsUtil
import app.billing.LocalPurchaseManager
import app.billing.LocalSubscription
import app.onboarding.NavigationItemContent
import app.dispatch2.ComposeHost
import app.list.ItemListState
import app.paywall.LocalPaywallManager
import app.settings2.LocalSettingsRepo
import app.ui.DrawerSheet
import app.util3.ComposeUtils
import ee.evralor.security.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function2

// Mode 0 draws the main content, mode 1 provides the composition locals around it,
// any other mode draws the drawer sheet.
class ContentComposer(
    private val target: Any?,
    private val mode: Int,
    private val owner: Any?
) : Function2<Composer, Int, Unit> {

    /**
     * This builds the outer provider layer. composeHost becomes target and the activity becomes
     * owner, and mode 1 later hands both to the inner mode 0 instance.
     */
    constructor(activity: MainActivity, composeHost: ComposeHost) : this(composeHost, 1, activity)

    override fun invoke(
        p1: Composer,
        p2: Int
    ) {
        // When the low two bits of the changed flags equal 2, no input changed. If the composer is
        // also skipping, the whole group is skipped without drawing anything.
        if ((p2 and 3) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
            return
        }
        when (mode) {
            0 -> {
                // owner and target are cast without checks. Mode 0 needs a MainActivity owner and
                // a ComposeHost target, or it throws ClassCastException.
                val activity = owner as MainActivity
                val navActions = activity.viewModel
                val composeHost = target as ComposeHost
                ComposeUtils.bindHost(composeHost, navActions, p1, 0)
                activity.Content(composeHost, p1, 0)
                val intent = activity.intent
                p1.startReplaceableGroup(1344778038)
                // The remembered coroutine block is rebuilt only when the activity instance
                // changes or nothing was remembered yet. Otherwise recomposition reuses the same
                // block.
                val flag = p1.changed(activity)
                var rememberedValue = p1.rememberedValue()
                if (flag || rememberedValue == Composer.Companion.Empty) {
                    rememberedValue = HandleIntentCoroutine(activity, null)
                    p1.updateRememberedValue(rememberedValue)
                }
                val block = rememberedValue as suspend CoroutineScope.() -> Unit
                p1.endReplaceableGroup()
                // The effect is keyed on the intent. A new intent cancels the running block and
                // starts it again, while the same intent keeps it running across recompositions.
                androidx.compose.runtime.LaunchedEffect(intent, block, p1, 0)
            }
            1 -> {
                val activity = owner as MainActivity
                CompositionLocalProvider(
                    arrayOf(
                        LocalAdManager provides activity.adManager,
                        LocalAnalyticsUtil provides activity.localAnalyticsUtil,
                        LocalPurchaseManager provides activity.purchaseManager,
                        LocalSettingsRepo provides activity.settingsRepo,
                        LocalSubscription provides activity.subscriptionManager,
                        LocalPaywallManager provides activity.paywallManager
                    ),
                    rememberComposableLambda(-1166920661, true, ContentComposer(target, 0, activity), p1),
                    p1,
                    56
                )
            }
            else -> {
                // In this mode owner must be a CoroutineScope and target an ItemListState, or the
                // casts throw ClassCastException.
                DrawerSheet(
                    null, 0L, 0L, 0.0f, null,
                    rememberComposableLambda(
                        -1531805289,
                        true,
                        NavigationItemContent(target as ItemListState, 1, owner as CoroutineScope),
                        p1
                    ),
                    p1,
                    196608
                )
            }
        }
    }
}
