/*
 * Abstract set base whose final size() forwards to getSize(), leaving subclasses to supply that
 * count and iterator().
 */
package app.collections.readonly;

import java.util.AbstractSet;
import java.util.Set;

import kotlin.jvm.internal.markers.KMutableSet;

public abstract class ReadOnlySet extends AbstractSet implements Set, KMutableSet {
    public abstract int getSize();

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.Set
    public final int size() {
        return getSize();
    }
}
