/*
 * Holds composable bodies for the navigation routes and a feature card, written as direct calls on
 * the composer. Every function follows the same order. First it computes a dirty bitmask from the
 * caller's changed flags plus one comparison per argument. When every argument is marked unchanged
 * and impl.x() holds, it calls impl.N() instead of the body. Otherwise it reads composition
 * locals, remembers callbacks and composes the target screen. Finally it attaches a restart
 * object.
 */
package app.util3

import actions.LoggedNavigationAction
import actions.NavigationCallback
import actions.ViewModelAction
import app.analytics.LocalAnalyticsUtil
import app.analytics.AnalyticsUtil
import android.content.Context
import android.os.Build
import androidx.compose.runtime.l
import androidx.compose.runtime.n1_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.t3_2
import androidx.lifecycle.LifecycleOwner as d0_2
import c3.c_2
import c3.d_2
import cards.CardClickAction
import cards.CardContent
import cards.CardRestart
import com.google.android.gms.internal.gtm.u1_2
import com.google.android.gms.internal.gtm.w2_2
import app.campaign.observeKeyWithDefault
import fallback.FallbackScreen
import itemdetails.ItemDetails
import l0.b
import app.dispatch2.f0_2
import ma.f_2
import n1.q_2
import navactions.LifecycleNavigationAction
import navigation.NavControllerScreenRestart
import navigation.NavigationScreenRestart
import navigation.NavigationState
import app.navigation2.NavigationViewModel
import navigation.OnboardingRouteAction
import navigation.PaywallDialogAction
import navigation.PaywallVisibilityEffect
import notificationprompt.NotificationPromptScreen
import paywall.PaywallDialog
import permissionscreen.PermissionScreen
import app.prefs.keys.PreferenceKeys
import promptactions.PromptDismissAction
import q2.z0_2
import r0.c1_2
import r0.e1_2
import r0.e5_2
import r0.z4_2
import routing.RouteScreen
import selectionscreen.SelectionScreen
import settings.PreferenceFlowMapper
import startup.StartupScreen
import state.StateCollectors
import stateutil.StateMapper
import timedscreen.TimedScreen
import timedscreen.TimedScreenRestart
import u2.m_2
import unnamed.LifecycleNavigationCallback
import unnamed.NotificationGateRestart
import unnamed.ViewModelNavigationAction

// Decompiled composables (explicit Composer) moved verbatim out of ComposeUtils' companion so its helpers can compile; no caller names them.
object ComposeUtilsDecompiled {

		/**
		 * Composes kotlin.jvm.internal.m_2.b with one remembered callback, a
		 * LifecycleNavigationAction over navController and the current lifecycle.
		 */
		@JvmStatic
		fun BasicActionRoute(navController: f0_2, composer: androidx.compose.runtime.m_2, changed: Int) {
			val impl = composer as s_2
			// In the check below, navController contributes 2 or 4 and changed is ORed in. Masking
			// with 3 keeps bits 0 and 1, so the test equals 2 only when bit 1 is set and bit 0 is
			// clear. Bit 0 can come only from changed, so a caller that sets it always forces the
			// body to run.
			impl.V(261218814)
			// The body is bypassed only when navController is marked unchanged (the value 2 in the
			// low bits) and impl.x() holds.
			if ((((if (impl.i(navController)) 4 else 2) or changed) and 3) == 2 && impl.x()) {
				impl.N()
			} else {
				// The lifecycle comes from the LifecycleOwner held in the y4.b.a local. It is one
				// of the callback's two inputs, so a new owner rebuilds the callback.
				val lifecycle = (impl.k(y4.b.a) as d0_2).lifecycle
				impl.T(613565608)
				val invalid = impl.i(navController) or impl.i(lifecycle)
				var onAction = impl.H()
				// The stored callback is reused unless one of its inputs changed or the slot still
				// holds l.a. This pattern repeats for every remembered value below.
				if (invalid || onAction === l.a) {
					// The trailing 8 goes straight to LifecycleNavigationAction, and each route
					// here passes a different number in this position.
					onAction = LifecycleNavigationAction(navController, lifecycle, 8)
					impl.e0(onAction)
				}
				impl.p(false)
				kotlin.jvm.internal.m_2.b(onAction as Function0, impl, 0)
			}
			// When impl.r() returns a scope, it is given a restart that re-runs this route with
			// the original changed flags.
			impl.r()?.d = NavControllerScreenRestart(navController, changed, 2)
		}

