/*
 * Marker interface with no members; implementing it adds no methods.
 */
package app.startup2;

public interface TagInterface {
}
