package app.collections.readonly;

import java.util.Map;

import cp.a_2;

/**
 * A Map that also exposes snapshot(), whose result type is left as Object.
 */
interface ReadOnlyMap<K, V> extends Map<K, V>, a_2 {
    Object snapshot();
}
