/*
 * Runs one of two read queries that ScanDao prepares and returns the mapped result. Kind 0 reads a
 * single integer from the first row, as for a COUNT. Any other kind maps every row of a
 * pending_scans result into a list of PendingScan. Both branches close the cursor and release the
 * RoomSQLiteQuery in a finally block, so once call() returns, the query has gone back to Room.
 */
package app.selberix;

import android.database.Cursor;

import ee.evralor.security.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

public final class ScanItemQuery implements Callable {
    /**
     * 0 selects the single-integer branch, and every other value selects the row-mapping branch.
     */
    public final int kind;
    public final RoomSQLiteQuery query;
    public final ScanDao dao;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                AppDatabase_Impl appDatabase = this.dao.database;
                RoomSQLiteQuery queryTarget = this.query;
                Cursor cursor = DBUtil.query(appDatabase, queryTarget, false);
                try {
                    // An empty cursor yields 0, not an exception.
                    if (cursor.moveToFirst()) {
                        return Integer.valueOf(cursor.getInt(0));
                    } else {
                        return Integer.valueOf(0);
                    }
                } finally {
                    cursor.close();
                    queryTarget.release();
                }
            default:
                AppDatabase_Impl database = this.dao.database;
                RoomSQLiteQuery queryTarget2 = this.query;
                Cursor cursor2 = DBUtil.query(database, queryTarget2, false);
                ArrayList list;
                try {
                    // Each column index is looked up by name once, before the loop.
                    // getColumnIndexOrThrow throws if any of the seven columns is missing, so the
                    // query must select all of them.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "id");
                    int packageNameIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "packageName");
                    int folderPathIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "folderPath");
                    int installedIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "isInstalled");
                    int scheduledTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "scheduledTime");
                    int beingScannedIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "isBeingScanned");
                    int newInstallIndex = CursorUtil.getColumnIndexOrThrow(cursor2, "isNewInstall");
                    // Sizes the list to the row count up front.
                    list = new ArrayList(cursor2.getCount());
                    while (cursor2.moveToNext()) {
                        int id = cursor2.getInt(idIndex);
                        // A NULL text column stays null rather than being read as a string.
                        String packageName = cursor2.isNull(packageNameIndex) ? null : cursor2.getString(packageNameIndex);
                        String folderPath = cursor2.isNull(folderPathIndex) ? null : cursor2.getString(folderPathIndex);
                        // isNewInstall starts true and is cleared only when the stored value is 0.
                        // Any non-zero value, such as 1 or 2, reads as true, the same rule the
                        // other two boolean columns follow.
                        boolean isNewInstall = true;
                        boolean isInstalled = cursor2.getInt(installedIndex) != 0;
                        long scheduledTime = cursor2.getLong(scheduledTimeIndex);
                        boolean isBeingScanned = cursor2.getInt(beingScannedIndex) != 0;
                        if (cursor2.getInt(newInstallIndex) == 0) {
                            isNewInstall = false;
                        }
                        list.add(new PendingScan(id, packageName, folderPath, isInstalled, scheduledTime, isBeingScanned, isNewInstall));
                    }
                } finally {
                    cursor2.close();
                    queryTarget2.release();
                }
                return list;
        }
    }

    public ScanItemQuery(ScanDao scanDao, RoomSQLiteQuery queryTarget, int i) {
        this.kind = i;
        this.query = queryTarget;
        this.dao = scanDao;
    }
}
