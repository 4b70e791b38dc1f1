package holders

import android.content.Context

/** A context with the kind it was wrapped for; ScanModule.provideScanUseCase wraps the application as kind 2. */
class ContextHolder(val context: Context, val kind: Int)
