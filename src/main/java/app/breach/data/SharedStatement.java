package app.breach.data;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

/**
 * Prepared writes of BreachDao, by kind: 0 removes an email's breach links, 1 sets the viewed flag
 * of an email's results, 2 removes an email's results, 3 removes breaches no email links to.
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
                return "DELETE FROM email_breach_cross_refs WHERE email = ?";
            case 1:
                return "UPDATE email_check_results SET viewedByUser = ? WHERE email = ?";
            case 2:
                return "DELETE FROM email_check_results WHERE email = ?";
            default:
                return "DELETE FROM breaches WHERE name NOT IN (SELECT name FROM email_breach_cross_refs)";
        }
    }
}
