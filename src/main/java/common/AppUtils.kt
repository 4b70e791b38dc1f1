/*
 * Provides static helpers reached through the companion object: Compose cards and a full scan
 * screen, a multi-permission request flow, mappings from Compose stroke styles to android.graphics
 * Paint values, a kotlinx.serialization missing-field error, thin wrappers over Android framework
 * calls, and two vector icons. The composables read flows from a view model and from composition
 * locals. They pass that state down to other composables and raise dialogs through local mutable
 * state that the dialog callbacks reset. The icon builders fill a companion cache field on the
 * first call and return that same instance on later calls. Subclasses supply three abstract
 * callbacks for typeface loading and outline path building.
 */
package common

import app.ads.LocalAdManager as LocalAdsController
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Paint
import android.graphics.Typeface
import android.view.View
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
import app.scan3.ScanViewModel as SelbeRixViewModel
import selberix.PaywallRequest
import app.scan3.ScanMode as ScanType
import selberix.ScanTypeOptions
import app.billing.LocalSubscription as LocalBillingState
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import androidx.compose.runtime.rememberCoroutineScope
import dialogs.ConfirmationDialog
import ee.evralor.security.R
import effects.OnResumeEffect
import icons.appsIcon
import icons.filesIcon
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import navigation.LocalScreenController
import app.breach.BreachCard as ScanResultDetails
import breach.EmailWithBreaches as ScanResultEntry
import app.settings2.SettingsRepo
import androidx.compose.ui.graphics.Outline
import threats.ThreatDialog
import androidx.compose.runtime.livedata.observeAsState
import app.promotion.AvPromotionDialog
import app.scan3.promotionAnswered
import app.drarodor.PaywallDialog
import app.analytics.TrackScreen
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

