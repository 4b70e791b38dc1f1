/*
 * Supplies Room with insert adapters for the two tables ScanDao writes rows into. Kind picks both
 * the SQL in createQuery and the binding in bind, and the two must match placeholder for
 * placeholder.
 */
package app.breach.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.selberix.PendingScan;
import app.selberix.SelbeRixResultEntity;

/**
 * Insert adapters of ScanDao. Kind 2 writes av_scan_result rows and skips a package already
 * stored; any other kind writes pending_scans rows, replacing the row of the same package.
 */
public final class ScanInsertAdapter extends EntityInsertionAdapter {
    /**
     * Kind 2 means scan-result rows; any other value means pending-scan rows.
     */
    public final int kind;

    public ScanInsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 2:
                // OR IGNORE leaves the stored row in place. A newer result that clashes with it is
                // therefore dropped unless the old row is deleted first, which ScanWriteAdapter
                // kind 4 can do by package.
                return "INSERT OR IGNORE INTO `av_scan_result` (`packageName`,`appName`,`filePath`,`fileSize`,`score`,`virusName`,`summary`,`isInstalled`,`lastScanTime`) VALUES (?,?,?,?,?,?,?,?,?)";
            default:
                // nullif(?, 0) turns a bound id of 0 into NULL, so a new PendingScan with id 0 is
                // not stored under id 0. Any other id is written as given, and OR REPLACE replaces
                // the row it clashes with.
                return "INSERT OR REPLACE INTO `pending_scans` (`id`,`packageName`,`folderPath`,`isInstalled`,`scheduledTime`,`isBeingScanned`,`isNewInstall`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        switch (this.kind) {
            case 2:
                SelbeRixResultEntity result = (SelbeRixResultEntity) item;
                statement.bindString(1, result.getPackageName());
                statement.bindString(2, result.getAppName());
                statement.bindString(3, result.getFilePath());
                statement.bindLong(4, result.getFileSize());
                statement.bindLong(5, result.getScore());
                statement.bindString(6, result.getVirusName());
                // Summary is the only nullable column in this table; the other text columns are
                // bound with bindString as present.
                if (result.getSummary() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, result.getSummary());
                }
                // Booleans are stored as 1 and 0, so an installed result binds 1 at index 8.
                statement.bindLong(8, result.isInstalled() ? 1L : 0L);
                statement.bindLong(9, result.getLastScanTime());
                return;
            default:
                PendingScan scan = (PendingScan) item;
                // The id is bound even when it is 0, because nullif in the SQL does the mapping.
                // Example: id 0 becomes NULL, while id 12 stays 12.
                statement.bindLong(1, scan.getId());
                if (scan.getPackageName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, scan.getPackageName());
                }
                if (scan.getFolderPath() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, scan.getFolderPath());
                }
                statement.bindLong(4, scan.isInstalled() ? 1L : 0L);
                statement.bindLong(5, scan.getScheduledTime());
                statement.bindLong(6, scan.isBeingScanned() ? 1L : 0L);
                statement.bindLong(7, scan.isNewInstall() ? 1L : 0L);
        }
    }
}
