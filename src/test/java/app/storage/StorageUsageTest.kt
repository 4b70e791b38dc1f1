/*
 * Gives the external files volume fixed StatFs figures, walks from the terms screen to the
 * Cleaning tab, and checks the used and total storage text. The local waitFor checks the texts
 * before idling. It then idles the main looper and rereads the texts, up to 100 times at 50 ms
 * apart, and returns the last texts either way.
 */
package app.storage

import android.app.Activity
import android.os.Looper
import ee.evralor.security.MainActivity
import ee.evralor.security.Screen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs

/** Job 13: the dashboard's Cleaning tab shows the storage use StorageViewModel reads through StatFs. */
@RunWith(RobolectricTestRunner::class)
// A sandbox of its own (the package named is none): the app's process-wide state (DataStore
// instances, SDK singletons, the main thread's frame clock) starts fresh for this MainActivity test.
@Config(instrumentedPackages = ["sandbox.StorageUsageTest"])
class StorageUsageTest {
    private fun waitFor(activity: Activity, found: (List<String>) -> Boolean): List<String> {
        var texts = Screen.texts(activity)
        repeat(100) {
            if (found(texts)) return texts
            Thread.sleep(50)
            ShadowLooper.idleMainLooper()
            texts = Screen.texts(activity)
        }
        return texts
    }

    @Test
    fun theCleaningTabShowsTheUsedAndTotalStorage() {
        // The volume the app's external files live on: 100 blocks of 4096 bytes, 25 of them free.
        RuntimeEnvironment.getApplication().getExternalFilesDirs(null).filterNotNull()
            .forEach { ShadowStatFs.registerStats(it, 100, 25, 25) }
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Agree accepts the terms on a first start; the dashboard tabs come after it.
        waitFor(activity) { "Agree" in it }
        Screen.click(activity, "Agree")
        waitFor(activity) { "Cleaning" in it }
        Screen.click(activity, "Cleaning")

        // 300.0 KB is 75 used blocks x 4096 = 307200 bytes divided by 1024; 400.0 KB is 409600
        // bytes divided the same way.
        val texts = waitFor(activity) { "300.0 KB / 400.0 KB" in it }
        assertTrue(texts.toString(), "Storage used" in texts && "300.0 KB / 400.0 KB" in texts)
    }
}
