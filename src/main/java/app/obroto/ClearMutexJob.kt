/*
 * Emits ScanDelayState, clears the scanner's last result while holding its mutex, then emits
 * notifications after the lock is released.
 */
package app.obroto

class ClearMutexJob(private val outer: WifiSecurityScanner) {
    suspend fun invokeSuspend() {
        outer.dispatcherState.emit(ScanDelayState)
        val mutex = outer.mutex
        mutex.lock()
        try {
            outer.lastResult = null
        } finally {
            mutex.unlock()
        }
        outer.emitNotifications()
    }
}
