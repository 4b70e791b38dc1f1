/*
 * Provides one function object that handles many different UI callbacks, choosing its behaviour
 * from the integer kind. The three untyped fields change meaning with each kind and are cast on
 * every call, so a caller must pair each kind with values of the matching types or the call throws
 * ClassCastException. The behaviours include permission and settings prompts, analytics events,
 * navigation, file selection, token refresh and app open ad preloading. Each branch returns Unit
 * except the last, which returns the disposal handle a DisposableEffect needs.
 */
package app.security.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.ads.AdManager
import app.ads.AppOpenAdState
import app.ads.AppOpenLoadCallback
import app.analytics.AnalyticsLogger
import app.breach.BreachAccountItem
import app.breach.BreachCheckViewModel
import app.navigation.routing.navigateWithLifecycle
import app.observers.LifecycleAwareAdHandler
import app.permissions.PermissionManager
import app.continuation.AvSettingsRepository
import app.junk.GroupedFileReviewViewModel
import app.review.model.ReviewFileItem
import app.tokens.refreshToken
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The single argument is the value the UI passes in, such as a Boolean, a LazyListScope or a
 * DisposableEffectScope, depending on kind.
 */
class ActionHandler : (Any?) -> Any? {
    val kind: Int
    val dependency: Any?
    val state: Any?
    val extra: Any?

    constructor(kind: Int, dependency: Any?, state: Any?, extra: String?) {
        this.kind = kind
        this.dependency = dependency
        this.state = state
        this.extra = extra
    }

    /**
     * Fixes kind to 2, so this constructor always builds the breach account list renderer.
     */
    constructor(state: MutableState<List<String>>, onSelect: (String) -> Unit, viewModel: BreachCheckViewModel) {
        this.kind = 2
        this.state = state
        this.extra = onSelect
        this.dependency = viewModel
    }

    /**
     * Stores the same fields as the first constructor but takes them in a different order and lets
     * extra be any value.
     */
    constructor(extra: Any?, dependency: Any?, state: Any?, kind: Int) {
        this.kind = kind
        this.extra = extra
        this.dependency = dependency
        this.state = state
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 ignores the Boolean, closes the dialog held in state, then asks the
                // launcher to request the permission named by extra.
                val type = p1 as Boolean

                state as MutableState<Boolean>
                state.value = false

                val permission = extra as String
                (dependency as ActivityResultLauncher<String>).launch(permission)
                return Unit
            }

            1 -> {
                // Kind 1 records the confirm tap, turns real-time protection off and closes the
                // dialog.
                val visible = p1 as Boolean

                (extra as AnalyticsLogger).trackAction("Disable RTP Confirm - Scan Screen", null, "Button")
                (dependency as AvSettingsRepository).setRealTimeProtection(false)

                state as MutableState<Boolean>
                state.value = false

                return Unit
            }

            2 -> {
                val lazyListScope = p1 as LazyListScope
                val accounts = (state as MutableState<List<String>>).value
                val viewModel = dependency as BreachCheckViewModel
                val onSelect = extra as (String) -> Unit

                // Each row is keyed by its account string, so the same account listed twice would
                // give two equal keys, which the lazy list rejects at runtime.
                lazyListScope.items(accounts.size, key = { index -> accounts[index] }) { index ->
                    BreachAccountItem(accounts[index], onSelect, viewModel)
                }
                return Unit
            }

            3 -> {
                // A null amount still navigates: the route becomes
                // "cleaner_results/{cleanType}/null" and the event parameter becomes "null"; 2048
                // gives ".../2048" and "2048".
                val amountCleaned = p1 as Long?

                val navController = extra as m7.f0_2
                val lifecycle = dependency as androidx.lifecycle.Lifecycle

                val route = "cleaner_results/{cleanType}/$amountCleaned"
                navigateWithLifecycle(navController, route, lifecycle)

                val param = amountCleaned.toString()
                val arg = mapOf("amount_cleaned" to param)

                (state as AnalyticsLogger).logEvent("cleaning_done", arg)

                return Unit
            }

