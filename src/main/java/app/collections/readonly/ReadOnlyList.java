/*
 * Abstract list base whose final size() forwards to getSize(), so subclasses report their count
 * only through that method. Subclasses also supply elementAt and getSize, and get stays abstract
 * as in AbstractList.
 */
package app.collections.readonly;

import java.util.AbstractList;
import java.util.List;

import kotlin.jvm.internal.markers.KMutableList;

public abstract class ReadOnlyList extends AbstractList implements List, KMutableList {
    public abstract Object elementAt(int i);

    public abstract int getSize();

    @Override // java.util.AbstractList, java.util.List
    public final Object remove(int i) {
        return elementAt(i);
    }

    @Override // java.util.AbstractCollection, java.util.Collection, java.util.List
    public final int size() {
        return getSize();
    }
}
