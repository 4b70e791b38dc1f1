/*
 * Runs one of three single-statement writes for ScanDao, each driven by one string argument. Kind
 * 0 uses deleteAdapter, kind 1 uses updateScanAdapter, and any other kind uses resetAdapter,
 * binding a constant 1 before the string. Every branch binds before the transaction starts, runs
 * executeUpdateDelete inside it, releases the statement in an outer finally and returns Unit.
 */
package app.selberix;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;

public final class UpdateTask implements Callable {
    public final int kind;
    public final String arg;
    public final ScanDao dao;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                ScanDao scanDao = this.dao;
                // The shared statement and the database are taken from the DAO on each call, not
                // held by this task.
                SharedSQLiteStatement deleteAdapter = scanDao.deleteAdapter;
                RoomDatabase database = scanDao.database;
                SupportSQLiteStatement statement = deleteAdapter.acquire();
                // arg fills parameter 1, for example the package name in a delete by package.
                statement.bindString(1, arg);
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAdapter.release(statement);
                }
            case 1:
                ScanDao scanDao2 = this.dao;
                SharedSQLiteStatement statementProvider = scanDao2.updateScanAdapter;
                RoomDatabase database2 = scanDao2.database;
                SupportSQLiteStatement statement2 = statementProvider.acquire();
                statement2.bindString(1, arg);
                try {
                    database2.beginTransaction();
                    try {
                        statement2.executeUpdateDelete();
                        database2.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        database2.endTransaction();
                    }
                } finally {
                    statementProvider.release(statement2);
                }

            default:
                ScanDao scanDao11 = this.dao;
                RoomDatabase database11 = scanDao11.database;
                SharedSQLiteStatement statementProvider11 = scanDao11.resetAdapter;
                SupportSQLiteStatement statement11 = statementProvider11.acquire();
                // Parameter 1 is always the constant 1 and parameter 2 is the string, so
                // resetAdapter's SQL must take its parameters in that order.
                statement11.bindLong(1, 1L);
                statement11.bindString(2, arg);
                try {
                    database11.beginTransaction();
                    try {
                        statement11.executeUpdateDelete();
                        database11.setTransactionSuccessful();
                        return kotlin.Unit.INSTANCE;
                    } finally {
                        database11.endTransaction();
                    }
                } finally {
                    statementProvider11.release(statement11);
                }
        }
    }

    public UpdateTask(ScanDao scanDao, String value, int i) {
        this.kind = i;
        this.arg = value;
        this.dao = scanDao;
    }
}
