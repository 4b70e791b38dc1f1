/*
 * Reads and writes e-mail breach-check data through Room, on the one AppDatabase_Impl given to the
 * constructor. Each query binds its arguments into a pooled RoomSQLiteQuery and hands a task to
 * CoroutinesRoom.execute, which runs it off the caller's thread and resumes the continuation with
 * the result. Inserts take the same path. The two converters turn stored text back into enums, and
 * the relationship fetcher fills an e-mail-to-breach-list map by joining through the
 * cross-reference table.
 */
package app.breach.data;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;

import breach.BreachEntity;
import breach.BreachStatus;
import breach.CheckType;
import breach.EmailCheckResultEntity;

import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;

import androidx.room.util.DBUtil;

import ee.evralor.security.database.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.collection.ArrayMap;
import java.util.Set;

import relations.ChunkedFetch;

import androidx.room.RoomSQLiteQuery;

public final class BreachDao implements BreachDataSource {
    public final AppDatabase_Impl __db;
    public final EmailCheckInsertAdapter __insertAdapterOfEmailCheckResultEntity;
    public final InsertAdapter __insertAdapterOfEmailWithBreachesCrossRef;
    public final InsertAdapter __insertAdapterOfBreachEntity;
    public final SharedStatement clearBreachesForEmail;
    public final SharedStatement carriersForEmail;
    public final SharedStatement __preparedStmtOfClearOldBreachesForEmail;
    public final SharedStatement deleteOldBreachData;

    public BreachDao(AppDatabase_Impl appDatabase_Impl) {
        this.__db = appDatabase_Impl;
        this.__insertAdapterOfEmailCheckResultEntity = new EmailCheckInsertAdapter(this, appDatabase_Impl);
        this.__insertAdapterOfEmailWithBreachesCrossRef = new InsertAdapter(appDatabase_Impl, 0);
        this.__insertAdapterOfBreachEntity = new InsertAdapter(appDatabase_Impl, 1);
        this.clearBreachesForEmail = new SharedStatement(appDatabase_Impl, 0);
        this.carriersForEmail = new SharedStatement(appDatabase_Impl, 1);
        this.__preparedStmtOfClearOldBreachesForEmail = new SharedStatement(appDatabase_Impl, 2);
        this.deleteOldBreachData = new SharedStatement(appDatabase_Impl, 3);
    }

