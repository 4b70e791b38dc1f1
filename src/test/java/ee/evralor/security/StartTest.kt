package ee.evralor.security

import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun aFirstStartShowsTheTermsToAgreeTo() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        val texts = Screen.texts(activity)
        assertTrue(texts.toString(), texts.contains("Read our terms of use") && texts.contains("Agree"))
    }
}
