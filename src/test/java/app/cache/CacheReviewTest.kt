/*
 * Checks the cache review screen against a cache scan result stored by hand. The list shows the
 * app's stored size, and a tap on its row starts the system App Info screen for that package. On
 * resume the size is read again and a toast reports what was freed. The activity controller drives
 * the lifecycle, so pause and resume stand for the user leaving and coming back.
 */
package app.cache

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.provider.Settings
import app.files.size.CacheItem
import app.files.size.CacheItemsTask
import app.junk.JunkScreens
import cleaner.CacheAction
import ee.evralor.security.Screen
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CacheReviewTest {

    /**
     * Runs after each test so screens one test opened do not remain for the next.
     */
    @After
    fun close() = JunkScreens.closeAll()

    /**
     * junk_review/CACHE -> CacheCleanViewModel.loadCategory (the stored cache scan, sorted into
     * size groups) -> a tap opens App Info of the app -> back on the list its cache size is read
     * again and the freed amount shown.
     */
    @Test
    fun anAppsCacheIsClearedInAppInfoAndReadAgain() {
        val controller = JunkScreens.startApp()
        val activity = controller.get()
        val app = RuntimeEnvironment.getApplication()
        // As CacheScanWorker stores its scan: this app with 50 MB of cache.
        val item = CacheItem(app.packageName, "Security", ColorDrawable(0), 50L * 1024 * 1024, false, false)
        // Stored before the screen opens, since the category is loaded from the stored scan.
        JunkScreens.resultCache().storeTask(CacheAction.CACHE, CacheItemsTask(listOf(item)))

        JunkScreens.open(activity, "junk_review/CACHE")
        // Waits for the package name, the text the row is then clicked by.
        val texts = JunkScreens.waitFor(activity, app.packageName)
        assertTrue(texts.toString(), texts.containsAll(listOf("Cache", "Security", "50.0 MB", "Automatic cache cleanup will be added.")))
        Screen.click(activity, app.packageName)
        val appInfo = shadowOf(app).nextStartedActivity
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, appInfo.action)
        // App Info names the app through a package: data uri built from the package name.
        assertEquals("package:" + app.packageName, appInfo.dataString)

        // The user clears the cache there and comes back (Robolectric reports no cache left).
        controller.pause().resume()
        // The reread size, 0 B here, must reach the screen before the freed toast is looked for.
        JunkScreens.waitFor(activity, "0 B")
        // Polls up to 100 rounds of 20 ms, about 2 s, for a toast; once one appears the remaining
        // rounds pass without sleeping.
        repeat(100) { if (ShadowToast.getTextOfLatestToast() == null) Thread.sleep(20) }
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Freed"))
    }
}
