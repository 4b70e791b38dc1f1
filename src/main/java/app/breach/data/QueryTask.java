/*
 * Runs a prepared Room query over check-result rows and maps each row to an
 * EmailCheckResultEntity, optionally paired with the breaches for that row's email. kind selects
 * the shape of the result. Kind 0 returns the first row with its breaches or null, kind 1 returns
 * the first row alone or null, and kind 2 or any other value returns a list of every row with its
 * breaches. The variants that load breaches run inside a transaction, so the main query and the
 * relation query see the same data. Every path closes the cursor and releases the statement, so
 * one task should not be run twice.
 */
package app.breach.data;

import android.database.Cursor;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import breach.BreachStatus;
import breach.CheckType;
import breach.EmailCheckResultEntity;
import breach.EmailWithBreaches;

import androidx.collection.ArrayMap;

import ee.evralor.security.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.RoomSQLiteQuery;

public final class QueryTask implements Callable {
    /**
     * 0 gives one row with breaches, 1 gives one row without, and any other value gives all rows
     * with breaches.
     */
    public final int kind;
    /**
     * This task owns the statement: each branch releases it after closing the cursor.
     */
    public final RoomSQLiteQuery statement;
    public final BreachDao dao;

    public QueryTask(BreachDao dao, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.statement = statement;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    EmailWithBreaches emailWithBreaches;
                    this.dao.__db.beginTransaction();
                    try {
                        // The cursor is walked twice in this branch: once to collect emails and
                        // once to build results.
                        Cursor _cursor = DBUtil.query(this.dao.__db, this.statement, true);
                        try {
                            // Indices are looked up by column name once. The SELECT may therefore
                            // list columns in any order, but a missing column throws before any
                            // row is read.
                            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                            int _cursorIndexOfCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDate");
                            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                            int _cursorIndexOfViewedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedByUser");
                            int _cursorIndexOfCheckType = CursorUtil.getColumnIndexOrThrow(_cursor, "checkType");
                            int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
                            // Collects one breach list per email before the relation is loaded.
                            ArrayMap _collectionBreaches = new ArrayMap(0);
                            // A repeated email is skipped, so rows with the same email share one
                            // list. For example, rows with emails a, b, a produce two keys.
                            while (_cursor.moveToNext()) {
                                String tmpKey = _cursor.getString(_cursorIndexOfEmail);
                                if (!_collectionBreaches.containsKey(tmpKey)) {
                                    _collectionBreaches.put(tmpKey, new ArrayList());
                                }
                            }
                            // Rewinds to before the first row so that the second pass starts from
                            // the beginning.
                            _cursor.moveToPosition(-1);
                            // Fills the lists in the map with the breaches related to each email.
                            // This must run before any row is built, because each row's list is
                            // taken from this map.
                            this.dao.__fetchRelationshipbreachesAsebreachBreachEntity(_collectionBreaches);
                            // Only the first row is mapped, and any later rows are ignored. An
                            // empty result yields null.
                            if (_cursor.moveToFirst()) {
                                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                                String _tmpEmail2 = _cursor.getString(_cursorIndexOfEmail);
                                long _tmpCheckDate = _cursor.getLong(_cursorIndexOfCheckDate);
                                // Status and check type are converted from their stored text by
                                // the DAO, which is the reverse of the names the insert adapter
                                // writes.
                                BreachStatus _tmpStatus = BreachDao.toBreachStatus(this.dao, _cursor.getString(_cursorIndexOfStatus));
                                // Any nonzero integer reads as true, so the stored 1 becomes true.
                                boolean _tmpViewedByUser = _cursor.getInt(_cursorIndexOfViewedByUser) != 0;
                                CheckType _tmpCheckType = BreachDao.toBreachKind(this.dao, _cursor.getString(_cursorIndexOfCheckType));
                                // A NULL requestId stays null in the entity.
                                String _tmpRequestId = _cursor.isNull(_cursorIndexOfRequestId) ? null : _cursor.getString(_cursorIndexOfRequestId);
                                EmailCheckResultEntity _tmpEntity2 = new EmailCheckResultEntity(_tmpId, _tmpEmail2, _tmpCheckDate, _tmpStatus, _tmpViewedByUser, _tmpCheckType, _tmpRequestId);
                                // The key is the same email string that the first pass inserted,
                                // so the lookup finds the list built for this row.
                                ArrayList breach = (ArrayList) _collectionBreaches.get(_cursor.getString(_cursorIndexOfEmail));
                                emailWithBreaches = new EmailWithBreaches(_tmpEntity2, breach);
                            } else {
                                emailWithBreaches = null;
                            }
                            // Reached only if all mapping succeeded. If a converter throws, this
                            // step is skipped and endTransaction ends the read without a success
                            // mark.
                            this.dao.__db.setTransactionSuccessful();
                            return emailWithBreaches;
                        } finally {
                            // Runs even when mapping throws. The cursor is closed before the
                            // statement is handed back.
                            _cursor.close();
                            this.statement.release();
                        }
                    } finally {
                        this.dao.__db.endTransaction();
                    }
                }
            // A single-row lookup without relations, so no transaction is opened and the cursor is
            // read only once.
            case 1:
                {
                    AppDatabase_Impl db = this.dao.__db;
                    Cursor _cursor = DBUtil.query(db, this.statement, false);
                    try {
                        int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                        int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                        int _cursorIndexOfCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDate");
                        int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                        int _cursorIndexOfViewedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedByUser");
                        int _cursorIndexOfCheckType = CursorUtil.getColumnIndexOrThrow(_cursor, "checkType");
                        int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
                        EmailCheckResultEntity entity;
                        // Yields null when the query returns no rows.
                        if (_cursor.moveToFirst()) {
                            long _tmpId = _cursor.getLong(_cursorIndexOfId);
                            String _tmpEmail2 = _cursor.getString(_cursorIndexOfEmail);
                            long _tmpCheckDate = _cursor.getLong(_cursorIndexOfCheckDate);
                            BreachStatus _tmpStatus = BreachDao.toBreachStatus(this.dao, _cursor.getString(_cursorIndexOfStatus));
                            boolean _tmpViewedByUser = _cursor.getInt(_cursorIndexOfViewedByUser) != 0;
                            CheckType _tmpCheckType = BreachDao.toBreachKind(this.dao, _cursor.getString(_cursorIndexOfCheckType));
                            String _tmpRequestId = _cursor.isNull(_cursorIndexOfRequestId) ? null : _cursor.getString(_cursorIndexOfRequestId);
                            entity = new EmailCheckResultEntity(_tmpId, _tmpEmail2, _tmpCheckDate, _tmpStatus, _tmpViewedByUser, _tmpCheckType, _tmpRequestId);
                        } else {
                            entity = null;
                        }
                        return entity;
                    } finally {
                        _cursor.close();
                        this.statement.release();
                    }
                }
            // Uses the same two-pass scheme as kind 0, but builds one EmailWithBreaches per row
            // instead of only the first.
            case 2:
                {
                    this.dao.__db.beginTransaction();
                    try {
                        Cursor _cursor = DBUtil.query(this.dao.__db, this.statement, true);
                        try {
                            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                            int _cursorIndexOfCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDate");
                            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                            int _cursorIndexOfViewedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedByUser");
                            int _cursorIndexOfCheckType = CursorUtil.getColumnIndexOrThrow(_cursor, "checkType");
                            int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
                            ArrayMap _collectionBreaches = new ArrayMap(0);
                            while (_cursor.moveToNext()) {
                                String tmpKey = _cursor.getString(_cursorIndexOfEmail);
                                if (!_collectionBreaches.containsKey(tmpKey)) {
                                    _collectionBreaches.put(tmpKey, new ArrayList());
                                }
                            }
                            _cursor.moveToPosition(-1);
                            this.dao.__fetchRelationshipbreachesAsebreachBreachEntity(_collectionBreaches);
                            // The list is sized to the row count. An empty cursor gives an empty
                            // list, not null.
                            ArrayList _result = new ArrayList(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                                String _tmpEmail2 = _cursor.getString(_cursorIndexOfEmail);
                                long _tmpCheckDate = _cursor.getLong(_cursorIndexOfCheckDate);
                                BreachStatus _tmpStatus = BreachDao.toBreachStatus(this.dao, _cursor.getString(_cursorIndexOfStatus));
                                boolean _tmpViewedByUser = _cursor.getInt(_cursorIndexOfViewedByUser) != 0;
                                CheckType _tmpCheckType = BreachDao.toBreachKind(this.dao, _cursor.getString(_cursorIndexOfCheckType));
                                String _tmpRequestId = _cursor.isNull(_cursorIndexOfRequestId) ? null : _cursor.getString(_cursorIndexOfRequestId);
                                EmailCheckResultEntity _tmpEntity2 = new EmailCheckResultEntity(_tmpId, _tmpEmail2, _tmpCheckDate, _tmpStatus, _tmpViewedByUser, _tmpCheckType, _tmpRequestId);
                                // Rows with the same email receive the same list from the map.
                                ArrayList breach = (ArrayList) _collectionBreaches.get(_cursor.getString(_cursorIndexOfEmail));
                                _result.add(new EmailWithBreaches(_tmpEntity2, breach));
                            }
                            this.dao.__db.setTransactionSuccessful();
                            return _result;
                        } finally {
                            _cursor.close();
                            this.statement.release();
                        }
                    } finally {
                        this.dao.__db.endTransaction();
                    }
                }
            // Same as kind 2. Every kind other than 0, 1 and 2 ends up here.
            default:
                {
                    this.dao.__db.beginTransaction();
                    try {
                        Cursor _cursor = DBUtil.query(this.dao.__db, this.statement, true);
                        try {
                            int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                            int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
                            int _cursorIndexOfCheckDate = CursorUtil.getColumnIndexOrThrow(_cursor, "checkDate");
                            int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                            int _cursorIndexOfViewedByUser = CursorUtil.getColumnIndexOrThrow(_cursor, "viewedByUser");
                            int _cursorIndexOfCheckType = CursorUtil.getColumnIndexOrThrow(_cursor, "checkType");
                            int _cursorIndexOfRequestId = CursorUtil.getColumnIndexOrThrow(_cursor, "requestId");
                            ArrayMap _collectionBreaches = new ArrayMap(0);
                            while (_cursor.moveToNext()) {
                                String tmpKey = _cursor.getString(_cursorIndexOfEmail);
                                if (!_collectionBreaches.containsKey(tmpKey)) {
                                    _collectionBreaches.put(tmpKey, new ArrayList());
                                }
                            }
                            _cursor.moveToPosition(-1);
                            this.dao.__fetchRelationshipbreachesAsebreachBreachEntity(_collectionBreaches);
                            ArrayList _result = new ArrayList(_cursor.getCount());
                            while (_cursor.moveToNext()) {
                                long _tmpId = _cursor.getLong(_cursorIndexOfId);
                                String _tmpEmail2 = _cursor.getString(_cursorIndexOfEmail);
                                long _tmpCheckDate = _cursor.getLong(_cursorIndexOfCheckDate);
                                BreachStatus _tmpStatus = BreachDao.toBreachStatus(this.dao, _cursor.getString(_cursorIndexOfStatus));
                                boolean _tmpViewedByUser = _cursor.getInt(_cursorIndexOfViewedByUser) != 0;
                                CheckType _tmpCheckType = BreachDao.toBreachKind(this.dao, _cursor.getString(_cursorIndexOfCheckType));
                                String _tmpRequestId = _cursor.isNull(_cursorIndexOfRequestId) ? null : _cursor.getString(_cursorIndexOfRequestId);
                                EmailCheckResultEntity _tmpEntity2 = new EmailCheckResultEntity(_tmpId, _tmpEmail2, _tmpCheckDate, _tmpStatus, _tmpViewedByUser, _tmpCheckType, _tmpRequestId);
                                ArrayList breach = (ArrayList) _collectionBreaches.get(_cursor.getString(_cursorIndexOfEmail));
                                _result.add(new EmailWithBreaches(_tmpEntity2, breach));
                            }
                            this.dao.__db.setTransactionSuccessful();
                            return _result;
                        } finally {
                            _cursor.close();
                            this.statement.release();
                        }
                    } finally {
                        this.dao.__db.endTransaction();
                    }
                }
        }
    }
}
