/*
 * Implements several unrelated callback interfaces in one class, and the constructor's kind number
 * picks which branch runs inside each method that has more than one behaviour. The Media3 lookups
 * load the FLAC or MIDI extractor constructor by reflection, and createExtractors chooses between
 * two concrete extractors. The boolean callback e is a large switch on kind: when passed true,
 * each branch turns on or loads one SDK feature. Most of those branches check CrashGuard first,
 * then set an enabled flag or load settings, and record any Throwable against the feature's class.
 * The remaining methods forward billing updates to RevenueCat, wrap mapped results in a Task, and
 * encode events or format labelled values.
 */
package app.auth

import alternate.AlternateExtractor
import audience.AudienceFeature
import availability.LibraryAvailability

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.facebook.appevents.n_2
import com.facebook.d0_2
import com.facebook.i0_2
import com.facebook.internal.a0_2
import com.facebook.internal.o_2
import com.facebook.internal.p_2
import com.facebook.j0_2
import com.facebook.n0
import com.facebook.z_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.messaging.u_2
import com.revenuecat.purchases.PurchasesOrchestrator

import entries.LabeledValue

import errors.StackTraces

import events.EncodableEvent

import extraction.ConstructorSupplier
import extraction.Extractor
import extraction.ExtractorsFactory

import features.ConfigListManager
import features.EventSetManager
import features.LoadedListManager
import features.ParameterListsManager
import features.ParameterSetManager
import features.RuleManager
import features.SchemaManager

import flags.FlagFeature

import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Constructor

import logging.BehaviorLogger

import mapping.ValueMapper

import monitoring.MonitorManager

import offthread.OffThreadStartup

import org.json.JSONException

import reporting.ReportFeatureCallback

import results.PendingResult
import results.ResultMapper

import runnables.RunnableDispatcher

import safety.CrashGuard

import standard.StandardExtractor

import startup.ExecutorStartup

import toggles.ToggleFeature

import tracking.FallbackTracker
import tracking.PrimaryTracker

import transform.ValueTransformer

/**
 * Shared callback implementation; [kind] selects which behaviour each callback runs.
 */
