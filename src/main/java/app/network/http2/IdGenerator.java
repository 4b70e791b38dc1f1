/*
 * Holds a single int, nextId, that works both as a threshold in select and as a plain counter.
 * writeAvailable increments it once per data write, and its callers flush only when it ends above
 * zero.
 */
package app.network.http2;

import animation.Id;
import animation.IdSelector;
import app.util5.Preconditions2;

public final class IdGenerator implements IdSelector {
    public int nextId;

    public IdGenerator(int i) {
        this.nextId = i;
    }

    @Override
    public Id select(long size, Id oldIdData, Id newIdData, Id disposeIdData) {
        // Picks oldIdData while size is below nextId million; e.g. nextId 2 keeps old at 1500000
        // and switches to new at 2000000. disposeIdData is returned only by selectDefault.
        if (size < nextId * 1000000L) {
            return oldIdData;
        }
        return newIdData;
    }

    @Override
    public Id selectDefault(long size, Id oldIdData, Id newIdData, Id disposeIdData) {
        return disposeIdData;
    }

    @Override
    public int getId() {
        return nextId;
    }

    @Override
    public int getFlags() {
        return 0;
    }

    public IdGenerator() {
    }

    public IdGenerator(int generatorId, int targetId) {
        // generatorId must fit in one bit, and targetId's low bit must equal it; e.g. generator 1
        // accepts target 5 but not 4.
        Preconditions2.checkArgument((generatorId & 1) == generatorId, "Generator ID %d contains more than %d reserved bits", generatorId, 1);
        Preconditions2.checkArgument((targetId & 1) == generatorId, "Cannot supply target ID from different generator ID");
        this.nextId = targetId;
    }
}