		/**
		 * Forwards navController and argument straight to TimedScreen.Content, with no remembered
		 * values of its own.
		 */
		@JvmStatic
		fun TimedRoute(navController: f0_2, argument: Long, composer: androidx.compose.runtime.m_2, changed: Int) {
			val impl = composer as s_2
			impl.V(-1222233663)
			// navController adds 2 or 4 and argument adds 16 or 32, so with changed == 0 and both
			// arguments unchanged the result is 18. argument is compared through impl.f, while the
			// other routes use impl.i or impl.g.
			val dirty = (if (impl.i(navController)) 4 else 2) or changed or (if (impl.f(argument)) 32 else 16)
			// 0x13 covers both arguments. 18 is 2 | 16, meaning both navController and argument
			// are marked unchanged.
			if ((dirty and 0x13) == 18 && impl.x()) {
				impl.N()
			} else {
				// 0x7e keeps bits 1 to 6, which are both arguments' fields, and drops bit 0 before
				// the flags are handed on.
				TimedScreen.Content(navController, argument, impl, dirty and 0x7e)
			}
			// The restart also carries argument, so a replay composes the same value.
			impl.r()?.d = TimedScreenRestart(navController, argument, changed, 1)
		}

		/**
		 * Picks one of three screens (fallback, notification prompt or permission screen). The
		 * choice depends on the view model's eligibility, the notification permission, the stored
		 * prompt setting and a local dismissed flag. Bit 4 of defaults means the caller left out
		 * extra.
		 */
		@JvmStatic
		fun NotificationGateRoute(
			navController: f0_2,
			viewModel: NavigationViewModel,
			extra: Int?,
			composer: androidx.compose.runtime.m_2,
			changed: Int,
			defaults: Int,
		) {
			val impl = composer as s_2
			impl.V(188185974)
			// Each argument adds one of two values: the higher one when impl reports the argument
			// changed, the lower one when it did not.
			val dirtyBase = changed or (if (impl.i(navController)) 4 else 2) or (if (impl.i(viewModel)) 32 else 16)
			// Only bit 4 of defaults is read here. The other bits are still passed unchanged to
			// the restart.
			val extraDefault = defaults and 4
			val dirty: Int
			var extraValue: Int? = extra
			if (extraDefault != 0) {
				// When extra is defaulted, 0x180 sets its bits so it never counts as changed.
				dirty = dirtyBase or 0x180
			} else {
				dirty = dirtyBase or (if (impl.g(extra)) 256 else 128)
			}
			// 146 is 2 | 16 | 128, meaning all three arguments are marked unchanged.
			if ((dirty and 0x93) == 146 && impl.x()) {
				impl.N()
			} else {
				// extraValue was initialised from extra, so the null default is applied only when
				// the body runs. A skipped call keeps whatever extra held.
				if (extraDefault != 0) {
					extraValue = null
				}
				// The context serves only the permission check, and the lifecycle serves only the
				// back and result callbacks.
				val context = impl.k(g2.z0_2.b_3) as Context
				val lifecycle = (impl.k(y4.b.a) as d0_2).lifecycle
				impl.T(-1403218914)
				var permissionState = impl.H()
				val empty = l.a
				if (permissionState === empty) {
					// The permission is read once, when the slot is first filled, and is not
					// checked again on recomposition. Below API 33 it is treated as granted.
					permissionState = androidx.compose.runtime.b.o(
						Build.VERSION.SDK_INT < 33 ||
								r3.a_2.a(context, "android.permission.POST_NOTIFICATIONS") == 0
					)
					impl.e0(permissionState)
				}
				val permissionGranted = permissionState as n1_2
				impl.p(false)
				val repository = viewModel.settingsRepository
				val key = PreferenceKeys.NOTIFICATION_PROMPT_ENABLED
				// observeKeyWithDefault is called again every time the body runs, and its flow is
				// wrapped by PreferenceFlowMapper with 0 before it is collected.
				val promptFlow = observeKeyWithDefault(repository.dataStore, key, false)
				// Until the flow emits, the prompt counts as enabled (initial value true).
				val promptEnabled = androidx.compose.runtime.b.e(
					PreferenceFlowMapper(promptFlow, 0), true, null, impl, 48, 2
				)
				impl.T(-1403210779)
				var dismissedState = impl.H()
				if (dismissedState === empty) {
					// dismissed starts false and is remembered without keys, so it lasts as long
					// as this call stays in the composition. PromptDismissAction is the only code
					// here that receives it.
					dismissedState = androidx.compose.runtime.b.o(false)
					impl.e0(dismissedState)
				}
				val dismissed = dismissedState as n1_2
				impl.p(false)
				val eligibility = StateCollectors.collectState(viewModel.eligibility, impl)
				impl.T(-1403205912)
				val lifecycleChanged = impl.g(lifecycle)
				var onBack = impl.H()
				// onBack is keyed only on lifecycle, so navController is captured when the
				// callback is first built or when lifecycle changes.
				if (lifecycleChanged || onBack === empty) {
					onBack = LifecycleNavigationAction(navController, lifecycle, 7)
					impl.e0(onBack)
				}
				val onBackAction = onBack as Function0
				impl.p(false)
				// The checks run in priority order. Only an explicit false eligibility shows the
				// fallback; null falls through. Next, the prompt appears if the permission is
				// missing, the prompt is enabled and it was not dismissed. Everything else goes to
				// the permission screen.
				if ((eligibility.value as Boolean?) == false) {
					impl.T(-549323988)
					impl.T(-1403191707)
					val viewModelChanged = impl.i(viewModel)
					var onConfirm = impl.H()
					if (viewModelChanged || onConfirm === empty) {
						onConfirm = ViewModelAction(5, viewModel)
						impl.e0(onConfirm)
					}
					impl.p(false)
					// The fallback screen receives null as its third argument and flags of 0.
					FallbackScreen.Content(onConfirm as Function0, onBackAction, null, impl, 0)
					impl.p(false)
				} else if (!(permissionGranted.value as Boolean) &&
					(promptEnabled.value as Boolean) &&
					!(dismissed.value as Boolean)
				) {
					impl.T(-548971053)
					impl.T(-1403176799)
					// Both prompt callbacks are rebuilt when either the view model or
					// navController changes.
					val allowInvalid = impl.i(viewModel) or impl.i(navController)
					var onAllow = impl.H()
					if (allowInvalid || onAllow === empty) {
						onAllow = ViewModelNavigationAction(viewModel, 12, navController)
						impl.e0(onAllow)
					}
					impl.p(false)
					impl.T(-1403165227)
					val dismissInvalid = impl.i(viewModel) or impl.i(navController)
					var onDismiss = impl.H()
					if (dismissInvalid || onDismiss === empty) {
						// dismissed is passed as the state holder itself, so the callback can flip
						// the same value that the branch condition above reads.
						onDismiss = PromptDismissAction(viewModel, navController, dismissed, 2)
						impl.e0(onDismiss)
					}
					impl.p(false)
					NotificationPromptScreen.Content(
						viewModel.settingsRepository,
						onAllow as Function0,
						onDismiss as Function0,
						onBackAction,
						impl,
						0,
					)
					impl.p(false)
				} else {
					impl.T(-548072673)
					impl.T(-1403148101)
					val resultInvalid = impl.i(navController) or impl.i(lifecycle)
					var onResult = impl.H()
					if (resultInvalid || onResult === empty) {
						// The result callback is handed to the permission screen as a two-argument
						// function.
						onResult = NavigationCallback(navController, 11, lifecycle)
						impl.e0(onResult)
					}
					impl.p(false)
					// Only extra's bits (0x380) are forwarded, so the screen sees its changed and
					// default state.
					PermissionScreen.Content(onBackAction, onResult as Function2, extraValue, impl, dirty and 0x380)
					impl.p(false)
				}
			}
			// The restart gets the resolved extraValue, which is null when extra was defaulted.
			impl.r()?.d = NotificationGateRestart(navController, viewModel, extraValue, changed, defaults)
		}

