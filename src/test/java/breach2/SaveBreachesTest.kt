/*
 * Exercises EmailCheckDao over the app's database with saves and reads, and the details view model
 * loading one stored check by id. Each test uses the process's database singleton; afterwards it
 * is closed and the singleton field is cleared. The save test covers a first save, a repeat of the
 * same breaches, and another check type.
 */
package breach2

import app.theme.BreachDetailViewModel
import app.theme.BreachLoadJob
import breach.BreachStatus
import breach.CheckType
import ee.evralor.security.database.AppDatabase
import ee.evralor.security.service.network.model.Breach
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The download's save (saveBreaches) and the details screen's load, on the app's database. */
@RunWith(RobolectricTestRunner::class)
class SaveBreachesTest {
    private val db = AppDatabase.getDatabase(RuntimeEnvironment.getApplication())
    private val checks = EmailCheckDao(db.breachCheckResultDao())

    @After
    fun close() {
        db.close()
        AppDatabase.instance = null
    }

    /**
     * Builds a breach whose text fields are derived from the name; only the name and the two data
     * classes are checked here.
     */
    private fun breach(name: String) =
        Breach(name, "$name title", "$name.example", "2020-01-02", "<b>leak</b>", listOf("Emails", "Passwords"), true, false, false, false, false, null)

    @Test
    fun savesTheCheckWithItsBreachesUnderTheRequestId() = runBlocking {
        // Saved with PROCESSING, yet read back below as COMPLETED.
        checks.saveBreaches("a@b.c", CheckType.MANUAL, "req-1", listOf(breach("Adobe"), breach("Canva")), BreachStatus.PROCESSING)

        val saved = checks.observeAll().first().single()
        assertEquals("req-1", saved.emailCheckResult.requestId)
        assertEquals(BreachStatus.COMPLETED, saved.emailCheckResult.status)
        assertFalse(saved.emailCheckResult.viewedByUser)
        assertEquals(setOf("Adobe", "Canva"), saved.breaches.map { it.name }.toSet())
        // The data-class list is stored joined with a comma and a space.
        assertEquals("Emails, Passwords", saved.breaches.first().dataClasses)

        // The same breaches again only refresh the stored row.
        checks.saveBreaches("a@b.c", CheckType.MANUAL, "req-2", listOf(breach("Canva"), breach("Adobe")), BreachStatus.PROCESSING)
        // The same email and type with the same breaches, in another order, keep the row id and
        // take the new request id.
        val refreshed = checks.observeAll().first().single()
        assertEquals(saved.emailCheckResult.id, refreshed.emailCheckResult.id)
        assertEquals("req-2", refreshed.emailCheckResult.requestId)

        // Another check type is a new result.
        checks.saveBreaches("a@b.c", CheckType.REAL_TIME_PROTECTION, "rtp", listOf(breach("Adobe")), BreachStatus.PROCESSING)
        // The same email with a new check type gives a second result.
        assertEquals(2, checks.observeAll().first().size)
    }

    @Test
    fun detailsLoadTheStoredCheckById() = runBlocking {
        checks.saveBreaches("x@y.z", CheckType.MANUAL, "req-9", listOf(breach("Adobe")), BreachStatus.PROCESSING)
        val id = checks.observeAll().first().single().emailCheckResult.id

        val viewModel = BreachDetailViewModel(checks)
        // Loads the stored check into the view model; loading must be off afterwards.
        BreachLoadJob(viewModel, id)
        assertEquals("x@y.z", viewModel.breachesResult.value!!.emailCheckResult.email)
        assertEquals(listOf("Adobe"), viewModel.breachesResult.value!!.breaches.map { it.name })
        assertEquals(false, viewModel.loadingState.value)

        // An id with no stored check leaves the result null.
        BreachLoadJob(viewModel, id + 100)
        assertNull(viewModel.breachesResult.value)
    }
}
