/*
 * call() switches on kind and casts receiver and argument to the types that branch expects, so a
 * mismatched pair fails with a ClassCastException. Every database branch follows one pattern:
 * beginTransaction, the work, setTransactionSuccessful, then endTransaction in a finally block, so
 * an exception leaves the transaction uncommitted. Kinds 0, 1, 5, 7 and 8 return Unit, kind 6
 * returns the inserted row ids, kinds 2 to 4 return measurement values, and every other kind reads
 * rows into ScanRecord objects. The Room query used by kind 9 is released only in finalize, so the
 * same query stays usable across repeated calls.
 */
package app.breach.data

import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.measurement.internal.zzap
import com.google.android.gms.measurement.internal.zzig
import com.google.android.gms.measurement.internal.zzjj
import com.google.android.gms.measurement.internal.zzou
import com.google.android.gms.measurement.internal.zzp

import java.util.concurrent.Callable

import app.selberix.PendingScan
import app.selberix.ScanDao
import app.images.ImageDaoImpl
import app.image.ImageEntity
import app.drarodor.DraroDorCodec
import androidx.room.util.query
import androidx.room.util.appendPlaceholders
import app.work.ScanRecord
import app.work.ScanSession
import app.work.model.ScanOptions
import app.work.model.ScanPayload
import breach.EmailCheckResultEntity
import androidx.room.RoomSQLiteQuery

/**
 * Runs one of several database or measurement tasks, chosen by [kind],
 * on [receiver] with [argument].
 */