		/**
		 * Shows a screen for an optional Long id through w2_2.a, with a back callback built from
		 * navController and the lifecycle. A null id is forwarded as is.
		 */
		@JvmStatic
		fun OptionalIdRoute(navController: f0_2, id: Long?, composer: androidx.compose.runtime.m_2, changed: Int) {
			val impl = composer as s_2
			impl.V(1459725974)
			// id is compared through impl.g and fills the 16/32 field, so the skip test below uses
			// the same 18 as TimedRoute.
			val dirty = (if (impl.i(navController)) 4 else 2) or changed or (if (impl.g(id)) 32 else 16)
			if ((dirty and 0x13) == 18 && impl.x()) {
				impl.N()
			} else {
				val lifecycle = (impl.k(y4.b.a) as d0_2).lifecycle
				impl.T(-293828760)
				val invalid = impl.i(navController) or impl.i(lifecycle)
				var onBack = impl.H()
				if (invalid || onBack === l.a) {
					onBack = LifecycleNavigationAction(navController, lifecycle, 10)
					impl.e0(onBack)
				}
				impl.p(false)
				// Shifting by 3 moves id's bits into the callee's first-argument slot (0xe).
				w2_2.a(id, onBack as Function0, impl, (dirty shr 3) and 0xe)
			}
			// The restart is a NavigationCallback given changed, navController and id, so a replay
			// keeps the same id.
			impl.r()?.d = NavigationCallback(changed, 12, navController, id)
		}

