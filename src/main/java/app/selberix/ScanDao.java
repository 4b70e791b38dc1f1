/*
 * Room data-access code for two tables, av_scan_result and pending_scans, on one AppDatabase_Impl.
 * Each write runs between beginTransaction and endTransaction and is marked successful only after
 * the statement returns, so a thrown error leaves nothing committed. Most methods hand a Callable
 * to CoroutinesRoom.execute, while clearAll runs on the calling thread. Statements taken with
 * acquire are released in a finally block. Some jobs are delegated to ScanItemQuery and
 * UpdateTask, which read the database and adapter fields back from this object.
 */
package app.selberix;

import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.breach.data.ScanInsertAdapter;
import app.breach.data.ScanWriteAdapter;

import ee.evralor.security.database.AppDatabase_Impl;

import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import androidx.room.RoomSQLiteQuery;

public final class ScanDao implements SelbeRixDao {
    /**
     * ScanItemQuery and UpdateTask read this field and the adapter fields directly.
     */
    public final AppDatabase_Impl database;
    public final ScanInsertAdapter insertResultAdapter;
    public final ScanInsertAdapter insertInfoAdapter;
    public final ScanWriteAdapter deleteAdapter;
    public final ScanWriteAdapter updateScanAdapter;
    public final ScanWriteAdapter clearAdapter;
    public final ScanWriteAdapter resetAdapter;
    public final ScanWriteAdapter deleteByPathAdapter;

    /**
     * Counts av_scan_result rows with a score of 8 or more, so a score of 7 is left out and 8 is
     * counted. ScanItemQuery kind 0 returns the first column of the first row, or 0 when there are
     * no rows. The false argument runs the read outside a transaction.
     */
    public final Object countHighScoreResults(Continuation continuation) {
        RoomSQLiteQuery queryTarget = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM av_scan_result WHERE score >= 8", 0);
        return CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new ScanItemQuery(this, queryTarget, 0), continuation);
    }

    public ScanDao(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        // Every adapter is built on this same database, so the statements it runs join the
        // transactions opened on it.
        this.insertResultAdapter = new ScanInsertAdapter(appDatabase_Impl, 2);
        this.insertInfoAdapter = new ScanInsertAdapter(appDatabase_Impl, 3);
        this.deleteAdapter = new ScanWriteAdapter(appDatabase_Impl, 4);
        this.updateScanAdapter = new ScanWriteAdapter(appDatabase_Impl, 5);
        this.clearAdapter = new ScanWriteAdapter(appDatabase_Impl, 6);
        this.deleteByPathAdapter = new ScanWriteAdapter(appDatabase_Impl, 7);
        this.resetAdapter = new ScanWriteAdapter(appDatabase_Impl, 8);
    }

    /**
     * Inserts the whole list in one transaction and returns the new row ids in list order. If any
     * insert throws, success is never set, so none of the rows are committed.
     */
    public final Object insertAll(final List<SelbeRixResultEntity> results, Continuation<? super List<Long>> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<List<Long>>() {
            @Override
            public List<Long> call() {
                database.beginTransaction();
                try {
                    List<Long> ids = insertResultAdapter.insertAndReturnIdsList(results);
                    database.setTransactionSuccessful();
                    return ids;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Returns a Flow that runs SELECT * FROM av_scan_result again whenever Room reports a change
     * to one of the tables named in the String array.
     */
    public final Flow<List<SelbeRixResultEntity>> observeAllResults() {
        RoomSQLiteQuery queryTarget = RoomSQLiteQuery.acquire("SELECT * FROM av_scan_result", 0);
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"av_scan_result"}, new app.breach.data.QueryCallable(this, queryTarget, 1));
    }

    /**
     * Runs on the calling thread, which assertNotMainThread requires to be off the main thread.
     * The outer finally releases the statement even if the update or the transaction throws.
     */
    public final void clearAll() {
        this.database.assertNotMainThread();
        SupportSQLiteStatement statement = this.clearAdapter.acquire();
        try {
            this.database.beginTransaction();
            try {
                statement.executeUpdateDelete();
                this.database.setTransactionSuccessful();
            } finally {
                this.database.endTransaction();
            }
        } finally {
            this.clearAdapter.release(statement);
        }
    }

    /**
     * Kind 0 makes UpdateTask bind packageName as parameter 1 of deleteAdapter's statement and run
     * it inside a transaction.
     */
    public final Object deleteMalwareByPackage(String packageName, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new UpdateTask(this, packageName, 0), continuation);
    }

    public final Object deleteMalwareByPath(final String path, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = deleteByPathAdapter.acquire();
                // The path is bound before the transaction opens. The outer finally still releases
                // the statement if the delete fails.
                statement.bindString(1, path);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteByPathAdapter.release(statement);
                }
            }
        }, continuation);
    }

    /**
     * Writes one PendingScan through insertInfoAdapter in its own transaction and returns Unit.
     */
    public final Object upsertScan(final PendingScan scan, Continuation continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    insertInfoAdapter.insert(scan);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Lists pending_scans rows whose isBeingScanned matches the flag, oldest scheduledTime first.
     * The boolean is bound as 1 or 0, so beingScanned=false returns rows stored with 0.
     * ScanItemQuery kind 1 takes its default branch and maps each row to a PendingScan.
     */
    public final Object getPackagesToScan(boolean beingScanned, Continuation continuation) {
        RoomSQLiteQuery queryTarget = RoomSQLiteQuery.acquire("SELECT * FROM pending_scans WHERE isBeingScanned = ? ORDER BY scheduledTime", 1);
        queryTarget.bindLong(1, beingScanned ? 1L : 0L);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new ScanItemQuery(this, queryTarget, 1), continuation);
    }

    // UpdateTask's default kind binds the flag (1) and the package name.
    public final Object markPackageAsBeingScanned(String packageName, Continuation continuation) {
        // Kind 2 is neither 0 nor 1, so UpdateTask uses resetAdapter.
        return CoroutinesRoom.execute(this.database, true, new UpdateTask(this, packageName, 2), continuation);
    }
}
