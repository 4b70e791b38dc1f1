/*
 * Turns each UiEvent into a platform action on MainActivity. Depending on the event it opens
 * settings, URLs, files or an email draft, launches the delete, uninstall or special-permission
 * launchers, starts background jobs, finishes the activity or shows an in-app review. Branches
 * that start another app check resolveActivity first and show a toast when nothing matches or an
 * exception is thrown. Branches that wait for a result store pendingRequestCode or pendingItems on
 * the activity before launching, and ActivityResultHandler reads them back later.
 */
package app.startup2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.IntentSender
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.activity.result.IntentSenderRequest
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.event.DeleteImagesRequestEvent
import app.event.FinishActivityEvent
import app.event.OpenBluetoothSettingsEvent
import app.event.OpenFileEvent
import app.event.OpenGeneralSettingsEvent
import app.event.OpenMobileSettingsEvent
import app.event.OpenNetworkSettingsEvent
import app.event.OpenPrivateDnsSettingsEvent
import app.event.OpenSecuritySettingsEvent
import app.event.OpenSettingsEvent
import app.event.OpenUrlEvent
import app.event.OpenVpnSettingsEvent
import app.event.OpenWifiSettingsEvent
import app.event.PackageUninstallEvent
import app.event.SendEmailEvent
import app.event.ShowFullScreenAdEvent
import app.event.SpecialPermissionEvent
import app.event.UiEvent
import app.event.VerifyPurchaseEvent
import app.review.InAppReviewRequest
import com.google.android.play.core.review.ReviewManagerFactory
import ee.evralor.security.MainActivity
import ee.evralor.security.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

