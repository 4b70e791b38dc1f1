package common

import activity.BaseActivity
import ads.LocalAdsController
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.os.Looper
import android.util.LongSparseArray
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.view.translation.TranslationRequestValue
import android.view.translation.ViewTranslationRequest
import android.view.translation.ViewTranslationResponse
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlin.NoWhenBranchMatchedException
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import selberix.SelbeRixContent
import selberix.SelbeRixTopBar
import selberix.SelbeRixViewModel
import selberix.PaywallRequest
import app.scan3.ScanMode as ScanType
import selberix.ScanTypeOptions
import app.billing.LocalSubscription as LocalBillingState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.google.android.gms.internal.ads.d3_2
import com.google.android.gms.internal.gtm.r2_2
import com.google.android.material.datepicker.g0_2
import kotlin.Pair as ValuePair
import kotlinx.coroutines.withContext
import dialogs.ConfirmationDialog
import ee.evralor.security.R
import effects.OnResumeEffect
import files.RandomFile
import icons.appsIcon
import icons.filesIcon
import keyevents.KeyEventTracker
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import navigation.LocalScreenController
import reflection.SuppressedAccess
import results.ScanResultDetails
import results.ScanResultEntry
import rpc.BalancerRegistry
import rpc.ParseResult
import rpc.RpcStatus
import rpc.StatusCode
import semantics.LabeledAction
import semantics.NodeActions
import semantics.NodeProperties
import app.settings2.SettingsRepo
import shape.ShapeOutline
import store.CleanableStore
import store.LocalStore
import store.StoreTask
import text.StyledText
import threats.ThreatDialog
import translation.NodeWithBounds
import translation.TranslationHost
import validation.Checks
import versions.ApiLevel
import app.drarodor.PaywallDialog
import app.analytics.TrackScreen
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.ref.WeakReference
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.util.Calendar
import java.util.Collections
import java.util.Date
import java.util.EnumSet
import java.util.Locale
import java.util.WeakHashMap
import java.util.function.Consumer
import java.util.logging.Level
import java.util.logging.Logger

