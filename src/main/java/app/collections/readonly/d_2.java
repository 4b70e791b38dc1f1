/*
 * Abstract contract taking a b, returning continuations or a boolean.
 */
package app.collections.readonly;

public abstract class d_2 {
    public abstract kotlin.coroutines.Continuation[] b(b owner);

    public abstract boolean a(b owner);
}
