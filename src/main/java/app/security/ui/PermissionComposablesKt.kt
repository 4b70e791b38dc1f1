/*
 * Builds a permission-request screen in Compose that lists required permissions and a collapsible
 * optional section, each shown as a card, and walks the user through granting them. Tapping a
 * card's action runs one decision. If the permission is already granted, the callback fires at
 * once. If the activity reports that a rationale should be shown, a rationale dialog opens.
 * Otherwise the system request is launched. The deniedPermission state ties together the launcher
 * result, both dialogs and a lifecycle observer that rechecks the grant on resume, so a permission
 * granted in system settings still reaches onPermissionGiven.
 */
package app.security.ui

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.billing.LocalSubscription
import dialogs.ConfirmationDialog
import app.scan.flow.NetworkSecurityViewModel
import ee.evralor.security.R

/**
 * Header row for the optional section. The premium flag only picks the arrow icon (down when true,
 * up when false), and onAllow runs when the icon button is tapped.
 */
@Composable
internal fun OptionalPermissionHeader(
    title: String,
    premium:     Boolean,
    onAllow: () -> Unit,
    modifier: Modifier = Modifier
) {

    Row (
        modifier              = Modifier.fillMaxWidth().padding(top = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment     = Alignment.CenterVertically
    ){

        Text(
            text        = title,
            style       = MaterialTheme.typography.labelLarge,
            fontWeight  = FontWeight.Bold
        )

        // The 32dp icon button is the whole toggle target; the title text itself is not clickable.
        IconButton(
            onClick         = onAllow,
            modifier        = Modifier.size(32.dp),
            content         = {
                Icon(
                    imageVector        = if (premium) Icons.Default.KeyboardArrowDown else Icons.Default.KeyboardArrowUp,
                    contentDescription = null
                )
            }
        )
    }
}


/**
 * One permission card with a white container and 0.5dp elevation. title carries the manifest
 * permission string, and PermissionRationaleCard supplies the body content that receives info,
 * premium and onSelect.
 */
@Composable
internal fun PermissionItem(
    title:          String,
    info:           PermissionInfo,
    premium:        Boolean,
    onSelect:       (String) -> Unit,
    modifier:       Modifier = Modifier
) {

    Card(
        modifier    = Modifier.fillMaxWidth(),
        colors      = CardDefaults.cardColors(containerColor = Color.White),
        elevation   = CardDefaults.cardElevation(defaultElevation = 0.5.dp),
        // The card's body (title, location tooltip, description, Allow) is PermissionRationaleCard.
        content     = PermissionRationaleCard(info, title, premium, onSelect).content
    )
}


/**
 * Section heading with a bold title and a muted description, followed by 8dp of space that adds to
 * the parent column's own 12dp spacing.
 */
@Composable
internal fun TitleWithDescription(
    title:      String,
    description: String,
    modifier:   Modifier = Modifier,
) {

    Column(
        modifier                = Modifier.fillMaxWidth(),
        verticalArrangement     = Arrangement.Top,
        horizontalAlignment     = Alignment.Start,
    ){

        Text(
            text                = title,
            style               = MaterialTheme.typography.labelLarge.copy(fontWeight = FontWeight.Bold),
            color               = MaterialTheme.colorScheme.onSurface,
        )

        Text(
            text                = description,
            style               = MaterialTheme.typography.bodyMedium,
            color               = MaterialTheme.colorScheme.onSurfaceVariant,
        )


        Spacer(Modifier.height(8.dp))
    }
}


/**
 * Entry point for the screen. mode selects which sections appear, and onPermissionGiven is called
 * with the permission name whenever a grant is detected. A grant can be detected in three places:
 * at tap time, in the launcher result, or on the next ON_RESUME.
 */
@Composable
fun PermissionsScreen(
    requiredPermissions:    List<String>,
    optionalPermissions:    Map<String, String?>,
    onPermissionGiven:      (String) -> Unit,
    mode:                   PermissionMode = PermissionMode.ALL,
    viewModel:              NetworkSecurityViewModel,
    modifier: Modifier = Modifier ) {

    val context     = LocalContext.current

    // Permission descriptions
    val permissionDescriptions = remember {
        // Keys of this map decide which permissions can appear at all, because both lists are
        // filtered against it. The map is built once per composition entry, so its strings use the
        // locale active at that time.
        buildMap {

            put(Manifest.permission.ACCESS_WIFI_STATE, PermissionInfo(
                context.getString(R.string.title_wifi_state),
                context.getString(R.string.description_wifi_state)
            ))

            put(Manifest.permission.ACCESS_NETWORK_STATE, PermissionInfo(
                context.getString(R.string.title_network_state),
                context.getString(R.string.description_network_state)
            ))

            put(Manifest.permission.CHANGE_WIFI_STATE, PermissionInfo(
                context.getString(R.string.title_change_wifi_state),
                context.getString(R.string.description_change_wifi_state)
            ))

            // Background location is added only on API 29 and up. On API 28 a caller passing it
            // gets no card for it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                put(Manifest.permission.ACCESS_BACKGROUND_LOCATION, PermissionInfo(
                    context.getString(R.string.access_location_in_background),
                    context.getString(R.string.perm_allows_security_checks_in_background)
                ))

            // NEARBY_WIFI_DEVICES only exists from API 33, so on API 32 it is left out of the map
            // and silently dropped from both lists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                put(Manifest.permission.NEARBY_WIFI_DEVICES, PermissionInfo(
                    context.getString(R.string.title_nearby_wifi_devices),
                    context.getString(R.string.description_nearby_wifi_devices)
                ))

            put(Manifest.permission.ACCESS_FINE_LOCATION, PermissionInfo(
                context.getString(R.string.title_access_precise_location),
                context.getString(R.string.description_access_fine_location)
            ))

            put(Manifest.permission.ACCESS_COARSE_LOCATION, PermissionInfo(
                context.getString(R.string.title_access_coarse_location),
                context.getString(R.string.description_access_coarse_location)
            ))

            // BLUETOOTH_SCAN is added from API 31, while the BLUETOOTH entry below is always
            // present.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                put(Manifest.permission.BLUETOOTH_SCAN, PermissionInfo(
                    context.getString(R.string.title_bluetooth_scan),
                    context.getString(R.string.description_bluetooth_scan)
                ))

            put(Manifest.permission.BLUETOOTH, PermissionInfo(
                context.getString(R.string.title_access_bluetooth_settings),
                context.getString(R.string.description_access_bluetooth_settings)
            ))

            put(Manifest.permission.READ_PHONE_STATE, PermissionInfo(
                context.getString(R.string.title_phone_state_and_identity),
                context.getString(R.string.description_phone_state_and_identity)
            ))
        }
    }

    // May be null if the context chain has no Activity. Every shouldShowRequestPermissionRationale
    // call then yields null, which the branches below treat as "no rationale".
    val activity = context.findActivity()

    // Store permission that was denied to show rationale
    var deniedPermission    by remember { mutableStateOf<String?>(null) }
    // Drives the rationale dialog, which is drawn only while this is true and deniedPermission is
    // non-null.
    var showRationale       by remember { mutableStateOf(false) }
    // Drives the settings dialog under the same non-null deniedPermission condition.
    var showSettingsAlert   by remember { mutableStateOf(false) }

    // Permission launcher
    val launcher = rememberLauncherForActivityResult(
        contract        = ActivityResultContracts.RequestPermission(),
        onResult        = { granted ->

            val permission = deniedPermission

            if (granted) {
                // deniedPermission is set just before every launch, so it names the permission
                // this result belongs to.
                permission?.let(onPermissionGiven)
                deniedPermission = null
            } else if (permission != null && activity?.shouldShowRequestPermissionRationale(permission) != true) {
                // After a denial, a false or unavailable rationale flag means the system will not
                // show the prompt again, so the user is sent toward app settings instead.
                // deniedPermission is kept so the resume check can still see it.
                showSettingsAlert = true
            }
        }
    )

    val lifeCycleOwner = LocalLifecycleOwner.current

    val subscription = LocalSubscription.current

    // Premium state is collected from the subscription provided through composition locals. It
    // only switches the optional description text and the flag passed to each card.
    val isPremium by subscription.premiumState.collectAsState()

    // Keyed on the lifecycle owner, so a new owner unregisters the old observer through onDispose
    // and registers a fresh one.
    DisposableEffect(lifeCycleOwner) {

        val lifecycleObserver = LifecycleEventObserver { _, event ->

            if (event == Lifecycle.Event.ON_RESUME) {
                // Check if this was a permission denial
                val permission = deniedPermission
                // The observer reads the state at the time of the event, not at registration.
                // Returning from the settings page therefore checks whichever permission was last
                // requested.
                if (permission != null) {
                    val hasPermission = ContextCompat.checkSelfPermission(
                        context,
                        permission
                    ) == PackageManager.PERMISSION_GRANTED
                    // Update state if permission is now granted
                    if (hasPermission) {
                        // Clearing both fields after reporting the grant stops the same permission
                        // from being reported again on later resumes and closes a settings dialog
                        // still on screen.
                        onPermissionGiven(permission)

                        deniedPermission = null
                        showSettingsAlert = false
                    }
                }
            }
        }

        lifeCycleOwner.lifecycle.addObserver(lifecycleObserver)
        // Removing the observer when the effect leaves the composition keeps the lifecycle from
        // holding this screen's lambdas.
        onDispose {
            lifeCycleOwner.lifecycle.removeObserver(lifecycleObserver)
        }
    }
    // Outer padding is 16dp only in ALL mode; the embedded modes rely on the host's padding. A
    // 12dp bottom inset is always added.
    Column (
        modifier            = Modifier.fillMaxWidth()
        .padding(if (mode == PermissionMode.ALL) 16.dp else 0.dp)
        .padding(bottom = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start){

        // Hidden when the list is empty or mode is OPTIONAL_ONLY.
        if (requiredPermissions.isNotEmpty() && mode != PermissionMode.OPTIONAL_ONLY){
            TitleWithDescription(
                title       = stringResource(R.string.required_permissions),
                description = stringResource(R.string.to_check_your_device_security_we_need),
            )

            // Permissions with no description entry are skipped, so the !! below cannot fail.
            requiredPermissions
                .filter { it in permissionDescriptions }
                .forEach { permission ->

                    val info = permissionDescriptions[permission]!!

                    PermissionItem(
                        title   = permission,
                        info    = info,
                        premium = isPremium,
                        onSelect = { requested ->
                            when {
                                // Already granted, for example through another screen, so the
                                // callback fires without any prompt or dialog.
                                ContextCompat.checkSelfPermission(
                                    context, requested
                                ) == PackageManager.PERMISSION_GRANTED -> onPermissionGiven(requested)

                                // The rationale path records the permission and defers the launch
                                // to the dialog's confirm button.
                                activity?.shouldShowRequestPermissionRationale(requested) == true -> {
                                    deniedPermission    = requested
                                    showRationale       = true
                                }

                                else -> {
                                    // The permission is stored before launch so onResult knows
                                    // which permission it is reporting on.
                                    deniedPermission    = requested
                                    launcher.launch(requested)
                                }
                            }
                        }
                    )
                }

            Spacer(Modifier.height(16.dp))
        }

        // Only the values of optionalPermissions matter; keys are ignored. For example, {"a" to
        // null, "b" to BLUETOOTH} shows only BLUETOOTH, and a map whose values are all null hides
        // the whole section.
        if (mode != PermissionMode.REQUIRED_ONLY && optionalPermissions.values.filterNotNull().isNotEmpty()) {

            // Saved across configuration changes. false means expanded, so the section starts open
            // and the header shows the up arrow.
            var securityState by rememberSaveable { mutableStateOf(false) }

            // The collapse flag is passed as the header's premium parameter, which only picks the
            // arrow direction.
            OptionalPermissionHeader(
                title           = stringResource(R.string.optional_permissions_header),
                premium         = securityState,
                onAllow         = { securityState = !securityState })

            // While collapsed, the description and every optional card are left out of the
            // composition entirely.
            if (!securityState) {

                // Premium users get a different explanatory text; which permissions are listed
                // does not change.
                val description =
                    if (isPremium)
                        stringResource(R.string.optional_permissions_header_description_premium)
                    else stringResource(R.string.optional_permissions_header_description_basic)

                Text(
                    text        = description,
                    style       = MaterialTheme.typography.bodyMedium,
                    color       = MaterialTheme.colorScheme.onSurfaceVariant
                )

                // Same null and description filtering as the header check, plus the map lookup, so
                // the !! below is backed by the filter.
                optionalPermissions.values.filterNotNull()
                    .filter { it in permissionDescriptions }
                    .forEach { permission ->

                        val info = permissionDescriptions[permission]!!

                        // Uses the same three-way grant, rationale or launch decision as the
                        // required list, sharing the same launcher and dialog state.
                        PermissionItem(
                            title   = permission,
                            info    = info,
                            premium = isPremium,
                            onSelect = { requested ->
                                when {
                                    ContextCompat.checkSelfPermission(
                                        context, requested
                                    ) == PackageManager.PERMISSION_GRANTED -> onPermissionGiven(requested)

                                    activity?.shouldShowRequestPermissionRationale(requested) == true -> {
                                        deniedPermission    = requested
                                        showRationale       = true
                                    }

                                    else -> {
                                        deniedPermission    = requested
                                        launcher.launch(requested)
                                    }
                                }
                            }
                        )
                    }
            }
        }
    }
    // Rationale dialog
    if (showRationale) deniedPermission?.let { permission ->

        val d = permissionDescriptions[permission]

        // Permissions without a tailored rationale fall back to their own description, for example
        // ACCESS_COARSE_LOCATION. A permission missing from the map falls back to the general
        // rationale string.
        val message =
            when (permission){

                Manifest.permission.ACCESS_FINE_LOCATION -> stringResource(R.string.location_permission_rationale)
                Manifest.permission.NEARBY_WIFI_DEVICES -> stringResource(R.string.wifi_permission_rationale)
                Manifest.permission.BLUETOOTH -> stringResource(R.string.bluetooth_permission_rationale)
                Manifest.permission.READ_PHONE_STATE -> stringResource(R.string.phone_state_permission_rationale)
                Manifest.permission.CHANGE_WIFI_STATE ->  stringResource(R.string.wifi_network_permission_rationale)
                Manifest.permission.ACCESS_NETWORK_STATE -> stringResource(R.string.network_state_permission_rationale)
                Manifest.permission.ACCESS_WIFI_STATE -> stringResource(R.string.wifi_network_permission_rationale)
                Manifest.permission.ACCESS_BACKGROUND_LOCATION ->stringResource(R.string.background_location_permission_rationale)
                Manifest.permission.BLUETOOTH_SCAN -> stringResource(R.string.bluetooth_permission_rationale)
                else -> d?.description ?: stringResource(R.string.general_permission_rationale)
            }

        // Confirm closes the dialog and launches the request, so the launcher result decides
        // between a grant and the settings dialog. Dismiss also clears deniedPermission so the
        // resume check stops watching it.
        ConfirmationDialog(
            title                       = stringResource(R.string.permissions_needed),
            message                     = message,
            confirmText                 = stringResource(R.string.btn_title_request),
            dismissText                 = stringResource(R.string.cancel),
            onConfirm                   =  {
                showRationale = false
                launcher.launch(permission)
            },
            onDismiss                   = {
                showRationale = false
                deniedPermission = null
            },
            icon                        = { Icon(Icons.Default.Info, contentDescription = null) },
            tag                         = "SecurityPermissionRationaleDialog"

        )
    }

    // Settings dialog
    if (showSettingsAlert) deniedPermission?.let {

        // Looked up here but not used by the message below, which falls back to the general
        // settings text instead of the description.
        val d = permissionDescriptions[it]

        // ACCESS_COARSE_LOCATION and any permission not listed get the general settings message.
        val message =
            when (it) {

                Manifest.permission.ACCESS_FINE_LOCATION -> stringResource(R.string.location_permission_settings_message)
                Manifest.permission.NEARBY_WIFI_DEVICES -> stringResource(R.string.wifi_permission_settings_message)
                Manifest.permission.BLUETOOTH -> stringResource(R.string.bluetooth_permission_settings_message)
                Manifest.permission.READ_PHONE_STATE -> stringResource(R.string.phone_state_permission_settings_message)
                Manifest.permission.CHANGE_WIFI_STATE -> stringResource(R.string.wifi_network_permission_settings_message)
                Manifest.permission.ACCESS_NETWORK_STATE -> stringResource(R.string.network_state_permission_settings_message)
                Manifest.permission.ACCESS_WIFI_STATE -> stringResource(R.string.wifi_network_permission_settings_message)
                Manifest.permission.ACCESS_BACKGROUND_LOCATION -> stringResource(R.string.background_location_permission_settings_message)
                Manifest.permission.BLUETOOTH_SCAN -> stringResource(R.string.bluetooth_permission_settings_message)
                else -> stringResource(R.string.general_permission_settings_message)
            }

        // Confirm opens this app's system details page. deniedPermission stays set, so on return
        // the ON_RESUME check reports a grant made there. FLAG_ACTIVITY_NEW_TASK is needed when
        // the context is not an Activity.
        ConfirmationDialog(
            title                   = stringResource(R.string.permission_denied),
            message                 = message,
            confirmText             = stringResource(R.string.settings),
            dismissText             = stringResource(R.string.dismiss),
            onConfirm               = {
                showSettingsAlert = false
                // Open this app's system settings page
                context.startActivity(
                    Intent(
                        Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", context.packageName, null)
                    ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            },
            onDismiss               = {
                showSettingsAlert = false
                deniedPermission = null
            },
            icon                    = { Icon(Icons.Default.Warning, contentDescription = null) },
            tag                     = "SecurityPermissionDeniedDialog"
        )
    }
}

// The activity behind context, through its ContextWrappers; null when there is none.
private fun Context.findActivity(): Activity? {
    var current: Context = this
    // The loop stops at the first context that is not a wrapper, such as the base application
    // context.
    while (current is ContextWrapper) {
        if (current is Activity) return current
        // Each pass unwraps one layer. For example, a theme wrapper around an Activity returns
        // that Activity on the second pass.
        current = current.baseContext
    }
    return null
}