abstract class AppUtils {
    companion object {
        /**
         * Set once the onMenuKeyEvent lookup has run, whether or not a method was found.
         */
        @JvmField
        var menuKeyLookupDone = false

        /**
         * Null both before the lookup and when no method exists. menuKeyLookupDone tells the two
         * cases apart.
         */
        @JvmField
        var onMenuKeyEventMethod: Method? = null

        @JvmField
        var listDuplicateFilesIcon: ImageVector? = null

        @JvmField
        var folderIcon: ImageVector? = null

        @JvmField
        var extraIcon: ImageVector? = null

        /**
         * The pattern leaves out the year. formatDate uses this form when the years match.
         */
        @JvmStatic
        fun formatMonthDay(timeInMillis: Long, locale: Locale): String {
            return g0_2.b("MMMd", locale).format(Date(timeInMillis))
        }

        @JvmStatic
        fun formatYearMonthDay(timeInMillis: Long, locale: Locale): String {
            // Same as formatMonthDay, but with the year field added.
            return g0_2.b("yMMMd", locale).format(Date(timeInMillis))
        }

        @JvmStatic
        @Composable
        fun ScanResultItem(
            result: ScanResultEntry,
            onClick: () -> Unit,
            isLast: Boolean = false,
        ) {
            val typography = MaterialTheme.typography
            // The Box lets the badge and the icon sit on top of the card through align. Clicks are
            // handled by the whole Box.
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp)
                        .clickable { onClick() },
            ) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    colors =
                        CardDefaults.cardColors(
                            containerColor = Color.White,
                            contentColor = MaterialTheme.colorScheme.onSurface,
                        ),
                    elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
                ) {
                    ScanResultDetails(onClick, result, typography, isLast)
                }

                val record = result.record
                // The badge is shown only while the record has not been viewed.
                if (!record.isViewed) {
                    Box(
                        modifier =
                            Modifier
                                .padding(4.dp)
                                .align(Alignment.TopEnd)
                                .clip(MaterialTheme.shapes.small)
                                .background(MaterialTheme.colorScheme.primary)
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                    ) {
                        Text(
                            text = stringResource(R.string.label_new),
                            color = Color.White,
                            style = MaterialTheme.typography.bodySmall,
                        )
                    }
                }

                val checkType = record.checkType
                // Ordinal 0 shows the apps icon and ordinal 1 the files icon. Any other ordinal
                // throws, so a new check type needs its own branch here.
                val icon =
                    when (checkType.ordinal) {
                        0 -> appsIcon
                        1 -> filesIcon
                        else -> throw NoWhenBranchMatchedException()
                    }
                Icon(
                    imageVector = icon,
                    contentDescription = stringResource(R.string.check_type, checkType),
                    modifier =
                        Modifier
                            .align(Alignment.BottomEnd)
                            .padding(16.dp)
                            .size(24.dp),
                    tint = MaterialTheme.colorScheme.primary,
                )
            }
        }

        @JvmStatic
        @Composable
        fun ScanTypeSelector(
            scanType: ScanType,
            onScanTypeSelected: (ScanType) -> Unit,
        ) {
            // The user is treated as non-premium until the billing flow emits its first value.
            val isPremium = LocalBillingState.current.premiumState.collectAsState(initial = false)
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            ) {
                ScanTypeOptions(onScanTypeSelected, scanType, isPremium)
            }
        }

        @OptIn(ExperimentalPermissionsApi::class)
        @JvmStatic
        @Composable
        fun PermissionsRequester(
            permissions: List<String>,
            rationaleMessage: String,
            warningText: String,
            onPermissionsGiven: () -> Unit,
            onAllPermissionsDenied: () -> Unit,
            onPermanentlyDeniedPositiveAnswer: () -> Unit,
            settingsRepo: SettingsRepo,
        ) {
            // hasRequested limits the resume refresh to the time after a request has been made.
            // Before that, returning to the screen does not re-run the checks.
            val hasRequested = remember { mutableStateOf(false) }
            val refreshCount = remember { mutableIntStateOf(0) }
            // Re-evaluate the permission states when the screen comes back
            OnResumeEffect {
                if (hasRequested.value) {
                    // Bumping the counter restarts the LaunchedEffect that is keyed on it.
                    refreshCount.intValue++
                }
            }

            // There is one state per permission, in input order. The result callback marks the
            // permission as requested, which is how a later denial without rationale is told apart
            // from a permission that was never asked for.
            val permissionStates =
                permissions.map { permission ->
                    rememberPermissionState(permission) { isGranted ->
                        settingsRepo.setPermissionRequested(permission)
                        if (!isGranted) {
                            // This runs once for every denied result, so several denials call
                            // onAllPermissionsDenied several times.
                            onAllPermissionsDenied()
                        }
                    }
                }

            // This is true for an empty list, so with no permissions onPermissionsGiven runs
            // straight away.
            val allGranted = permissionStates.all { it.status == PermissionStatus.Granted }
            permissionStates.map { "${it.permission} - ${it.status}" }.toString()
            val shouldRequest =
                permissionStates.any {
                    // A permission that was never requested counts as requestable even without a
                    // rationale, because the system reports no rationale before the first request
                    // as well.
                    it.status.shouldShowRationale || !settingsRepo.hasPermission(it.permission)
                }
            // Denied without rationale after an earlier request: only the settings screen can help
            val permanentlyDenied =
                permissionStates.any {
                    it.status is PermissionStatus.Denied &&
                        !it.status.shouldShowRationale &&
                        settingsRepo.hasPermission(it.permission)
                }

            val showRationaleDialog = remember { mutableStateOf(false) }
            val showDeniedDialog = remember { mutableStateOf(false) }
            permissionStates.map { it.status }.toString()

            // The branch order matters: all granted wins first, then permanent denial, then a new
            // request. If no branch matches, no dialog is shown.
            LaunchedEffect(refreshCount.intValue, permissionStates) {
                when {
                    allGranted -> onPermissionsGiven()
                    permanentlyDenied -> showDeniedDialog.value = true
                    shouldRequest -> {
                        hasRequested.value = true
                        showRationaleDialog.value = true
                    }
                }
            }

            // Confirming requests every permission in the list, including any that are already
            // granted. Dismissing is reported as all denied.
            if (showRationaleDialog.value) {
                permissions.toString()
                ConfirmationDialog(
                    onConfirm = { _ ->
                        showRationaleDialog.value = false
                        permissionStates.forEach { it.launchPermissionRequest() }
                    },
                    onDismiss = {
                        showRationaleDialog.value = false
                        onAllPermissionsDenied()
                    },
                    title = stringResource(R.string.permissions_needed),
                    message = rationaleMessage,
                    confirmText = stringResource(R.string.btn_title_request),
                    dismissText = stringResource(R.string.cancel),
                    icon = { Icon(Icons.Filled.Info, contentDescription = null) },
                    tag = "PermissionRationaleDialog",
                )
            }
            // Confirming only calls onPermanentlyDeniedPositiveAnswer; any navigation is left to
            // the caller. Dismissing is reported as all denied.
            if (showDeniedDialog.value) {
                ConfirmationDialog(
                    onConfirm = { _ ->
                        showDeniedDialog.value = false
                        onPermanentlyDeniedPositiveAnswer()
                    },
                    onDismiss = {
                        showDeniedDialog.value = false
                        onAllPermissionsDenied()
                    },
                    title = stringResource(R.string.permission_denied),
                    message = warningText,
                    confirmText = stringResource(R.string.settings),
                    dismissText = stringResource(R.string.dismiss),
                    icon = { Icon(Icons.Filled.Warning, contentDescription = null) },
                    tag = "PermissionDeniedDialog",
                )
            }
        }

        /**
         * Unknown values fall back to MITER.
         */
        @JvmStatic
        fun strokeJoinFromInt(join: StrokeJoin): Paint.Join =
            when {
                join == StrokeJoin.Miter -> Paint.Join.MITER
                join == StrokeJoin.Round -> Paint.Join.ROUND
                join == StrokeJoin.Bevel -> Paint.Join.BEVEL
                else -> Paint.Join.MITER
            }

        /**
         * Unknown values fall back to BUTT.
         */
        @JvmStatic
        fun strokeCapFromInt(cap: StrokeCap): Paint.Cap =
            when {
                cap == StrokeCap.Butt -> Paint.Cap.BUTT
                cap == StrokeCap.Round -> Paint.Cap.ROUND
                cap == StrokeCap.Square -> Paint.Cap.SQUARE
                else -> Paint.Cap.BUTT
            }

        /**
         * Builds the list of missing required field names from the bit masks, then throws. This
         * method always throws and never returns normally.
         */
        @OptIn(ExperimentalSerializationApi::class)
        @JvmStatic
        fun throwMissingFields(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) {
            val missingFieldNames = ArrayList<String>()
            // Bit i of seen marks element i as decoded. Bits that are set in goldenMask but clear
            // in seen name the required fields that are missing. For example, seen=0b0101 and
            // goldenMask=0b0111 give missingBits=0b0010, so only element 1 is reported.
            var missingBits = seen.inv() and goldenMask
            // Only element indices 0..31 fit in one mask. Using ushr means bit 31 does not
            // sign-extend as the mask is shifted down.
            for (index in 0 until 32) {
                if (missingBits and 1 != 0) {
                    missingFieldNames.add(descriptor.getElementName(index))
                }
                missingBits = missingBits ushr 1
            }
            val serialName = descriptor.serialName
            // The wording is singular for one missing field and plural otherwise. If no bits are
            // missing, the plural message is used with an empty list.
            val message =
                if (missingFieldNames.size == 1) {
                    "Field '" + missingFieldNames[0] + "' is required for type with serial name '" + serialName +
                        "', but it was missing"
                } else {
                    "Fields " + missingFieldNames + " are required for type with serial name '" + serialName +
                        "', but they were missing"
                }
            throw MissingFieldException(missingFieldNames, message, null)
        }

        /**
         * Compares the files by length first, then by channel size, then chunk by chunk.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun filesContentEquals(file1: RandomFile, file2: RandomFile): Boolean {
            // The same object means the same content, so no reading is needed.
            if (file1 == file2) {
                return true
            }

            val length1 = file1.length()
            val length2 = file2.length()

            if (length1 != length2) {
                return false
            }

            // Two empty files are equal without opening their channels.
            if (length1 == 0L && length2 == 0L) {
                return true
            }

            val ch1: FileChannel? = file1.channel
            val ch2: FileChannel? = file2.channel

            // Identical channels, including both being null, count as equal.
            if (ch1 == ch2) {
                return true
            }

            // A null channel counts as size 0. The both-null case already returned above, so a
            // single null channel only passes the size check when the other channel is empty too.
            // That case returns at the next check, so the reads below never see a null channel.
            val size1 = ch1?.size() ?: 0L
            val size2 = ch2?.size() ?: 0L

            if (size1 != size2) {
                return false
            }

            if (size1 == 0L && size2 == 0L) {
                return true
            }

            // Each buffer is a direct buffer of 8192 bytes. For example, a 20000-byte file takes
            // three reads per channel, then one more read that returns -1.
            val bb1 = ByteBuffer.allocateDirect(8192)
            val bb2 = ByteBuffer.allocateDirect(8192)

            var numRead1: Int
            var numRead2: Int
            // The loop keeps going only while both reads return the same count and the buffers
            // match. Any difference leaves the loop and returns false.
            do {
                numRead1 = ch1!!.read(bb1)
                numRead2 = ch2!!.read(bb2)
                (bb1 as Buffer).clear()
                (bb2 as Buffer).clear()

                // Have we reached the end of both files?
                if (numRead1 == -1 && numRead2 == -1) {
                    return bb1 == bb2
                }
            } while (numRead1 == numRead2 && bb1 == bb2)
            return false
        }

        @JvmStatic
        @Composable
        fun SelbeRixScreen(
            selbeRixViewModel: SelbeRixViewModel,
            onScanFinished: () -> Unit,
            onBackPress: () -> Unit,
        ) {
            val scanState = selbeRixViewModel.scanState.collectAsState()
            val scanProgress = selbeRixViewModel.scanProgress.collectAsState(initial = null)
            val scanResults = selbeRixViewModel.scanResults.collectAsState()
            val isScanning = selbeRixViewModel.isScanning.collectAsStateWithLifecycle()
            val selectedScanType = remember { mutableStateOf(ScanType.QUICK) }
            val lastScanTime = selbeRixViewModel.lastScanTime.collectAsState()
            val screenController = LocalScreenController.current
            val threatDialog = selbeRixViewModel.threatDialog.collectAsStateWithLifecycle(initialValue = null)
            val detectedThreats = selbeRixViewModel.detectedThreats.collectAsState()
            val adsController = LocalAdsController.current
            val isPremium = LocalBillingState.current.premiumState.collectAsState(initial = false)

            // The Unit key means this runs once when the screen enters composition, not on each
            // recomposition.
            LaunchedEffect(Unit) {
                screenController.onScreenShown()
            }

            // Keyed on the premium flag, so ads follow any change in it. Ads start enabled,
            // because isPremium begins as false.
            LaunchedEffect(isPremium.value) {
                adsController.setAdsEnabled(!isPremium.value)
            }

            TrackScreen("AV Scan Screen")
            val scrollState = rememberScrollState()
            // A non-null request shows the paywall, and both paywall callbacks clear it.
            val paywallRequest = remember { mutableStateOf<PaywallRequest?>(null) }

            Scaffold(
                topBar = {
                    SelbeRixTopBar(onBackPress)
                },
            ) { padding ->
                SelbeRixContent(
                    padding,
                    scrollState,
                    selbeRixViewModel.config,
                    isPremium,
                    selbeRixViewModel,
                    onScanFinished,
                    selectedScanType,
                    paywallRequest,
                    scanState,
                    scanResults,
                    scanProgress,
                    isScanning,
                    detectedThreats,
                    lastScanTime,
                    screenController,
                )
            }

            // The threat dialog is composed only while the view model's dialog state is non-null.
            val dialogState = threatDialog.value
            if (dialogState != null) {
                ThreatDialog(
                    dialogState,
                    { selbeRixViewModel.confirmThreatAction(paywallRequest) },
                    { selbeRixViewModel.dismissThreatDialog() },
                    selbeRixViewModel.config,
                )
            }

            val showPaywall = paywallRequest.value != null
            val title = paywallRequest.value?.title ?: ""
            PaywallDialog(
                showPaywall,
                "av_scan",
                "AppPaywallDialogV3 - SelbeRixScreen",
                title,
                "SelbeRixScreen",
                { paywallRequest.value = null },
                { paywallRequest.value = null },
            )
        }

        /**
         * Uses the month-day form when the year matches systemCalendar's year. Otherwise the year
         * is included.
         */
        @JvmStatic
        fun formatDate(timeInMillis: Long): String {
            val systemCalendar = g0_2.f()
            val selectedCalendar = g0_2.g(null)
            selectedCalendar.timeInMillis = timeInMillis

            return if (systemCalendar[Calendar.YEAR] == selectedCalendar[Calendar.YEAR]) {
                formatMonthDay(timeInMillis, Locale.getDefault())
            } else {
                formatYearMonthDay(timeInMillis, Locale.getDefault())
            }
        }

        /**
         * A null end gives a null slot in the pair, and both null give (null, null).
         */
        @JvmStatic
        fun formatDateRange(
            startTime: Long?,
            endTime: Long?,
        ): ValuePair<String?, String?> {
            if (startTime == null && endTime == null) {
                return ValuePair(null, null)
            }

            if (startTime == null) {
                return ValuePair(null, formatDate(endTime!!))
            }

            if (endTime == null) {
                return ValuePair(formatDate(startTime), null)
            }

            val systemCalendar = g0_2.f()
            val startCalendar = g0_2.g(null)
            startCalendar.timeInMillis = startTime
            val endCalendar = g0_2.g(null)
            endCalendar.timeInMillis = endTime

            // Within one year the year appears at most once, on the end date. A range that spans
            // two years shows the year on both ends.
            return if (startCalendar[Calendar.YEAR] == endCalendar[Calendar.YEAR]) {
                // If the range is in the same year as systemCalendar, neither end shows the year.
                if (startCalendar[Calendar.YEAR] == systemCalendar[Calendar.YEAR]) {
                    ValuePair(
                        formatMonthDay(startTime, Locale.getDefault()),
                        formatMonthDay(endTime, Locale.getDefault()),
                    )
                } else {
                    ValuePair(
                        formatMonthDay(startTime, Locale.getDefault()),
                        formatYearMonthDay(endTime, Locale.getDefault()),
                    )
                }
            } else {
                ValuePair(
                    formatYearMonthDay(startTime, Locale.getDefault()),
                    formatYearMonthDay(endTime, Locale.getDefault()),
                )
            }
        }

        @JvmStatic
        fun addSuppressedSafely(exception: Throwable, suppressed: Throwable) {
            // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so
            // that case is skipped.
            if (exception !== suppressed) {
                val sdkVersion = ApiLevel.sdkVersion
                // Below 19 the call goes through SuppressedAccess, and a null method makes it a
                // no-op. A null sdkVersion takes the direct call.
                if (sdkVersion != null && sdkVersion < 19) {
                    val method = SuppressedAccess.addSuppressedMethod
                    method?.invoke(exception, suppressed)
                } else {
                    exception.addSuppressed(suppressed)
                }
            }
        }

        /**
         * uniqueDrawingId requires API 29.
         */
        @JvmStatic
        fun getViewDrawingId(view: View): Long {
            return view.uniqueDrawingId
        }

        @JvmStatic
        fun getNoBackupDir(context: Context): File {
            return context.noBackupFilesDir
        }

        @JvmStatic
        fun registerReceiverCompat(
            context: Context,
            receiver: BroadcastReceiver,
            filter: IntentFilter,
            flags: Int,
        ): Intent? {
            // The overload that takes flags requires API 26.
            return context.registerReceiver(receiver, filter, null, null, flags)
        }

        /**
         * From API 28 the component's own super dispatch handles the event. Below 28 the steps run
         * in this order: user interaction, the action bar for one key code, the window, the views
         * with unhandled-key listeners, and finally KeyEvent.dispatch.
         */
        @JvmStatic
        fun dispatchKeyEventCompat(
            component: BaseActivity,
            view: View,
            activity: BaseActivity,
            keyEvent: KeyEvent,
        ): Boolean {
            if (Build.VERSION.SDK_INT >= 28) {
                return component.superDispatchKeyEvent(keyEvent)
            }

            activity.onUserInteraction()
            val window = activity.window
            // The feature value 8 and key code 82 are matched exactly as written. The action bar
            // gets the first chance at that key.
            if (window.hasFeature(8)) {
                val actionBar = activity.actionBar
                if (keyEvent.keyCode == 82 && actionBar != null) {
                    // The method lookup runs only once per process. If the method is missing,
                    // onMenuKeyEventMethod stays null and the lookup is never retried.
                    if (!menuKeyLookupDone) {
                        try {
                            onMenuKeyEventMethod =
                                actionBar.javaClass.getMethod(
                                    "onMenuKeyEvent",
                                    KeyEvent::class.java,
                                )
                        } catch (ex: NoSuchMethodException) {
                            // Ignore
                        }
                        menuKeyLookupDone = true
                    }
                    val method = onMenuKeyEventMethod
                    // A reflection failure or a null return value both count as unhandled.
                    val handled =
                        try {
                            if (method != null) {
                                (method.invoke(actionBar, keyEvent) as Boolean?) ?: false
                            } else {
                                false
                            }
                        } catch (ex: IllegalAccessException) {
                            false
                        } catch (ex: InvocationTargetException) {
                            false
                        }
                    if (handled) {
                        return true
                    }
                }
            }

            if (window.superDispatchKeyEvent(keyEvent)) {
                return true
            }
            val decorView = window.decorView
            var handledByListener = false
            // This is always true here, because API 28 and above returned early.
            if (Build.VERSION.SDK_INT < 28) {
                val tracker = KeyEventTracker.forView(decorView)
                // On an event with action 0, this rebuilds the set of views that have
                // unhandled-key listeners, together with all of their ancestors. Cleared weak
                // references are removed as it goes.
                if (keyEvent.action == 0) {
                    tracker.viewsWithListeners?.clear()
                    val listenerViews = KeyEventTracker.listenerViews
                    if (!listenerViews.isEmpty()) {
                        synchronized(listenerViews) {
                            if (tracker.viewsWithListeners == null) {
                                tracker.viewsWithListeners = WeakHashMap()
                            }
                            // The list is walked backwards so that removeAt does not shift entries
                            // that have not been visited yet.
                            for (i in listenerViews.size - 1 downTo 0) {
                                val views = KeyEventTracker.listenerViews
                                val listenerView = (views[i] as WeakReference<*>).get() as View?
                                if (listenerView == null) {
                                    views.removeAt(i)
                                } else {
                                    tracker.viewsWithListeners.put(listenerView, true)
                                    var parent = listenerView.parent
                                    while (parent is View) {
                                        tracker.viewsWithListeners.put(parent, true)
                                        parent = parent.parent
                                    }
                                }
                            }
                        }
                    }
                }
                val target = tracker.findTarget(decorView)
                if (keyEvent.action == 0) {
                    val keyCode = keyEvent.keyCode
                    // The target is recorded per key code so that dispatchUnhandledKeyEvent can
                    // later route that key to the same view. Modifier keys are never recorded.
                    if (target != null && !KeyEvent.isModifierKey(keyCode)) {
                        if (tracker.capturedKeys == null) {
                            tracker.capturedKeys = SparseArray()
                        }
                        tracker.capturedKeys.put(keyCode, WeakReference(target))
                    }
                }
                // Any found target counts as handled, even if nothing consumed the event.
                if (target != null) {
                    handledByListener = true
                }
            }
            if (handledByListener) {
                return true
            }
            return keyEvent.dispatch(activity, decorView?.keyDispatcherState, activity)
        }

        @JvmStatic
        fun dispatchUnhandledKeyEvent(
            view: View,
            keyEvent: KeyEvent,
        ): Boolean {
            var handled = false
            if (Build.VERSION.SDK_INT < 28) {
                val tracker = KeyEventTracker.forView(view)
                val lastEvent = tracker.lastDispatchedEvent
                // The same event is only looked at once
                if (lastEvent == null || lastEvent.get() !== keyEvent) {
                    tracker.lastDispatchedEvent = WeakReference(keyEvent)
                    if (tracker.capturedKeys == null) {
                        tracker.capturedKeys = SparseArray()
                    }
                    val capturedKeys = tracker.capturedKeys
                    var target: WeakReference<*>? = null
                    // For an event with action 1, the captured target is taken out and removed,
                    // which ends the capture for that key.
                    if (keyEvent.action == 1) {
                        val index = capturedKeys.indexOfKey(keyEvent.keyCode)
                        if (index >= 0) {
                            target = capturedKeys.valueAt(index) as WeakReference<*>
                            capturedKeys.removeAt(index)
                        }
                    }
                    // For any other action, the target stays recorded, so later events for the
                    // same key reach it too.
                    if (target == null) {
                        target = capturedKeys.get(keyEvent.keyCode) as WeakReference<*>?
                    }
                    if (target != null) {
                        val targetView = target.get() as View?
                        if (targetView != null && targetView.isAttachedToWindow) {
                            val listeners =
                                targetView.getTag(R.id.tag_unhandled_key_listeners) as ArrayList<*>?
                            if (listeners != null) {
                                val lastIndex = listeners.size - 1
                                if (lastIndex >= 0) {
                                    listeners[lastIndex]!!.javaClass
                                    throw ClassCastException()
                                }
                            }
                        }
                        // This is set whenever a captured reference exists, even if its view has
                        // been collected or detached.
                        handled = true
                    }
                }
            }
            return handled
        }

        /**
         * Each response is matched by its virtual id to the current semantics node and applied
         * through that node's text substitution action. If the response, text, node or action is
         * missing, that id is skipped without error.
         */
        @JvmStatic
        fun applyTranslationResponses(
            host: TranslationHost,
            responses: LongSparseArray<*>,
        ) {
            val count = responses.size()

            for (i in 0 until count) {
                val virtualId = responses.keyAt(i)
                val response = responses.get(virtualId) as ViewTranslationResponse?
                if (response != null) {
                    val value = d3_2.k(response)
                    if (value != null) {
                        val text = value.text
                        if (text != null) {
                            // The Long keys are narrowed to Int for the node lookup.
                            val nodeWithBounds = host.currentNodes().get(virtualId.toInt()) as NodeWithBounds?
                            val semanticNode = nodeWithBounds?.node
                            if (semanticNode != null) {
                                val action =
                                    semanticNode.config.values.get(NodeActions.setTextSubstitution) as LabeledAction<*>?
                                if (action != null) {
                                    @Suppress("UNCHECKED_CAST")
                                    val setText = action.action as ((StyledText) -> Boolean?)?
                                    setText?.invoke(StyledText(text.toString()))
                                }
                            }
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun dispatchTranslationResponses(
            host: TranslationHost,
            responses: LongSparseArray<*>,
        ) {
            // Translation responses are only handled from API 31 on
            if (Build.VERSION.SDK_INT < 31) {
                return
            }

            // On the main thread the responses are applied at once. Otherwise they are posted to
            // the host view, so the node lookups and actions always run on the main thread.
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                applyTranslationResponses(host, responses)
            } else {
                host.view.post { applyTranslationResponses(host, responses) }
            }
        }

        @JvmStatic
        fun dispatchTranslationRequests(
            host: TranslationHost,
            virtualIds: LongArray,
            consumer: Consumer<ViewTranslationRequest>,
        ) {
            // Only nodes that have text produce a request. Ids with no current node, or with a
            // node of null, are skipped.
            for (virtualId in virtualIds) {
                val nodeWithBounds = host.currentNodes().get(virtualId.toInt()) as NodeWithBounds? ?: continue
                val semanticNode = nodeWithBounds.node ?: continue

                d3_2.D()
                val builder = d3_2.l(host.view.autofillId, semanticNode.id)

                val collectedText = semanticNode.config.values.get(NodeProperties.text) as List<*>?
                if (collectedText != null) {
                    // Several text entries are joined with newlines, so ["a", "b"] becomes "a\nb".
                    val joinedText = collectedText.joinToString(separator = "\n")
                    d3_2.z(
                        builder,
                        TranslationRequestValue.forText(StyledText(joinedText)),
                    )
                    consumer.accept(builder.build())
                }
            }
        }

        /**
         * Built on the first call and cached in folderIcon for later calls.
         */
        @JvmStatic
        fun folderIconVector(): ImageVector {
            val cached = folderIcon
            if (cached != null) {
                return cached
            }
            val builder =
                ImageVector.Builder(
                    name = "Filled.Folder",
                    defaultWidth = 24.dp,
                    defaultHeight = 24.dp,
                    viewportWidth = 24.0f,
                    viewportHeight = 24.0f,
                    autoMirror = false,
                )
            builder.path(
                fill = SolidColor(Color.Black),
                strokeLineWidth = 1.0f,
                strokeLineJoin = StrokeJoin.Bevel,
                strokeLineMiter = 1.0f,
            ) {
                // The coordinates are in the 24x24 viewport declared above.
                moveTo(10.0f, 4.0f)
                horizontalLineTo(4.0f)
                curveToRelative(-1.1f, 0.0f, -1.99f, 0.9f, -1.99f, 2.0f)
                lineTo(2.0f, 18.0f)
                curveToRelative(0.0f, 1.1f, 0.9f, 2.0f, 2.0f, 2.0f)
                horizontalLineToRelative(16.0f)
                curveToRelative(1.1f, 0.0f, 2.0f, -0.9f, 2.0f, -2.0f)
                verticalLineTo(8.0f)
                curveToRelative(0.0f, -1.1f, -0.9f, -2.0f, -2.0f, -2.0f)
                horizontalLineToRelative(-8.0f)
                lineToRelative(-2.0f, -2.0f)
                close()
            }
            val icon = builder.build()
            folderIcon = icon
            return icon
        }

        /**
         * Built on the first call and cached in listDuplicateFilesIcon for later calls. It uses a
         * 40x40 viewport.
         */
        @JvmStatic
        fun listDuplicateFilesIconVector(): ImageVector {
            val cached = listDuplicateFilesIcon
            if (cached != null) {
                return cached
            }
            val builder =
                ImageVector.Builder(
                    name = "ListDuplicateFiles",
                    defaultWidth = 40.0.dp,
                    defaultHeight = 40.0.dp,
                    viewportWidth = 40.0f,
                    viewportHeight = 40.0f,
                )
            // Round background
            val background = ArrayList<PathNode>(32)
            // Starts at the centre and moves to the left edge at (0,20). Two arcs of radius 20
            // then go 40 units right and 40 units back, which traces the full circle.
            background.add(PathNode.MoveTo(20.0f, 20.0f))
            background.add(PathNode.RelativeMoveTo(-20.0f, 0.0f))
            background.add(PathNode.RelativeArcTo(20.0f, 20.0f, 0.0f, true, true, 40.0f, 0.0f))
            background.add(PathNode.RelativeArcTo(20.0f, 20.0f, 0.0f, true, true, -40.0f, 0.0f))
            builder.addPath(
                pathData = background,
                fill = SolidColor(Color(0xFFBDEED7)),
                strokeLineWidth = 0.0f,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
            )
            // This glyph is drawn over the round background.
            builder.path(
                fill = SolidColor(Color(0xFF090F13)),
                strokeLineWidth = 0.0f,
                strokeLineJoin = StrokeJoin.Miter,
                strokeLineMiter = 4.0f,
            ) {
                moveTo(28.0306f, 14.2194f)
                lineTo(24.2806f, 10.4694f)
                curveTo(24.2109f, 10.3997f, 24.1282f, 10.3445f, 24.0371f, 10.3069f)
                curveTo(23.9461f, 10.2693f, 23.8485f, 10.2499f, 23.75f, 10.25f)
                horizontalLineTo(16.25f)
                curveTo(15.8522f, 10.25f, 15.4706f, 10.408f, 15.1893f, 10.6893f)
                curveTo(14.908f, 10.9706f, 14.75f, 11.3522f, 14.75f, 11.75f)
                verticalLineTo(13.25f)
                horizontalLineTo(13.25f)
                curveTo(12.8522f, 13.25f, 12.4706f, 13.408f, 12.1893f, 13.6893f)
                curveTo(11.908f, 13.9706f, 11.75f, 14.3522f, 11.75f, 14.75f)
                verticalLineTo(28.25f)
                curveTo(11.75f, 28.6478f, 11.908f, 29.0294f, 12.1893f, 29.3107f)
                curveTo(12.4706f, 29.592f, 12.8522f, 29.75f, 13.25f, 29.75f)
                horizontalLineTo(23.75f)
                curveTo(24.1478f, 29.75f, 24.5294f, 29.592f, 24.8107f, 29.3107f)
                curveTo(25.092f, 29.0294f, 25.25f, 28.6478f, 25.25f, 28.25f)
                verticalLineTo(26.75f)
                horizontalLineTo(26.75f)
                curveTo(27.1478f, 26.75f, 27.5294f, 26.592f, 27.8107f, 26.3107f)
                curveTo(28.092f, 26.0294f, 28.25f, 25.6478f, 28.25f, 25.25f)
                verticalLineTo(14.75f)
                curveTo(28.2501f, 14.6515f, 28.2307f, 14.5539f, 28.1931f, 14.4629f)
                curveTo(28.1555f, 14.3718f, 28.1003f, 14.2891f, 28.0306f, 14.2194f)
                close()
                moveTo(23.75f, 28.25f)
                horizontalLineTo(13.25f)
                verticalLineTo(14.75f)
                horizontalLineTo(20.4397f)
                lineTo(23.75f, 18.0603f)
                verticalLineTo(25.985f)
                curveTo(23.75f, 25.9906f, 23.75f, 25.9953f, 23.75f, 26.0f)
                curveTo(23.75f, 26.0047f, 23.75f, 26.0094f, 23.75f, 26.015f)
                verticalLineTo(28.25f)
                close()
                moveTo(26.75f, 25.25f)
                horizontalLineTo(25.25f)
                verticalLineTo(17.75f)
                curveTo(25.2501f, 17.6515f, 25.2307f, 17.5539f, 25.1931f, 17.4629f)
                curveTo(25.1555f, 17.3718f, 25.1003f, 17.2891f, 25.0306f, 17.2194f)
                lineTo(21.2806f, 13.4694f)
                curveTo(21.2109f, 13.3997f, 21.1282f, 13.3445f, 21.0371f, 13.3069f)
                curveTo(20.9461f, 13.2693f, 20.8485f, 13.2499f, 20.75f, 13.25f)
                horizontalLineTo(16.25f)
                verticalLineTo(11.75f)
                horizontalLineTo(23.4397f)
                lineTo(26.75f, 15.0603f)
                verticalLineTo(25.25f)
                close()
                moveTo(21.5f, 22.25f)
                curveTo(21.5f, 22.4489f, 21.421f, 22.6397f, 21.2803f, 22.7803f)
                curveTo(21.1397f, 22.921f, 20.9489f, 23.0f, 20.75f, 23.0f)
                horizontalLineTo(16.25f)
                curveTo(16.0511f, 23.0f, 15.8603f, 22.921f, 15.7197f, 22.7803f)
                curveTo(15.579f, 22.6397f, 15.5f, 22.4489f, 15.5f, 22.25f)
                curveTo(15.5f, 22.0511f, 15.579f, 21.8603f, 15.7197f, 21.7197f)
                curveTo(15.8603f, 21.579f, 16.0511f, 21.5f, 16.25f, 21.5f)
                horizontalLineTo(20.75f)
                curveTo(20.9489f, 21.5f, 21.1397f, 21.579f, 21.2803f, 21.7197f)
                curveTo(21.421f, 21.8603f, 21.5f, 22.0511f, 21.5f, 22.25f)
                close()
                moveTo(21.5f, 25.25f)
                curveTo(21.5f, 25.4489f, 21.421f, 25.6397f, 21.2803f, 25.7803f)
                curveTo(21.1397f, 25.921f, 20.9489f, 26.0f, 20.75f, 26.0f)
                horizontalLineTo(16.25f)
                curveTo(16.0511f, 26.0f, 15.8603f, 25.921f, 15.7197f, 25.7803f)
                curveTo(15.579f, 25.6397f, 15.5f, 25.4489f, 15.5f, 25.25f)
                curveTo(15.5f, 25.0511f, 15.579f, 24.8603f, 15.7197f, 24.7197f)
                curveTo(15.8603f, 24.579f, 16.0511f, 24.5f, 16.25f, 24.5f)
                horizontalLineTo(20.75f)
                curveTo(20.9489f, 24.5f, 21.1397f, 24.579f, 21.2803f, 24.7197f)
                curveTo(21.421f, 24.8603f, 21.5f, 25.0511f, 21.5f, 25.25f)
                close()
            }
            val icon = builder.build()
            listDuplicateFilesIcon = icon
            return icon
        }

        @JvmStatic
        fun parseHealthCheckConfig(serviceConfig: Map<String, *>?): Map<String, *>? {
            return if (serviceConfig == null) null else ConfigMaps.getMap("healthCheckConfig", serviceConfig)
        }

        @JvmStatic
        fun parseMethodName(name: Map<String, *>): String? {
            return ConfigMaps.getString("method", name)
        }

        @JvmStatic
        fun parseNames(methodConfig: Map<String, *>): List<*>? {
            val nameList = ConfigMaps.getList("name", methodConfig)
            if (nameList != null) {
                ConfigMaps.checkMapList(nameList)
            }
            return nameList
        }

        /**
         * loadBalancingConfig takes precedence. loadBalancingPolicy is used only when that list is
         * absent or empty, and then it becomes one entry of the form {policy: {}}.
         */
        @JvmStatic
        fun parseLoadBalancingConfig(serviceConfig: Map<String, *>): List<*> {
            val lbConfigs = ArrayList<Any?>()
            if (serviceConfig.containsKey("loadBalancingConfig")) {
                val rawLbConfigs = ConfigMaps.getList("loadBalancingConfig", serviceConfig)
                if (rawLbConfigs != null) {
                    ConfigMaps.checkMapList(rawLbConfigs)
                }
                lbConfigs.addAll(rawLbConfigs!!)
            }
            if (lbConfigs.isEmpty()) {
                val policy = ConfigMaps.getString("loadBalancingPolicy", serviceConfig)
                if (policy != null) {
                    lbConfigs.add(
                        Collections.singletonMap(
                            policy.lowercase(Locale.ROOT),
                            Collections.emptyMap<String, Any>(),
                        ),
                    )
                }
            }
            // Callers receive a read-only view of the list.
            return Collections.unmodifiableList(lbConfigs)
        }

        @JvmStatic
        fun parseMethodConfig(serviceConfig: Map<String, *>): List<*>? {
            val list = ConfigMaps.getList("methodConfig", serviceConfig)
            if (list != null) {
                ConfigMaps.checkMapList(list)
            }
            return list
        }

        /**
         * maxTokens and tokenRatio must both be greater than zero. Both are narrowed from double
         * to float. A null config, or a config without retryThrottling, returns null.
         */
        @JvmStatic
        fun parseRetryThrottling(serviceConfig: Map<String, *>?): RetryThrottle? {
            if (serviceConfig == null) {
                return null
            }
            val rawRetryThrottlingPolicy = ConfigMaps.getMap("retryThrottling", serviceConfig) ?: return null
            val maxTokens = ConfigMaps.getDouble("maxTokens", rawRetryThrottlingPolicy).toFloat()
            val tokenRatio = ConfigMaps.getDouble("tokenRatio", rawRetryThrottlingPolicy).toFloat()
            Checks.checkArgument("maxToken should be greater than zero", maxTokens > 0.0f)
            Checks.checkArgument("tokenRatio should be greater than zero", tokenRatio > 0.0f)
            return RetryThrottle(maxTokens, tokenRatio)
        }

        /**
         * Each entry must hold exactly one key, the policy name, mapped to that policy's config,
         * for example {"pick_first": {...}}. An entry with any other size throws, and a null input
         * list returns null.
         */
        @JvmStatic
        fun parseLoadBalancingConfigs(rawLoadBalancingConfigs: List<Map<String, *>>?): List<LbPolicyConfig>? {
            if (rawLoadBalancingConfigs == null) {
                return null
            }
            val loadBalancingConfigs = ArrayList<LbPolicyConfig>()
            for (rawLbConfig in rawLoadBalancingConfigs) {
                if (rawLbConfig.size != 1) {
                    throw RuntimeException(
                        "There are " +
                            rawLbConfig.size +
                            " fields in a LoadBalancingConfig object. Exactly one" +
                            " is expected. Config=" +
                            rawLbConfig,
                    )
                }
                val policyName =
                    rawLbConfig.entries
                        .iterator()
                        .next()
                        .key as String
                loadBalancingConfigs.add(
                    LbPolicyConfig(
                        policyName,
                        ConfigMaps.getMap(policyName, rawLbConfig),
                    ),
                )
            }
            // The policies keep the input order, which selectLoadBalancer relies on for its
            // first-match rule.
            return Collections.unmodifiableList(loadBalancingConfigs)
        }

        @JvmStatic
        fun parseTimeout(serviceConfig: Map<String, *>): Long? {
            return ConfigMaps.getDuration("timeout", serviceConfig)
        }

        @JvmStatic
        fun parsePerAttemptRecvTimeout(serviceConfig: Map<String, *>): Long? {
            return ConfigMaps.getDuration("perAttemptRecvTimeout", serviceConfig)
        }

        @JvmStatic
        fun parseMaxResponseMessageBytes(map: Map<String, *>): Int? {
            return ConfigMaps.getInt(
                "maxResponseMessageBytes",
                map,
            )
        }

        @JvmStatic
        fun parseMaxRequestMessageBytes(map: Map<String, *>): Int? {
            return ConfigMaps.getInt(
                "maxRequestMessageBytes",
                map,
            )
        }

        @JvmStatic
        fun parseWaitForReady(serviceConfig: Map<String, *>): Boolean? {
            return ConfigMaps.getBoolean("waitForReady", serviceConfig)
        }

        @JvmStatic
        fun parseRetryPolicy(serviceConfig: Map<String, *>): Map<String, *>? {
            return ConfigMaps.getMap("retryPolicy", serviceConfig)
        }

        @JvmStatic
        fun parseHedgingPolicy(serviceConfig: Map<String, *>): Map<String, *>? {
            return ConfigMaps.getMap("hedgingPolicy", serviceConfig)
        }

        @JvmStatic
        fun parseServiceName(name: Map<String, *>): String? {
            return ConfigMaps.getString("service", name)
        }

        @JvmStatic
        fun parseHedgingDelay(map: Map<String, *>): Long? {
            return ConfigMaps.getDuration("hedgingDelay", map)
        }

        @JvmStatic
        fun parseMaxAttemptsValue(map: Map<String, *>): Int? {
            return ConfigMaps.getInt("maxAttempts", map)
        }

        @JvmStatic
        fun parseInitialBackoff(map: Map<String, *>): Long? {
            return ConfigMaps.getDuration("initialBackoff", map)
        }

        @JvmStatic
        fun parseMaxBackoff(map: Map<String, *>): Long? {
            return ConfigMaps.getDuration("maxBackoff", map)
        }

        @JvmStatic
        fun parseBackoffMultiplier(map: Map<String, *>): Double? {
            return ConfigMaps.getDouble("backoffMultiplier", map)
        }

        /**
         * The retryable codes must be present and must not include OK.
         */
        @JvmStatic
        fun parseRetryableStatusCodes(
            retryPolicy: Map<String, *>,
        ): Set<StatusCode> {
            val codes = parseStatusCodes("retryableStatusCodes", retryPolicy)
            r2_2.x("retryableStatusCodes", "%s is required in retry policy", codes != null)
            r2_2.x("retryableStatusCodes", "%s must not contain OK", !codes!!.contains(StatusCode.OK))
            return codes
        }

        /**
         * Each code may be a number or an enum name. A number must be integral: 2.0 is accepted
         * and 2.5 fails. A missing key returns null.
         */
        @JvmStatic
        fun parseStatusCodes(key: String, map: Map<String, *>): Set<StatusCode>? {
            val rawCodes = ConfigMaps.getList(key, map) ?: return null
            // Duplicate codes collapse into one entry in the EnumSet. Iteration follows enum
            // order, not input order.
            val codes = EnumSet.noneOf(StatusCode::class.java)
            for (rawCode in rawCodes) {
                val code: StatusCode
                if (rawCode is Double) {
                    val intValue = rawCode.toInt()
                    r2_2.x(rawCode, "Status code %s is not integral", intValue.toDouble() == rawCode)
                    code = RpcStatus.fromCodeValue(intValue).code
                    // Rejects a number that fromCodeValue maps to a code with a different value.
                    r2_2.x(rawCode, "Status code %s is not valid", code.value == rawCode.toInt())
                } else {
                    if (rawCode !is String) {
                        throw v_2(
                            "Can not convert status code " +
                                rawCode +
                                " to Status.Code, because its type is " +
                                rawCode!!.javaClass,
                            0,
                        )
                    }
                    code =
                        try {
                            // valueOf needs the exact, case-sensitive enum name.
                            StatusCode.valueOf(rawCode)
                        } catch (iae: IllegalArgumentException) {
                            throw v_2("Status code " + rawCode + " is not valid", iae, 0)
                        }
                }
                codes.add(code)
            }
            return Collections.unmodifiableSet(codes)
        }

        /**
         * A missing key gives an empty read-only set, not null. OK is not allowed in the set.
         */
        @JvmStatic
        fun parseNonFatalStatusCodes(serviceConfig: Map<String, *>): Set<StatusCode> {
            val codes =
                parseStatusCodes("nonFatalStatusCodes", serviceConfig)
                    ?: return Collections.unmodifiableSet(EnumSet.noneOf(StatusCode::class.java))
            r2_2.x("nonFatalStatusCodes", "%s must not contain OK", !codes.contains(StatusCode.OK))
            return codes
        }

        @JvmStatic
        fun parseMaxAttempts(retryPolicy: Map<String, *>): Int? {
            return ConfigMaps.getInt("maxAttempts", retryPolicy)
        }

        /**
         * The first policy that has a registered provider wins. Any earlier names without a
         * provider are logged at FINEST. If no policy has a provider, the result is an UNKNOWN
         * status listing every name tried; an empty list gives "None of []".
         */
        @JvmStatic
        fun selectLoadBalancer(
            list: List<LbPolicyConfig>,
            registry: BalancerRegistry,
        ): ParseResult {
            val policiesSeen = ArrayList<String>()
            for (loadBalancingConfig in list) {
                val policyName = loadBalancingConfig.policyName
                val provider = registry.getProvider(policyName)
                if (provider == null) {
                    policiesSeen.add(policyName)
                    continue
                }
                if (!policiesSeen.isEmpty()) {
                    Logger
                        .getLogger(AppUtils::class.java.name)
                        .log(
                            Level.FINEST,
                            "{0} specified by Service Config are not available",
                            policiesSeen,
                        )
                }
                val parsed = provider.parseConfig(loadBalancingConfig.rawConfig)
                // A parse error from the chosen provider is returned as is. Later policies in the
                // list are not tried.
                if (parsed.error != null) {
                    return parsed
                }
                return ParseResult(ProviderSelection(provider, parsed.config))
            }
            val error = RpcStatus.unknown.withDescription("None of " + policiesSeen + " specified by Service Config are available.")
            return ParseResult(error)
        }

        /**
         * The PrintWriter is flushed before the StringWriter's contents are read.
         */
        @JvmStatic
        fun stackTraceToString(e: Exception): String =
            StringWriter().apply { PrintWriter(this).run { e.printStackTrace(this); flush() } }.toString()

        /**
         * The cast throws ClassCastException for any CleanableStore that is not a LocalStore. The
         * three tasks are started in the order 2, 1, 0 on the store's own context, and changing
         * that order changes the sequence in which they run.
         */
        @JvmStatic
        suspend fun runSuspend(store: CleanableStore) {
            val localStore = store as LocalStore
            withContext(localStore.context, StoreTask(localStore, 2) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            withContext(localStore.context, StoreTask(localStore, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            withContext(localStore.context, StoreTask(localStore, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
    }

    abstract fun onTypefaceFailed(reason: Int)

    abstract fun onTypefaceReady(typeface: Typeface, synchronous: Boolean)

    abstract fun buildPath(path: ShapeOutline, size: Float, progress: Float)
}