		/**
		 * Built like SelectionRoute, except that the select callback also captures the
		 * AnalyticsUtil taken from LocalAnalyticsUtil.
		 */
		@JvmStatic
		fun TrackedActionRoute(navController: f0_2, composer: androidx.compose.runtime.m_2, changed: Int) {
			val impl = composer as s_2
			impl.V(-1784228258)
			if ((((if (impl.i(navController)) 4 else 2) or changed) and 3) == 2 && impl.x()) {
				impl.N()
			} else {
				val tracker = impl.k(LocalAnalyticsUtil) as AnalyticsUtil
				val lifecycle = (impl.k(y4.b.a) as d0_2).lifecycle
				impl.T(1330677263)
				val invalid = impl.i(navController) or impl.i(lifecycle)
				var onBack = impl.H()
				val empty = l.a
				if (invalid || onBack === empty) {
					onBack = LifecycleNavigationAction(navController, lifecycle, 6)
					impl.e0(onBack)
				}
				impl.p(false)
				impl.T(1330683472)
				// tracker is a key only for onSelect, since onBack does not capture it.
				val selectInvalid = impl.i(navController) or impl.i(lifecycle) or impl.i(tracker)
				var onSelect = impl.H()
				if (selectInvalid || onSelect === empty) {
					onSelect = LoggedNavigationAction(navController, lifecycle, tracker, 3)
					impl.e0(onSelect)
				}
				impl.p(false)
				// u1_2.c takes the flags first (0 here), then the back callback and the select
				// callback.
				u1_2.c(0, impl, onBack as Function0, onSelect as Function1)
			}
			impl.r()?.d = NavControllerScreenRestart(navController, changed, 1)
		}

