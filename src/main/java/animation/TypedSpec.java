/*
 * Generic subtype of l for specs of any value type; adds no members.
 */
package animation;

public interface TypedSpec<T> extends l<T> {
}
