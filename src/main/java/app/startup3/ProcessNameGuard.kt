package app.startup3

import android.app.Application
import android.os.Build
import android.os.Process
import com.google.android.gms.common.util.ProcessUtils

// Looks up the current process name, then replaces the corrupted data with an empty value.
object ProcessNameGuard : (i4.b) -> m4.b {
    override fun invoke(ex: i4.b): m4.b {
        val sdk = Build.VERSION.SDK_INT
        // Process.myProcessName needs API 33 and Application.getProcessName API 28, so older
        // devices fall back to ProcessUtils.
        if (sdk >= 33) {
            Process.myProcessName()
        } else if (sdk < 28 || Application.getProcessName() == null) {
            ProcessUtils.getMyProcessName()
        }
        return a.a_2.q()
    }
}
