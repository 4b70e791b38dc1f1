package app.breach.data;

import kotlin.Unit;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Inserts the whole list in one transaction. Kind 0 uses the breaches-check reference adapter and
 * any other kind uses the list adapter.
 */
public final class InsertListTask implements Callable {
    public final int kind;
    public final List items;
    public final BreachDao_Impl dao;

    public InsertListTask(BreachDao_Impl dao, List items, int kind) {
        this.kind = kind;
        this.items = items;
        this.dao = dao;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                {
                    this.dao.__db.beginTransaction();
                    try {
                        this.dao.__insertionAdapterOfBreachesCheckReferenceEntity.insert(this.items);
                        // Reached only if insert returns, so a failure partway through rolls back
                        // every item; endTransaction runs in finally either way.
                        this.dao.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        this.dao.__db.endTransaction();
                    }
                }
            default:
                {
                    this.dao.__db.beginTransaction();
                    try {
                        this.dao.__listInsertionAdapter.insert(this.items);
                        this.dao.__db.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        this.dao.__db.endTransaction();
                    }
                }
        }
    }
}
