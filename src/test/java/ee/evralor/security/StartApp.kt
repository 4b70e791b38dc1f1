/*
 * Drives the app by hand for a look at it. It prepares the application, builds MainActivity
 * through its whole start-up, settles, then applies each requested click or typing step and prints
 * the screen's texts after each one. At the end it draws the decor view into a PNG when native
 * graphics are on. The preparation runs before buildActivity so that the start-up already finds it
 * in place.
 */
package ee.evralor.security

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import app.breach.BreachUi
import app.breach.framesOnTheClock
import app.breach.newToken
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.config.ConfigurationRegistry
import org.robolectric.shadows.ShadowLooper

/**
 * The start command (README): runs the app in Robolectric as Android would (MainApplication, then MainActivity),
 * lets the first screen settle, prints its texts and, with native graphics (-Drobolectric.graphicsMode=NATIVE, which
 * Robolectric has for x86-64 Linux, not Arm Linux), writes target/start.png. -Dstart.clicks="Agree,..." clicks
 * through those texts first, printing each screen ("label=text" types into a field). -Dstart.token=... hands the app
 * a push token, as Firebase does once Google's servers give it one (offline, none comes). Not part of the test run:
 * `mvn -B test -Dtest=StartApp`.
 * As an install would, it grants the INTERNET permission (Robolectric grants none; RevenueCat's configure in the
 * start-up's background setup needs it), before that setup reaches it; and as the job tests do, it gives the Facebook
 * SDK the test id the app has none of (the consent answer is handed to it).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // Granted before the activity exists, so the start-up's background setup finds the
        // permission when it reaches it.
        shadowOf(app).grantPermissions(Manifest.permission.INTERNET)
        FacebookTestId.initialise(app)
        // Called before the activity is built, so its first frames already run on the looper clock
        // that settle() moves on.
        framesOnTheClock()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Handed over after the activity is set up. Without the property no token is given.
        System.getProperty("start.token")?.let { newToken(it) }
        settle()
        println("screen: " + Screen.texts(activity))
        System.getProperty("start.clicks").orEmpty().split(',').filter { it.isNotBlank() }.forEach {
            val field = it.trim().split('=', limit = 2) // "label=text" types the text into the field with that label
            // With limit 2, "q=a=b" types "a=b" into "q". A step with no '=' is a click.
            if (field.size == 2) BreachUi.type(activity, field[0], field[1]) else Screen.click(activity, field[0])
            settle()
            println("after '${it.trim()}': " + Screen.texts(activity))
        }
        // Reads the graphics mode the run was configured with.
        if (ConfigurationRegistry.get(GraphicsMode.Mode::class.java) != GraphicsMode.Mode.NATIVE) {
            println("no screenshot: legacy graphics draw nothing (-Drobolectric.graphicsMode=NATIVE on x86-64)")
            return
        }
        val view = activity.window.decorView
        // The bitmap has the decor view's laid-out size after setup.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The path is relative to the working directory. PNG is lossless, so the quality 100 has
        // no effect.
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: target/start.png")
    }

    /**
     * Lets the work the start and each click hand to other threads (DataStore, Room) come back to the screen; frames
     * come on the looper's clock, so a running spinner doesn't keep the looper busy.
     */
    private fun settle() {
        // 40 rounds of 50 ms move the looper clock on 2 s and also let about 2 s of wall time
        // pass, so background threads can post their results.
        repeat(40) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
        }
    }
}
