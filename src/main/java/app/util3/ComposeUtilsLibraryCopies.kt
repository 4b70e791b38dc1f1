/*
 * Gathers helpers for text layout, TLS and HTTP caching, view pooling, messaging preferences,
 * DataStore, navigation graphs, index checks, input-method text and file cleanup. Most are
 * functions of their arguments alone. State lives only in logcatEnabled, the shared paragraph in
 * b.h, and the preferences and view tags they write. combineHeaders relies on isNonHopByHopHeader,
 * releasePoolingContainerChildren on getPoolingContainerListenerHolder, and setProxyRetention on
 * getMessagingPreferences.
 */
package app.util3

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.ExtractedText
import androidx.compose.runtime.l
import androidx.lifecycle.LifecycleOwner as d0_2
import app.appcheck.g_2
import c0.q1_2
import c3.c_2
import c3.d_2
import c3.n_2
import com.google.android.gms.cloudmessaging.zzv
import com.google.android.gms.internal.gtm.r2_2
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.r_2
import ee.evralor.security.R
import fq.e0_2
import fq.j0_2
import g2.n3_2
import task.u_2
import java.io.FileNotFoundException
import java.io.IOException
import java.security.cert.Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import kotlinx.coroutines.Dispatchers
import l0.b
import ma.f_2
import kotlinx.coroutines.CoroutineScope
import app.collections.readonly.v_2
import q2.t_2
import q2.y0_2
import q2.z0_2
import okhttp3.TlsVersion
import kotlinx.coroutines.SupervisorJob
import u2.m_2
import v2.y_2

// Copies of library internals (okhttp, Compose text/layout, Firebase, DataStore, navigation) under minified names, moved verbatim out of ComposeUtils' companion so its own helpers can compile; no caller names them.
object ComposeUtilsLibraryCopies {

		/** Cached result of [isLogcatEnabled]. */
		@JvmField
		var logcatEnabled: Boolean? = null

		/**
		 * Returns an existing paragraph when text, direction and constraints.a() match and the
		 * density is the same object. Otherwise it builds a new paragraph and makes it the shared
		 * cached one.
		 */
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

			// Only a cache miss calls t_2.h, which derives the direction for the new paragraph
			// from the requested direction and the text.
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
			// This single empty list is used whenever a certificate array is absent or the peer is
			// unverified.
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

			// getLocalCertificates gives null when no local certificates were sent, and that null
			// becomes the empty list.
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
				// setTag with a resource id stores the holder without disturbing the view's plain
				// tag.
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

		/**
		 * castToLayoutSpec gives null when c() returns anything other than a q1_2, and getWeight
		 * turns that null into 0.
		 */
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
				// These codes go straight on to the final check.
				200, 203, 204, 300, 301, 308, 404, 405, 410, 414, 501 -> Unit
				// A 302 or 307 is rejected only when all four checks fail together: there is no
				// Expires header, a().c is -1, and a().f and a().e are both false.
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

		/**
		 * Eight names are compared case-insensitively, so "keep-alive" gives false and
		 * "Cache-Control" gives true.
		 */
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

		@JvmStatic
		fun createPreferencesDataStore(name: String, corruptionHandler: u_2? = null): l4.b {
			// Each store gets its own scope: the IO dispatcher combined with a new job.
			val migrations = l4.a_2.d
			val io = Dispatchers.IO
			// SupervisorJob keeps one failing child coroutine from cancelling the scope and the
			// store's other work.
			val job = SupervisorJob()
			val scope = CoroutineScope(io + job)
			// l4.a_2.d is passed as the migrations. Nothing here cancels the scope, so it lives as
			// long as the store.
			return l4.b(name, corruptionHandler, migrations, scope)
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
				// contains is checked first because getBoolean alone cannot tell a stored false
				// from a missing key.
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

		/**
		 * Both key helpers build the same m4.e_2 from the name, and neither checks the name.
		 */
		@JvmStatic
		fun typedPreferencesKey(name: String): m4.e_2 = m4.e_2(name)

		/**
		 * When d3.b.a gives null for the current font scale, a c3.o_2 built from that scale is
		 * used instead.
		 */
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
		fun toExtractedText(value: y_2): ExtractedText {
			val text = ExtractedText()
			val content = value.a.b
			text.text = content
			text.startOffset = 0
			// startOffset 0 and partialEndOffset at the full length cover the entire content, for
			// example 0 to 5 for "hello".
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
				// The holder is fetched or created for each view, so a view that never registered
				// a listener gets an empty holder tagged on it.
				val listeners = getPoolingContainerListenerHolder(iterator.next() as View).a
				for (index in listeners.lastIndex downTo 0) {
					(listeners[index] as n3_2).a.d()
				}
			}
		}

		@JvmStatic
		fun checkElementIndex(index: Int, size: Int) {
			// Valid element indexes run from 0 to size - 1, so a size of 0 rejects every index,
			// including 0.
			if (index < 0 || index >= size) {
				throw IndexOutOfBoundsException(hi.b.j("index: ", index, size, ", size: "))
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
			// For example, cached ETag x with network ETag y keeps only y. Cached Content-Type
			// text/plain with network text/html keeps text/plain. A cached Connection header is
			// kept, and a network one is dropped.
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
			// destinationBuilder.a() is called only after all arguments and deep links have been
			// added, and its result is appended to graphBuilder.h.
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
					// A failure inside the recursive call is caught here as this child's error, so
					// that directory itself is not deleted, and the remaining children are still
					// tried.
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

}
