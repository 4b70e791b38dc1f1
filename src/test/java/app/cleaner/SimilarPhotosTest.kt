/*
 * Exercises the similar-photo cleaner against TestMediaStore. Each test writes three PNGs,
 * registers them as MediaStore images and runs the scan, either through ScanProgressViewModel or
 * from the dashboard. Review and deletion go through ScanReviewViewModel, whose delete request
 * reaches the activity's launcher. The test plays the system: it takes the started approval
 * intent, removes the approved images from TestMediaStore and returns RESULT_OK. Results are
 * checked in the freed byte count, the remaining groups, the app's image table and the screen
 * texts. Every wait polls for up to 20 s.
 */
package app.cleaner

import ee.evralor.security.Waits
import android.app.Activity
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import cleaner.IdleState
import ee.evralor.security.MainActivity
import ee.evralor.security.Screen
import app.junk.JunkScreens
import ee.evralor.security.database.AppDatabase
import java.awt.image.BufferedImage
import java.io.File
import java.nio.file.Files
import javax.imageio.ImageIO
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.activity.result.IntentSenderRequest
import app.event.DeleteImagesRequestEvent
import app.event.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowChoreographer

/** Job 10: similar photos found by the scan, reviewed and deleted with the user's approval. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
class SimilarPhotosTest {
    /**
     * One temporary directory per test instance, since JUnit builds a new instance for each test;
     * the PNGs written there are what the store serves.
     */
    private val dir: File = Files.createTempDirectory("photos").toFile()

    private fun png(name: String, pixel: (Int, Int) -> Int): File {
        // 256 × 256 RGB, so x and y both run 0..255 and each fits in one colour byte.
        val image = BufferedImage(256, 256, BufferedImage.TYPE_INT_RGB)
        // Every pixel comes from the lambda before the image is written out as PNG.
        for (x in 0 until 256) for (y in 0 until 256) image.setRGB(x, y, pixel(x, y))
        return File(dir, name).also { ImageIO.write(image, "png", it) }
    }

    private fun waitFor(what: String, check: () -> Boolean) = Waits.waitFor(what, 20_000, condition = check)

    /** A grey ramp, the same ramp with a small bright patch (similar), and a red picture. */
    private fun photos() {
        val now = System.currentTimeMillis()
        // The app's scanned image table outlives a test, so it is emptied before the images are
        // replaced.
        TestMediaStore.forgetScannedImages()
        TestMediaStore.images.clear()
        // x * 0x010101 puts the same byte in red, green and blue, so x = 128 gives 0x808080, a
        // grey that brightens from left to right.
        TestMediaStore.images += TestMediaStore.Image(1, png("a.png") { x, _ -> x * 0x010101 }, now, "Camera")
        // The same ramp except a 20 × 20 patch at x 150..169, y 60..79 raised by 40; for example x
        // = 160 gives 200 (0xC8C8C8), and the highest, 169 + 40 = 209, still fits in a byte.
        TestMediaStore.images += TestMediaStore.Image(2, png("b.png") { x, y -> (if (x in 150 until 170 && y in 60 until 80) x + 40 else x) * 0x010101 }, now - 1000, "Camera")
        // Full red with y as the blue byte, far from both greys; it is the one image expected to
        // survive the deletion.
        TestMediaStore.images += TestMediaStore.Image(3, png("c.png") { _, y -> 0xff0000 + y }, now - 2000, "Camera")
        // Registered under the media authority, which MediaStore uris use, so the app's queries
        // reach TestMediaStore.
        Robolectric.setupContentProvider(TestMediaStore::class.java, "media")
        // Runs after the list is filled, since registerStreams registers only the images present
        // at that moment.
        TestMediaStore.registerStreams()
    }

    @Test
    fun similarPhotosAreFoundGroupedAndDeleted() {
        photos()
        val a = TestMediaStore.uri(1)
        val b = TestMediaStore.uri(2)

        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // MainActivity's bus handler (app/startup2/UiEventHandler.kt) is still pending, so the test
        // does what its DeleteImagesRequestEvent branch does: keep the request code and launch the
        // system's request through the activity's own launcher.
        activity.lifecycleScope.launch {
            EventBus.eventState.collect { event ->
                if (event is DeleteImagesRequestEvent) {
                    activity.pendingDeleteRequest = true
                    activity.pendingRequestCode = event.requestCode
                    activity.deleteImageLauncher.launch(IntentSenderRequest.Builder(event.intentSender).build())
                }
            }
        }
        val scan = ViewModelProvider(activity)[ScanProgressViewModel::class.java]
        scan.startScan()
        waitFor("the scan") { scan.scanState.value == IdleState && scan.isScanning.value == true }
        // Only images 1 and 2 form a group; the red picture pairs with neither.
        assertEquals(setOf(a, b), scan.processingSummary!!.groups.similarPictures.single().map { it.uri }.toSet())

        val review = ViewModelProvider(activity)[ScanReviewViewModel::class.java]
        waitFor("the groups") { review.items.value.orEmpty().firstOrNull() is HeaderItem }
        var freed = 0L
        // Captures the value passed to scanJob, which the final assertions read as the freed
        // bytes.
        review.scanJob = { freed = it as Long }
        // The header row selects its whole group.
        review.viewModelScope.launch(Dispatchers.IO) { toggleItemJob(review, 0) }
        waitFor("the selection") { review.allGroups.flatten().all { it.selected } }
        review.loadGroups()

        // The system asks the user; the user approves and the system deletes the files.
        waitFor("the delete request") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(TestMediaStore.DELETE_APPROVAL, request.action)
        // The approval intent carries the uris TestMediaStore.call put into it, so this checks
        // which images the app asked to delete.
        val approved = request.getParcelableArrayListExtra("uris", Uri::class.java)!!
        assertEquals(setOf(a, b), approved.toSet())
        // Removing the approved images before RESULT_OK mirrors the system having deleted them, so
        // later queries no longer list them.
        TestMediaStore.images.removeIf { TestMediaStore.uri(it.id) in approved }
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null)

        waitFor("the cleaning") { freed > 0 }
        // TestMediaStore reports each image's SIZE as its file length, so the freed total must be
        // the two PNGs' byte sizes added together.
        assertEquals((File(dir, "a.png").length() + File(dir, "b.png").length()), freed)
        assertEquals(emptyList<GroupEntry>(), review.allGroups.flatten())
        val stored = runBlocking { AppDatabase.getDatabase(activity).imageDao().getAllUris() }
        // Only the red picture remains in the app's image table, which holds paths, so uri(3).path
        // is what is compared.
        assertEquals(listOf(TestMediaStore.uri(3).path), stored)
    }

    /** Waits until the screen shows [text]; returns what it shows then. */
    private fun shown(activity: Activity, text: String): List<String> {
        var texts = Screen.texts(activity)
        // Matches by containment, so a text such as Camera (0/2) is found inside a longer label
        // too.
        waitFor(text) { texts = Screen.texts(activity); texts.any { it.contains(text) } }
        return texts
    }

    /** The Cleaning tab's card opens the cleaner route, which scans at once and lists the group found. */
    @Test
    // A sandbox of its own (the package named is none): the app's process-wide state starts fresh for this MainActivity test.
    @Config(instrumentedPackages = ["sandbox.SimilarPhotosTest"])
    fun theDashboardCardOpensTheScanAndItsGroups() {
        photos()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shown(activity, "Agree")
        Screen.click(activity, "Agree")
        shown(activity, "Cleaning")
        Screen.click(activity, "Cleaning")
        shown(activity, "Find similar pictures")
        Screen.click(activity, "Find similar pictures")

        // The two camera pictures form one group (its header: album, selected of total); the bar
        // deletes the selection.
        val texts = shown(activity, "Camera (0/2)")
        assertTrue(texts.toString(), "Delete selected" in texts && "Results" in texts)
        // A tap on the group opens its photos in the preview (a dialog); back closes it.
        Screen.click(activity, "Camera (0/2)")
        waitFor("the preview") { ShadowDialog.getLatestDialog()?.isShowing == true }
        ShadowDialog.getLatestDialog().onBackPressed()
        waitFor("the preview to close") { ShadowDialog.getLatestDialog()?.isShowing != true }
        // The header's checkbox selects the group; deleting a whole group asks first.
        JunkScreens.tick(activity, "Camera (0/2)")
        shown(activity, "Camera (2/2)")
        Screen.click(activity, "Delete selected")
        waitFor("the confirmation") { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Confirmed and approved, the deletion reaches the results through the NavHost (review.scanJob).
        JunkScreens.clickInDialog("Delete")
        waitFor("the delete request") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult.intent
        val approved = request.getParcelableArrayListExtra("uris", Uri::class.java)!!
        // As in the first test, the approved images leave TestMediaStore before the result comes
        // back.
        TestMediaStore.images.removeIf { TestMediaStore.uri(it.id) in approved }
        ShadowChoreographer.setPaused(true)
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, null)
        shown(activity, "We have cleaned")
    }

    @Test
    fun favouritesAreLeftOutOfTheNextScan() {
        photos()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val scan = ViewModelProvider(activity)[ScanProgressViewModel::class.java]
        scan.startScan()
        waitFor("the scan") { scan.scanState.value == IdleState && scan.isScanning.value == true }
        val review = ViewModelProvider(activity)[ScanReviewViewModel::class.java]
        waitFor("the groups") { review.items.value.orEmpty().firstOrNull() is HeaderItem }
        review.viewModelScope.launch(Dispatchers.IO) { toggleItemJob(review, 0) }
        waitFor("the selection") { review.allGroups.flatten().all { it.selected } }
        review.addToFavorites(true)
        // navigationEvents reaching 0L is the signal this test takes that adding to favourites
        // finished.
        waitFor("the favourites") { review.navigationEvents.value == 0L }

        // A rescan hashes nothing kept as favourite, so the two photos no longer pair.
        scan.startScan()
        waitFor("the rescan") { scan.scanState.value == IdleState && scan.isScanning.value == false }
        // orEmpty turns a missing summary and an empty group list alike into the empty list
        // compared.
        assertEquals(emptyList<Any>(), scan.processingSummary?.groups?.similarPictures.orEmpty())
    }
}
