package app.util3

import actions.LoggedNavigationAction
import actions.NavigationCallback
import actions.ViewModelAction
import app.analytics.LocalAnalyticsUtil
import app.analytics.AnalyticsUtil
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.ExtractedText
import androidx.compose.runtime.l
import androidx.compose.runtime.n1_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.s_2
import androidx.compose.runtime.t3_2
import androidx.lifecycle.LifecycleOwner as d0_2
import app.appcheck.g_2
import c0.q1_2
import c3.c_2
import c3.d_2
import c3.n_2
import cards.CardClickAction
import cards.CardContent
import cards.CardRestart
import com.google.android.gms.cloudmessaging.zzv
import com.google.android.gms.internal.gtm.r2_2
import com.google.android.gms.internal.gtm.u1_2
import com.google.android.gms.internal.gtm.w2_2
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.r_2
import app.campaign.observeKeyWithDefault
import ee.evralor.security.R
import fallback.FallbackScreen
import fq.e0_2
import fq.j0_2
import g2.n3_2
import task.u_2
import itemdetails.ItemDetails
import java.io.FileNotFoundException
import java.io.IOException
import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlinx.coroutines.Dispatchers
import l0.b
import app.dispatch2.f0_2
import ma.f_2
import kotlinx.coroutines.CoroutineScope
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
import app.collections.readonly.v_2
import paywall.PaywallDialog
import permissionscreen.PermissionScreen
import app.prefs.keys.PreferenceKeys
import promptactions.PromptDismissAction
import q2.t_2
import q2.y0_2
import q2.z0_2
import r0.c1_2
import r0.e1_2
import r0.e5_2
import r0.z4_2
import routing.RouteScreen
import selectionscreen.SelectionScreen
import settings.PreferenceFlowMapper
import okhttp3.TlsVersion
import kotlinx.coroutines.SupervisorJob
import startup.StartupScreen
import state.StateCollectors
import stateutil.StateMapper
import timedscreen.TimedScreen
import timedscreen.TimedScreenRestart
import u2.m_2
import unnamed.LifecycleNavigationCallback
import unnamed.NotificationGateRestart
import unnamed.ViewModelNavigationAction
import v2.y_2

abstract class ComposeUtils {

	open fun primaryText(): String? = null

	open fun secondaryText(): String? = null

