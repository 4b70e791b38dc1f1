/*
 * Writes email check results into the email_check_results table through Room's insertion adapter.
 * Room prepares the statement from createQuery and then calls bind once per entity, which fills
 * the seven placeholders in column order. Enum values are stored as their constant names and the
 * boolean is stored as 1 or 0.
 */
package app.breach.data;

import androidx.sqlite.db.SupportSQLiteStatement;

import breach.BreachStatus;
import breach.CheckType;
import breach.EmailCheckResultEntity;

import ee.evralor.security.database.AppDatabase_Impl;

import androidx.room.EntityInsertionAdapter;

public final class EmailCheckInsertAdapter extends EntityInsertionAdapter {
    public final BreachDao dao;

    public EmailCheckInsertAdapter(BreachDao dao, AppDatabase_Impl database) {
        super(database);
        this.dao = dao;
    }

    @Override
    public final String createQuery() {
        // INSERT OR REPLACE overwrites any row that clashes on a key. nullif(?, 0) binds NULL when
        // the id is 0, so the database picks the key. For example, id 0 adds a new row, while id 5
        // replaces row 5 if that row exists.
        return "INSERT OR REPLACE INTO `email_check_results` (`id`,`email`,`checkDate`,`status`,`viewedByUser`,`checkType`,`requestId`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        EmailCheckResultEntity entity = (EmailCheckResultEntity) item;
        String _tmp;
        String _tmp_1;
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getEmail());
        statement.bindLong(3, entity.getCheckDate());
        BreachStatus status = entity.getStatus();
        // The stored text is chosen by ordinal position, so reordering the BreachStatus constants
        // would change what each status writes. A constant with no case here throws instead of
        // being stored.
        switch (status.ordinal()) {
            case 0:
                _tmp = "PROCESSING";
                break;
            case 1:
                _tmp = "COMPLETED";
                break;
            case 2:
                _tmp = "NO_BREACHES";
                break;
            case 3:
                _tmp = "FAILED";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + status);
        }
        statement.bindString(4, _tmp);
        // true is stored as 1 and false as 0.
        statement.bindLong(5, entity.getViewedByUser() ? 1L : 0L);
        CheckType checkType = entity.getCheckType();
        // The same ordinal mapping applies to CheckType. Only two positions are handled, and any
        // other value throws.
        switch (checkType.ordinal()) {
            case 0:
                _tmp_1 = "MANUAL";
                break;
            case 1:
                _tmp_1 = "REAL_TIME_PROTECTION";
                break;
            default:
                throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + checkType);
        }
        statement.bindString(6, _tmp_1);
        // requestId may be absent. Column 7 then gets SQL NULL instead of a string.
        if (entity.getRequestId() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.getRequestId());
        }
    }
}
