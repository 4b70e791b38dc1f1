/*
 * Room tests on the real generated database. Each test takes the app's singleton from getDatabase
 * and drives one DAO through inserts, queries, updates and deletes. The @After closes the database
 * and clears the singleton, so the next test opens a new one. Everything runs in runBlocking on
 * the test thread, except clearAll, which runs on Dispatchers.IO.
 */
package ee.evralor.security.database

import app.image.ImageEntity
import app.selberix.PendingScan
import app.selberix.SelbeRixResultEntity
import breach.BreachEntity
import breach.BreachStatus
import breach.CheckType
import breach.EmailBreachCrossRef
import breach.EmailCheckResultEntity
import breach.EmailWithBreaches
import breach2.EmailCheckDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Opens the app_database file the way the app does and writes and reads a row through each DAO. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * JUnit makes a new instance for each test, so getDatabase runs once per test.
     */
    private val db = AppDatabase.getDatabase(context)

    @After
    fun close() {
        db.close()
        // Cleared after closing. opensOneDatabaseFile shows that getDatabase hands back the object
        // kept in instance, so clearing it keeps this closed one from being handed back.
        AppDatabase.instance = null
    }

    @Test
    fun opensOneDatabaseFile() {
        // AppDatabase_Impl is Room's generated implementation.
        assertTrue(db is AppDatabase_Impl)
        assertSame(db, AppDatabase.getInstance(context))
        assertSame(db, AppDatabase.instance)
        assertTrue(db.openHelper.writableDatabase.path!!.endsWith("app_database"))
        // Both getters give back the same DAO object.
        assertSame(db.breachCheckResultDao(), db.emailCheckDao())
    }

    @Test
    fun imageDaoWritesAndReads() = runBlocking {
        val dao = db.imageDao()
        // isFavorite starts false; updateFavoriteTx turns it true further down.
        val image = ImageEntity("/pics/a.jpg", "ff00", 1234L, 99L, false, 0x112233, null)
        dao.insertImage(image)
        assertEquals(image, dao.getImageByUri("/pics/a.jpg"))
        assertNull(dao.getImageByUri("/pics/none.jpg"))
        assertEquals(1, dao.getImageCount())
        assertEquals(listOf("/pics/a.jpg"), dao.getAllUris())
        dao.updateFavoriteTx(listOf("/pics/a.jpg"))
        assertTrue(dao.getImageByUri("/pics/a.jpg")!!.isFavorite)
        dao.deleteByUris(listOf("/pics/a.jpg"))
        assertEquals(0, dao.getImageCount())
    }

    @Test
    fun selbeRixDaoWritesAndReads() = runBlocking {
        val dao = db.selbeRixDao()
        val result = SelbeRixResultEntity("com.bad.app", "Bad", "/data/app/bad.apk", 10L, 9, "Trojan", null, true, 5L)
        // insertAll returns one row id per row.
        assertEquals(1, dao.insertAll(listOf(result)).size)
        // A second result for the same package is skipped.
        assertEquals(listOf(-1L), dao.insertAll(listOf(result)))
        assertEquals(1, dao.countHighScoreResults())
        assertEquals(listOf(result), dao.observeAllResults().first())

        dao.upsertScan(PendingScan(0, "com.new.app", null, true, 0L, false, true))
        val pending = dao.getPackagesToScan()
        assertEquals(listOf("com.new.app"), pending.map { it.packageName })
        assertTrue(pending[0].isReadyToScan())
        // Once a package is marked as being scanned, it leaves getPackagesToScan, so a pending
        // scan is handed out only once.
        dao.markPackageAsBeingScanned("com.new.app")
        assertTrue(dao.getPackagesToScan().isEmpty())

        dao.deleteMalwareByPackage("com.bad.app")
        assertEquals(0, dao.countHighScoreResults())
        dao.insertAll(listOf(result))
        // The one call moved off the test thread, which under Robolectric is the main thread.
        withContext(Dispatchers.IO) { dao.clearAll() }
        assertEquals(0, dao.countHighScoreResults())
    }

    @Test
    fun breachDaoWritesAndReads() = runBlocking {
        val dao = db.breachCheckResultDao()
        // Reads through a wrapper around the same DAO, so it sees the rows written below.
        val checks = EmailCheckDao(dao)
        dao.insertSafe(EmailCheckResultEntity(0, "a@b.c", 7L, BreachStatus.COMPLETED, false, CheckType.MANUAL, "req-1"))
        val breach = BreachEntity("Adobe", "Adobe", "adobe.com", "2013-10-04", null, "Emails, Passwords", true, false, false, null, false, null)
        dao.insertAll(listOf(breach))
        // Links the email to the breach by the breach's name, "Adobe".
        dao.insertEmailBreachCrossRefs(listOf(EmailBreachCrossRef("a@b.c", "Adobe")))

        // !! fails the test if the inserted result is not found.
        val latest = dao.getLatestResultForEmail("a@b.c")!!
        assertEquals("req-1", latest.requestId)
        assertEquals(BreachStatus.COMPLETED, latest.status)
        assertEquals(listOf(breach), dao.getEmailsWithBreaches("a@b.c").single().breaches)

        // findById returns a wider type, so the result is cast to read its breaches.
        val byId = checks.findById(latest.id) as EmailWithBreaches
        assertEquals(latest, byId.emailCheckResult)
        assertEquals(listOf(breach), byId.breaches)
        // Takes only the first emission of the observed flow.
        val all = checks.observeAll().first()
        assertEquals(listOf("req-1"), all.map { it.emailCheckResult.requestId })
    }
}
