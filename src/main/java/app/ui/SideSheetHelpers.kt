package app.ui

import android.app.job.JobInfo
import android.content.Context
import android.net.NetworkRequest
import android.net.Uri
import android.os.Build
import android.util.Log
import android.view.View
import androidx.compose.runtime.b
import androidx.compose.runtime.l
import androidx.compose.runtime.m_2
import androidx.compose.runtime.MutableState as n1_2
import androidx.compose.runtime.q0_2
import androidx.compose.runtime.s_2
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleEventObserver as b0_2
import androidx.lifecycle.LifecycleOwner as d0_2
import c6.k_2
import app.common.CallbackLambda
import app.util2.AppUtils
import com.facebook.login.c_2
import com.google.android.gms.internal.ads.n2_2
import com.google.android.material.sidesheet.SideSheetBehavior
import eb.g_2
import ee.evralor.security.MainApplication
import ee.evralor.security.R
import app.settings2.SettingsRepo
import f5.y_2
import g1.o_2
import g1.p_2
import g2.z0_2
import i5.r_2
import java.io.IOException
import java.text.BreakIterator
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ScheduledFuture
import app.util.SharedHelpers
import app.onboarding.ResetAndInvokeAction
import app.onboarding.BreachOnboardingContent
import app.dialogs.PermissionWarningDialog
import app.locals.AppController
import app.locals.AppLocals
import ui.actions.OpenSettingsAction
import ui.actions.DialogLambda
import app.gallery.ui.ComposableAdapter
import app.screens.SettingsScreen
import app.analytics.TrackScreen
import l8.a0_2
import androidx.work.Logger
import kotlinx.coroutines.cancelFutureOnCancellation
import n1.p0
import r0.e1_2
import r0.l5_2
import r0.r1_2
import r0.s1_2
import r0.t1_2
import r0.u1_2
import t1.f_2
import u8.v_2

/**
 * Wraps a side sheet behavior; mode 0 takes one set of edge formulas below, every other mode the
 * mirrored set.
 */
class SideSheetHelpers(behavior: SideSheetBehavior<*>, side: Int) {