    /**
     * Matching is exact and case-sensitive: "MANUAL" gives CheckType.MANUAL, while "manual" throws
     * IllegalArgumentException naming the value. A null value makes the string switch throw
     * NullPointerException.
     */
    public static final CheckType toBreachKind(BreachDao dao, String value) {
        CheckType checkType;
        switch (value) {
            case "MANUAL":
                checkType = CheckType.MANUAL;
                break;
            case "REAL_TIME_PROTECTION":
                checkType = CheckType.REAL_TIME_PROTECTION;
                break;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
        return checkType;
    }

    /**
     * Statuses follow the same rule: only the four listed strings convert, and any other text
     * throws IllegalArgumentException.
     */
    public static final BreachStatus toBreachStatus(BreachDao dao, String value) {
        BreachStatus status;
        switch (value) {
            case "NO_BREACHES":
                status = BreachStatus.NO_BREACHES;
                break;
            case "PROCESSING":
                status = BreachStatus.PROCESSING;
                break;
            case "COMPLETED":
                status = BreachStatus.COMPLETED;
                break;
            case "FAILED":
                status = BreachStatus.FAILED;
                break;
            default:
                throw new IllegalArgumentException("Can't convert value to enum, unknown value: ".concat(value));
        }
        return status;
    }

    /**
     * Fills in place the lists already stored as map values. Each value must be an ArrayList,
     * which gets one BreachEntity per matching cross-reference row. An empty map returns without
     * touching the database.
     */
    public final void __fetchRelationshipbreachesAsebreachBreachEntity(ArrayMap breachesByEmail) {
        Set keySet = breachesByEmail.keySet();
        Set keys = keySet;
        if (!keys.isEmpty()) {
            // Too many keys for one IN clause: fetch in chunks.
            if (breachesByEmail.size() > 999) {
                RelationUtil.recursiveFetchArrayMap(breachesByEmail, true, new ChunkedFetch(1, this));
                return;
            }
            StringBuilder builder = StringUtil.newStringBuilder();
            // The column order here fixes the cursor positions read below: breach fields sit at 0
            // to 11 and the junction e-mail at 12. Moving or adding a column means changing those
            // indexes.
            builder.append("SELECT `breaches`.`name` AS `name`,`breaches`.`title` AS `title`,`breaches`.`domain` AS `domain`,`breaches`.`breachDate` AS `breachDate`,`breaches`.`description` AS `description`,`breaches`.`dataClasses` AS `dataClasses`,`breaches`.`isVerified` AS `isVerified`,`breaches`.`isFabricated` AS `isFabricated`,`breaches`.`isSensitive` AS `isSensitive`,`breaches`.`isRetired` AS `isRetired`,`breaches`.`isSpamList` AS `isSpamList`,`breaches`.`logoPath` AS `logoPath`,_junction.`email` FROM `email_breach_cross_refs` AS _junction INNER JOIN `breaches` ON (_junction.`name` = `breaches`.`name`) WHERE _junction.`email` IN (");
            int count = keys.size();
            // There is one placeholder per key, bound from index 1 in key-set order. For example,
            // three e-mails give IN (?,?,?) with bindings 1 to 3.
            StringUtil.appendPlaceholders(builder, count);
            builder.append(")");
            String sql = builder.toString();
            RoomSQLiteQuery statement = RoomSQLiteQuery.acquire(sql, count);
            Iterator it = keySet.iterator();
            int index = 1;
            while (true) {
                Iterator keyIterator = it;
                if (!keyIterator.hasNext()) {
                    break;
                }
                statement.bindString(index, (String) keyIterator.next());
                index++;
            }
            Cursor cursor = DBUtil.query(this.__db, statement, false);
            try {
                while (cursor.moveToNext()) {
                    // A row whose e-mail is not a key gets a null list and is skipped. An e-mail
                    // linked to several breaches appends several entities to the same list.
                    ArrayList breaches = (ArrayList) breachesByEmail.get(cursor.getString(12));
                    if (breaches != null) {
                        // Only name is read without a null check. The other nullable columns map
                        // SQL NULL to null, and each flag is true for any non-zero integer, so 0
                        // gives false and 1 or 2 give true.
                        breaches.add(new BreachEntity(
                                cursor.getString(0),
                                cursor.isNull(1) ? null : cursor.getString(1),
                                cursor.isNull(2) ? null : cursor.getString(2),
                                cursor.isNull(3) ? null : cursor.getString(3),
                                cursor.isNull(4) ? null : cursor.getString(4),
                                cursor.isNull(5) ? null : cursor.getString(5),
                                cursor.isNull(6) ? null : Boolean.valueOf(cursor.getInt(6) != 0),
                                cursor.isNull(7) ? null : Boolean.valueOf(cursor.getInt(7) != 0),
                                cursor.isNull(8) ? null : Boolean.valueOf(cursor.getInt(8) != 0),
                                cursor.isNull(9) ? null : Boolean.valueOf(cursor.getInt(9) != 0),
                                cursor.isNull(10) ? null : Boolean.valueOf(cursor.getInt(10) != 0),
                                cursor.isNull(11) ? null : cursor.getString(11)
                        ));
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    public final Object getLatestResultForEmail(String email, Continuation continuation) {
        // Sorting by checkDate descending with LIMIT 1 keeps only the newest result. An e-mail
        // with no rows gives an empty cursor.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM email_check_results WHERE email = ? ORDER BY checkDate DESC LIMIT 1", 1);
        query.bindString(1, email);
        // false runs the query outside a transaction, and the cancellation signal lets coroutine
        // cancellation stop the running query.
        return CoroutinesRoom.execute(this.__db, false, DBUtil.createCancellationSignal(), new QueryTask(this, query, 1), continuation);
    }

    public final Object getEmailsWithBreaches(String email, Continuation continuation) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM email_check_results WHERE email = ? ORDER BY checkDate DESC", 1);
        query.bindString(1, email);
        // Returns every result for the e-mail, newest first, and passes true so the task runs
        // inside a transaction.
        return CoroutinesRoom.execute(this.__db, true, DBUtil.createCancellationSignal(), new QueryTask(this, query, 2), continuation);
    }

    public final Object insertSafe(final EmailCheckResultEntity result, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // setTransactionSuccessful is reached only if insert returns. A throwing insert
                // therefore lets endTransaction roll back, and the exception propagates to the
                // awaiting coroutine.
                __db.beginTransaction();
                try {
                    __insertAdapterOfEmailCheckResultEntity.insert(result);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, continuation);
    }

    public final Object insertAll(List breaches, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new InsertListTask(this, breaches, 1), continuation);
    }

    public final Object insertEmailBreachCrossRefs(List crossRefs, Continuation continuation) {
        return CoroutinesRoom.execute(this.__db, true, new InsertListTask(this, crossRefs, 0), continuation);
    }
}