abstract class AppUtils {
    companion object {
        /**
         * Cache for listDuplicateFilesIconVector, null until its first call builds the icon. It is
         * a public var, so setting it back to null makes the next call build a new instance.
         */
        @JvmField
        var listDuplicateFilesIcon: ImageVector? = null

        /**
         * Cache for folderIconVector, following the same null-until-built rule as
         * listDuplicateFilesIcon.
         */
        @JvmField
        var folderIcon: ImageVector? = null

        @JvmField
        var extraIcon: ImageVector? = null

        /**
         * Lays out one result as a flat white card inside a clickable box. Two overlays sit on top
         * of it: a "new" badge at the top end and a check-type icon at the bottom end. With a null
         * onClick a tap does nothing. onClick and isLast are also handed to the details
         * composable, which draws the card body.
         */
        @JvmStatic
        @Composable
        fun ScanResultItem(
            result: ScanResultEntry,
            onClick: (() -> Unit)?,
            isLast: Boolean = false,
        ) {
            val typography = MaterialTheme.typography
            Box(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 4.dp)
                        .clickable { onClick?.invoke() },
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

                val record = result.emailCheckResult
                // The badge depends only on viewedByUser, so it disappears on the first
                // recomposition after that flag becomes true.
                if (!record.viewedByUser) {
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

        /**
         * Wraps ScanTypeOptions in a flat white card. It passes down the premium flag as State, so
         * the options recompose when billing status changes without this card reading the value
         * itself.
         */
        @JvmStatic
        @Composable
        fun ScanTypeSelector(
            scanType: ScanType,
            onScanTypeSelected: (ScanType) -> Unit,
        ) {
            // With an initial value of false, the options render as non-premium until the premium
            // flow emits its first value.
            val isPremium = LocalBillingState.current.premiumState.collectAsState(initial = false)
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(containerColor = Color.White),
                elevation = CardDefaults.cardElevation(defaultElevation = 0.dp),
            ) {
                ScanTypeOptions(onScanTypeSelected, scanType, isPremium)
            }
        }

        /**
         * Runs a request loop for several runtime permissions. On each composition it derives
         * allGranted, shouldRequest and permanentlyDenied from the accompanist permission states
         * and settingsRepo. The LaunchedEffect then acts on them: it calls onPermissionsGiven,
         * opens the rationale dialog, or opens the denied dialog whose confirm button is labelled
         * with the settings string. Each permission result is written to settingsRepo, and
         * hasPermission is what separates a never-asked permission from one that was denied
         * earlier.
         */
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
            // Set only when the rationale dialog is opened. Before that, returning to the screen
            // does not re-run the evaluation.
            val hasRequested = remember { mutableStateOf(false) }
            // Used as a LaunchedEffect key, so each increment restarts the effect. This lets
            // changes made in system settings while the screen was away take effect after a
            // resume.
            val refreshCount = remember { mutableIntStateOf(0) }
            // Re-evaluate the permission states when the screen comes back
            OnResumeEffect {
                if (hasRequested.value) {
                    // Counts only resumes that happen after a request was started.
                    refreshCount.intValue++
                }
            }

            val scope = rememberCoroutineScope()
            val permissionStates =
                permissions.map { permission ->
                    rememberPermissionState(permission) { isGranted ->
                        scope.launch { settingsRepo.setPermissionRequested(permission) }
                        if (!isGranted) {
                            onAllPermissionsDenied()
                        }
                    }
                }

            // For an empty permissions list, all() is true, so onPermissionsGiven is called on the
            // first composition.
            val allGranted = permissionStates.all { it.status == PermissionStatus.Granted }
            permissionStates.map { "${it.permission} - ${it.status}" }.toString()
            val shouldRequest =
                permissionStates.any {
                    // A permission still needs asking when the system would show a rationale, or
                    // when settingsRepo.hasPermission returns false for it.
                    it.status.shouldShowRationale || !settingsRepo.hasPermission(it.permission)
                }
            // Denied without rationale after an earlier request: only the settings screen can help
            val permanentlyDenied =
                permissionStates.any {
                    // A denied status without a rationale looks the same for a permission never
                    // asked and for one refused for good; hasPermission decides between them.
                    // False sends it to shouldRequest and true sends it here.
                    it.status is PermissionStatus.Denied &&
                        !it.status.shouldShowRationale &&
                        settingsRepo.hasPermission(it.permission)
                }

            val showRationaleDialog = remember { mutableStateOf(false) }
            val showDeniedDialog = remember { mutableStateOf(false) }
            permissionStates.map { it.status }.toString()

            // Branch order matters. With one permission permanently denied and another never
            // asked, permanentlyDenied is checked first, so the settings dialog opens and the
            // rationale does not. When no branch matches, nothing happens until a key changes. The
            // flags used are the ones computed in the composition that launched the effect.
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

            // Confirming requests the first permission that is not yet granted; the others are
            // asked for in later rounds after the screen resumes. Dismissing is reported as all
            // denied.
            if (showRationaleDialog.value) {
                permissions.toString()
                ConfirmationDialog(
                    onConfirm = { _ ->
                        showRationaleDialog.value = false
                        permissionStates.firstOrNull { it.status != PermissionStatus.Granted }?.launchPermissionRequest()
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
            // The permanently-denied branch does not set hasRequested. Unless the rationale dialog
            // was opened earlier in this composition, returning from the confirm action does not
            // re-run the evaluation.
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

        @JvmStatic
        fun strokeJoinFromInt(join: StrokeJoin): Paint.Join =
            when {
                join == StrokeJoin.Miter -> Paint.Join.MITER
                join == StrokeJoin.Round -> Paint.Join.ROUND
                join == StrokeJoin.Bevel -> Paint.Join.BEVEL
                else -> Paint.Join.MITER
            }

        @JvmStatic
        fun strokeCapFromInt(cap: StrokeCap): Paint.Cap =
            when {
                cap == StrokeCap.Butt -> Paint.Cap.BUTT
                cap == StrokeCap.Round -> Paint.Cap.ROUND
                cap == StrokeCap.Square -> Paint.Cap.SQUARE
                else -> Paint.Cap.BUTT
            }

        /**
         * Reports required fields that were not decoded, using bitmasks. Bit i of seen is set when
         * element i was read, and goldenMask holds a bit for each required element. The method
         * always ends by throwing MissingFieldException. Only element indices 0 to 31 can be
         * reported by one call.
         */
        @OptIn(ExperimentalSerializationApi::class)
        @JvmStatic
        fun throwMissingFields(seen: Int, goldenMask: Int, descriptor: SerialDescriptor) {
            val missingFieldNames = ArrayList<String>()
            // Inverting seen and masking with goldenMask leaves exactly the required-but-unseen
            // bits. For example, seen 0b0101 with goldenMask 0b0111 gives 0b0010, so only element
            // 1 is named.
            var missingBits = seen.inv() and goldenMask
            for (index in 0 until 32) {
                // Tests the lowest bit. Loop index i lines up with bit i of the original mask
                // because the mask shifts right once per pass.
                if (missingBits and 1 != 0) {
                    missingFieldNames.add(descriptor.getElementName(index))
                }
                // ushr fills the top with zeros. An arithmetic shift would copy a set bit 31
                // downward, and later passes would then name higher indices that were never
                // missing.
                missingBits = missingBits ushr 1
            }
            val serialName = descriptor.serialName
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
         * Collects the view model's flows and several composition locals into Compose state and
         * hands them all to SelbeRixContent inside a Scaffold. Three dialogs are layered on top:
         * the threat dialog while threatDialog emits non-null, the promotion dialog while
         * errorState holds a value, and the paywall. paywallRequest is the shared handle: the
         * content, the threat confirmation and the promotion confirmation can set it, and closing
         * the paywall clears it.
         */
        @JvmStatic
        @Composable
        fun SelbeRixScreen(
            selbeRixViewModel: SelbeRixViewModel,
            onScanFinished: () -> Unit,
            onBackPress: () -> Unit,
        ) {
            val scanState = selbeRixViewModel.scanState.collectAsState()
            val scanProgress = selbeRixViewModel.scanProgress.collectAsState(initial = null)
            val scanResults = selbeRixViewModel.scanResults.collectAsState(initial = emptyList())
            val isScanning = selbeRixViewModel.isScanning.collectAsStateWithLifecycle()
            // The selected scan type is kept here, not in the view model. It starts at QUICK and
            // resets whenever this composable leaves the composition.
            val selectedScanType = remember { mutableStateOf(ScanType.QUICK) }
            val lastScanTime = selbeRixViewModel.lastScanTime.collectAsState()
            val screenController = LocalScreenController.current
            val threatDialog = selbeRixViewModel.threatDialog.collectAsStateWithLifecycle(initialValue = null)
            val detectedThreats = selbeRixViewModel.detectedThreats.collectAsState()
            val adsController = LocalAdsController.current
            val isPremium = LocalBillingState.current.premiumState.collectAsState(initial = false)

            // Keyed on Unit, so onScreenShown runs once each time the screen enters the
            // composition, not on recomposition.
            LaunchedEffect(Unit) {
                screenController.onScreenShown()
            }

            // Re-runs whenever the premium flag changes and disables ads for premium users.
            // Because the flag starts as false, ads are enabled until billing reports premium.
            LaunchedEffect(isPremium.value) {
                adsController.setAdsEnabled(!isPremium.value)
            }

            TrackScreen("AV Scan Screen")
            val scrollState = rememberScrollState()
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

            // Reading into a local lets the null check smart-cast the value for the ThreatDialog
            // call.
            val dialogState = threatDialog.value
            if (dialogState != null) {
                ThreatDialog(
                    dialogState,
                    { selbeRixViewModel.confirmThreatAction(paywallRequest) },
                    { selbeRixViewModel.dismissThreatDialog() },
                    selbeRixViewModel.config,
                )
            }

            // The promotion the after-scan check offers (queryScanCoroutine); confirming also opens
            // the paywall.
            val promotion = selbeRixViewModel.errorState.observeAsState().value
            // Both answers call promotionAnswered. Only confirming also sets a paywall request,
            // titled with this dialog's name as its source.
            if (promotion != null) {
                AvPromotionDialog(
                    promotion,
                    {
                        paywallRequest.value = PaywallRequest("AvPromotionDialog - Scan Screen")
                        selbeRixViewModel.promotionAnswered()
                    },
                    { selbeRixViewModel.promotionAnswered() },
                    selbeRixViewModel.analyticsUtil,
                )
            }

            // PaywallDialog is always composed and gets its visibility as a flag. With no request
            // pending, the title is an empty string.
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
            // Passes a null broadcast permission and a null scheduler, so no sender permission is
            // demanded and onReceive runs on the main thread. flags carries the exported or
            // not-exported choice. Returns the current sticky intent that matches the filter, or
            // null.
            return context.registerReceiver(receiver, filter, null, null, flags)
        }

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
                // Relative commands offset from the current point, while absolute commands give
                // viewport coordinates. close() joins the path back to its starting point.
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
            // Starts at the centre (20, 20) and steps 20 left to the left edge at (0, 20). Two
            // radius-20 arcs then travel 40 right and 40 back, giving a full circle that exactly
            // fills the 40-unit viewport.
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
            // Each moveTo starts a new subpath, and each close() ends one. The glyph is several
            // such subpaths drawn with the same dark fill in one path.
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
        fun stackTraceToString(e: Exception): String =
            StringWriter().apply { PrintWriter(this).run { e.printStackTrace(this); flush() } }.toString()
    }

    /**
     * Subclass hook for a failed typeface load; it receives only an int reason. onTypefaceReady
     * gets the loaded typeface and whether it was delivered synchronously.
     */
    abstract fun onTypefaceFailed(reason: Int)

    abstract fun onTypefaceReady(typeface: Typeface, synchronous: Boolean)

    /**
     * Subclass hook that builds an outline path from a size and a progress value.
     */
    abstract fun buildPath(path: Outline, size: Float, progress: Float)
}
