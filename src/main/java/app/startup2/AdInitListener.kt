/*
 * Runs when the mobile ads SDK finishes initializing. It sets the ad manager's loading state to
 * true, records an ads_init_complete startup mark, and then runs DelayedStartCoroutine on the IO
 * dispatcher.
 */
package app.startup2

import androidx.lifecycle.lifecycleScope
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import ee.evralor.security.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AdInitListener(private val activity: MainActivity) : OnInitializationCompleteListener {
    override fun onInitializationComplete(mobileAdsInitializationStatus: InitializationStatus) {
        val adMgr = activity.adManager
        adMgr.mutableLoading.value = true

        activity.startupTracker.mark("ads_init_complete")

        // The work is launched in the activity's lifecycleScope, so it is cancelled if the
        // activity is destroyed before it finishes.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            DelayedStartCoroutine(activity).run()
        }
    }
}
