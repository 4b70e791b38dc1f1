/*
 * Checks that TestActivity reaches RESUMED and that its resources carry the default locale set
 * just before it is built.
 */
package ee.evralor.security

import androidx.lifecycle.Lifecycle
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TestActivityTest {

    @Test
    fun startsResumedWithTheDefaultLocaleApplied() {
        Locale.setDefault(Locale.GERMANY)
        try {
            val activity = Robolectric.buildActivity(TestActivity::class.java).setup().get()

            assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
            assertEquals(Locale.GERMANY, activity.resources.configuration.locales[0])
        } finally {
            // Restores Locale.US, not the default the run started with.
            Locale.setDefault(Locale.US)
        }
    }
}
