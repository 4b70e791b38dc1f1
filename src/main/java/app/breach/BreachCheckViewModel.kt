package app.breach

import kotlinx.coroutines.flow.map
import android.os.CancellationSignal
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.breach.data.BreachDao as EmailCheckDaoImpl
import app.breach.data.QueryTask
import breach.EmailWithBreaches
import breach2.EmailCheckDao
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery

/**
 * ViewModel for managing breach check operations.
 * Provides access to the latest email check results through a LiveData observable.
 *
 * @property localRepository Repository for local email check data operations.
 */
class BreachCheckViewModel(
    val localRepository: EmailCheckDao,
) : ViewModel() {

    /**
     * LiveData containing the list of latest email check results with their associated breaches.
     */
    val latestResults: LiveData<List<EmailWithBreaches>> = localRepository.observeAll().asLiveData()

    /**
     * Finds the most recent email check whose requestId matches the given value.
     *
     * @param email The value to match against each result's requestId.
     * @return The row id and email of the matching result, or null and an empty string.
     */
    suspend fun findCheckByEmail(email: String): Pair<Long?, String> {
        // The cast only works on the concrete DAO; any other EmailCheckDao implementation throws
        // ClassCastException.
        val dao = localRepository.database as EmailCheckDaoImpl
        // Sorting by checkDate descending is what makes firstOrNull below return the most recent
        // match.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM email_check_results ORDER BY checkDate DESC", 0)
        // Loads every stored result, then filters in memory on requestId, not on the email column.
        val results = CoroutinesRoom.execute<List<EmailWithBreaches>>(
            dao.__db,
            true,
            CancellationSignal(),
            QueryTask(dao, query, 3) as java.util.concurrent.Callable<List<EmailWithBreaches>>,
        ).filter { it.emailCheckResult.requestId == email }.firstOrNull()?.emailCheckResult

        results.toString()

        // With no match the row id is null and the email is an empty string.
        return Pair(results?.id, results?.email ?: "")
    }

    /**
     * LiveData of the stored results passed through the [MappedFlow] transform of kind 2.
     */
    fun mappedResults() = localRepository.observeAll().map { it.count { !it.emailCheckResult.viewedByUser } }.asLiveData()
}