fun MainActivity.handleUiEvent(event : UiEvent) : Unit {
    when (event){
        is OpenSettingsEvent -> {
            // Maps each settings subtype to a primary action, a fallback action and an error
            // string. For example, a VPN event tries the VPN settings action and then falls back
            // to wireless settings. General settings uses the same action for both steps. A
            // subtype that is not listed returns without doing anything.
            val (primaryIntent, fallbackIntent, errorMessageResId) = when (event) {
                is OpenWifiSettingsEvent -> Triple(
                    Settings.ACTION_WIFI_SETTINGS,
                    Settings.ACTION_WIRELESS_SETTINGS,
                    R.string.unable_to_open_wifi_settings
                )

                is OpenVpnSettingsEvent -> Triple(
                    "android.settings.VPN_SETTINGS",
                    Settings.ACTION_WIRELESS_SETTINGS,
                    R.string.unable_to_open_vpn_settings
                )

                is OpenBluetoothSettingsEvent -> Triple(
                    Settings.ACTION_BLUETOOTH_SETTINGS,
                    Settings.ACTION_WIRELESS_SETTINGS,
                    R.string.unable_to_open_bluetooth_settings
                )

                is OpenPrivateDnsSettingsEvent -> Triple(
                    "android.settings.PRIVATE_DNS_SETTINGS",
                    Settings.ACTION_WIRELESS_SETTINGS,
                    R.string.unable_to_open_dns_settings
                )

                is OpenNetworkSettingsEvent -> Triple(
                    Settings.ACTION_WIRELESS_SETTINGS,
                    Settings.ACTION_SETTINGS,
                    R.string.unable_to_open_network_settings
                )

                is OpenMobileSettingsEvent ->  Triple(
                    Settings.ACTION_NETWORK_OPERATOR_SETTINGS,
                    Settings.ACTION_DATA_ROAMING_SETTINGS,
                    R.string.unable_to_open_mobile_settings
                )

                is OpenSecuritySettingsEvent -> Triple(
                    Settings.ACTION_SECURITY_SETTINGS,
                    Settings.ACTION_SETTINGS,
                    R.string.unable_to_open_security_settings
                )

                is OpenGeneralSettingsEvent -> Triple(
                    Settings.ACTION_SETTINGS,
                    Settings.ACTION_SETTINGS,
                    R.string.unable_to_open_settings
                )

                else -> return
            }
            try {
                // FLAG_ACTIVITY_NEW_TASK is set on both intents the same way, so either one starts
                // its screen in a separate task.
                val primaryIntentObj =
                    Intent(primaryIntent).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                // The fallback is tried only when the primary does not resolve. Only when neither
                // resolves are the log and the toast used.
                if (primaryIntentObj.resolveActivity(packageManager) != null) {
                    startActivity(primaryIntentObj)
                } else {
                    val fallbackIntentObj =
                        Intent(fallbackIntent).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
                    if (fallbackIntentObj.resolveActivity(packageManager) != null) {
                        startActivity(fallbackIntentObj)
                    } else {
                        Log.e("MainActivity", "No activity found to handle settings intent")
                        showToast(errorMessageResId)
                    }
                }
            } catch (e: Exception) {
                Log.e("MainActivity", "Failed to open settings", e)
                showToast(errorMessageResId)
            }
        }


        is OpenUrlEvent -> {
            // Views event.uri with whatever app can handle it. When no handler exists, the toast
            // asks the user to open the URL manually.
            val intent = Intent(Intent.ACTION_VIEW, event.uri)
            try {
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    showToast(R.string.no_application_can_handle_this_request_please_open_your_browser_manually_and_paste_the_url)
                }
            } catch (e: Exception) {
                // Catch any other exceptions that might occur
                Log.e("MainActivity", "Error opening URL", e)
                showToast(R.string.an_error_occurred_while_trying_to_open_the_url)
            }
        }

        is VerifyPurchaseEvent -> {
            // Purchase verification runs on IO inside lifecycleScope, so it is cancelled when the
            // activity's lifecycle is destroyed.
            lifecycleScope.launch(Dispatchers.IO) {
                VerifyPurchaseJob(this@handleUiEvent, event)()
            }
        }

        is DeleteImagesRequestEvent -> {
            // These fields are set before the launch so the result callback can find them.
            // ActivityResultHandler's kind 1 path runs only when pendingRequestCode is non-null.
            pendingDeleteRequest = true
            pendingRequestCode = event.requestCode
            val item: IntentSender = event.intentSender
            val request = IntentSenderRequest.Builder(item).build()
            deleteImageLauncher.launch(request)

        }
        is OpenFileEvent -> {
            try {
                // The authority must match a FileProvider the app declares. getUriForFile throws
                // IllegalArgumentException for a file outside its configured paths, and the catch
                // below handles that.
                val authority = "$packageName.fileprovider"
                val file = java.io.File(event.path)
                val fileUri = FileProvider.getUriForFile(this, authority, file)

                val openFileIntent = Intent(Intent.ACTION_VIEW).apply {
                    // The MIME type comes from the content resolver and may be null, in which case
                    // the intent carries only the URI.
                    setDataAndType(fileUri, contentResolver.getType(fileUri))
                    // Without the read grant, the receiving app could not open the content URI.
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                }

                if (openFileIntent.resolveActivity(packageManager) != null) {
                    // A chooser is shown even when only one app matches, with the localized title.
                    startActivity(Intent.createChooser(openFileIntent, getString(R.string.open_file_with)))
                } else {
                    // Handle the case where no suitable app is found to open the file
                    showToast(R.string.no_application_found_to_open_this_file)
                }
            } catch (e: Exception) {
                // Handle any other exceptions that might occur
                Log.e("MainActivity", "Error opening file", e)
                showToast(R.string.unexpected_error_occurred)
            }
        }

        is PackageUninstallEvent -> {
            // ACTION_DELETE with a package: URI opens the system uninstall prompt for that
            // package.
            val intent = Intent(Intent.ACTION_DELETE).apply {
                data =
                    Uri.parse("package:" + event.packageName)
            }
            // The package is recorded before launching, so when the result returns,
            // ActivityResultHandler can drop it if it is no longer installed.
            pendingItems.add(event.packageName)
            uninstallAppLauncher.launch(intent)
        }
        is SpecialPermissionEvent -> {
            // Handle special permission requests
            val packageUri = Uri.parse("package:${applicationContext.packageName}")

            // The action comes from the event, and the data is this app's own package URI, so the
            // screen opens for this app.
            val intent = Intent(event.action).apply {
                addCategory(Intent.CATEGORY_DEFAULT)
                data = packageUri
            }

            // One fallback serves three paths: no resolving activity, ActivityNotFoundException,
            // and any other launch exception.
            val fallbackBlock = OpenSettingsAction(this, 0)

            // Check if any activity can handle the intent
            if (intent.resolveActivity(packageManager) != null) {
                try {
                    // The check and the launch can still disagree, for example if the handler goes
                    // away in between, which is why ActivityNotFoundException is caught
                    // separately.
                    specialPermissionLauncher.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    intent.toString()
                    fallbackBlock.invoke()
                } catch (e: Exception) {
                    Log.e("MainActivity", "Error launching intent: $intent", e)
                    fallbackBlock.invoke()
                }
            } else {
                // No activity can handle the intent, so nothing is launched
                fallbackBlock.invoke()
            }
        }
        is SendEmailEvent -> {
            val emailAddress = "support@vendor.example"
            val subject = "Vendor App Support"
            val body = "Hello,\n\nI have a question about Vendor App.\n\n"
            // Subject and body are percent-encoded with Uri.encode, so spaces become %20 and the
            // newlines become %0A. The address is inserted as it stands.
            val uriString = "mailto:$emailAddress?subject=${Uri.encode(subject)}&body=${Uri.encode(body)}"

            val intent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse(uriString)
            }

            try {
                // ACTION_SENDTO with a mailto URI resolves only to email clients, so a missing
                // client leads to the toast.
                if (intent.resolveActivity(packageManager) != null) {
                    startActivity(intent)
                } else {
                    showToast(R.string.no_email_client_installed)
                }
            } catch (e: Exception) {
                Log.e("MainActivity", "Error sending email", e)
                showToast(R.string.error_sending_email)
            }
        }
        is FinishActivityEvent -> {
            // Finishing ends this activity, which also stops work tied to lifecycleScope.
            finish()
        }
        is ShowFullScreenAdEvent -> {
            // The interstitial check runs on IO under lifecycleScope, like purchase verification.
            lifecycleScope.launch(Dispatchers.IO) {
                InterstitialCheckJob(this@handleUiEvent, event)()
            }
        }
        is InAppReviewRequest -> {
            val reviewManager = ReviewManagerFactory.create(this)
            // The review flow is launched only after requestReviewFlow succeeds. No failure
            // listener is attached, so a failed request shows nothing.
            reviewManager.requestReviewFlow().addOnSuccessListener { reviewManager.launchReviewFlow(this, it) }
        }
    }
}
