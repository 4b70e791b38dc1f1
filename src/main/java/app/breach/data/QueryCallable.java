/*
 * Runs a prepared Room query on a worker thread and turns the cursor into entity lists. Kind 0
 * works in two passes inside one transaction. The first pass collects the distinct e-mails of the
 * check-result rows, BreachDao then loads the breaches for all of them at once, and the second
 * pass builds each result paired with its e-mail's breach list. The other kind maps scan-result
 * rows in a single pass without a transaction. The query is released only from finalize.
 */
package app.breach.data;

import android.database.Cursor;

import app.selberix.SelbeRixResultEntity;
import app.selberix.ScanDao;

import breach.BreachStatus;
import breach.EmailCheckResultEntity;
import breach.EmailWithBreaches;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import ee.evralor.security.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.collection.ArrayMap;

import androidx.room.RoomSQLiteQuery;

/**
 * Runs one prepared query for a DAO. Kind 0 needs a BreachDao owner and returns EmailWithBreaches
 * rows. Any other kind needs a ScanDao owner and returns SelbeRixResult rows. A mismatched owner
 * throws ClassCastException.
 */
public final class QueryCallable implements Callable {
    public final int kind;
    public final RoomSQLiteQuery query;
    public final Object owner;

    /**
     * Parameters arrive in the order owner, query, kind, which differs from the field order. The
     * query stays held until finalize, so one instance serves one query.
     */
    public QueryCallable(Object obj, RoomSQLiteQuery queryTarget, int i) {
        this.kind = i;
        this.query = queryTarget;
        this.owner = obj;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.kind) {
            case 0:
                BreachDao breachDao = (BreachDao) this.owner;
                AppDatabase_Impl appDatabase_Impl = breachDao.__db;
                // The transaction keeps both passes and the breach lookup on one consistent view
                // of the data. It is marked successful only after every row converts, and
                // endTransaction in the outer finally runs either way.
                appDatabase_Impl.beginTransaction();
                try {
                    Cursor cursor = DBUtil.query(appDatabase_Impl, this.query, true);
                    try {
                        // Columns are looked up by name, so the query may return them in any
                        // order. Each named column must exist, or getColumnIndexOrThrow throws
                        // IllegalArgumentException.
                        int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                        int emailIndex = CursorUtil.getColumnIndexOrThrow(cursor, "email");
                        int checkDateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checkDate");
                        int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
                        int viewedByUserIndex = CursorUtil.getColumnIndexOrThrow(cursor, "viewedByUser");
                        int checkTypeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "checkType");
                        int requestIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "requestId");
                        // Keys are distinct e-mails, each mapped to an empty list. For example,
                        // three rows sharing one e-mail plus one row with another give two keys.
                        ArrayMap breachesByEmail = new ArrayMap(0);
                        while (cursor.moveToNext()) {
                            String email = cursor.getString(emailIndex);
                            if (!breachesByEmail.containsKey(email)) {
                                breachesByEmail.put(email, new ArrayList());
                            }
                        }
                        // Rewinds to before the first row so the second pass starts at row 0.
                        // Without this, moveToNext would return false at once and the result would
                        // be empty.
                        cursor.moveToPosition(-1);
                        breachDao.__fetchRelationshipbreachesAsebreachBreachEntity(breachesByEmail);
                        ArrayList results = new ArrayList(cursor.getCount());
                        while (cursor.moveToNext()) {
                            long id = cursor.getLong(idIndex);
                            String email = cursor.getString(emailIndex);
                            long checkDate = cursor.getLong(checkDateIndex);
                            String statusValue = cursor.getString(statusIndex);
                            // Status and check type go through BreachDao's exact-match converters.
                            // An unrecognised stored value throws IllegalArgumentException, which
                            // skips setTransactionSuccessful and discards the partly built list.
                            BreachStatus breachStatus = BreachDao.toBreachStatus(breachDao, statusValue);
                            boolean viewedByUser = cursor.getInt(viewedByUserIndex) != 0;
                            String checkTypeValue = cursor.getString(checkTypeIndex);
                            EmailCheckResultEntity emailCheckResultEntity = new EmailCheckResultEntity(id, email, checkDate, breachStatus, viewedByUser, BreachDao.toBreachKind(breachDao, checkTypeValue), cursor.isNull(requestIdIndex) ? null : cursor.getString(requestIdIndex));
                            // Rows with the same e-mail receive the same ArrayList instance, so
                            // changing one result's breach list changes the others too.
                            ArrayList breaches = (ArrayList) breachesByEmail.get(cursor.getString(emailIndex));
                            results.add(new EmailWithBreaches(emailCheckResultEntity, breaches));
                        }
                        appDatabase_Impl.setTransactionSuccessful();
                        return results;
                    } finally {
                        cursor.close();
                    }
                } finally {
                    appDatabase_Impl.endTransaction();
                }
            default:
                // This branch reads one cursor in a single pass and opens no transaction.
                Cursor scanCursor = DBUtil.query(((ScanDao) this.owner).database, this.query, false);
                try {
                    int packageNameIndex = CursorUtil.getColumnIndexOrThrow(scanCursor, "packageName");
                    int appNameIndex = CursorUtil.getColumnIndexOrThrow(scanCursor, "appName");
                    int filePathIndex = CursorUtil.getColumnIndexOrThrow(scanCursor, "filePath");
                    int fileSizeIndex = CursorUtil.getColumnIndexOrThrow(scanCursor, "fileSize");
                    int scoreIndex = CursorUtil.getColumnIndexOrThrow(scanCursor, "score");
                    int virusNameIndex = CursorUtil.getColumnIndexOrThrow(scanCursor, "virusName");
                    int summaryIndex = CursorUtil.getColumnIndexOrThrow(scanCursor, "summary");
                    int isInstalledIndex = CursorUtil.getColumnIndexOrThrow(scanCursor, "isInstalled");
                    int lastScanTimeIndex = CursorUtil.getColumnIndexOrThrow(scanCursor, "lastScanTime");
                    ArrayList scanResults = new ArrayList(scanCursor.getCount());
                    while (scanCursor.moveToNext()) {
                        String packageName = scanCursor.getString(packageNameIndex);
                        String appName = scanCursor.getString(appNameIndex);
                        String filePath = scanCursor.getString(filePathIndex);
                        long fileSize = scanCursor.getLong(fileSizeIndex);
                        int score = scanCursor.getInt(scoreIndex);
                        String virusName = scanCursor.getString(virusNameIndex);
                        // Among the scan columns only summary is null-checked, and isInstalled is
                        // true for any non-zero integer.
                        String summary = scanCursor.isNull(summaryIndex) ? null : scanCursor.getString(summaryIndex);
                        boolean isInstalled = scanCursor.getInt(isInstalledIndex) != 0;
                        long lastScanTime = scanCursor.getLong(lastScanTimeIndex);
                        scanResults.add(new SelbeRixResultEntity(packageName, appName, filePath, fileSize, score, virusName, summary, isInstalled, lastScanTime));
                    }
                    return scanResults;
                } finally {
                    scanCursor.close();
                }
        }
    }

    @Override
    public final void finalize() {
        // Both kinds release the query back to Room's shared pool. This happens only when the
        // garbage collector finalizes this callable, not when call returns.
        switch (this.kind) {
            case 0:
                this.query.release();
                return;
            default:
                this.query.release();
                return;
        }
    }
}