            4 -> {
                val isChecked = p1 as Boolean

                val viewModel = dependency as GroupedFileReviewViewModel
                val title = extra as String
                val path = state as List<ReviewFileItem>
                // Rebuilds the category named by title, setting isSelected to isChecked only on
                // files whose id appears in the given list. For example, with ids 3 and 5 listed
                // and isChecked true, files 3 and 5 become selected and the rest keep their state.
                // An unknown title gives null, which is still passed on to updateCategory.
                val updated = viewModel.groupsByCategory.value[title]?.map { group ->
                    group.map { file ->
                        if (path.any { it.id == file.id }) file.copy(isSelected = isChecked) else file
                    }
                }
                viewModel.updateCategory(title, updated)

                return Unit
            }

            5 -> {
                val isEnabled = p1 as Boolean
                // When the switch turns off, only the callback in dependency runs; when it turns
                // on, the permission is reported as granted instead.
                if (!isEnabled)
                    (dependency as () -> Any?).invoke()
                else {
                    val manager = state as PermissionManager
                    val permission = extra as String
                    // Runs in a standalone scope on the IO dispatcher, so it is not bound to any
                    // screen lifecycle.
                    CoroutineScope(Dispatchers.IO).launch {
                        manager.onPermissionGranted(permission)
                    }
                }
                return Unit
            }

            6 -> {
                val isEnabled = p1 as Boolean
                val scope = dependency as CoroutineScope
                val argument = extra as String

                // The dialog closes straight away and does not wait for the token refresh to
                // finish.
                scope.launch { refreshToken(argument) }
                val state1 = state as MutableState<Boolean>
                state1.value = false
                return Unit
            }

            7 -> {
                val isChecked = p1 as Boolean

                val ctx = dependency as Context

                val packageName = extra as String

                // Builds the system prompt that asks the user to exempt this package from battery
                // optimization, then runs the callback held in state.
                val intent = Intent().apply {
                    action = android.provider.Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
                    data = Uri.parse("package:$packageName")
                }

                ctx.startActivity(intent)

                val onUnchecked = state as () -> Any?
                onUnchecked.invoke()
                return Unit
            }

            else -> {
                // Runs as the body of a DisposableEffect: it registers an ad-aware lifecycle
                // observer, may begin preloading the security audit app open ad, and removes the
                // observer when the effect is disposed.
                val effectScope = p1 as DisposableEffectScope
                val isAdShowing = state as MutableState<Boolean>
                val manager = dependency as AdManager

                val lifecycleObserver = LifecycleAwareAdHandler(isAdShowing, 1, manager)
                val owner = extra as LifecycleOwner
                owner.lifecycle.addObserver(lifecycleObserver);
                manager.adStates.let { map ->
                    val state: AppOpenAdState = map.getOrPut("security_audit") { AppOpenAdState() }
                    state.let { s ->
                        if (!s.isLoading && !manager.isShowingAd() && !manager.subscriptionState.premiumState.value) {
                            // The flag is set before the load is requested so a repeated effect
                            // run skips a second request, and it is cleared again if the request
                            // throws.
                            s.isLoading = true
                            val ctx = manager.activity
                            val unitId = ctx.getString(ee.evralor.security.R.string.open_ad_security_audit_unit_id)
                            try {
                                AppOpenAd.load(ctx, unitId, AdRequest.Builder().build(), AppOpenLoadCallback(s))
                            } catch (e: Exception) {
                                Log.e(
                                    "AdManager",
                                    "Error loading app open ad for screen ${"security_audit"}",
                                    e
                                )
                                s.isLoading = false
                            }
                        }
                    }
                };
                return effectScope.onDispose { owner.lifecycle.removeObserver(lifecycleObserver) }
            }
        }
    }
}
