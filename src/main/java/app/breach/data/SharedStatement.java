/*
 * Supplies Room with the SQL of BreachDao's write statements that take no entity. Kind chooses the
 * statement, which Room prepares once and reuses.
 */
package app.breach.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Prepared writes of BreachDao, by kind: 0 removes every email-breach link, 1 sets the viewed
 * flag of an email's results, 2 removes every check result, 3 removes every breach.
 */
public final class SharedStatement extends SharedSQLiteStatement {
    public final int kind;

    public SharedStatement(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM email_breach_cross_refs";
            case 1:
                // The flag is bound first and the email second, matching the placeholder order.
                // One call marks every result of that address, not a single row.
                return "UPDATE email_check_results SET viewedByUser = ? WHERE email = ?";
            case 2:
                return "DELETE FROM email_check_results";
            // Any kind other than 0, 1 and 2 gets this statement.
            default:
                return "DELETE FROM breaches";
        }
    }
}
