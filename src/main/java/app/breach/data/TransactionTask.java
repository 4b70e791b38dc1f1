package app.breach.data;

import app.query.Statement;

import kotlin.Unit;

import java.util.concurrent.Callable;

/**
 * Runs one prepared delete inside a transaction. Kind 0 deletes breach check status, kind 1
 * deletes results, and any other kind deletes breaches.
 */
public final class TransactionTask implements Callable {
    public final int kind;
    public final BreachDao_Impl dao;

    public TransactionTask(BreachDao_Impl dao, int kind) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    // The statement is acquired before the transaction begins and released in the
                    // outer finally after it ends, so it is released even when the delete throws.
                    Statement _stmt = this.dao.__preparedStmtOfDeleteBreachCheckStatus.acquire();
                    try {
                        this.dao.__db.beginTransaction();
                        try {
                            _stmt.executeUpdateDelete();
                            // Marked only after the delete returns. An exception leaves it
                            // unmarked, and endTransaction then rolls the delete back.
                            this.dao.__db.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            this.dao.__db.endTransaction();
                        }
                    } finally {
                        this.dao.__preparedStmtOfDeleteBreachCheckStatus.release(_stmt);
                    }
                }
            case 1:
                {
                    Statement _stmt = this.dao.__preparedStmtOfDeleteResults.acquire();
                    try {
                        this.dao.__db.beginTransaction();
                        try {
                            _stmt.executeUpdateDelete();
                            this.dao.__db.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            this.dao.__db.endTransaction();
                        }
                    } finally {
                        this.dao.__preparedStmtOfDeleteResults.release(_stmt);
                    }
                }
            default:
                {
                    Statement _stmt = this.dao.__preparedStmtOfDeleteBreaches.acquire();
                    try {
                        this.dao.__db.beginTransaction();
                        try {
                            _stmt.executeUpdateDelete();
                            this.dao.__db.setTransactionSuccessful();
                            return Unit.INSTANCE;
                        } finally {
                            this.dao.__db.endTransaction();
                        }
                    } finally {
                        this.dao.__preparedStmtOfDeleteBreaches.release(_stmt);
                    }
                }
        }
    }
}
