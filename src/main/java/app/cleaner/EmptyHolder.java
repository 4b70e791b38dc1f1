/*
 * Stateless class exposing one shared instance through INSTANCE.
 */
package app.cleaner;

public final class EmptyHolder {
    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
