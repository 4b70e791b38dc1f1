/*
 * Abstract collection base whose final size() forwards to getSize(), so subclasses report their
 * count only through that method and still supply iterator().
 */
package app.collections.readonly;

import java.util.AbstractCollection;
import java.util.Collection;

import kotlin.jvm.internal.markers.KMutableCollection;

public abstract class ReadOnlyCollection extends AbstractCollection implements Collection, KMutableCollection {
    public abstract int getSize();

    @Override // java.util.AbstractCollection, java.util.Collection
    public final int size() {
        return getSize();
    }
}
