/*
 * EmailCheckQuery hands markViewedTask to CoroutinesRoom.execute with inTransaction set. The
 * callable binds and executes the DAO's shared carriersForEmail statement inside its own
 * transaction.
 */
package app.breach

import java.util.concurrent.Callable
import app.breach.data.BreachDao as EmailCheckDaoImpl
import androidx.room.CoroutinesRoom

internal suspend fun EmailCheckQuery(
    viewModel: BreachCheckViewModel,
    email: String,
) {
    val dao = viewModel.localRepository.database as EmailCheckDaoImpl
    CoroutinesRoom.execute(dao.__db, true, markViewedTask(dao, email))
}

/** Kind 0 of DispatchTask: sets the viewed flag of [email]'s results, in one transaction. */
internal fun markViewedTask(dao: EmailCheckDaoImpl, email: String) = Callable {
    val _db = dao.__db
    val deleteStatement = dao.carriersForEmail
    val _stmt = deleteStatement.acquire()
    _stmt.bindLong(1, 1L)
    _stmt.bindString(2, email)
    try {
        _db.beginTransaction()
        try {
            _stmt.executeUpdateDelete()
            _db.setTransactionSuccessful()
        } finally {
            // Without setTransactionSuccessful, endTransaction rolls the update back when it
            // throws. The outer finally still returns the statement for reuse.
            _db.endTransaction()
        }
    } finally {
        deleteStatement.release(_stmt)
    }
}
