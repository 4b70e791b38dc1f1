/*
 * Empty abstract base type; AdMarker extends it as a marker.
 */
package app.cleaner;

public abstract class MarkerBase {
}