		/**
		 * Composes SelectionScreen.Content with a remembered back callback and a remembered select
		 * callback. Both are built from navController and the lifecycle and are rebuilt when
		 * either changes.
		 */
		@JvmStatic
		fun SelectionRoute(navController: f0_2, composer: androidx.compose.runtime.m_2, changed: Int) {
			val impl = composer as s_2
			impl.V(1700141698)
			if ((((if (impl.i(navController)) 4 else 2) or changed) and 3) == 2 && impl.x()) {
				impl.N()
			} else {
				val lifecycle = (impl.k(y4.b.a) as d0_2).lifecycle
				impl.T(598611336)
				val invalid = impl.i(navController) or impl.i(lifecycle)
				var onBack = impl.H()
				val empty = l.a
				if (invalid || onBack === empty) {
					onBack = LifecycleNavigationAction(navController, lifecycle, 5)
					impl.e0(onBack)
				}
				impl.p(false)
				impl.T(598615055)
				val selectInvalid = impl.i(navController) or impl.i(lifecycle)
				var onSelect = impl.H()
				if (selectInvalid || onSelect === empty) {
					onSelect = LifecycleNavigationCallback(navController, 11, lifecycle)
					impl.e0(onSelect)
				}
				impl.p(false)
				// SelectionScreen.Content takes its flags first, then the two callbacks.
				SelectionScreen.Content(0, impl, onBack as Function0, onSelect as Function1)
			}
			impl.r()?.d = NavControllerScreenRestart(navController, changed, 0)
		}

		/**
		 * Shows the given ItemDetails through w2_2.c with a remembered back callback.
		 */
		@JvmStatic
		fun ItemDetailsRoute(
			navController: f0_2,
			details: ItemDetails,
			composer: androidx.compose.runtime.m_2,
			changed: Int,
		) {
			val impl = composer as s_2
			impl.V(1083286867)
			val dirty = (if (impl.i(navController)) 4 else 2) or changed or (if (impl.g(details)) 32 else 16)
			if ((dirty and 0x13) == 18 && impl.x()) {
				impl.N()
			} else {
				val lifecycle = (impl.k(y4.b.a) as d0_2).lifecycle
				impl.T(493930376)
				val invalid = impl.i(navController) or impl.i(lifecycle)
				var onBack = impl.H()
				if (invalid || onBack === l.a) {
					onBack = LifecycleNavigationAction(navController, lifecycle, 11)
					impl.e0(onBack)
				}
				impl.p(false)
				// details' field sits at bits 4 and 5. Shifting by 3 moves it to bits 1 and 2, so
				// 32 becomes 4 (changed) and 16 becomes 2 (unchanged) for the callee's first
				// argument.
				w2_2.c(details, null, onBack as Function0, impl, (dirty shr 3) and 0xe)
			}
			impl.r()?.d = NavigationCallback(changed, 13, navController, details)
		}

