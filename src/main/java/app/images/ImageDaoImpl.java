/*
 * Each DAO call acquires or builds a SQLite statement, binds its arguments and hands a Callable to
 * CoroutinesRoom.execute, which runs it off the caller's thread and resumes the continuation with
 * the result. Reads pass a CancellationSignal so that cancelling the coroutine can stop the query.
 * Writes pass true for the transaction flag and also open an explicit transaction around their
 * statement. Query objects from RoomSQLiteQuery.acquire come from a shared pool, so each one is
 * released in a finally block after its cursor is closed. The single insertion adapter is built
 * once in the constructor and reused for every insert.
 */
package app.images;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.image.ImageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room's implementation of ImageDao over the ImageEntity table.
 */
public final class ImageDaoImpl implements ImageDao {
    /**
     * Every statement is compiled against this database, and every transaction is opened on it.
     */
    public final RoomDatabase db;
    /**
     * Holds one INSERT OR REPLACE statement that is reused for all inserts; its column order must
     * match the indexes in bind.
     */
    public final EntityInsertionAdapter<ImageEntity> __insertionAdapterOfImageEntity;

    public ImageDaoImpl(RoomDatabase db) {
        this.db = db;
        this.__insertionAdapterOfImageEntity = new EntityInsertionAdapter<ImageEntity>(db) {
            @Override
            protected String createQuery() {
                // OR REPLACE removes any row that clashes on a primary or unique key and then
                // inserts the new row, so a conflicting insert never fails.
                return "INSERT OR REPLACE INTO `ImageEntity` (`uri`,`hash`,`size`,`dateTaken`,`isFavorite`,`averageColor`,`albumName`) VALUES (?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, ImageEntity entity) {
                // Indexes are 1-based and follow the column list above, from 1 for uri to 7 for
                // albumName.
                statement.bindString(1, entity.getUri());
                statement.bindString(2, entity.getHash());
                statement.bindLong(3, entity.getSize());
                statement.bindLong(4, entity.getDateTaken());
                // SQLite has no boolean type, so isFavorite is stored as 1 or 0; getImageByUri
                // reads it back as != 0.
                statement.bindLong(5, entity.isFavorite() ? 1L : 0L);
                statement.bindLong(6, entity.getAverageColor());
                // albumName is the one column bound with a null check, so an entity without an
                // album stores SQL NULL.
                if (entity.getAlbumName() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.getAlbumName());
                }
            }
        };
    }

    @Override
    public Object getAllUris(Continuation continuation) {
        // The 0 is how many arguments the query will bind.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT uri FROM ImageEntity", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means the read runs outside a transaction.
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<List<String>>() {
            @Override
            public List<String> call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // The list is presized to the row count, and an empty table gives an empty
                    // list.
                    final List<String> _result = new ArrayList<String>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        // Column 0 is uri, the only selected column.
                        _result.add(_cursor.getString(0));
                    }
                    return _result;
                } finally {
                    // Runs whether the read succeeds or throws; after release the pooled query may
                    // be reused, so it is not touched again.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteByUris(final List<String> uris, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("DELETE FROM ImageEntity WHERE uri IN (");
                // Writes one comma-separated ? per uri: three uris give IN (?,?,?), bound below as
                // arguments 1 to 3.
                StringUtil.appendPlaceholders(_stringBuilder, uris.size());
                _stringBuilder.append(")");
                // Compiled on each call because the number of placeholders depends on the list
                // size.
                final SupportSQLiteStatement _stmt = db.compileStatement(_stringBuilder.toString());
                int _argIndex = 1;
                for (String _item : uris) {
                    _stmt.bindString(_argIndex, _item);
                    _argIndex++;
                }
                // endTransaction commits only if setTransactionSuccessful ran first, so an
                // exception in the delete rolls it back.
                db.beginTransaction();
                try {
                    // The count of deleted rows is returned but not used.
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getImageByUri(String uri, Continuation continuation) {
        // The single argument is bound at index 1 before the Callable runs.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM ImageEntity WHERE uri = ?", 1);
        _statement.bindString(1, uri);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<ImageEntity>() {
            @Override
            public ImageEntity call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Indexes are looked up by column name, so the column order of SELECT * does
                    // not matter, and a missing column throws.
                    final int _cursorIndexOfUri = CursorUtil.getColumnIndexOrThrow(_cursor, "uri");
                    final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfDateTaken = CursorUtil.getColumnIndexOrThrow(_cursor, "dateTaken");
                    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
                    final int _cursorIndexOfAverageColor = CursorUtil.getColumnIndexOrThrow(_cursor, "averageColor");
                    final int _cursorIndexOfAlbumName = CursorUtil.getColumnIndexOrThrow(_cursor, "albumName");
                    // Only the first row is read; when there are no rows the method returns null.
                    if (_cursor.moveToFirst()) {
                        return new ImageEntity(
                                _cursor.getString(_cursorIndexOfUri),
                                _cursor.getString(_cursorIndexOfHash),
                                _cursor.getLong(_cursorIndexOfSize),
                                _cursor.getLong(_cursorIndexOfDateTaken),
                                _cursor.getInt(_cursorIndexOfIsFavorite) != 0,
                                _cursor.getInt(_cursorIndexOfAverageColor),
                                _cursor.isNull(_cursorIndexOfAlbumName) ? null : _cursor.getString(_cursorIndexOfAlbumName));
                    }
                    return null;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertImage(final ImageEntity image, Continuation continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                db.beginTransaction();
                try {
                    // The adapter binds and executes inside this transaction, so a failed insert
                    // leaves the table unchanged.
                    __insertionAdapterOfImageEntity.insert(image);
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getImageCount(Continuation continuation) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM ImageEntity", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(db, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // COUNT(*) yields one row; the 0 fallback covers only a cursor that has no
                    // rows.
                    return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateFavoriteTx(final List<String> uris, final boolean favorite, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
                _stringBuilder.append("UPDATE ImageEntity SET isFavorite = ? WHERE uri IN (");
                StringUtil.appendPlaceholders(_stringBuilder, uris.size());
                _stringBuilder.append(")");
                final SupportSQLiteStatement _stmt = db.compileStatement(_stringBuilder.toString());
                // Argument 1 is the new flag as 1 or 0, and the uris fill the arguments from 2
                // onward; for example, two uris take arguments 2 and 3.
                _stmt.bindLong(1, favorite ? 1L : 0L);
                int _argIndex = 2;
                for (String _item : uris) {
                    _stmt.bindString(_argIndex, _item);
                    _argIndex++;
                }
                db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    db.endTransaction();
                }
            }
        }, continuation);
    }
}
