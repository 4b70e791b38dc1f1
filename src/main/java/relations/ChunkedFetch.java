/*
 * A Function1 over ArrayMap chunks. Each invoke passes its chunk to BreachDao's breaches
 * relationship fetch and returns Unit. The dao and kind are fixed at construction.
 */
package relations;

import androidx.collection.ArrayMap;

import app.breach.data.BreachDao;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * One chunk of a relation fetch that has more keys than one query may bind. Kind 1 loads the
 * breaches of each email key through BreachDao.
 */
public final class ChunkedFetch implements Function1<ArrayMap, Unit> {
    public final int kind;
    public final BreachDao dao;

    public ChunkedFetch(int kind, BreachDao dao) {
        this.kind = kind;
        this.dao = dao;
    }

    @Override
    public Unit invoke(ArrayMap chunk) {
        this.dao.__fetchRelationshipbreachesAsebreachBreachEntity(chunk);
        return Unit.INSTANCE;
    }
}
