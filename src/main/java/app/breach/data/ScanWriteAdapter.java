/*
 * Supplies Room with the SQL of ScanDao's update and delete statements. Room prepares each one
 * once and reuses it, and the caller binds the placeholders before running it.
 */
package app.breach.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Prepared writes of ScanDao, by kind: 4 removes a package's result, 5 removes a package from the
 * pending queue, 6 removes every result, 7 removes the result of a file path, 8 sets the
 * being-scanned flag of a pending package.
 */
public final class ScanWriteAdapter extends SharedSQLiteStatement {
    public final int kind;

    public ScanWriteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 4:
                return "DELETE FROM av_scan_result WHERE packageName = ?";
            case 5:
                return "DELETE FROM pending_scans WHERE packageName = ?";
            case 6:
                // Takes no arguments and empties the results table.
                return "DELETE FROM av_scan_result";
            case 7:
                return "DELETE FROM av_scan_result WHERE filePath = ?";
            // Every kind not listed above, not just 8, gets this update. The first placeholder is
            // the flag value and the second is the package name, so a caller binds them in that
            // order.
            default:
                return "UPDATE pending_scans SET isBeingScanned = ? WHERE packageName = ?";
        }
    }
}
