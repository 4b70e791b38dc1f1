/*
 * Runs one of nineteen small jobs, chosen by an integer opcode, against a target and payload
 * captured at construction, so that a single Runnable type can carry many kinds of deferred work.
 * The constructor taking a completion source and a Callable fixes the opcode at 16; the other
 * constructor accepts any opcode. run() casts target and payload to the types its branch expects,
 * so a caller must pair each opcode with matching objects, or a ClassCastException is thrown.
 * Several branches release a permit or schedule follow-up work in a finally block, so that chain
 * keeps going even when the wrapped work throws.
 */
package app.appcheck

import android.content.Context
import android.content.SharedPreferences
import android.os.Process
import android.os.StrictMode
import android.util.Log
import androidx.appcompat.widget.b0_2
import com.android.billingclient.api.m_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.revenuecat.purchases.common.Dispatcher
import com.revenuecat.purchases.google.BillingWrapper
import components.DeferredProvider
import components.LazyCollection
import config.FlagStore
import config.UpdateListener
import controllers.StateController
import delegates.DelegateHost
import delegates.DelegateImpl
import enums.EnumOrdinals
import events.EventSink
import events.PendingEvent
import inject.ValueProvider
import listeners.ListenerEntry
import logging.LogTags
import perf.PerfPreferences
import query.QueryListener
import records.EventRecord
import remote.HeaderWhitelist
import remote.StreamBase
import remote.StreamState
import rpc.AsciiHeaderKey
import rpc.CallStatus
import rpc.Headers
import runnables.DualRunnable
import scheduling.UploadTask
import state.StateTracker
import strings.StringBuilders
import sync.PermitRunner
import threads.PriorityThreadFactory
import updates.ConfigUpdate
import util.Checks
import util.Utils
import watch.Watcher
import work.SerialRunner
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Callable

/**
 * Runs one of several small tasks, chosen by [opcode], on the captured [target] and [payload].
 */
@Suppress("UNCHECKED_CAST")
class DispatchRunnable : Runnable {
    /**
     * Selects the branch in run(); any value outside 0 to 18, negatives included, falls through to
     * the else branch.
     */
    val opcode: Int
    /**
     * Its expected type depends on opcode, for example a completion source for 0 and 16, or a
     * Context for 4.
     */
    val payload: Any?
    val target: Any?

    constructor(payload: TaskCompletionSource<Any?>, target: Callable<*>) {
        // A Callable paired with a completion source always runs through branch 16.
        this.opcode = 16
        this.payload = payload
        this.target = target
    }

    /**
     * The opcode is taken as given, so the caller is responsible for target and payload matching
     * the types that branch casts to.
     */
    constructor(target: Any?, opcode: Int, payload: Any?) {
        this.opcode = opcode
        this.target = target
        this.payload = payload
    }

