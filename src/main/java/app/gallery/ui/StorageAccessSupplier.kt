package app.gallery.ui

import android.os.Build
import android.os.Environment
import ee.evralor.security.MainApplication

// Kinds 0 and 1 report whether all-files access is granted; any other kind supplies the application.
class StorageAccessSupplier(val application: MainApplication, val kind: Int) :
    () -> Any {
    override operator fun invoke(): Any {
        return when (kind) {
            // Environment.isExternalStorageManager exists only from API 30. Below that there is no
            // all-files grant to check, so kinds 0 and 1 report true.
            0 if Build.VERSION.SDK_INT >= 30 -> Environment.isExternalStorageManager()
            0 -> true
            1 if Build.VERSION.SDK_INT >= 30 -> Environment.isExternalStorageManager()
            1 -> true
            else -> application
        }
    }
}
