package app.selberix;

import app.query.g_2;

import java.util.concurrent.Callable;

import v7.d0_2;
import v7.u_2;

/**
 * Runs one write statement from ScanDao with arg bound. Kind 0 uses deleteAdapter, kind 1
 * updateScanAdapter, and any other kind resetAdapter.
 */
public final class UpdateTask implements Callable {
    public final int kind;
    public final String arg;
    public final ScanDao dao;

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                ScanDao scanDao = this.dao;
                d0_2 deleteAdapter = scanDao.deleteAdapter;
                u_2 database = scanDao.database;
                g_2 statement = deleteAdapter.a();
                // Parameter indexes are 1-based, so arg fills the first placeholder.
                statement.A(1, arg);
                try {
                    // p runs only after E returns normally, and j runs in finally even if E
                    // throws. An exception therefore skips p but not j.
                    database.c();
                    try {
                        statement.E();
                        database.p();
                        return no.d0_2.a;
                    } finally {
                        database.j();
                    }
                } finally {
                    // The statement goes back to the adapter it came from in the outer finally. It
                    // is returned even when c or E throws.
                    deleteAdapter.c(statement);
                }
            case 1:
                ScanDao scanDao2 = this.dao;
                d0_2 statementProvider = scanDao2.updateScanAdapter;
                u_2 database2 = scanDao2.database;
                g_2 statement2 = statementProvider.a();
                statement2.A(1, arg);
                try {
                    database2.c();
                    try {
                        statement2.E();
                        database2.p();
                        return no.d0_2.a;
                    } finally {
                        database2.j();
                    }
                } finally {
                    statementProvider.c(statement2);
                }

            default:
                ScanDao scanDao11 = this.dao;
                u_2 database11 = scanDao11.database;
                d0_2 statementProvider11 = scanDao11.resetAdapter;
                g_2 statement11 = statementProvider11.a();
                // The reset form binds two parameters: the constant 1 at index 1 and arg at index
                // 2.
                statement11.T(1, 1);
                statement11.A(2, arg);
                try {
                    database11.c();
                    try {
                        statement11.E();
                        database11.p();
                        return no.d0_2.a;
                    } finally {
                        database11.j();
                    }
                } finally {
                    statementProvider11.c(statement11);
                }
        }
    }

    public UpdateTask(ScanDao scanDao, String value, int i) {
        this.kind = i;
        this.arg = value;
        this.dao = scanDao;
    }
}
