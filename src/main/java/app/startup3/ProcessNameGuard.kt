package app.startup3

import android.app.Application
import android.os.Build
import android.os.Process
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import com.google.android.gms.common.util.ProcessUtils

// Looks up the current process name, then replaces the corrupted data with an empty value.
object ProcessNameGuard : (CorruptionException) -> Preferences {
    override fun invoke(ex: CorruptionException): Preferences {
        val sdk = Build.VERSION.SDK_INT
        // Process.myProcessName needs API 33 and Application.getProcessName API 28, so older
        // devices fall back to ProcessUtils.
        if (sdk >= 33) {
            Process.myProcessName()
        } else if (sdk < 28 || Application.getProcessName() == null) {
            ProcessUtils.getMyProcessName()
        }
        return emptyPreferences()
    }
}
