/*
 * Turns package-added broadcasts into a command for the real-time protection service. The package
 * name comes from the intent's data URI, and whether the install is fresh goes as an extra. Both
 * travel in an intent that starts the service. Broadcasts without a context or intent, or without
 * a package name, start nothing.
 */
package ee.evralor.security.features.av.services.broadcastreceivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import ee.evralor.security.features.av.services.AvRealTimeProtectionService
import ee.evralor.security.features.av.services.ServiceCommands

class AppInstallUpdateReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null || intent == null) return

        val action = intent.action
        // For a data URI such as package:com.example.app, the scheme-specific part is
        // com.example.app. A missing URI gives null.
        val packageName = intent.data?.schemeSpecificPart
        val isReplacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)
        val data = intent.data.toString()

        when (action) {
            Intent.ACTION_PACKAGE_ADDED -> {
                // Android sends ACTION_PACKAGE_ADDED with EXTRA_REPLACING true when an installed
                // app is updated. That is why the two branches below differ only in the
                // isNewInstall extra.
                if (!isReplacing) {
                    // Новая установка
                    if (packageName != null) {
                        val serviceIntent = Intent(context, AvRealTimeProtectionService::class.java).apply {
                            putExtra("command", ServiceCommands.HANDLE_NEW_PACKAGE.value)
                            putExtra("packageName", packageName)
                            putExtra("isNewInstall", true)
                        }
                        context.startService(serviceIntent)
                    }
                } else {
                    // Обновление приложения
                    if (packageName != null) {
                        val serviceIntent = Intent(context, AvRealTimeProtectionService::class.java).apply {
                            putExtra("command", ServiceCommands.HANDLE_NEW_PACKAGE.value)
                            putExtra("packageName", packageName)
                            putExtra("isNewInstall", false)
                        }
                        context.startService(serviceIntent)
                    }
                }
            }
            Intent.ACTION_PACKAGE_REMOVED -> {
            }
        }
    }
}
