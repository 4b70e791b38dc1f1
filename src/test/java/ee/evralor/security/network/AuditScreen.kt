/*
 * Shared steps for the network audit tests. They grant permissions on the Robolectric application,
 * answer runtime permission requests as the system screen would, open the audit from the
 * dashboard, and feed a Wi-Fi network to the app's registered network callbacks. open() returns
 * the controller because answer() needs it to pause and resume the activity. joinWifi reaches only
 * the callbacks registered by the time it is called.
 */
package ee.evralor.security.network

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.wifi.WifiInfo
import ee.evralor.security.MainActivity
import ee.evralor.security.Screen
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowNetwork
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowWifiInfo

/** Test steps shared by the network audit tests: permissions, opening the audit, a network appearing. */
object AuditScreen {
    /** The audit's core permissions (CoreNetworkPermission) and foreground location. */
    val corePermissions = arrayOf(
        "android.permission.NEARBY_WIFI_DEVICES", "android.permission.ACCESS_WIFI_STATE",
        "android.permission.CHANGE_WIFI_STATE", "android.permission.ACCESS_NETWORK_STATE",
        "android.permission.READ_PHONE_STATE", "android.permission.BLUETOOTH_SCAN",
        "android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION",
    )

    fun grant(vararg permissions: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*permissions)

    /**
     * Answers the app's last permission request as the system's permission screen does: the
     * activity pauses under it, the answer comes back as that screen's result (which also ends the
     * platform's pending request), and the activity resumes. Returns the permissions asked for.
     */
    fun answer(controller: ActivityController<MainActivity>, granted: Boolean): List<String> {
        val activity = controller.get()
        // Each read pops from the shadow's queue of started-for-result intents, so this drains
        // them all. last() takes the newest permission request and throws if there is none;
        // earlier intents are discarded.
        val request = generateSequence { shadowOf(activity).nextStartedActivityForResult }.toList()
            .last { it.intent.action == PackageManager.ACTION_REQUEST_PERMISSIONS }.intent
        val permissions = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES)!!
        // Granted on the application before the result arrives, so permission checks agree with
        // the answer.
        if (granted) grant(*permissions)
        // Every permission gets the same answer. Three permissions denied gives [-1, -1, -1],
        // since PERMISSION_DENIED is -1 and PERMISSION_GRANTED is 0.
        val results = IntArray(permissions.size) { if (granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        // The result is delivered while the activity is paused, as it would be under the system
        // screen, and resume follows it.
        controller.pause()
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, Intent()
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, permissions)
            .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, results))
        controller.resume()
        return permissions.toList()
    }

    /**
     * Polls the screen (the app works on its IO threads) until [predicate] holds, for up to 20 s on
     * a busy machine; returns the texts.
     */
    fun waitFor(activity: Activity, predicate: (List<String>) -> Boolean): List<String> =
        Screen.textsWhen(activity, 100, found = predicate)

    /** Starts the app, agrees to the terms if asked and opens the audit from the dashboard card. */
    fun open(): ActivityController<MainActivity> {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // The terms show on a first start only; the stored answer outlives an earlier test's app.
        val start = waitFor(activity) { texts -> texts.any { it == "Agree" || it == "Is my connection safe?" } }
        if ("Agree" in start) Screen.click(activity, "Agree")
        waitFor(activity) { texts -> texts.any { it == "Is my connection safe?" } }
        Screen.click(activity, "Is my connection safe?")
        // waitFor does not fail on timeout, so open() returns the controller even if the audit
        // never showed.
        waitFor(activity) { texts -> texts.any { it == "Cyber risk checks" } }
        return controller
    }

    /**
     * What the system tells the network callbacks the app registered when the device joins a Wi-Fi
     * network: its capabilities, with the Wi-Fi details (SSID, security type) as transport info.
     */
    fun joinWifi(ssid: String, securityType: Int, vararg capabilities: Int) {
        val wifi = ShadowWifiInfo.newInstance()
        shadowOf(wifi).setSSID(ssid)
        // Hidden setter of the platform class; no shadow offers it.
        WifiInfo::class.java.getMethod("setCurrentSecurityType", Int::class.javaPrimitiveType).invoke(wifi, securityType)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        capabilities.forEach { shadowOf(caps).addCapability(it) }
        shadowOf(caps).setTransportInfo(wifi)
        // The same Network object is passed to every callback.
        val network = ShadowNetwork.newInstance(7)
        val manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Calls every registered callback directly on the test thread.
        shadowOf(manager).networkCallbacks.forEach { it.onCapabilitiesChanged(network, caps) }
    }
}
