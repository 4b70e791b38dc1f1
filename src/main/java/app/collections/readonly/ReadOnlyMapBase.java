/*
 * Map base whose size and three views all come from casting this to y0.d_2, so a subclass that is
 * not also that type throws ClassCastException on each of these calls. entrySet and keySet build
 * the same view type and are told apart only by the selector 0 or 1 passed first.
 */
package app.collections.readonly;

import java.util.AbstractMap;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.markers.KMutableMap;

public abstract class ReadOnlyMapBase extends AbstractMap implements Map, KMutableMap {
    @Override // java.util.AbstractMap, java.util.Map
    public final Set entrySet() {
        return new y0.f_2(0, (y0.d_2) this);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Set keySet() {
        return new y0.f_2(1, (y0.d_2) this);
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final int size() {
        return ((y0.d_2) this).f;
    }

    @Override // java.util.AbstractMap, java.util.Map
    public final Collection values() {
        return new y0.h_2((y0.d_2) this);
    }
}
