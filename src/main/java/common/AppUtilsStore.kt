/*
 * Runs a LocalStore's three StoreTasks strictly one after another, each on the store's own
 * coroutine context. The caller must pass a LocalStore.
 */
package common

import kotlinx.coroutines.withContext
import store.CleanableStore
import store.LocalStore
import store.StoreTask

// Moved verbatim out of AppUtils' companion: its store classes (store.*) are missing and no caller names it.
object AppUtilsStore {
        /**
         * The cast throws ClassCastException for any CleanableStore that is not a LocalStore. The
         * three tasks are started in the order 2, 1, 0 on the store's own context, and changing
         * that order changes the sequence in which they run.
         */
        @JvmStatic
        suspend fun runSuspend(store: CleanableStore) {
            val localStore = store as LocalStore
            // withContext suspends until its block returns, so task 2 completes before task 1
            // starts. An exception from any task ends the call before the later tasks run.
            withContext(localStore.context, StoreTask(localStore, 2) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            withContext(localStore.context, StoreTask(localStore, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
            withContext(localStore.context, StoreTask(localStore, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
        }
}