class TaskDispatcher(@JvmField val kind: Int) :
    SuccessContinuation<Any?, Any?>,
    ConstructorSupplier,
    o_2,
    TextInputLayout.a_2,
    Continuation<Any?, Any?>,
    ValueMapper,
    PurchasesUpdatedListener,
    ExtractorsFactory,
    ValueTransformer {

    /**
     * Kind 1 returns the FLAC extractor's constructor that takes an int, but only when
     * FlacLibrary.isAvailable() returns Boolean.TRUE, and returns null otherwise. Every other kind
     * returns the no-argument MidiExtractor constructor. Class.forName throws
     * ClassNotFoundException when a class is absent, so a missing module reaches the caller as an
     * exception, not as null.
     */
    override fun getConstructor(): Constructor<out Extractor>? {
        return when (kind) {
            // Comparing against Boolean.TRUE means a null or non-Boolean result from the static
            // reflective call counts as unavailable.
            1 -> if (java.lang.Boolean.TRUE ==
                Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null)
            ) {
                // asSubclass throws ClassCastException if the loaded class is not an Extractor,
                // which is what lets the result be typed as Constructor<out Extractor>.
                Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                    .asSubclass(Extractor::class.java)
                    .getConstructor(Int::class.javaPrimitiveType)
            } else null

            else -> Class.forName("androidx.media3.decoder.midi.MidiExtractor")
                .asSubclass(Extractor::class.java)
                .getConstructor()
        }
    }

    /**
     * Ignores the incoming task and answers every call with the boxed Int 403, whatever the kind.
     */
    override fun then(task: Task<Any?>): Any? {
        return 403
    }

    /**
     * Kind 25 serializes an EncodableEvent into bytes through the converter held in u_2.a. Any
     * other kind renders a LabeledValue as label, colon, space, value, so label "code" with value
     * 7 gives "code: 7". The casts throw ClassCastException when the argument type does not match
     * the kind.
     */
    override fun apply(o: Any?) = when (kind) {
        25 -> {
            val httpRequest = o as EncodableEvent
            val converter = u_2.a
            // A fresh in-memory stream on each call keeps the output of concurrent calls separate.
            val out = ByteArrayOutputStream()
            try {
                converter.m(httpRequest, out)
            } catch (e: IOException) {
                // Encoding errors are ignored; whatever was written is returned.
            }
            out.toByteArray()
        }

        else -> {
            val error = o as LabeledValue
            "${error.label}: ${error.value}"
        }
    }

    /**
     * Maps a PendingResult through ResultMapper and returns the Task that Tasks.e builds from the
     * mapped value, for every kind. An argument that is not a PendingResult fails the cast before
     * any Task exists.
     */
    override fun then(o: Any?): Task<Any?> {
        val dynamicDeepLink = ResultMapper.map(o as PendingResult)
        return Tasks.e(dynamicDeepLink)
    }

    /**
     * Kind 27 yields a single AlternateExtractor and every other kind a single StandardExtractor.
     * A new instance is created on each call, so callers never share an extractor.
     */
    override fun createExtractors(): Array<Extractor> {
        return when (kind) {
            27 -> arrayOf(AlternateExtractor())
            else -> arrayOf(StandardExtractor())
        }
    }

    /**
     * Passes the billing result and the possibly null purchase list unchanged to the RevenueCat
     * orchestrator companion, for every kind.
     */
    override fun onPurchasesUpdated(
        purchasesResult: BillingResult,
        purchases: List<Purchase>?,
    ) {
        PurchasesOrchestrator.Companion.a(purchasesResult, purchases)
    }

    /**
     * Each branch acts only when booleanValue is true, so a false value does nothing for any kind.
     * Kinds without a branch of their own, such as 0, 1, 2 or 22, fall through to the
     * parameter-set branch at the end.
     */
    override fun e(booleanValue: Boolean) {
        when (kind) {
            3 -> {
                if (booleanValue) {
                    // Report callbacks are registered only when n0.c() returns true; otherwise
                    // this branch does nothing, even for a true argument.
                    if (n0.c()) {
                        // Callback kinds 7, 8 and 9 pair with crash, error and ANR reports in that
                        // order. Changing one number without its partner routes that report type
                        // to a different callback.
                        com.facebook.internal.r_2.a(ReportFeatureCallback(7), p_2.CrashReport)
                        com.facebook.internal.r_2.a(ReportFeatureCallback(8), p_2.ErrorReport)
                        com.facebook.internal.r_2.a(ReportFeatureCallback(9), p_2.AnrReport)
                    }
                }
            }

            4 -> {
                if (booleanValue) {
                    // The guard check and the failure record use the same appevents o_2 class key,
                    // and that shared key is what ties a recorded failure to this check.
                    if (!CrashGuard.isCrashing(com.facebook.appevents.o_2::class.java)) {
                        try {
                            val listener = n_2()
                            // The listener is added to a0_2.e before a0_2.d() is called, so it is
                            // already registered when that call runs.
                            a0_2.e.add(listener)
                            a0_2.d()
                        } catch (th: Throwable) {
                            CrashGuard.recordFailure(com.facebook.appevents.o_2::class.java, th)
                        }
                    }
                }
            }

            // Kinds 5, 6 and 7 each only set one static flag on com.facebook.u_2 to true. None of
            // them resets its flag, so a later call with false leaves it set.
            5 -> {
                if (booleanValue) {
                    com.facebook.u_2.l = true
                }
            }

            6 -> {
                if (booleanValue) {
                    com.facebook.u_2.m = true
                }
            }

            7 -> {
                if (booleanValue) {
                    com.facebook.u_2.n = true
                }
            }

            8 -> {
                if (booleanValue) {
                    if (!CrashGuard.isCrashing(ExecutorStartup::class.java)) {
                        try {
                            try {
                                // The inner catch only takes Exceptions, so Errors and other
                                // Throwables thrown while getting the executor or scheduling reach
                                // the outer handler and are recorded.
                                val offMainThreadExecutor = com.facebook.u_2.c()
                                offMainThreadExecutor.execute(RunnableDispatcher(2))
                            } catch (e: Exception) {
                                // A task that cannot be scheduled is skipped.
                            }
                        } catch (th: Throwable) {
                            CrashGuard.recordFailure(ExecutorStartup::class.java, th)
                        }
                    }
                }
            }

            9 -> {
                if (booleanValue) {
                    if (!CrashGuard.isCrashing(PrimaryTracker::class.java)) {
                        try {
                            // When the library is available, the started flag is set before
                            // PrimaryTracker.start(), so it already reads true during startup.
                            // Otherwise only FallbackTracker starts and the flag stays untouched.
                            if (LibraryAvailability.isAvailable()) {
                                PrimaryTracker.started.set(true)
                                PrimaryTracker.start()
                            } else {
                                FallbackTracker.start()
                            }
                        } catch (th2: Throwable) {
                            CrashGuard.recordFailure(PrimaryTracker::class.java, th2)
                        }
                    }
                }
            }

            10 -> {
                if (booleanValue) {
                    if (!CrashGuard.isCrashing(ParameterListsManager::class.java)) {
                        try {
                            // Loading runs only while the manager is disabled, so a true call
                            // after a successful enable does nothing.
                            if (!ParameterListsManager.enabled) {
                                val listsManager = ParameterListsManager
                                if (!CrashGuard.isCrashing(listsManager)) {
                                    try {
                                        // A null settings result skips loading, but the enable
                                        // check after this block still runs on whatever lists are
                                        // already held.
                                        val appSettings = a0_2.k(com.facebook.u_2.b(), false)
                                        if (appSettings != null) {
                                            listsManager.loadParameters(appSettings.r)
                                        }
                                    } catch (th: Throwable) {
                                        CrashGuard.recordFailure(listsManager, th)
                                    }
                                }
                                // Enabled is recomputed from the loaded data. If both parameters
                                // and defaultParameters are empty, the manager stays disabled and
                                // the next true call tries again.
                                ParameterListsManager.enabled = !ParameterListsManager.parameters.isEmpty() ||
                                    !ParameterListsManager.defaultParameters.isEmpty()
                            }
                        } catch (th3: Throwable) {
                            CrashGuard.recordFailure(ParameterListsManager::class.java, th3)
                        }
                    }
                }
            }

            11 -> {
                if (booleanValue) {
                    if (!CrashGuard.isCrashing(LoadedListManager::class.java)) {
                        try {
                            // The flag is set before load(), so the manager is already marked
                            // enabled even when load throws and the failure is recorded.
                            LoadedListManager.enabled = true
                            LoadedListManager.load()
                        } catch (th4: Throwable) {
                            CrashGuard.recordFailure(LoadedListManager::class.java, th4)
                        }
                    }
                }
            }

            12 -> {
                if (booleanValue) {
                    if (!CrashGuard.isCrashing(RuleManager::class.java)) {
                        try {
                            val featureManager = RuleManager
                            if (!CrashGuard.isCrashing(featureManager)) {
                                try {
                                    val appSettings = a0_2.k(com.facebook.u_2.b(), false)
                                    if (appSettings != null) {
                                        // Rules come from settings field n and replace any earlier
                                        // value only when settings are non-null.
                                        RuleManager.rules = appSettings.n
                                    }
                                } catch (th5: Throwable) {
                                    CrashGuard.recordFailure(featureManager, th5)
                                }
                            }
                            // Enabling depends only on rules being non-null, so rules left from an
                            // earlier call still enable the manager after a failed settings fetch.
                            if (RuleManager.rules != null) {
                                RuleManager.enabled = true
                            }
                        } catch (th6: Throwable) {
                            CrashGuard.recordFailure(RuleManager::class.java, th6)
                        }
                    }
                }
            }

            13 -> {
                if (booleanValue) {
                    if (!CrashGuard.isCrashing(EventSetManager::class.java)) {
                        try {
                            val featureManager2 = EventSetManager
                            if (!CrashGuard.isCrashing(featureManager2)) {
                                try {
                                    val appSettings = a0_2.k(com.facebook.u_2.b(), false)
                                    if (appSettings != null) {
                                        // Settings field o is parsed by n0.f. A null parse keeps
                                        // any events held from before instead of clearing them.
                                        val loadedEvents = com.facebook.internal.n0.f(appSettings.o)
                                        if (loadedEvents != null) {
                                            EventSetManager.events = loadedEvents
                                        }
                                    }
                                } catch (th7: Throwable) {
                                    CrashGuard.recordFailure(featureManager2, th7)
                                }
                            }
                            val eventChecks = EventSetManager.events
                            // Only a non-null, non-empty event set enables the manager, so an
                            // empty parse leaves it disabled.
                            if (eventChecks != null && !eventChecks.isEmpty()) {
                                EventSetManager.enabled = true
                            }
                        } catch (th8: Throwable) {
                            CrashGuard.recordFailure(EventSetManager::class.java, th8)
                        }
                    }
                }
            }

            14 -> {
                if (booleanValue) {
                    if (!CrashGuard.isCrashing(ConfigListManager::class.java)) {
                        try {
                            // Here ConfigListManager loads its configs itself, without a settings
                            // fetch, and enabling depends only on the resulting list being
                            // non-empty.
                            ConfigListManager.loadConfigs()
                            if (!ConfigListManager.configs.isEmpty()) {
                                ConfigListManager.enabled = true
                            }
                        } catch (th13: Throwable) {
                            CrashGuard.recordFailure(ConfigListManager::class.java, th13)
                        }
                    }
                }
            }

            15 -> {
                if (booleanValue) {
                    if (!CrashGuard.isCrashing(SchemaManager::class.java)) {
                        try {
                            SchemaManager.configure()
                            // Enabled is false only when both schemas and patterns are empty; one
                            // non-empty collection is enough.
                            SchemaManager.enabled =
                                !(SchemaManager.schemas.isEmpty() && SchemaManager.patterns.isEmpty())
                        } catch (th14: Throwable) {
                            CrashGuard.recordFailure(SchemaManager::class.java, th14)
                        }
                    }
                }
            }

            16 -> {
                if (booleanValue) {
                    val cloudBridgeCredentials = j0_2.APP_EVENTS
                    try {
                        // Builds a GET request for the path formed from u_2.b() followed by
                        // /cloudbridge_settings, with z_2(1) as the last argument. It logs the
                        // request under the APP_EVENTS behaviour and then runs it with d().
                        val callbackExecutor = z_2(1)
                        val request = d0_2(
                            null,
                            "${com.facebook.u_2.b()}/cloudbridge_settings",
                            null,
                            i0_2.GET,
                            callbackExecutor
                        )
                        BehaviorLogger.log(
                            cloudBridgeCredentials,
                            "da.c",
                            " \n\nCreating Graph Request: \n=============\n%s\n\n ",
                            request
                        )
                        request.d()
                    } catch (e: JSONException) {
                        val exceptionString = StackTraces.stackTraceToString(e)
                        BehaviorLogger.log(
                            cloudBridgeCredentials,
                            "da.c",
                            " \n\nGraph Request Exception: \n=============\n%s\n\n ",
                            exceptionString
                        )
                    }
                }
            }

            17 -> {
                if (booleanValue) {
                    if (!CrashGuard.isCrashing(FlagFeature::class.java)) {
                        try {
                            // Kind 17 only sets FlagFeature.enabled; it has no loading step, so
                            // the try guards just the assignment.
                            FlagFeature.enabled = true
                        } catch (th17: Throwable) {
                            CrashGuard.recordFailure(FlagFeature::class.java, th17)
                        }
                    }
                }
            }

            18 -> {
                if (booleanValue) {
                    if (!CrashGuard.isCrashing(AudienceFeature::class.java)) {
                        try {
                            val nativeContext = com.facebook.u_2.a()
                            try {
                                com.facebook.appevents.h_2.i()
                                // Always ends up in the handlers below.
                                throw NullPointerException()
                            } catch (e2: Exception) {
                                "Failed to get CustomAudienceManager: ${e2.message}"
                            } catch (e3: NoClassDefFoundError) {
                                "Failed to get CustomAudienceManager: ${e3.message}"
                            } catch (e4: NoSuchMethodError) {
                                "Failed to get CustomAudienceManager: ${e4.message}"
                            }
                        } catch (th18: Throwable) {
                            // Errors other than NoClassDefFoundError and NoSuchMethodError, and
                            // any failure from u_2.a(), are recorded against AudienceFeature.
                            CrashGuard.recordFailure(AudienceFeature::class.java, th18)
                        }
                    }
                }
            }

            19 -> {
                if (booleanValue) {
                    if (!CrashGuard.isCrashing(MonitorManager::class.java)) {
                        try {
                            // The flag is set before start(), the same order used for
                            // LoadedListManager and ToggleFeature, so a throwing start still
                            // leaves the monitor marked enabled.
                            MonitorManager.enabled = true
                            MonitorManager.start()
                        } catch (th19: Throwable) {
                            CrashGuard.recordFailure(MonitorManager::class.java, th19)
                        }
                    }
                }
            }

            20 -> {
                if (booleanValue) {
                    if (!CrashGuard.isCrashing(OffThreadStartup::class.java)) {
                        try {
                            // Passes a RunnableDispatcher built with 16 to n0.L; only throwables
                            // raised by that call are recorded against OffThreadStartup.
                            com.facebook.internal.n0.L(RunnableDispatcher(16))
                        } catch (th20: Throwable) {
                            CrashGuard.recordFailure(OffThreadStartup::class.java, th20)
                        }
                    }
                }
            }

            21 -> {
                if (booleanValue) {
                    if (!CrashGuard.isCrashing(ToggleFeature::class.java)) {
                        try {
                            ToggleFeature.enabled = true
                            // The flag is set before load(), so a throwing load still leaves
                            // ToggleFeature enabled while the failure is recorded.
                            ToggleFeature.load()
                        } catch (th21: Throwable) {
                            CrashGuard.recordFailure(ToggleFeature::class.java, th21)
                        }
                    }
                }
            }

            else -> {
                if (booleanValue) {
                    if (!CrashGuard.isCrashing(ParameterSetManager::class.java)) {
                        try {
                            // As with kind 10, work happens only while the manager is disabled, so
                            // repeated true calls after an enable do nothing.
                            if (!ParameterSetManager.enabled) {
                                val setManager = ParameterSetManager
                                if (!CrashGuard.isCrashing(setManager)) {
                                    try {
                                        // A null settings result skips the parse and leaves the
                                        // previously stored parameters in place.
                                        val appSettings = a0_2.k(com.facebook.u_2.b(), false)
                                        if (appSettings != null) {
                                            val rawParameters = appSettings.s
                                            var parameters: HashSet<String>? = null
                                            if (!CrashGuard.isCrashing(setManager)) {
                                                try {
                                                    // Settings field s is parsed by n0.f. A null parse
                                                    // or any Exception becomes an empty set, so whenever
                                                    // parsing runs, parameters ends up empty rather than
                                                    // null.
                                                    parameters = try {
                                                        com.facebook.internal.n0.f(rawParameters) ?: HashSet()
                                                    } catch (e5: Exception) {
                                                        HashSet()
                                                    }
                                                } catch (th22: Throwable) {
                                                    CrashGuard.recordFailure(setManager, th22)
                                                }
                                            }
                                            // When the inner guard reports crashing, parsing is
                                            // skipped and null is stored as the parameter set.
                                            ParameterSetManager.parameters = parameters
                                        }
                                    } catch (th23: Throwable) {
                                        CrashGuard.recordFailure(setManager, th23)
                                    }
                                }
                                // The manager is enabled only for a non-empty set. An empty set
                                // keeps it disabled, so the next true call reads settings and
                                // parses again.
                                ParameterSetManager.enabled = !ParameterSetManager.parameters!!.isEmpty()
                            }
                        } catch (th24: Throwable) {
                            CrashGuard.recordFailure(ParameterSetManager::class.java, th24)
                        }
                    }
                }
            }
        }
    }

}
