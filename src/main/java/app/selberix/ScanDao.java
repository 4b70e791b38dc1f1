package app.selberix;

import android.os.CancellationSignal;

import app.breach.data.ScanInsertAdapter;
import app.breach.data.ScanWriteAdapter;

import ee.evralor.security.database.AppDatabase_Impl;

import androidx.room.RoomSQLiteQuery;

public final class ScanDao implements SelbeRixDao {
    public final AppDatabase_Impl database;
    public final ScanInsertAdapter insertResultAdapter;
    public final ScanInsertAdapter insertInfoAdapter;
    public final ScanWriteAdapter deleteAdapter;
    public final ScanWriteAdapter updateScanAdapter;
    public final ScanWriteAdapter clearAdapter;
    public final ScanWriteAdapter resetAdapter;

    public final Object countHighScoreResults(uo.c_2 continuation) {
        // Counts results with a score of 8 or more. The SQL has no placeholders, so nothing is
        // bound.
        RoomSQLiteQuery queryTarget = RoomSQLiteQuery.Companion.acquire("SELECT COUNT(*) FROM av_scan_result WHERE score >= 8", 0);
        // Each call gets its own CancellationSignal. The kind 0 query returns 0 when no row
        // matches.
        return androidx.room.CoroutinesRoom.execute(this.database, false, new CancellationSignal(), new ScanItemQuery(this, queryTarget, 0), continuation);
    }

    public ScanDao(AppDatabase_Impl appDatabase_Impl) {
        this.database = appDatabase_Impl;
        this.insertResultAdapter = new ScanInsertAdapter(appDatabase_Impl, 2);
        this.insertInfoAdapter = new ScanInsertAdapter(appDatabase_Impl, 3);
        // UpdateTask picks deleteAdapter, updateScanAdapter or resetAdapter by its kind. Each
        // adapter here is built with its own integer code.
        this.deleteAdapter = new ScanWriteAdapter(appDatabase_Impl, 4);
        this.updateScanAdapter = new ScanWriteAdapter(appDatabase_Impl, 5);
        this.clearAdapter = new ScanWriteAdapter(appDatabase_Impl, 6);
        new ScanWriteAdapter(appDatabase_Impl, 7);
        this.resetAdapter = new ScanWriteAdapter(appDatabase_Impl, 8);
    }
}