		/**
		 * Drives onboarding from the view model. It reads navigationState and pendingRoute, and
		 * shows a paywall dialog when the value derived from navigationState asks for one. While a
		 * route is pending it composes the route screen; otherwise it composes z4_2.a.
		 */
		@JvmStatic
		fun OnboardingNavigation(
			navController: f0_2,
			navigationViewModel: NavigationViewModel,
			composer: androidx.compose.runtime.m_2,
			changed: Int,
		) {
			val impl = composer as s_2
			impl.V(1691420651)
			val dirty = (if (impl.i(navController)) 4 else 2) or changed or
					(if (impl.i(navigationViewModel)) 32 else 16)
			if ((dirty and 0x13) == 18 && impl.x()) {
				impl.N()
			} else {
				val navigationState = androidx.compose.runtime.b.f(navigationViewModel.navigationState, impl)
				impl.T(-351889603)
				var paywallState = impl.H()
				val empty = l.a
				if (paywallState === empty) {
					// showPaywall starts false. Only PaywallVisibilityEffect and the two dialog
					// callbacks receive it.
					paywallState = androidx.compose.runtime.b.o(false)
					impl.e0(paywallState)
				}
				val showPaywall = paywallState as n1_2
				impl.p(false)
				val pendingRoute = androidx.compose.runtime.b.f(navigationViewModel.pendingRoute, impl)
				val state = navigationState.value as NavigationState
				impl.T(-351884677)
				// The derived state is rebuilt whenever the navigation state value changes.
				val stateChanged = impl.g(state)
				var derived = impl.H()
				if (stateChanged || derived === empty) {
					// StateMapper with 2 works from the navigationState holder, not from the value
					// read into state above.
					derived = androidx.compose.runtime.b.i(StateMapper(navigationState, 2))
					impl.e0(derived)
				}
				val paywallRequested = derived as t3_2
				impl.p(false)
				// requested is read during composition, so a change in the derived value changes
				// the key passed to q0_2.d.
				val requested = paywallRequested.value as Boolean
				// The effect is keyed on requested, so it runs again each time the request flips.
				impl.T(-351874826)
				val requestedChanged = impl.g(paywallRequested)
				var effect = impl.H()
				if (requestedChanged || effect === empty) {
					effect = PaywallVisibilityEffect(showPaywall, paywallRequested, null)
					impl.e0(effect)
				}
				impl.p(false)
				// q0_2.d receives the remembered effect together with requested.
				q0_2.d(impl, effect as Function2, requested)
				val visible = showPaywall.value as Boolean
				impl.T(-351864563)
				// showPaywall is remembered for the life of this composition, so only the view
				// model invalidates these callbacks.
				val dismissInvalid = impl.i(navigationViewModel)
				var onDismiss = impl.H()
				if (dismissInvalid || onDismiss === empty) {
					// The dismiss and confirm callbacks differ only in the final 0 or 1 given to
					// PaywallDialogAction.
					onDismiss = PaywallDialogAction(showPaywall, navigationViewModel, 0)
					impl.e0(onDismiss)
				}
				impl.p(false)
				impl.T(-351860211)
				val confirmInvalid = impl.i(navigationViewModel)
				var onConfirm = impl.H()
				if (confirmInvalid || onConfirm === empty) {
					onConfirm = PaywallDialogAction(showPaywall, navigationViewModel, 1)
					impl.e0(onConfirm)
				}
				impl.p(false)
				// Both dialog callbacks capture showPaywall, the same holder that visible was read
				// from.
				PaywallDialog.Show(
					visible,
					"onboarding",
					"OnboardingAppPaywallDialogV3",
					null,
					null,
					onDismiss as Function0,
					onConfirm as Function0,
					impl,
					432,
					24,
				)
				val route = pendingRoute.value as String?
				impl.T(-351855214)
				// The route screen is composed only while a route is pending. Without one, z4_2.a
				// is composed instead.
				val routeShown = route != null
				// routeShown records the branch choice, so the check after impl.p(false) uses the
				// same decision as the branch.
				if (route != null) {
					impl.T(-1985664961)
					val navigateInvalid = impl.i(navController) or impl.i(navigationViewModel)
					var onNavigate = impl.H()
					if (navigateInvalid || onNavigate === empty) {
						onNavigate = OnboardingRouteAction(navController, navigationViewModel)
						impl.e0(onNavigate)
					}
					impl.p(false)
					// dirty and 0xe forwards only navController's field, which matches
					// RouteScreen.Content's first argument.
					RouteScreen.Content(
						navController, route, null, null, null, null, null, null,
						onNavigate as Function1, impl, dirty and 0xe,
					)
				}
				impl.p(false)
				if (!routeShown) {
					z4_2.a(null, 0L, 0.0f, 0L, 0, impl, 0, 31)
				}
			}
			impl.r()?.d = NavigationScreenRestart(navController, navigationViewModel, changed, 1)
		}