class DispatchTask(
    val receiver: Any?,
    val kind: Int,
    val argument: Any?,
) : Callable<Any?> {

    /**
     * The argument is released only when kind is 9, and only once this object is finalized, never
     * at the end of a call.
     */
    @Throws(Throwable::class)
    fun finalize() {
        if (kind == 9) {
            (argument as RoomSQLiteQuery).release()
        }
    }

    @Throws(Exception::class)
    override fun call(): Any? {
        when (kind) {
            // Runs the shared statement from carriersForEmail inside a transaction, binding 1 to
            // the first placeholder and the email string to the second.
            0 -> {
                val dao = receiver as BreachDao
                val _db = dao.__db
                val deleteStatement = dao.carriersForEmail
                // The statement is borrowed from the DAO and must be handed back by release in the
                // outer finally, even when the update throws.
                val _stmt = deleteStatement.acquire()
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, 1L)
                _argIndex = 2
                _stmt.bindString(_argIndex, argument as String)

                try {
                    _db.beginTransaction()
                    try {
                        _stmt.executeUpdateDelete()
                        _db.setTransactionSuccessful()
                    } finally {
                        _db.endTransaction()
                    }
                } finally {
                    // This runs after endTransaction, so the statement goes back only once the
                    // transaction is closed.
                    deleteStatement.release(_stmt)
                }

                return Unit
            }

            // Inserts one EmailCheckResultEntity; if insert throws, setTransactionSuccessful is
            // skipped and endTransaction leaves the insert uncommitted.
            1 -> {
                val dao = receiver as BreachDao
                val _db = dao.__db
                _db.beginTransaction()

                try {
                    dao.__insertAdapterOfEmailCheckResultEntity.insert(argument as EmailCheckResultEntity)
                    _db.setTransactionSuccessful()
                } finally {
                    _db.endTransaction()
                }

                return Unit
            }

            2 -> {
                val service = receiver as zzig
                service.a.h0()
                val store = service.a.c
                zzou.v(store)
                return store.query(argument as String)
            }

            3 -> {
                val service = receiver as zzig
                service.a.h0()
                return zzap(service.a.e((argument as zzp).a))
            }

            // An app instance id is returned only when two consents grant ANALYTICS_STORAGE: the
            // one stored for the app id and the one built from request.u with 100. Otherwise the
            // denial message is passed on and null is returned.
            4 -> {
                val request = argument as zzp
                val appId = request.a
                Preconditions.h(appId)
                val service = receiver as zzou
                val consent = service.L(appId)
                val analyticsStorage = zzjj.zza.ANALYTICS_STORAGE
                val appInstanceId: String?
                if (consent.i(analyticsStorage) && zzjj.c(100, request.u).i(analyticsStorage)) {
                    appInstanceId = service.h(request).g()
                } else {
                    service.i().n.b("Analytics storage consent denied. Returning null app instance id")
                    appInstanceId = null
                }

                return appInstanceId
            }

            // This is the same single-insert pattern as kind 1, for one PendingScan.
            5 -> {
                val dao = receiver as ScanDao
                val _db = dao.database
                _db.beginTransaction()

                try {
                    dao.insertInfoAdapter.insert(argument as PendingScan)
                    _db.setTransactionSuccessful()
                } finally {
                    _db.endTransaction()
                }

                return Unit
            }

            // Inserts every list element in one transaction and returns the new row ids in list
            // order; an empty list gives an empty id list, and the transaction still commits.
            6 -> {
                val dao = receiver as ScanDao
                val _db = dao.database
                _db.beginTransaction()
                val insertedIds: Any?

                try {
                    val adapter = dao.insertResultAdapter
                    val entities = argument as ArrayList<*>
                    // One compiled statement serves every element, and each element is bound again
                    // before its executeInsert.
                    val _stmt = adapter.acquire()

                    try {
                        val ids = ArrayList<Long>()
                        for (entity in entities) {
                            adapter.bind(_stmt, entity)
                            ids.add(_stmt.executeInsert())
                        }

                        // This is assigned only after the loop finishes, so a failing insert
                        // propagates its exception and no partial id list is returned.
                        insertedIds = ids
                    } finally {
                        // The statement goes back before setTransactionSuccessful, whether or not
                        // an insert threw.
                        adapter.release(_stmt)
                    }

                    _db.setTransactionSuccessful()
                } finally {
                    _db.endTransaction()
                }

                return insertedIds
            }

            // The DELETE text is built at run time because the placeholder count depends on the
            // list; for three uris the SQL ends in IN (?,?,?).
            7 -> {
                val sb = StringBuilder("DELETE FROM ImageEntity WHERE uri IN (")
                val uris = argument as List<*>
                // One "?" placeholder per uri
                appendPlaceholders(sb, uris.size)
                val sql = sb.append(")").toString()
                val dao = receiver as ImageDaoImpl
                val db = dao.db
                // Both checks run before compiling, so a call from the main thread or from inside
                // a suspending transaction throws before anything is deleted.
                db.assertNotMainThread()
                db.assertNotSuspendingTransaction()
                val _stmt = db.openHelper.writableDatabase.compileStatement(sql)
                // SQLite bind indexes start at 1, so the uri at list position i goes to
                // placeholder i + 1.
                var index = 1

                for (uri in uris) {
                    _stmt.bindString(index, uri as String)
                    index++
                }

                val _db = dao.db
                _db.beginTransaction()

                try {
                    // The statement is compiled outside the transaction but executed inside it, so
                    // the whole delete commits or rolls back as one unit.
                    _stmt.executeUpdateDelete()
                    _db.setTransactionSuccessful()
                } finally {
                    _db.endTransaction()
                }

                return Unit
            }

            // This is the same single-insert pattern as kind 1, for one ImageEntity.
            8 -> {
                val dao = receiver as ImageDaoImpl
                val _db = dao.db
                _db.beginTransaction()

                try {
                    dao.__insertionAdapterOfImageEntity.insert(argument as ImageEntity)
                    _db.setTransactionSuccessful()
                } finally {
                    _db.endTransaction()
                }

                return Unit
            }

            else -> {
                // Kind 9 and every kind not matched above arrive here. The query runs inside a
                // transaction so the main rows and their tag and progress lists are read together,
                // and one ScanRecord is returned per row.
                val dao = receiver as ScanSession
                val _db = dao.__db
                _db.beginTransaction()
                val records: ArrayList<ScanRecord>

                try {
                    val _cursor = query(_db, argument as RoomSQLiteQuery, true, null)

                    try {
                        val tagsById = HashMap<String, ArrayList<String>>()
                        val progressById = HashMap<String, ArrayList<ScanPayload>>()

                        // First pass: collect the ids whose related rows are loaded below
                        while (_cursor.moveToNext()) {
                            // Both maps get the same key from column 0; a repeated id keeps the
                            // list already stored instead of getting a new one.
                            val tagsKey = _cursor.getString(0)
                            if (!tagsById.containsKey(tagsKey)) {
                                tagsById[tagsKey] = ArrayList()
                            }

                            val progressKey = _cursor.getString(0)
                            if (!progressById.containsKey(progressKey)) {
                                progressById[progressKey] = ArrayList()
                            }
                        }

                        // Rewinds to before the first row so the second loop starts at row 0;
                        // without this, moveToNext would return false at once and no records would
                        // be built.
                        _cursor.moveToPosition(-1)
                        // Both maps are handed over before any record is built. Each record later
                        // takes the list found under its id, so rows with the same id share one
                        // list object and see whatever these calls left in it.
                        dao.fillTags(tagsById)
                        dao.fillProgress(progressById)
                        // getCount sets only the starting capacity; the list itself begins empty.
                        records = ArrayList(_cursor.getCount())

                        while (_cursor.moveToNext()) {
                            // Column positions are fixed: the query must return id, state, output,
                            // attempt count and generation in columns 0 to 4, constraint fields in
                            // 5 to 13 and scheduling fields in 14 to 22, or the wrong values are
                            // read.
                            val id = _cursor.getString(0)
                            val state = DraroDorCodec.toState(_cursor.getInt(1))
                            val output = ScanPayload.fromBytes(_cursor.getBlob(2))
                            val attemptCount = _cursor.getInt(3)
                            val generation = _cursor.getInt(4)
                            val initialDelay = _cursor.getLong(14)
                            val interval = _cursor.getLong(15)
                            val flexDuration = _cursor.getLong(16)
                            val backoffPolicy = DraroDorCodec.toBackoffPolicy(_cursor.getInt(17))
                            val backoffDelay = _cursor.getLong(18)
                            val lastEnqueueTime = _cursor.getLong(19)
                            val periodCount = _cursor.getInt(20)
                            val nextScheduleOverride = _cursor.getLong(21)
                            val stopReason = _cursor.getInt(22)
                            val networkType = DraroDorCodec.toNetworkType(_cursor.getInt(5))
                            val networkRules = DraroDorCodec.toNetworkRules(_cursor.getBlob(6))
                            // Boolean flags are stored as integers and any nonzero value counts as
                            // true, so 0 is false and both 1 and 2 are true.
                            val requiresCharging = _cursor.getInt(7) != 0
                            val requiresDeviceIdle = _cursor.getInt(8) != 0
                            val requiresBatteryNotLow = _cursor.getInt(9) != 0
                            val requiresStorageNotLow = _cursor.getInt(10) != 0
                            val triggerUpdateDelay = _cursor.getLong(11)
                            val triggerMaxDelay = _cursor.getLong(12)
                            val triggers = DraroDorCodec.toTriggers(_cursor.getBlob(13))
                            val options = ScanOptions(
                                networkRules,
                                networkType,
                                requiresCharging,
                                requiresDeviceIdle,
                                requiresBatteryNotLow,
                                requiresStorageNotLow,
                                triggerUpdateDelay,
                                triggerMaxDelay,
                                triggers
                            )
                            // The id is read again from column 0; keys for every id were added to
                            // both maps in the first pass.
                            val tags = tagsById[_cursor.getString(0)]
                            val progress = progressById[_cursor.getString(0)]
                            records.add(
                                ScanRecord(
                                    id,
                                    state,
                                    output,
                                    initialDelay,
                                    interval,
                                    flexDuration,
                                    options,
                                    attemptCount,
                                    backoffPolicy,
                                    backoffDelay,
                                    lastEnqueueTime,
                                    periodCount,
                                    generation,
                                    nextScheduleOverride,
                                    stopReason,
                                    tags,
                                    progress
                                )
                            )
                        }

                        // This commits only after every row has become a record; an exception from
                        // any decoder skips it, and the transaction ends uncommitted.
                        _db.setTransactionSuccessful()
                    } finally {
                        // The cursor is closed before endTransaction in the outer finally, on
                        // success and on failure alike.
                        _cursor.close()
                    }
                } finally {
                    _db.endTransaction()
                }

                return records
            }
        }
    }
}
