/*
 * Counts the navigation hosts that are up, and publishes whether any are. The count and the flag
 * change together under a mutex.
 */
package app.navigation2

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Counts the navigation hosts that are up: the activity calls increment when its host is loaded
 * and decrement when it goes.
 */
class BusyCounter {
    private val mutex = Mutex()
    private var count = 0
    /**
     * Starting at null keeps state silent until the first change. Being a StateFlow, it also skips
     * equal values, so two increments emit true only once.
     */
    private val busy = MutableStateFlow<Boolean?>(null)

    /** True while at least one host is up; has no value before the first increment or decrement. */
    val state: Flow<Boolean> = busy.filterNotNull()

    suspend fun increment() {
        mutex.withLock {
            count++
            busy.value = count > 0
        }
    }

    /** Never goes below zero. */
    suspend fun decrement() {
        mutex.withLock {
            // Example: one increment followed by two decrements leaves the count at 0 with busy
            // false, never at minus one.
            if (count > 0) count--
            busy.value = count > 0
        }
    }
}