		/**
		 * Passes one remembered back callback, built from navController and the lifecycle, to a
		 * single composable with flags of 0.
		 */
		@JvmStatic
		fun SimpleActionRoute(navController: f0_2, composer: androidx.compose.runtime.m_2, changed: Int) {
			val impl = composer as s_2
			impl.V(541234227)
			if ((((if (impl.i(navController)) 4 else 2) or changed) and 3) == 2 && impl.x()) {
				impl.N()
			} else {
				val lifecycle = (impl.k(y4.b.a) as d0_2).lifecycle
				impl.T(271016265)
				val invalid = impl.i(navController) or impl.i(lifecycle)
				var onBack = impl.H()
				if (invalid || onBack === l.a) {
					onBack = LifecycleNavigationAction(navController, lifecycle, 9)
					impl.e0(onBack)
				}
				impl.p(false)
				com.facebook.appevents.h_2.a(onBack as Function0, impl, 0)
			}
			impl.r()?.d = NavControllerScreenRestart(navController, changed, 3)
		}

		/**
		 * Composes StartupScreen.Content with a ready callback that captures navController and the
		 * navigationState holder.
		 */
		@JvmStatic
		fun StartupRoute(
			navController: f0_2,
			viewModel: NavigationViewModel,
			composer: androidx.compose.runtime.m_2,
			changed: Int,
		) {
			val impl = composer as s_2
			impl.V(-973900545)
			// Here the dirty bits are tested inline and not kept, since the body forwards no
			// flags. As in the other two-argument routes, 18 means both arguments are unchanged.
			if ((((if (impl.i(navController)) 4 else 2) or changed or (if (impl.i(viewModel)) 32 else 16)) and 0x13) == 18 &&
				impl.x()
			) {
				impl.N()
			} else {
				val navigationState = androidx.compose.runtime.b.f(viewModel.navigationState, impl)
				impl.T(-1848597077)
				// The callback is rebuilt when the navigationState holder or navController
				// changes. A new value inside the same holder keeps the existing callback.
				val invalid = impl.g(navigationState) or impl.i(navController)
				var onReady = impl.H()
				if (invalid || onReady === l.a) {
					// The callback captures the navigationState holder rather than its value, so
					// it reads the current state when it is invoked.
					onReady = kp.j_2(navController, 1, navigationState)
					impl.e0(onReady)
				}
				impl.p(false)
				StartupScreen.Content(onReady as Function0, impl, 0)
			}
			impl.r()?.d = NavigationScreenRestart(navController, viewModel, changed, 0)
		}

