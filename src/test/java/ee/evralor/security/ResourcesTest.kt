/*
 * Loads resources through the test application to check that string formatting, plural choice, the
 * bundled font and a Lottie animation all resolve.
 */
package ee.evralor.security

import androidx.core.content.res.ResourcesCompat
import com.airbnb.lottie.LottieCompositionFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {

    @Test
    fun formatsStringsAndPluralsAndOpensTheFontAndAnimation() {
        val context = RuntimeEnvironment.getApplication()

        assertEquals(
            "Freed 2 MB of cache from com.example",
            context.getString(R.string.freed_cache_from, "2 MB", "com.example"),
        )
        // Quantity 1 picks the singular form and 3 picks the plural; the same number is also
        // passed as the format argument.
        assertEquals("1 day ago", context.resources.getQuantityString(R.plurals.days_ago, 1, 1))
        assertEquals("3 days ago", context.resources.getQuantityString(R.plurals.days_ago, 3, 3))
        assertNotNull(ResourcesCompat.getFont(context, R.font.noto_sans_bold))
        // fromRawResSync returns a result whose value is null when parsing fails.
        assertNotNull(LottieCompositionFactory.fromRawResSync(context, R.raw.scanning).value)
    }
}
