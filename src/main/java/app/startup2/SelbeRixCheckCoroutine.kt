package app.startup2

import ee.evralor.security.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Counts the stored AV scan results and, when there are any,
 * continues on the main thread.
 */
internal suspend fun selbeRixCheckCoroutine(activity: MainActivity) {
    val scanResultsCount: Int =
        activity.selbeRixDao.run {
            countHighScoreResults()
        }
    // A count of zero or less skips navigation entirely; only a positive count starts
    // InitialNavigationTask.
    if (scanResultsCount > 0) {
        withContext(Dispatchers.Main) {
            (app.startup2.InitialNavigationTask(activity, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit).invoke(this)
        }
    }
}