		/**
		 * Builds a clickable card with a title, a description, an optional icon, optional trailing
		 * content and a count. Each argument owns a two-bit field in dirty, from title at bits 1
		 * and 2 through count at bits 22 and 23.
		 */
		@JvmStatic
		fun FeatureCard(
			title: String,
			description: String,
			modifier: g1.p_2,
			icon: t1.f_2?,
			onClick: Function0,
			trailing: b1.d_2?,
			eventName: String?,
			count: Int,
			composer: androidx.compose.runtime.m_2,
			changed: Int,
			defaults: Int,
		) {
			val impl = composer as s_2
			impl.V(855631673)
			// A parameter is only compared when the caller has not already set its bits in
			// changed.
			var dirty = if ((changed and 6) == 0) {
				(if (impl.g(title)) 4 else 2) or changed
			} else {
				changed
			}
			if ((changed and 0x30) == 0) {
				dirty = dirty or (if (impl.g(description)) 32 else 16)
			}
			if ((changed and 0x180) == 0) {
				dirty = dirty or (if (impl.g(modifier)) 256 else 128)
			}
			// Bits 8, 0x20 and 0x80 of defaults mark icon, trailing and count as defaulted. Their
			// default values are applied only when the body runs.
			val iconDefault = defaults and 8
			if (iconDefault != 0) {
				// 0xc00 sets both bits of icon's field. The skip test reads only the lower bit, so
				// a defaulted icon always counts as unchanged.
				dirty = dirty or 0xc00
			} else if ((changed and 0xc00) == 0) {
				dirty = dirty or (if (impl.g(icon)) 2048 else 1024)
			}
			if ((changed and 0x6000) == 0) {
				dirty = dirty or (if (impl.i(onClick)) 16384 else 8192)
			}
			val trailingDefault = defaults and 0x20
			var trailingContent = trailing
			if (trailingDefault != 0) {
				dirty = dirty or 0x30000
			} else if ((0x30000 and changed) == 0) {
				dirty = dirty or (if (impl.i(trailing)) 131072 else 65536)
			}
			if ((0x180000 and changed) == 0) {
				dirty = dirty or (if (impl.g(eventName)) 1048576 else 524288)
			}
			val countDefault = defaults and 0x80
			var countValue = count
			if (countDefault != 0) {
				dirty = dirty or 0xc00000
			} else if ((changed and 0xc00000) == 0) {
				dirty = dirty or (if (impl.e(count)) 8388608 else 4194304)
			}
			// The skip test below masks with 0x492493, which is the lower bit of all eight fields
			// plus bit 0. It compares the result with 4793490, which is 0x492492: every field
			// unchanged and bit 0 clear.
			val cardIcon: t1.f_2?
			if ((dirty and 0x492493) == 4793490 && impl.x()) {
				impl.N()
				// cardIcon is assigned on both paths because the restart below reads it.
				cardIcon = icon
			} else {
				cardIcon = if (iconDefault != 0) null else icon
				if (trailingDefault != 0) {
					trailingContent = null
				}
				if (countDefault != 0) {
					countValue = 0
				}
				// The tracker is read from LocalAnalyticsUtil and is one of the click action's
				// keys.
				val tracker = impl.k(LocalAnalyticsUtil) as AnalyticsUtil
				val shape = h0.e_2.a(12f)
				val colors = e5_2.i(q_2.e, (impl.k(e1_2.a) as c1_2).a, impl, 6, 12)
				val elevation = e5_2.j(63, 0.0f)
				val cardModifier = androidx.compose.foundation.layout.a_2.j(
					androidx.compose.foundation.layout.c_2.e(modifier, 155f, 0.0f, 2), 0.0f, 8f, 1
				)
				impl.T(-1251891747)
				// The click action is rebuilt when the tracker changes, or when eventName or
				// onClick is marked changed.
				val invalid = impl.i(tracker) or ((0x380000 and dirty) == 1048576) or ((dirty and 0xe000) == 16384)
				// In the key test above, 0x380000 and dirty equals 1048576 only when eventName's
				// field is exactly "changed", and 0xe000 and dirty equals 16384 likewise for
				// onClick. For example, an unchanged eventName gives 524288, which does not match.
				var onCardClick = impl.H()
				if (invalid || onCardClick === l.a) {
					onCardClick = CardClickAction(tracker, eventName, onClick, 0)
					impl.e0(onCardClick)
				}
				impl.p(false)
				// CardContent captures the resolved count, trailing content and icon, so applied
				// defaults reach the card body as 0 and null.
				e5_2.c(
					androidx.compose.foundation.a_2.d(7, onCardClick as Function0, cardModifier, null, false),
					shape,
					colors,
					elevation,
					b1.j_2.d(-1335397589, CardContent(countValue, trailingContent, cardIcon, title, description), impl),
					impl,
					196608,
					16,
				)
			}
			// The restart carries the resolved values, so a replay does not re-apply the defaults.
			impl.r()?.d = CardRestart(
				title, description, modifier, cardIcon, onClick, trailingContent, eventName, countValue, changed, defaults
			)
		}

}
