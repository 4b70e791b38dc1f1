/*
 * Replaces the application's start for tests: it clears Firebase's kept instances, creates the
 * manifest's FirebaseInitProvider by hand, then runs MainApplication's own onCreate.
 */
package ee.evralor.security

import android.content.pm.PackageManager
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider

/**
 * MainApplication as an Android process starts it, named for every test in robolectric.properties. Android installs
 * the manifest's content providers before the application's onCreate; Robolectric, the host here, installs none.
 * This installs the manifest's FirebaseInitProvider (FirebaseApp from the options in res/values/firebase.xml) as
 * Android would. androidx-startup's provider stays out: the manifest removes its only initializer (WorkManager's),
 * and Robolectric reads the manifest unmerged. Each test is a new process, so the last test's FirebaseApp, which
 * Robolectric keeps as static state, is forgotten first.
 */
class ProcessMainApplication : MainApplication() {
    override fun onCreate() {
        FirebaseApp.clearInstancesForTest()
        // The provider entries come from the package info requested with GET_PROVIDERS; if none
        // are listed, the list is empty and no provider is created.
        packageManager.getPackageInfo(packageName, PackageManager.GET_PROVIDERS).providers.orEmpty()
            .filter { it.name == FirebaseInitProvider::class.java.name }
            .forEach { FirebaseInitProvider().attachInfo(this, it) }
        // Called last, so the app's own start-up finds FirebaseApp ready.
        super.onCreate()
    }
}
