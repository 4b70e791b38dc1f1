/*
 * Map contract extended with snapshot(), whose result is typed only as Object.
 */
package app.collections.readonly;

import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

interface ReadOnlyMap<K, V> extends Map<K, V>, KMappedMarker {
    Object snapshot();
}
