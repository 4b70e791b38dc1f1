/*
 * Supplies Room with the SQL and the column binding for the two tables BreachDao inserts into. One
 * class serves both tables, and kind chooses the table in both createQuery and bind. Room binds
 * each item of an insert call through bind, on a statement made from createQuery, so the two
 * switches must agree on every kind.
 */
package app.breach.data;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import breach.BreachEntity;
import breach.EmailBreachCrossRef;

/**
 * Insert adapters of BreachDao. Kind 0 writes email_breach_cross_refs rows, any other kind
 * breaches rows; both replace a row with the same key.
 */
public final class InsertAdapter extends EntityInsertionAdapter {
    /**
     * Fixed at construction: 0 means cross-ref rows, and every other value means breach rows.
     */
    public final int kind;

    public InsertAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "INSERT OR REPLACE INTO `email_breach_cross_refs` (`email`,`name`) VALUES (?,?)";
            default:
                return "INSERT OR REPLACE INTO `breaches` (`name`,`title`,`domain`,`breachDate`,`description`,`dataClasses`,`isVerified`,`isFabricated`,`isSensitive`,`isRetired`,`isSpamList`,`logoPath`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object item) {
        switch (this.kind) {
            case 0:
                // Email and name are bound with bindString directly, unlike the nullable columns,
                // so both are taken as present.
                EmailBreachCrossRef crossRef = (EmailBreachCrossRef) item;
                statement.bindString(1, crossRef.getEmail());
                statement.bindString(2, crossRef.getName());
                return;
            default:
                // The twelve placeholders follow the column list in createQuery. Adding or moving
                // a column means changing both, in the same order.
                BreachEntity entity = (BreachEntity) item;
                statement.bindString(1, entity.getName());
                bindNullable(statement, 2, entity.getTitle());
                bindNullable(statement, 3, entity.getDomain());
                bindNullable(statement, 4, entity.getBreachDate());
                bindNullable(statement, 5, entity.getDescription());
                bindNullable(statement, 6, entity.getDataClasses());
                bindFlag(statement, 7, entity.isVerified());
                bindFlag(statement, 8, entity.isFabricated());
                bindFlag(statement, 9, entity.isSensitive());
                bindFlag(statement, 10, entity.isRetired());
                bindFlag(statement, 11, entity.isSpamList());
                bindNullable(statement, 12, entity.getLogoPath());
        }
    }

    /**
     * Example: a null title binds NULL at index 2, while a title "Sample" binds that text.
     */
    private static void bindNullable(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }

    // A null flag is stored as NULL, true as 1 and false as 0.
    private static void bindFlag(SupportSQLiteStatement statement, int index, Boolean value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            // Example: isVerified true binds 1 at index 7, and isSpamList false binds 0 at index
            // 11.
            statement.bindLong(index, value ? 1L : 0L);
        }
    }
}
