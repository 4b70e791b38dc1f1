/*
 * Runs the base test activity's creation, then switches the resource configuration to the current
 * default locale.
 */
package ee.evralor.security

import android.content.res.Configuration
import android.os.Bundle
import app.startup2.BaseTestActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class TestActivity : BaseTestActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        injectIfNeeded(savedInstanceState)

        Locale.getDefault().language
        Locale.getDefault().country
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(Locale.getDefault())
        // updateConfiguration changes this activity's resources in place, so later resource
        // lookups use that locale.
        resources.updateConfiguration(configuration, resources.displayMetrics)
        Locale.getDefault().language
        Locale.getDefault().country
    }

    private fun injectIfNeeded(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
