/*
 * Sets AdConfig.defaults as the Firebase Remote Config defaults, then checks that AdConfig reads
 * them back. A format key maps to an AdFormat, a size key gives no format but gives its size
 * string, and flags and numbers come back typed.
 */
package app.device

import com.google.android.gms.ads.AdFormat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdConfigTest {

    @Test
    fun adPlacesReadTheirFormatSizeAndFlagsFromTheDefaults() {
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(AdConfig.defaults)

        assertEquals(AdFormat.BANNER, AdConfig.getAdFormat("result_screen_ad_format"))
        // A size key holds no format, so getAdFormat returns null for it.
        assertNull(AdConfig.getAdFormat("cleaner_ad_size"))
        assertEquals("large_banner", AdConfig.getSizeSetting("cleaner_ad_size"))
        assertTrue(AdConfig.getBooleanFlag("show_full_screen_result_ad"))
        assertFalse(AdConfig.getBooleanFlag("review_screen_show_ad"))
        assertEquals(0.85, AdConfig.getDoubleValue("match_precision_value_average_percent"), 1e-9)
    }
}