    override fun run() {
        when (opcode) {
            0 -> {
                val appCheck = target as AppCheckClient
                val logTag = LogTags.APP_CHECK
                val preferences = appCheck.storage.preferences
                // The type and the token are stored under separate keys, and a stored token is
                // parsed only when both are present.
                val tokenType = (preferences.get() as SharedPreferences)
                    .getString("com.google.firebase.appcheck.TOKEN_TYPE", null)
                val storedToken = (preferences.get() as SharedPreferences)
                    .getString("com.google.firebase.appcheck.APP_CHECK_TOKEN", null)
                var token: StoredToken? = null
                if (tokenType != null && storedToken != null) {
                    try {
                        // The stored type name is mapped to an ordinal: 0 is parsed with
                        // parseDefault, 1 with parseRaw, and any other ordinal is only logged.
                        when (EnumOrdinals.of(android.support.v4.media.session.a_2.a(tokenType))) {
                            0 -> token = StoredToken.parseDefault(storedToken)
                            1 -> token = StoredToken.parseRaw(storedToken)
                            else -> Log.e(logTag, "Reached unreachable section in #retrieveAppCheckToken()", null)
                        }
                    } catch (illegalArgumentException: IllegalArgumentException) {
                        Log.e(
                            logTag,
                            StringBuilders.of(
                                "Failed to parse TokenType of stored token  with type [", tokenType,
                                "] with exception: "
                            ).append(illegalArgumentException.message).toString(),
                            null
                        )
                        (preferences.get() as SharedPreferences).edit()
                            .remove("com.google.firebase.appcheck.APP_CHECK_TOKEN")
                            .remove("com.google.firebase.appcheck.TOKEN_TYPE").apply()
                        token = null
                    }
                }
                // A missing or failed token leaves the existing cachedToken unchanged instead of
                // clearing it.
                if (token != null) {
                    appCheck.cachedToken = token
                }
                (payload as TaskCompletionSource<Any?>).b(null)
            }
            1 -> FirebaseMessaging.d(target as FirebaseMessaging, payload as TaskCompletionSource<*>)
            2 -> Dispatcher.b(target as Runnable, payload as Dispatcher)
            3 -> BillingWrapper.c(target as m_2, payload as BillingWrapper)
            4 -> {
                val perfPreferences = target as PerfPreferences
                val context = payload as Context?
                if (perfPreferences.sharedPreferences == null && context != null) {
                    perfPreferences.sharedPreferences = context.getSharedPreferences("FirebasePerfSharedPrefs", 0)
                }
            }
            5 -> {
                val host = target as DelegateHost
                val delegate = payload as DelegateImpl
                // The delegate's work is handed to the host's serial queue, so it runs there in
                // queue order rather than on the current thread.
                val task = DualRunnable(delegate, host, 1)
                host.serialQueue.execute(task)
            }
            6 -> {
                val deferredProvider = target as DeferredProvider
                val newProvider = payload as ValueProvider
                // A second provide() fails here, because delegate no longer holds the EMPTY marker
                // after the first call.
                if (deferredProvider.delegate !== DeferredProvider.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                // The pending handler is swapped out and the delegate set under the provider's
                // lock, and the handler is notified only after the lock is released.
                val handler = synchronized(deferredProvider) {
                    val pending = deferredProvider.pending
                    deferredProvider.pending = null
                    deferredProvider.delegate = newProvider
                    pending
                }
                handler.onAvailable(newProvider)
            }
            7 -> {
                val collection = target as LazyCollection
                val provider = payload as ValueProvider
                synchronized(collection) {
                    // While values is still null, the provider is stored for later resolution;
                    // once values exists, the provider is resolved right away with get().
                    if (collection.values == null) {
                        collection.providers.add(provider)
                    } else {
                        collection.values.add(provider.get())
                    }
                }
            }
            8 -> {
                val factory = target as PriorityThreadFactory
                // The priority and the StrictMode policy are applied to the calling thread before
                // the payload runs, so the payload inherits both; a null policy keeps the thread's
                // current one.
                Process.setThreadPriority(factory.priority)
                val threadPolicy = factory.threadPolicy
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy)
                }
                (payload as Runnable).run()
            }
            9 -> {
                val sink = target as EventSink
                val event = payload as PendingEvent
                sink.deliver(event.first, event.second)
            }
            10 -> (target as UploadTask).store.record(payload as EventRecord, 3)
            11 -> (target as FlagStore).put(payload as String, false)
            12 -> (target as UpdateListener).onUpdate(payload as ConfigUpdate)
            13 -> {
                val listener = target as b0_2
                val loggedHeaders = HashMap<String, String>()
                val headers = payload as Headers
                val headerNames: Set<String>
                // With no headers an empty set is used; otherwise each raw name is decoded as
                // ISO-8859-1 into a read-only set.
                if (headers.size == 0) {
                    headerNames = Collections.emptySet()
                } else {
                    val names = HashSet<String>(headers.size)
                    for (i in 0 until headers.size) {
                        names.add(String(headers.nameAt(i), Charsets.ISO_8859_1))
                    }
                    headerNames = Collections.unmodifiableSet(names)
                }
                for (name in headerNames) {
                    // Names are lowercased with the English locale before the whitelist lookup, so
                    // "Content-Type" is matched as "content-type".
                    if (HeaderWhitelist.LOGGED_HEADERS.contains(name.lowercase(Locale.ENGLISH))) {
                        loggedHeaders[name] = headers.get(AsciiHeaderKey(name, Headers.ASCII_MARSHALLER)) as String
                    }
                }
                // Nothing is logged unless at least one header is on the whitelist, and only
                // whitelisted headers appear in the message.
                if (loggedHeaders.isNotEmpty()) {
                    val stream = listener.d as StreamBase
                    val streamName = stream.javaClass.simpleName
                    Utils.log(
                        1, streamName, "(%x) Stream received headers: %s",
                        System.identityHashCode(stream), loggedHeaders
                    )
                }
            }
            14 -> {
                val listener = target as b0_2
                val status = payload as CallStatus
                val ok = status.isOk()
                val stream = listener.d as StreamBase
                // An OK status is logged at level 1 and any other status at level 2, tagged with
                // the stream's class name and identity hash.
                if (ok) {
                    Utils.log(1, stream.javaClass.simpleName, "(%x) Stream closed.", System.identityHashCode(stream))
                } else {
                    Utils.log(
                        2, stream.javaClass.simpleName, "(%x) Stream closed with status: %s.",
                        System.identityHashCode(stream), status
                    )
                }
                // The stream must already be started; it is then closed in StreamState.Error with
                // the received status, whether or not that status is OK.
                Checks.check(stream.isStarted(), "Can't handle server close on non-started stream!")
                stream.close(StreamState.Error, status)
            }
            15 -> {
                val entry = target as ListenerEntry
                (entry.listener as QueryListener).onResults(entry.key, payload as List<*>)
            }
            16 -> {
                val completionSource = payload as TaskCompletionSource<Any?>
                val executorCallable = target as Callable<*>
                // The callable's return value goes to the completion source. If it throws, the
                // exception is passed to the completion source first and then rethrown wrapped in
                // a RuntimeException, so the executing thread also sees the failure.
                try {
                    completionSource.b(executorCallable.call())
                } catch (e5: Exception) {
                    completionSource.a(e5)
                    throw RuntimeException(e5)
                }
            }
            17 -> {
                val runner = target as PermitRunner
                try {
                    (payload as Runnable).run()
                } finally {
                    // The permit is released in finally, so a payload that throws still returns
                    // its permit.
                    runner.permits.release()
                }
            }
            18 -> {
                // Every watcher in the list is cast to StateController and receives the tracker's
                // current state.
                for (watcher in target as List<Watcher>) {
                    val state = (payload as StateTracker).currentState
                    (watcher as StateController).onStateChanged(state)
                }
            }
            else -> {
                val delegateRunnable = target as Runnable
                val serialRunner = payload as SerialRunner
                try {
                    delegateRunnable.run()
                } finally {
                    // scheduleNext runs even when the delegate throws, so the serial runner moves
                    // on to its next task.
                    serialRunner.scheduleNext()
                }
            }
        }
    }
}