    companion object {
        @JvmField
        var cachedIcon: f_2? = null

        @JvmField
        var descriptionIcon: f_2? = null

        @JvmField
        var personIcon: f_2? = null

        @JvmField
        var cachedList: List<*>? = null

        /** The similar-photo groups the last scan found, handed from the progress screen to the review. */
        @JvmField
        var items: List<Set<media.metadata.ImageMetadata>>? = null

        @JvmStatic
        fun isDebugEnabled(): Boolean {
            return oq.d_2.d
        }

        @JvmStatic
        fun getOptionalDebugger(): oq.d_2? {
            // A new instance on every call while the flag is set; null otherwise.
            return if (oq.d_2.d) oq.d_2() else null
        }

        @JvmStatic
        fun addNetworkConstraints(builder: JobInfo.Builder, networkRequest: NetworkRequest) {
            com.google.android.gms.internal.consent_sdk.n_2.j(
                builder,
                networkRequest
            )
        }

        // Skips chunks until one with the requested id is found
        @JvmStatic
        @Throws(y_2::class)
        fun findChunk(chunkId: Int, input: k_2, scratch: r_2): n2_2 {
            // The loop only ends on a matching id; the header that is finally read is returned
            // with the input left right after it.
            var chunk = n2_2.a(input, scratch)
            var id = chunk.a
            while (id != chunkId) {
                android.support.v4.media.session.a_2.w(
                    id,
                    "Ignoring unknown WAV chunk: "
                )
                val size = chunk.b
                // Count covers the 8 header bytes plus the payload, plus one pad byte when the
                // payload size is odd. Size 5 gives 9 + 5 = 14 and size 6 gives 8 + 6 = 14.
                var bytesToSkip: Long = 8L + size
                if (size % 2L != 0L) {
                    bytesToSkip = 9L + size
                }
                // The count is passed on as an Int, so anything above Int.MAX_VALUE is refused
                // before the narrowing cast.
                if (bytesToSkip > 2147483647L) {
                    throw y_2.b(
                        "Chunk is too large (~2GB+) to skip; id: $id"
                    )
                }
                input.k(bytesToSkip.toInt())
                chunk = n2_2.a(input, scratch)
                id = chunk.a
            }
            return chunk
        }

        @JvmStatic
        fun logIoException(e1: IOException, stringBuilder: StringBuilder) {
            // Appends to the caller's builder, so it is changed; a null message appends the text
            // "null".
            stringBuilder.append(e1.message)
            Log.e("TL", stringBuilder.toString())
        }

        @JvmStatic
        fun openVm(modelClass: Class<*>): ViewModel {
            return try {
                // Needs a no-arg constructor. A class that is not a ViewModel fails the cast with
                // ClassCastException, which is not wrapped. Exceptions thrown inside the
                // constructor are not caught here either.
                val instance = modelClass.getDeclaredConstructor().newInstance()
                instance as ViewModel
            } catch (e1: NoSuchMethodException) {
                throw RuntimeException(
                    "Cannot create an instance of $modelClass",
                    e1
                )
            } catch (e1: InstantiationException) {
                throw RuntimeException(
                    "Cannot create an instance of $modelClass",
                    e1
                )
            } catch (e1: IllegalAccessException) {
                throw RuntimeException(
                    "Cannot create an instance of $modelClass",
                    e1
                )
            }

        }

        // Escapes quotes, backslashes and non-printable bytes as C-style sequences
        @JvmStatic
        fun escapeBytes(input: androidx.datastore.preferences.protobuf.ByteString): String {
            val builder = StringBuilder(input.size())
            for (i in 0 until input.size()) {
                // Masking below keeps only the low 8 bits, so a negative byte prints as its
                // unsigned octal. -1 gives \377, 0 gives \000, and 200 (0b11001000) gives \310.
                val value = input.byteAt(i).toInt()
                when (value) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> {
                        if (value in 32..126) {
                            builder.append(value.toChar())
                        } else {
                            builder.append('\\')
                            builder.append((((value ushr 6) and 3) + 48).toChar())
                            builder.append((((value ushr 3) and 7) + 48).toChar())
                            builder.append(((value and 7) + 48).toChar())
                        }
                    }
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun getDescriptionIcon(): f_2 {
            // Built once and kept in descriptionIcon; later calls return that same instance. The
            // viewport is 24 by 24.
            val cached = descriptionIcon
            if (cached != null) {
                return cached
            }
            val builder = t1.e_2(
                "Filled.Description",
                24.0F,
                24.0F,
                24.0F,
                24.0F,
                0L,
                0,
                false,
                96
            )
            t1.h0_2.a
            val fill = p0(n1.q_2.b)
            val path = com.android.billingclient.api.t_2(4)
            path.o(14.0F, 2.0F)
            path.m(6.0F, 2.0F)
            path.i(-1.1F, 0.0F, -1.99F, 0.9F, -1.99F, 2.0F)
            path.m(4.0F, 20.0F)
            path.i(0.0F, 1.1F, 0.89F, 2.0F, 1.99F, 2.0F)
            path.m(18.0F, 22.0F)
            path.i(1.1F, 0.0F, 2.0F, -0.9F, 2.0F, -2.0F)
            path.m(20.0F, 8.0F)
            path.n(-6.0F, -6.0F)
            path.g()
            path.o(16.0F, 18.0F)
            path.m(8.0F, 18.0F)
            path.t(-2.0F)
            path.l(8.0F)
            path.t(2.0F)
            path.g()
            path.o(16.0F, 14.0F)
            path.m(8.0F, 14.0F)
            path.t(-2.0F)
            path.l(8.0F)
            path.t(2.0F)
            path.g()
            path.o(13.0F, 9.0F)
            path.m(13.0F, 3.5F)
            path.m(18.5F, 9.0F)
            path.m(13.0F, 9.0F)
            path.g()
            t1.e_2.a(builder, path.a_4, fill, 1.0F, 2, 1.0F)
            val icon = builder.b()
            descriptionIcon = icon
            return icon
        }

        // Returns a shared word iterator; it is created once with the first locale passed in
        @JvmStatic
        fun getWordIterator(locale: Locale): g2.b {
            if (g2.b.f == null) {
                val iterator = g2.b(1)
                iterator.d = BreakIterator.getWordInstance(locale)
                g2.b.f = iterator
            }
            return g2.b.f as g2.b
        }

        @JvmStatic
        fun getPersonIcon(): f_2 {
            // Same lazy caching as getDescriptionIcon, kept in personIcon.
            val cached = personIcon
            if (cached != null) {
                return cached
            }
            val builder = t1.e_2(
                "Filled.Person", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false,
                96
            )
            t1.h0_2.a
            val fill = p0(n1.q_2.b)
            val path = com.android.billingclient.api.t_2(4)
            path.o(12.0f, 12.0f)
            path.i(2.21f, 0.0f, 4.0f, -1.79f, 4.0f, -4.0f)
            path.q(-1.79f, -4.0f, -4.0f, -4.0f)
            path.q(-4.0f, 1.79f, -4.0f, 4.0f)
            path.q(1.79f, 4.0f, 4.0f, 4.0f)
            path.g()
            path.o(12.0f, 14.0f)
            path.i(-2.67f, 0.0f, -8.0f, 1.34f, -8.0f, 4.0f)
            path.t(2.0f)
            path.l(16.0f)
            path.t(-2.0f)
            path.i(0.0f, -2.66f, -5.33f, -4.0f, -8.0f, -4.0f)
            path.g()
            t1.e_2.a(builder, path.a_4, fill, 1.0f, 2, 1.0f)
            val icon = builder.b()
            personIcon = icon
            return icon
        }

        @JvmStatic
        fun handleConsentForm(consentForm: eb.f_2): Boolean {
            // eb.e_2.a maps to false and eb.d_2 to its own flag; any other form throws.
            if (consentForm == eb.e_2.a) {
                return false
            }
            if (consentForm !is eb.d_2) {
                throw NoWhenBranchMatchedException()
            }
            return consentForm.a
        }

        @JvmStatic
        fun getDoubleMantissa(value: Double): Long {
            com.google.common.base.Preconditions.checkArgument(isNormalValue(value), "not a normal value")
            // Example: 1.0 has raw mantissa 0, so it returns 0x10000000000000 (2^52). For zero and
            // subnormals getExponent is -1023, so the bits are shifted instead of getting the
            // implicit bit.
            val exponent = Math.getExponent(value)
            val mantissa = java.lang.Double.doubleToRawLongBits(value) and 0xfffffffffffffL
            // Subnormal values have no implicit leading bit
            return if (exponent == -1023) mantissa shl 1 else mantissa or 0x10000000000000L
        }

        @JvmStatic
        fun lockAndUnlock(uri: Uri) {
            val reentrantLock = c_2.b
            reentrantLock.lock()
            reentrantLock.unlock()
            reentrantLock.lock()
            reentrantLock.unlock()
        }

        @JvmStatic
        fun getStringResource(resId: Int, composer: m_2): String {
            val composerImpl = composer as s_2
            composerImpl.k(z0_2.a)
            return (composerImpl.k(z0_2.b_3) as Context).resources.getString(resId)
        }

        @JvmStatic
        fun isNormalValue(value: Double): Boolean {
            // True for every finite value, including zero and subnormals. NaN and infinities have
            // exponent 1024 and give false.
            return Math.getExponent(value) <= 1023
        }

        @JvmStatic
        fun isWavHeader(input: k_2): Boolean {
            // Eight bytes of scratch hold one chunk header. Only the two chunk ids below and the
            // single form type are accepted. Any mismatch returns false instead of throwing.
            val scratch = r_2(8)
            val chunkId = n2_2.a(input, scratch).a
            if (chunkId != 1380533830 && chunkId != 1380333108) {
                return false
            }
            input.d(scratch.a, 0, 4, false)
            scratch.G(0)
            val formType = scratch.h()
            if (formType != 1463899717) {
                i5.l.m("WavHeaderReader", "Unsupported form type: $formType")
                return false
            }
            return true
        }

        // Cancels the work and, one by one, every work that depends on it
        @JvmStatic
        fun cancelWork(workSpecId: String, workManagerImpl: m8.u_2) {
            val workDatabase = workManagerImpl.c
            val workSpecDao = workDatabase.w()
            val dependencyDao = workDatabase.r()
            // A stack walked depth-first: each id is handled, then its dependents are pushed.
            val idsToProcess = arrayListOf(workSpecId)
            while (idsToProcess.isNotEmpty()) {
                val currentId = idsToProcess.removeLast()
                val workSpecDaoImpl = workSpecDao as v_2
                val state = workSpecDaoImpl.i(currentId)
                // Rows in state 3 or 4 are left untouched, but their dependents are still queued.
                if (state != 3 && state != 4) {
                    val database = workSpecDaoImpl.a
                    database.b()
                    val statement = workSpecDaoImpl.e
                    val sqliteStatement = statement.a()
                    sqliteStatement.A(1, currentId)
                    try {
                        // The inner finally ends the transaction whether or not the update ran.
                        // The outer one hands the statement back through statement.c even when
                        // execution throws.
                        database.c()
                        try {
                            sqliteStatement.E()
                            database.p()
                        } finally {
                            database.j()
                        }
                    } finally {
                        statement.c(sqliteStatement)
                    }
                }
                // Dependents are pushed for every id popped, whatever its state.
                idsToProcess.addAll((dependencyDao as m8.l).t(currentId))
            }
            val processor = workManagerImpl.f
            // Only the root id reaches the processor and the schedulers. Dependents are changed in
            // the database alone.
            val workerWrapper = synchronized(processor.k) {
                Logger.get()
                processor.i.add(workSpecId)
                processor.b(workSpecId)
            }
            m8.e_2.d(workerWrapper, 1)
            for (scheduler in workManagerImpl.e as List<m8.g_2>) {
                scheduler.e(workSpecId)
            }
        }

        @JvmStatic
        fun cancelWorkById(id: UUID, workManagerImpl: m8.u_2): a0_2 {
            val tracer = workManagerImpl.b_3.m
            val serialTaskExecutor = (workManagerImpl.d as w8.b).a
            // Runs on the serial executor, traced under "CancelWorkById"; variant 10 of aq.w_2
            // carries the id.
            return re.b.s(
                tracer,
                "CancelWorkById",
                serialTaskExecutor,
                aq.w_2(
                    workManagerImpl,
                    10,
                    id
                )
            )
        }

        @JvmStatic
        fun cancelWorkByName(name: String, workManagerImpl: m8.u_2) {
            val workDatabase = workManagerImpl.c
            workDatabase.o(v8.a_2(workDatabase, name, workManagerImpl, 0))
        }

        @JvmStatic
        fun cancelWorkByTag(tag: String, workManagerImpl: m8.u_2): a0_2 {
            val workManagerImpl2 = workManagerImpl.b_3.m
            val frag = "CancelWorkByTag_$tag"
            val schedulerExecutor = (workManagerImpl.d as w8.b).a
            // Same path as cancelWorkById with variant 11 and the tag. The tag is part of the
            // trace name, e.g. "CancelWorkByTag_sync".
            return re.b.s(
                workManagerImpl2,
                frag,
                schedulerExecutor,
                aq.w_2(
                    workManagerImpl,
                    11,
                    tag
                )
            )
        }

        @JvmStatic
        fun requestExternalStoragePermission(
            onPermissionGiven: () -> Unit,
            onPermissionDenied: () -> Unit,
            composer: m_2,
            changed: Int
        ) {
            val composerImpl = composer as s_2
            composerImpl.V(-819168373)
            // Standard Compose change bits, three per parameter after the force bit. 4 means
            // changed, 2 means unchanged. They are only computed here when the caller left the
            // slot uncertain.
            var dirty = if ((changed and 6) == 0) {
                (if (composerImpl.i(onPermissionGiven)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.i(onPermissionDenied)) 32 else 16)
            }
            // 18 is 2 | 16, meaning both callbacks are unchanged and bit 0 is clear; only then may
            // the body be skipped.
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.N()
            } else {
                val localContext = z0_2.b_3
                val applicationContext = (composerImpl.k(localContext) as Context).applicationContext
                val settingsRepo = (applicationContext as MainApplication).settingsRepo
                val empty = l.a
                // From API 33 the media permission replaces the two storage permissions, so each
                // branch asks for its own list and texts.
                if (Build.VERSION.SDK_INT >= 33) {
                    composerImpl.T(664180379)
                    val context = composerImpl.k(localContext) as Context
                    val permissions = listOf("android.permission.READ_MEDIA_IMAGES")
                    val needMediaAccess = SharedHelpers.Q(
                        R.string.need_media_access_for_function,
                        arrayOf<Any>(SharedHelpers.P(R.string.app_name, composerImpl)),
                        composerImpl
                    )
                    val mediaAccessDenied = SharedHelpers.Q(
                        R.string.media_access_denied_explanation,
                        arrayOf<Any>(SharedHelpers.P(R.string.app_name, composerImpl)),
                        composerImpl
                    )
                    composerImpl.T(1684011237)
                    val contextChanged = composerImpl.i(context)
                    var openSettings = composerImpl.H()
                    // The settings action is rebuilt when the context changes, otherwise reused
                    // from the slot table. Variant 1 here, 2 in the older branch.
                    if (contextChanged || openSettings === empty) {
                        openSettings = OpenSettingsAction(context, 1)
                        composerImpl.e0(openSettings)
                    }
                    val settingsAction = openSettings as () -> Unit
                    composerImpl.p(false)
                    // Shifting by 9 moves the callbacks' bits three slots up, to the fourth and
                    // fifth arguments of PermissionRequest. The 6 marks the first argument, the
                    // fixed permission list, as static.
                    val shiftedFlags = dirty shl 9
                    AppUtils.PermissionRequest(
                        permissions,
                        needMediaAccess,
                        mediaAccessDenied,
                        onPermissionGiven,
                        onPermissionDenied,
                        settingsAction,
                        settingsRepo,
                        composerImpl,
                        (shiftedFlags and 0x1c00) or 6 or (shiftedFlags and 0xe000)
                    )
                    composerImpl.p(false)
                } else {
                    composerImpl.T(665153593)
                    val context = composerImpl.k(localContext) as Context
                    val permissions = listOf(
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE"
                    )
                    val needFilesAccess = SharedHelpers.P(R.string.need_files_and_media_access, composerImpl)
                    val storageDenied = SharedHelpers.P(R.string.storage_permission_denied, composerImpl)
                    composerImpl.T(1684042166)
                    val contextChanged = composerImpl.i(context)
                    var openSettings = composerImpl.H()
                    if (contextChanged || openSettings === empty) {
                        openSettings = OpenSettingsAction(context, 2)
                        composerImpl.e0(openSettings)
                    }
                    val settingsAction = openSettings as () -> Unit
                    composerImpl.p(false)
                    val shiftedFlags = dirty shl 9
                    AppUtils.PermissionRequest(
                        permissions,
                        needFilesAccess,
                        storageDenied,
                        onPermissionGiven,
                        onPermissionDenied,
                        settingsAction,
                        settingsRepo,
                        composerImpl,
                        (shiftedFlags and 0x1c00) or 6 or (shiftedFlags and 0xe000)
                    )
                    composerImpl.p(false)
                }
            }
            val endRestartGroup = composerImpl.r()
            if (endRestartGroup != null) {
                // Re-runs the function with the original arguments and flags when this scope is
                // recomposed.
                endRestartGroup.d = ComposableAdapter(onPermissionGiven, onPermissionDenied, changed, 1)
            }
        }

        @JvmStatic
        fun bannerForTopic(
            settingsRepo: SettingsRepo,
            onPermissionGiven: () -> Unit,
            onContinueWithoutPermission: () -> Unit,
            onBackPressed: () -> Unit,
            composer: m_2,
            changed: Int
        ) {
            val composerImpl = composer as s_2
            composerImpl.V(-1513137617)
            // The caller's flags are OR-ed with all four computed flags, not only with uncertain
            // slots.
            val dirty = changed or
                (if (composerImpl.i(settingsRepo)) 4 else 2) or
                (if (composerImpl.i(onPermissionGiven)) 32 else 16) or
                (if (composerImpl.i(onContinueWithoutPermission)) 256 else 128) or
                (if (composerImpl.i(onBackPressed)) 2048 else 1024)
            // 1170 is 2 | 16 | 128 | 1024, meaning all four parameters are unchanged.
            if ((dirty and 0x493) == 1170 && composerImpl.x()) {
                composerImpl.N()
            } else {
                TrackScreen("Breach Check - Onboarding", null, composerImpl, 6)
                SettingsScreen.Content(0, composerImpl)
                val controller = composerImpl.k(AppLocals.controller) as AppController
                composerImpl.T(-1168643204)
                var isDialogShown: Any? = composerImpl.H()
                val empty = l.a
                if (isDialogShown === empty) {
                    // The dialog flag starts false and survives recomposition through the slot
                    // table. The same state object goes to both actions and to the content below.
                    isDialogShown = b.o(false)
                    composerImpl.e0(isDialogShown)
                }
                val dialogState = isDialogShown as n1_2<Boolean>
                composerImpl.p(false)
                composerImpl.T(-1168641473)
                if (dialogState.value) {
                    val message = SharedHelpers.P(R.string.you_might_miss_important_notifications, composerImpl)
                    composerImpl.T(-1168634013)
                    var confirmAction: Any? = composerImpl.H()
                    // Rebuilt when onPermissionGiven was flagged changed (32 in its slot), so a
                    // new callback is not missed.
                    if ((dirty and 0x70) == 32 || confirmAction === empty) {
                        confirmAction = ResetAndInvokeAction(dialogState, onPermissionGiven, 0)
                        composerImpl.e0(confirmAction)
                    }
                    val onConfirm = confirmAction as () -> Unit
                    composerImpl.p(false)
                    composerImpl.T(-1168629523)
                    var dismissAction: Any? = composerImpl.H()
                    // Same rule for onContinueWithoutPermission, whose changed value is 256.
                    if ((dirty and 0x380) == 256 || dismissAction === empty) {
                        dismissAction = ResetAndInvokeAction(dialogState, onContinueWithoutPermission, 1)
                        composerImpl.e0(dismissAction)
                    }
                    val onDismiss = dismissAction as () -> Unit
                    composerImpl.p(false)
                    // dirty and 0xe forwards the settingsRepo flags as the dialog's first
                    // argument.
                    PermissionWarningDialog.Show(
                        settingsRepo,
                        message,
                        null,
                        onConfirm,
                        onDismiss,
                        composerImpl,
                        dirty and 0xe,
                        4
                    )
                }
                composerImpl.p(false)
                l5_2.a(
                    null,
                    b1.j_2.d(1101243635, CallbackLambda(2, onBackPressed), composerImpl),
                    null,
                    null,
                    null,
                    0,
                    0L,
                    0L,
                    null,
                    b1.j_2.d(
                        1063137342,
                        BreachOnboardingContent(onContinueWithoutPermission, controller, dialogState),
                        composerImpl
                    ),
                    composerImpl,
                    805306416,
                    509
                )
            }
            val endRestartGroup = composerImpl.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = DialogLambda(
                    settingsRepo,
                    onPermissionGiven,
                    onContinueWithoutPermission,
                    onBackPressed,
                    changed,
                    2
                )
            }
        }

        @JvmStatic
        fun addSpacer(modifier: p_2, thickness: Float, color: Long, composer: m_2, changed: Int, defaults: Int) {
            val composerImpl = composer as s_2
            composerImpl.V(75144485)
            var currentModifier = modifier
            var currentThickness = thickness
            var currentColor = color
            val modifierDefault = defaults and 1
            var dirty: Int
            // defaults bits: 1 for modifier, 2 for thickness, 4 for color. A defaulted parameter
            // is flagged without comparing the passed value.
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (composerImpl.g(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val thicknessDefault = defaults and 2
            if (thicknessDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composerImpl.d(thickness)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if ((defaults and 4) == 0 && composerImpl.f(color)) 256 else 128)
            }
            if ((dirty and 0x93) == 146 && composerImpl.x()) {
                composerImpl.N()
            } else {
                composerImpl.P()
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.N()
                    if ((defaults and 4) != 0) {
                        // A defaulted color's bits are cleared so the later test compares the
                        // color at runtime.
                        dirty = dirty and 0x380.inv()
                    }
                } else {
                    if (modifierDefault != 0) {
                        currentModifier = o_2.a
                    }
                    if (thicknessDefault != 0) {
                        currentThickness = r1_2.a
                    }
                    if ((defaults and 4) != 0) {
                        r1_2.a
                        t0.f_2.a
                        // The themed color replaces the passed value and its flags are cleared,
                        // for the same reason.
                        currentColor = e1_2.d(25, composerImpl)
                        dirty = dirty and 0x380.inv()
                    }
                }
                composerImpl.q()
                val sizedModifier = androidx.compose.foundation.layout.c_2.c(
                    currentModifier.i(androidx.compose.foundation.layout.c_2.a),
                    currentThickness
                )
                // The draw lambda is rebuilt when thickness or color count as changed. Otherwise
                // the remembered lambda keeps its old values.
                val thicknessChanged = (dirty and 0x70) == 32
                val colorChanged = !(
                    ((((dirty and 0x380) xor 0x180) <= 256) || !composerImpl.f(currentColor)) &&
                        (dirty and 0x180) != 256
                    )
                val invalid = thicknessChanged or colorChanged

                var drawLine: Any? = composerImpl.H()
                if (invalid || drawLine === l.a) {
                    drawLine = s1_2(currentThickness, 0, currentColor)
                    composerImpl.e0(drawLine)
                }

                o0.b.a(sizedModifier, drawLine as (Any?) -> Unit, composerImpl, 0)
            }

            val endRestartGroup = composerImpl.r()
            if (endRestartGroup != null) {
                // Captures the resolved values together with the original defaults mask.
                endRestartGroup.d = t1_2(currentModifier, currentThickness, currentColor, changed, defaults)
            }
        }

        @JvmStatic
        fun addPaddedSpacer(modifier: p_2, thickness: Float, color: Long, composer: m_2, changed: Int) {
            val composerImpl = composer as s_2
            composerImpl.V(-1534852205)
            if ((changed and 0x93) == 146 && composerImpl.x()) {
                composerImpl.N()
            } else {
                composerImpl.P()
                if ((changed and 1) != 0 && !composerImpl.w()) {
                    composerImpl.N()
                }
                composerImpl.q()

                val sizedModifier = androidx.compose.foundation.layout.c_2.m(
                    modifier.i(androidx.compose.foundation.layout.c_2.b),
                    thickness
                )
                // Created only the first time; later thickness or color values do not rebuild it.
                // Variant 1, where addSpacer uses 0.
                var drawLine: Any? = composerImpl.H()
                if (drawLine === l.a) {
                    drawLine = s1_2(thickness, 1, color)

                    composerImpl.e0(drawLine)
                }

                o0.b.a(sizedModifier, drawLine as (Any?) -> Unit, composerImpl, 0)
            }

            val endRestartGroup = composerImpl.r()
            if (endRestartGroup != null) {
                endRestartGroup.d = u1_2(modifier, thickness, color, changed)
            }
        }

        @JvmStatic
        fun observePermissionOnResume(
            permissionState: eb.a_2,
            lifecycleEvent: Lifecycle.Event,
            composer: m_2,
            changed: Int
        ) {
            var event = lifecycleEvent
            val composerImpl = composer as s_2
            composerImpl.V(-1770945943)
            // 0x30 marks the event parameter static, so only permissionState is compared.
            val dirty = (if (composerImpl.g(permissionState)) 4 else 2) or changed or 0x30
            if ((dirty and 0x13) == 18 && composerImpl.x()) {
                composerImpl.N()
            } else {
                // The passed event is replaced; the observer is always built for ON_RESUME.
                event = Lifecycle.Event.ON_RESUME
                composerImpl.T(-2101357749)
                var observer: Any? = composerImpl.H()
                val empty = l.a
                // The observer is rebuilt when permissionState changed (4 in its slot).
                if ((dirty and 0xe) == 4 || observer === empty) {
                    observer = g_2(event, 0, permissionState)
                    composerImpl.e0(observer)
                }
                val lifecycleObserver = observer as b0_2
                composerImpl.p(false)
                val lifecycle = (composerImpl.k(y4.b.a) as d0_2).lifecycle
                composerImpl.T(-2101338711)
                // The effect is recreated when either the lifecycle or the observer instance
                // differs.
                val invalid = composerImpl.i(lifecycle) or composerImpl.i(lifecycleObserver)
                var effect: Any? = composerImpl.H()
                if (invalid || effect === empty) {
                    effect = unnamed.e_2(lifecycle, 6, lifecycleObserver)
                    composerImpl.e0(effect)
                }
                val disposableEffect = effect as (Any?) -> Any?
                composerImpl.p(false)
                q0_2.b(lifecycle, lifecycleObserver, disposableEffect, composerImpl)
            }
            val endRestartGroup = composerImpl.r()
            if (endRestartGroup != null) {
                // Gets the event as it stands, which is the passed one if the body was skipped.
                endRestartGroup.d = am.p_2(changed, 2, permissionState, event)
            }
        }

        @JvmStatic
        fun cancelOnCompletion(cancellableContinuation: kotlinx.coroutines.CancellableContinuation<*>, scheduledFuture: ScheduledFuture<*>) {
            cancellableContinuation.cancelFutureOnCancellation(scheduledFuture)
        }
    }

    @JvmField
    val mode: Int = side

    @JvmField
    val behavior: SideSheetBehavior<*> = behavior

    fun getViewOffset(view: View): Int {
        return when (this.mode) {
            0 -> {
                // Mode 0 measures from the right edge plus behavior.o, other modes from the left
                // edge minus it.
                view.right + behavior.o
            }
            else -> {
                view.left - behavior.o
            }
        }
    }

    fun getMaxSize(): Int {
        return when (this.mode) {
            0-> {
                // Both forms are clamped at 0, so the result is never negative.
                Math.max(0, this.behavior.n + this.behavior.o)
            }
            else -> {
                Math.max(0, this.behavior.m - this.behavior.l - this.behavior.o)
            }
        }
    }

    fun getMinOffset(): Int {
        return when (this.mode) {
            0 -> {
                -this.behavior.l - this.behavior.o
            }
            else -> {
                this.behavior.m
            }
        }
    }
}