	companion object {

		const val NONE_A = 0
		const val NONE_B = 0
		const val NONE_C = 0
		const val NONE_E = 0

		/** Cached result of [isLogcatEnabled]. */
		@JvmField
		var logcatEnabled: Boolean? = null

		/** Approximates the cube root of `this` with two refinement steps. */
		@JvmStatic
		fun Float.cubeRoot(): Float {
			// The starting estimate comes from integer arithmetic on the float's raw bits. Each
			// following line is one refinement step, x - (x - v / x²) / 3. Two steps are taken, so
			// the result stays an approximation.
			val initial = java.lang.Float.intBitsToFloat(
				((java.lang.Float.floatToRawIntBits(this).toLong() and 0x1ffffffffL) / 3).toInt() + 709952852
			)
			val iteration1 = initial - (initial - this / (initial * initial)) * 0.33333334f
			return iteration1 - (iteration1 - this / (iteration1 * iteration1)) * 0.33333334f
		}

		@JvmStatic
		fun cachedParagraph(
			lastPara: b?,
			text: n_2,
			direction: z0_2,
			constraints: c_2,
			density: m_2,
		): b {

			// First try the caller's previous paragraph, then the single shared one in b.h.
			// Density is compared by identity, so an equal but distinct density object misses both
			// caches.
			if (lastPara != null &&
				text == lastPara.a &&
				direction == lastPara.b_3 &&
				constraints.a() == lastPara.c.a &&
				density === lastPara.d
			) {
				return lastPara
			}

			val cached = b.h
			if (cached != null &&
				text == cached.a &&
				direction == cached.b_3 &&
				constraints.a() == cached.c.a && density === cached.d
			) {
				return cached
			}

			// Only reached on a cache miss. The new paragraph replaces b.h, so the shared cache
			// only ever holds the most recently built paragraph.
			val contextualDirection = t_2.h(direction, text)

			val paraConstraints = d_2(
				constraints.a(),
				constraints.T(),
			)

			val newPara = b(text, contextualDirection, paraConstraints, density)

			b.h = newPara
			return newPara

		}

		@JvmStatic
		@Throws(IOException::class)
		fun handshake(session: SSLSession): fq.t_2 {
			val emptyCertificates: List<Certificate> = v_2.a

			// A missing cipher suite or protocol throws IllegalStateException. The null suites and
			// "NONE" throw IOException instead, so the handshake counts as failed I/O.
			val cipherSuiteString = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
			if (cipherSuiteString == "TLS_NULL_WITH_NULL_NULL" ||
				cipherSuiteString == "SSL_NULL_WITH_NULL_NULL"
			) {
				throw IOException("cipherSuite == $cipherSuiteString")
			}
			val cipherSuite = fq.n_2.b_3.g(cipherSuiteString)

			val tlsVersionString = session.protocol ?: throw IllegalStateException("tlsVersion == null")
			if ("NONE" == tlsVersionString) {
				throw IOException("tlsVersion == NONE")
			}
			val tlsVersion = TlsVersion.forJavaName(tlsVersionString)

			// An unverified peer gives an empty certificate list rather than failing the
			// handshake.
			val peerCertificates = try {
				val certificates = session.peerCertificates
				if (certificates != null) gq.b.k(*certificates) else emptyCertificates
			} catch (e: SSLPeerUnverifiedException) {
				emptyCertificates
			}

			val localCertificates = session.localCertificates

			return fq.t_2(
				tlsVersion,
				cipherSuite,
				if (localCertificates != null) gq.b.k(*localCertificates) else emptyCertificates,
				e0.c_2(1, peerCertificates),
			)
		}

		@JvmStatic
		fun wrapView(
			nativeView: View,
		): gc.a_2 = gc.a_2.u(f_2.v(nativeView))

		@JvmStatic
		fun getPoolingContainerListenerHolder(view: View): g4.b {
			// The holder is created lazily and stored in the view's tag, so later calls for the
			// same view return the same instance.
			var holder = view.getTag(R.id_2.pooling_container_listener_holder_tag) as g4.b?
			if (holder == null) {
				holder = g4.b()
				view.setTag(R.id_2.pooling_container_listener_holder_tag, holder)
			}
			return holder
		}

		/**
		 * The application context is preferred, so every context reads the same preference file.
		 * this is used only when applicationContext is null.
		 */
		@JvmStatic
		fun Context.getMessagingPreferences(): SharedPreferences =
			(applicationContext ?: this).getSharedPreferences(/* name = */ "com.google.firebase.messaging",/* mode = */ 0)

		@JvmStatic
		fun buildConsoleUrl(
			projectId: String,
			appId: String,
		): String =
			hi.b.l(
				"https://console.firebase.google.com/project/",
				projectId,
				"/performance/app/android:",
				appId,
			)

		@JvmStatic
		fun castToLayoutSpec(measurable: d2.n_2): q1_2? {
			val spec = measurable.c()
			return if (spec is q1_2) spec else null
		}

		@JvmStatic
		fun getWeight(weight: q1_2?): Float = weight?.a ?: 0.0f

		@JvmStatic
		fun isCacheable(request: e0_2, response: j0_2): Boolean {
			// Only the listed status codes are cacheable by default. 302 and 307 also qualify when
			// there is an Expires header or when one of the other response checks holds. Every
			// other code returns false.
			when (response.d) {
				200, 203, 204, 300, 301, 308, 404, 405, 410, 414, 501 -> Unit
				302, 307 -> if (
					j0_2.b(response, "Expires") == null &&
					response.a().c == -1 &&
					!response.a().f &&
					!response.a().e
				) {
					return false
				}

				else -> return false
			}
			// Even a cacheable status is rejected when either the response or the request has
			// a().b set.
			return !response.a().b && !request.a().b
		}

		@JvmStatic
		fun isLogcatEnabled(context: Context): Boolean {
			// Only a successful read is cached. On failure it returns false without caching, so
			// the next call reads the manifest again.
			logcatEnabled?.let { return it }

			return try {
				val applicationInfo = context.packageManager.getApplicationInfo(
					/* packageName = */ context.packageName,
					/* flags = */ PackageManager.GET_META_DATA,
				)
				// If there is no meta-data bundle, the !! throws NullPointerException, which is
				// caught below and gives false.
				val enabled =
					applicationInfo.metaData!!.getBoolean("firebase_performance_logcat_enabled", false)
				logcatEnabled = enabled
				enabled
			} catch (e1: PackageManager.NameNotFoundException) {
				val logger = fh.a_2.d()
				e1.message
				logger.a()
				false
			} catch (e1: NullPointerException) {
				val logger = fh.a_2.d()
				e1.message
				logger.a()
				false
			}
		}

		@JvmStatic
		fun isNonHopByHopHeader(name: String): Boolean =
			!name.equals("Connection", ignoreCase = true) &&
					!name.equals("Keep-Alive", ignoreCase = true) &&
					!name.equals("Proxy-Authenticate", ignoreCase = true) &&
					!name.equals("Proxy-Authorization", ignoreCase = true) &&
					!name.equals("TE", ignoreCase = true) &&
					!name.equals("Trailers", ignoreCase = true) &&
					!name.equals("Transfer-Encoding", ignoreCase = true) &&
					!name.equals("Upgrade", ignoreCase = true)

		/** True unless the byte is a UTF-8 continuation byte (0x80..0xBF). */
		@JvmStatic
		fun isNotContinuationByte(value: Byte): Boolean = value > -65

		@JvmStatic
		fun lerp(start: Float, stop: Float, fraction: Float): Float = fraction * stop + (1 - fraction) * start

		/**
		 * The difference is rounded, not the endpoints. For example, lerp(0, 10, 0.25f) gives 0 +
		 * round(2.5) = 3. A fraction outside 0..1 extrapolates past start or stop.
		 */
		@JvmStatic
		fun lerp(start: Int, stop: Int, fraction: Float): Int =
			start + Math.round((stop - start).toDouble() * fraction).toInt()

		@JvmStatic
		fun createPreferencesDataStore(name: String, corruptionHandler: u_2? = null): l4.b {
			// Each store gets its own scope: the IO dispatcher combined with a new job.
			val migrations = l4.a_2.d
			val io = Dispatchers.IO
			val job = SupervisorJob()
			val scope = CoroutineScope(io + job)
			return l4.b(name, corruptionHandler, migrations, scope)
		}

		@JvmStatic
		fun roundToInt(value: Double): Int {
			if (value.isNaN()) {
				throw IllegalArgumentException("Cannot round NaN value.")
			}
			// Math.round(Double) returns a Long, so toInt alone would keep only the low bits.
			// Clamping first makes 3e9 give Int.MAX_VALUE.
			return if (value > 2.147483647E9) {
				Int.MAX_VALUE
			} else if (value < -2.147483648E9) {
				Int.MIN_VALUE
			} else {
				Math.round(value).toInt()
			}
		}

		@JvmStatic
		fun roundToInt(value: Float): Int {
			if (value.isNaN()) {
				throw IllegalArgumentException("Cannot round NaN value.")
			}
			// Math.round(Float) already returns an Int and saturates at the Int range, so no clamp
			// is needed here.
			return Math.round(value)
		}

		@JvmStatic
		fun roundToLong(value: Double): Long {
			if (value.isNaN()) {
				throw IllegalArgumentException("Cannot round NaN value.")
			}
			return Math.round(value)
		}

		@JvmStatic
		fun clampToInt(value: Long): Int {
			// For example, 3_000_000_000L gives Int.MAX_VALUE instead of wrapping to a negative
			// value.
			if (value > 2147483647L) {
				return Int.MAX_VALUE
			}
			if (value < -2147483648L) {
				return Int.MIN_VALUE
			}
			return value.toInt()
		}

		@JvmStatic
		fun Context.setProxyRetention(
			rpcClient: r_2,
			enabled: Boolean,
		) {
			// Below API 29 this does nothing. The request is only sent when no value is stored yet
			// or the stored value differs from enabled.
			if (Build.VERSION.SDK_INT >= 29) {
				val preferences = getMessagingPreferences()
				if (!preferences.contains("proxy_retention") ||
					preferences.getBoolean("proxy_retention", false) != enabled
				) {
					val rpc = rpcClient.c
					// An older service version gets an already-failed task with
					// SERVICE_NOT_AVAILABLE, and that task still reaches the listener below.
					val task = if (rpc.c.a() >= 241100000) {
						val bundle = Bundle()
						bundle.putBoolean("proxy_retention", enabled)
						val messenger = zzv.a(rpc.b)
						// The counter is bumped under the messenger's lock, so concurrent requests
						// get distinct ids.
						val requestId = synchronized(messenger) { messenger.d++ }
						messenger.b(kc.c_2(requestId, 4, bundle, 0))
					} else {
						Tasks.d(IOException("SERVICE_NOT_AVAILABLE"))
					}
					task.e(o.a_2(1), g_2(this, enabled))
				}
			}
		}

		@JvmStatic
		fun preferencesKey(name: String): m4.e_2 = m4.e_2(name)

		@JvmStatic
		fun typedPreferencesKey(name: String): m4.e_2 = m4.e_2(name)

		@JvmStatic
		fun BasicActionRoute(navController: f0_2, composer: androidx.compose.runtime.m_2, changed: Int) {
			val impl = composer as s_2
			impl.V(261218814)
			// The body is bypassed only when navController is marked unchanged (the value 2 in the
			// low bits) and impl.x() holds.
			if ((((if (impl.i(navController)) 4 else 2) or changed) and 3) == 2 && impl.x()) {
				impl.N()
			} else {
				val lifecycle = (impl.k(y4.b.a) as d0_2).lifecycle
				impl.T(613565608)
				val invalid = impl.i(navController) or impl.i(lifecycle)
				var onAction = impl.H()
				// The stored callback is reused unless one of its inputs changed or the slot still
				// holds l.a. This pattern repeats for every remembered value below.
				if (invalid || onAction === l.a) {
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

		@JvmStatic
		fun TimedRoute(navController: f0_2, argument: Long, composer: androidx.compose.runtime.m_2, changed: Int) {
			val impl = composer as s_2
			impl.V(-1222233663)
			val dirty = (if (impl.i(navController)) 4 else 2) or changed or (if (impl.f(argument)) 32 else 16)
			// 0x13 covers both arguments. 18 is 2 | 16, meaning both navController and argument
			// are marked unchanged.
			if ((dirty and 0x13) == 18 && impl.x()) {
				impl.N()
			} else {
				TimedScreen.Content(navController, argument, impl, dirty and 0x7e)
			}
			impl.r()?.d = TimedScreenRestart(navController, argument, changed, 1)
		}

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
				if (extraDefault != 0) {
					extraValue = null
				}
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
				val promptFlow = observeKeyWithDefault(repository.dataStore, key, false)
				// Until the flow emits, the prompt counts as enabled (initial value true).
				val promptEnabled = androidx.compose.runtime.b.e(
					PreferenceFlowMapper(promptFlow, 0), true, null, impl, 48, 2
				)
				impl.T(-1403210779)
				var dismissedState = impl.H()
				if (dismissedState === empty) {
					dismissedState = androidx.compose.runtime.b.o(false)
					impl.e0(dismissedState)
				}
				val dismissed = dismissedState as n1_2
				impl.p(false)
				val eligibility = StateCollectors.collectState(viewModel.eligibility, impl)
				impl.T(-1403205912)
				val lifecycleChanged = impl.g(lifecycle)
				var onBack = impl.H()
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
					FallbackScreen.Content(onConfirm as Function0, onBackAction, null, impl, 0)
					impl.p(false)
				} else if (!(permissionGranted.value as Boolean) &&
					(promptEnabled.value as Boolean) &&
					!(dismissed.value as Boolean)
				) {
					impl.T(-548971053)
					impl.T(-1403176799)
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

		@JvmStatic
		fun OptionalIdRoute(navController: f0_2, id: Long?, composer: androidx.compose.runtime.m_2, changed: Int) {
			val impl = composer as s_2
			impl.V(1459725974)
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
			impl.r()?.d = NavigationCallback(changed, 12, navController, id)
		}

		/** Packs the same float bits into both halves of a long. */
		@JvmStatic
		fun packSameValue(value: Float): Long =
			(java.lang.Float.floatToRawIntBits(value).toLong() shl 32) or
					(java.lang.Float.floatToRawIntBits(value).toLong() and 0xffffffffL)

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
				val selectInvalid = impl.i(navController) or impl.i(lifecycle) or impl.i(tracker)
				var onSelect = impl.H()
				if (selectInvalid || onSelect === empty) {
					onSelect = LoggedNavigationAction(navController, lifecycle, tracker, 3)
					impl.e0(onSelect)
				}
				impl.p(false)
				u1_2.c(0, impl, onBack as Function0, onSelect as Function1)
			}
			impl.r()?.d = NavControllerScreenRestart(navController, changed, 1)
		}

		@JvmStatic
		fun createDensity(context: Context): c3.e_2 {
			val fontScale = context.resources.configuration.fontScale
			return c3.e_2(
				context.resources.displayMetrics.density,
				fontScale,
				d3.b.a(fontScale) ?: c3.o_2(fontScale),
			)
		}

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
				SelectionScreen.Content(0, impl, onBack as Function0, onSelect as Function1)
			}
			impl.r()?.d = NavControllerScreenRestart(navController, changed, 0)
		}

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
				w2_2.c(details, null, onBack as Function0, impl, (dirty shr 3) and 0xe)
			}
			impl.r()?.d = NavigationCallback(changed, 13, navController, details)
		}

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
					derived = androidx.compose.runtime.b.i(StateMapper(navigationState, 2))
					impl.e0(derived)
				}
				val paywallRequested = derived as t3_2
				impl.p(false)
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
				q0_2.d(impl, effect as Function2, requested)
				val visible = showPaywall.value as Boolean
				impl.T(-351864563)
				// showPaywall is remembered for the life of this composition, so only the view
				// model invalidates these callbacks.
				val dismissInvalid = impl.i(navigationViewModel)
				var onDismiss = impl.H()
				if (dismissInvalid || onDismiss === empty) {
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
				if (route != null) {
					impl.T(-1985664961)
					val navigateInvalid = impl.i(navController) or impl.i(navigationViewModel)
					var onNavigate = impl.H()
					if (navigateInvalid || onNavigate === empty) {
						onNavigate = OnboardingRouteAction(navController, navigationViewModel)
						impl.e0(onNavigate)
					}
					impl.p(false)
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

		@JvmStatic
		fun StartupRoute(
			navController: f0_2,
			viewModel: NavigationViewModel,
			composer: androidx.compose.runtime.m_2,
			changed: Int,
		) {
			val impl = composer as s_2
			impl.V(-973900545)
			if ((((if (impl.i(navController)) 4 else 2) or changed or (if (impl.i(viewModel)) 32 else 16)) and 0x13) == 18 &&
				impl.x()
			) {
				impl.N()
			} else {
				val navigationState = androidx.compose.runtime.b.f(viewModel.navigationState, impl)
				impl.T(-1848597077)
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
			val cardIcon: t1.f_2?
			if ((dirty and 0x492493) == 4793490 && impl.x()) {
				impl.N()
				cardIcon = icon
			} else {
				cardIcon = if (iconDefault != 0) null else icon
				if (trailingDefault != 0) {
					trailingContent = null
				}
				if (countDefault != 0) {
					countValue = 0
				}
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
				var onCardClick = impl.H()
				if (invalid || onCardClick === l.a) {
					onCardClick = CardClickAction(tracker, eventName, onClick, 0)
					impl.e0(onCardClick)
				}
				impl.p(false)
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

		@JvmStatic
		fun toExtractedText(value: y_2): ExtractedText {
			val text = ExtractedText()
			val content = value.a.b
			text.text = content
			text.startOffset = 0
			text.partialEndOffset = content.length
			// A partialStartOffset of -1 tells the input method that the whole text is being
			// reported, not a changed range.
			text.partialStartOffset = -1
			val selection = value.b
			text.selectionStart = y0_2.e(selection)
			text.selectionEnd = y0_2.d(selection)
			// 1 is ExtractedText.FLAG_SINGLE_LINE. It is set only when the text has no newline.
			text.flags = if (!kp.o_2.Z(value.a.b, '\n')) 1 else 0
			return text
		}

		/** Notifies the pooling container listeners of every view in the hierarchy, last registered first. */
		@JvmStatic
		fun View.releasePoolingContainerChildren() {
			val iterator = r2_2.e(this).iterator()
			while (iterator.hasNext()) {
				val listeners = getPoolingContainerListenerHolder(iterator.next() as View).a
				for (index in listeners.lastIndex downTo 0) {
					(listeners[index] as n3_2).a.d()
				}
			}
		}

		@JvmStatic
		fun requireArgument(message: String, condition: Boolean) {
			if (!condition) {
				throw IllegalArgumentException(message)
			}
		}

		@JvmStatic
		fun requireNonNegative(value: Int) {
			if (value < 0) {
				throw IllegalArgumentException()
			}
		}

		@JvmStatic
		fun checkElementIndex(index: Int, size: Int) {
			if (index < 0 || index >= size) {
				throw IndexOutOfBoundsException(hi.b.j("index: ", index, size, ", size: "))
			}
		}

		@JvmStatic
		fun checkNotNullValue(value: Any?, message: String) {
			if (value == null) {
				throw NullPointerException(message)
			}
		}

		@JvmStatic
		fun checkPositionIndex(index: Int, size: Int) {
			// Unlike checkElementIndex, index == size is accepted, because it is a valid insertion
			// position.
			if (index < 0 || index > size) {
				throw IndexOutOfBoundsException(hi.b.j("index: ", index, size, ", size: "))
			}
		}

		@JvmStatic
		fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
			// Bounds are checked before order. So fromIndex 5, toIndex 3, size 10 passes this
			// check and then throws IllegalArgumentException.
			if (fromIndex < 0 || toIndex > size) {
				throw IndexOutOfBoundsException(
					hi.b.q("fromIndex: ", fromIndex, ", toIndex: ", ", size: ", toIndex).append(size).toString()
				)
			}
			if (fromIndex > toIndex) {
				throw IllegalArgumentException(hi.b.j("fromIndex: ", fromIndex, toIndex, " > toIndex: "))
			}
		}

		/** Merges cached response headers with those of a conditional network response. */
		@JvmStatic
		fun combineHeaders(cachedHeaders: fq.u_2, networkHeaders: fq.u_2): fq.u_2 {
			val builder = com.android.billingclient.api.t_2(1)
			val cachedSize = cachedHeaders.size()
			for (index in 0 until cachedSize) {
				val name = cachedHeaders.b(index)
				val value = cachedHeaders.h(index)
				// A cached Warning header is dropped when kp.v_2.V matches its value against "1".
				// The three content headers always keep the cached value. Hop-by-hop headers are
				// copied from the cache. Any other header is kept only if the network response
				// lacks it.
				if ((!"Warning".equals(name, ignoreCase = true) || !kp.v_2.V(value, "1", false)) &&
					("Content-Length".equals(name, ignoreCase = true) ||
							"Content-Encoding".equals(name, ignoreCase = true) ||
							"Content-Type".equals(name, ignoreCase = true) ||
							!isNonHopByHopHeader(name) ||
							networkHeaders.a(name) == null)
				) {
					builder.e(name, value)
				}
			}
			val networkSize = networkHeaders.size()
			for (index in 0 until networkSize) {
				val name = networkHeaders.b(index)
				// The network response never overrides the content headers and never adds
				// hop-by-hop headers. Everything else from it is appended.
				if (!"Content-Length".equals(name, ignoreCase = true) &&
					!"Content-Encoding".equals(name, ignoreCase = true) &&
					!"Content-Type".equals(name, ignoreCase = true) &&
					isNonHopByHopHeader(name)
				) {
					builder.e(name, networkHeaders.h(index))
				}
			}
			return builder.f()
		}

		@JvmStatic
		fun addComposableDestination(
			graphBuilder: m7.d0_2,
			route: String,
			arguments: List<m7.e_2> = v_2.a,
			content: b1.d_2,
		) {
			val deepLinks: List<m7.w_2> = v_2.a
			val provider = graphBuilder.f
			val navigator = provider.b(m7.f_2.d(n7.i_2::class.java)) as n7.i_2
			val destinationBuilder = n7.j_2(navigator, route, content)
			// Arguments are keyed by name, so a later argument with the same name replaces an
			// earlier one.
			for (argument in arguments) {
				(destinationBuilder.c as LinkedHashMap<String, m7.g_2>)[argument.a] = argument.b
			}
			for (deepLink in deepLinks) {
				(destinationBuilder.e as ArrayList<m7.w_2>).add(deepLink)
			}
			graphBuilder.h.add(destinationBuilder.a())
		}

		/** Deletes everything below [directory], rethrowing the first failure after trying all children. */
		@JvmStatic
		fun deleteContents(fileSystem: uq.n_2, directory: uq.y_2) {
			// A missing directory is treated as already empty.
			val children = try {
				fileSystem.f(directory)
			} catch (e: FileNotFoundException) {
				return
			}
			var exception: IOException? = null
			for (child in children) {
				try {
					// A subdirectory is emptied before it is deleted, since its contents must go
					// first.
					if (fileSystem.g(child).b) {
						deleteContents(fileSystem, child)
					}
					fileSystem.c(child)
				} catch (e: IOException) {
					// One failing child does not stop the loop. Only the first exception is kept
					// and rethrown at the end.
					if (exception == null) {
						exception = e
					}
				}
			}
			if (exception != null) {
				throw exception
			}
		}

		@JvmStatic
		fun isSameValue(first: Int, second: Int): Boolean = first == second
	}
}
