/*
 * Installs fake packages into Robolectric's package, storage-stats and usage-stats services, then
 * checks the unused-apps feature in two ways. The first test works on AppUninstallerViewModel
 * directly: the usage-access check, the sorted list with sizes and last-use dates, and the
 * uninstall requests collected from EventBus. It ends with the reload on resume after one app is
 * gone. The second test walks the real screens from the dashboard card and checks the shown sizes
 * and the name sort chosen in the Sort dialog.
 */
package appuninstall

import ee.evralor.security.Waits
import android.app.AppOpsManager
import android.app.usage.StorageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Process
import android.os.storage.StorageManager
import android.provider.Settings
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.event.EventBus
import app.event.PackageUninstallEvent
import app.selection.SelectedAppsAction
import app.storage2.SortMode
import ee.evralor.security.MainActivity
import app.junk.JunkScreens
import ee.evralor.security.Screen
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowUsageStatsManager

/** Job 12: the unused-apps list (usage access, size, last use, order), uninstall requests, reload on resume. */
@RunWith(RobolectricTestRunner::class)
class AppUninstallerTest {
    /**
     * Waits up to 10 s and names the condition in the failure message.
     */
    private fun waitFor(what: String, check: () -> Boolean) = Waits.waitFor(what, 10_000, condition = check)

    /**
     * Registers a package under the given label, with the given bytes as its code size and one
     * usage record whose last use is lastUsed, so the view model sees exactly this size and last
     * use.
     */
    private fun install(context: Context, packageName: String, label: String, bytes: Long, lastUsed: Long) {
        val info = PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = label
            }
        }
        shadowOf(context.packageManager).installPackage(info)
        val storage = context.getSystemService(Context.STORAGE_STATS_SERVICE)
        shadowOf(storage as android.app.usage.StorageStatsManager).addStorageStats(
            StorageManager.UUID_DEFAULT, packageName, Process.myUserHandle(),
            StorageStats().apply { codeBytes = bytes })
        val usage = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
            .setPackageName(packageName).setFirstTimeStamp(lastUsed - 1000).setLastTimeStamp(lastUsed).setLastTimeUsed(lastUsed).build())
    }

    @Test
    fun installedAppsAreListedSortedAndSentToTheUninstallerThenReloadedOnResume() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val day = TimeUnit.DAYS.toMillis(1)
        val now = System.currentTimeMillis()
        install(activity, "com.example.atlas", "Atlas", 5_000_000, now - 40 * day)
        install(activity, "com.example.zebra", "Zebra", 70_000_000, now - 2 * day)
        // Synchronized, because the collecting coroutine adds events while the test thread reads
        // them.
        val events = java.util.Collections.synchronizedList(mutableListOf<Any?>())
        activity.lifecycleScope.launch { EventBus.eventState.collect { events.add(it) } }

        val vm = ViewModelProvider(activity)[AppUninstallerViewModel::class.java]
        // With ALPHA_DOWN the names come in reverse order, Zebra before Atlas.
        vm.sortMode = SortMode.ALPHA_DOWN
        // Without usage access the settings screen opens, once, and the list loads anyway.
        val appOps = activity.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // MODE_IGNORED makes usage access appear denied.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), activity.packageName, AppOpsManager.MODE_IGNORED)
        CheckUsageStatsPermission(activity, vm).run()
        // Run twice to show that the settings screen is opened only once.
        CheckUsageStatsPermission(activity, vm).run()
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // The second check started no activity.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        waitFor("the list") { vm.filteredPackages.value != null && vm.loading.value == false }
        val apps = vm.filteredPackages.value!!
        assertEquals(listOf("Zebra", "Atlas"), apps.map { it.appName })
        // The sizes are the code bytes registered in install.
        assertEquals(listOf(70_000_000L, 5_000_000L), apps.map { it.totalStorage })
        assertEquals(listOf(now - 2 * day, now - 40 * day), apps.map { it.dateLastUsed.time })

        // Both picked and confirmed: one uninstall request per app.
        vm.setPackageSelected("com.example.atlas", true)
        vm.setPackageSelected("com.example.zebra", true)
        val dialog = mutableStateOf(true)
        SelectedAppsAction(vm, apps, dialog, 11)()
        waitFor("the requests") { events.size == 2 }
        // The requests follow the order of the list passed in, Zebra first, not the order in which
        // the apps were selected.
        assertEquals(listOf(PackageUninstallEvent("com.example.zebra"), PackageUninstallEvent("com.example.atlas")), events)
        // Confirming closes the dialog.
        assertEquals(false, dialog.value)

        // The user uninstalled Zebra only; back on the screen the list and selection follow.
        shadowOf(activity.packageManager).deletePackage("com.example.zebra")
        vm.sortMode = SortMode.ALPHA_UP
        AppUninstallerObserver(vm).onResume(activity)
        // Zebra leaves both the list and the pending uninstalls; Atlas is still installed and
        // stays pending.
        waitFor("the reload") { vm.filteredPackages.value!!.size == 1 && vm.pendingUninstalls.value == listOf("com.example.atlas") }
        assertEquals(listOf("Atlas"), vm.filteredPackages.value!!.map { it.appName })
    }

    @Test
    // A sandbox of its own (the package named is none): the app's process-wide state starts fresh for this MainActivity test.
    @Config(instrumentedPackages = ["sandbox.AppUninstallerTest"])
    fun theDashboardCardOpensTheListOfInstalledAppsWhichTheSortBoxSortsByName() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val now = System.currentTimeMillis()
        // Mango's package sorts first while its label sorts second, so the order shown before the
        // name sort differs from the order after it.
        install(activity, "com.example.aaa", "Mango", 1_000_000, now - TimeUnit.DAYS.toMillis(9))
        install(activity, "com.example.atlas", "Atlas", 5_000_000, now - TimeUnit.DAYS.toMillis(40))
        install(activity, "com.example.zebra", "Zebra", 70_000_000, now - TimeUnit.DAYS.toMillis(2))
        Screen.textsWhen(activity, 50) { "Agree" in it }
        Screen.click(activity, "Agree")
        Screen.textsWhen(activity, 50) { "Cleaning" in it }
        Screen.click(activity, "Cleaning")
        Screen.textsWhen(activity, 50) { "Uninstall old apps" in it }
        Screen.click(activity, "Uninstall old apps")

        val texts = Screen.textsWhen(activity, 50) { "Atlas" in it && "Zebra" in it }
        // Sizes show in binary megabytes, rounded down: 70_000_000 / 1_048_576 is about 66.8 and
        // shows as 66 MB; 5_000_000 gives about 4.8 and shows as 4 MB.
        assertTrue(texts.toString(), listOf("Uninstall apps", "Sort", "Atlas", "Zebra", "66 MB", "4 MB").all { it in texts })
        val names = listOf("Atlas", "Mango", "Zebra")
        // Only the three labels are kept from the screen texts, so their order before sorting can
        // be compared.
        assertEquals(listOf("Mango", "Atlas", "Zebra"), texts.filter { it in names })

        Screen.click(activity, "Sort")
        JunkScreens.clickInDialog("Sort by name")
        // Waits until the labels appear in name order.
        val sorted = Screen.textsWhen(activity, 50) { it.filter { t -> t in names } == names }
        assertEquals(names, sorted.filter { it in names })
        // The chosen sort's name is shown on the screen.
        assertTrue(sorted.toString(), "Sort by name" in sorted)
    }
}
