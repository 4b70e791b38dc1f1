package com.trustlook.sdk.cloudscan

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.trustlook.sdk.data.AppInfo
import com.trustlook.sdk.data.Region
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The scan stand-in walks the installed packages and scores them by its own rule (stubs/, README "Stand-ins"). */
@RunWith(RobolectricTestRunner::class)
class CloudScanClientTest {

    @After
    fun clearRule() {
        CloudScanClient.MALWARE.clear()
    }

    @Test
    fun quickScanScoresTheUsersAppsAndComprehensiveAddsSystemApps() {
        val context = RuntimeEnvironment.getApplication()
        val pm = shadowOf(context.packageManager)
        pm.installPackage(pkg("com.example.bad", 0))
        pm.installPackage(pkg("com.example.good", 0))
        pm.installPackage(pkg("com.example.system", ApplicationInfo.FLAG_SYSTEM))
        CloudScanClient.MALWARE.add("com.example.bad")
        val client = CloudScanClient.Builder(context).setRegion(Region.INTL)
            .setConnectionTimeout(30000).setSocketTimeout(30000).build()

        val quick = scan { client.startQuickScan(it) }
        assertEquals(8, quick.getValue("com.example.bad").score)
        assertEquals(1, quick.getValue("com.example.good").score)
        assertTrue("com.example.system" !in quick)

        val comprehensive = scan { client.startComprehensiveScan(it) }
        assertEquals(1, comprehensive.getValue("com.example.system").score)
        assertEquals(8, comprehensive.getValue("com.example.bad").score)
    }

    private fun pkg(name: String, flags: Int) = PackageInfo().apply {
        packageName = name
        applicationInfo = ApplicationInfo().apply { packageName = name; this.flags = flags }
    }

    /** Runs one scan and returns the finished results by package, checking that progress came for each. */
    private fun scan(start: (CloudScanListener) -> Unit): Map<String, AppInfo> {
        val done = CountDownLatch(1)
        val progress = mutableListOf<AppInfo>()
        var results: List<AppInfo>? = null
        start(object : CloudScanListener() {
            override fun onScanStarted() {}
            override fun onScanProgress(index: Int, total: Int, result: AppInfo) { progress.add(result) }
            override fun onScanFinished(list: List<AppInfo>?) { results = list; done.countDown() }
            override fun onScanInterrupt() { done.countDown() }
            override fun onScanCanceled() { done.countDown() }
            override fun onScanError(errCode: Int, errMsg: String) { done.countDown() }
        })
        assertTrue(done.await(10, TimeUnit.SECONDS))
        assertEquals(results!!.size, progress.size)
        return results!!.associateBy { it.packageName }
    }
}
