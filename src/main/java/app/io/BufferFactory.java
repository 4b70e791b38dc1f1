/*
 * Supplier that returns a new 8192-element buffer on each get call: a byte array for kind 0, a
 * char array for any other kind.
 */
package app.io;

import java.util.function.Supplier;

public final class BufferFactory implements Supplier {
    public final int kind;

    public BufferFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch(this.kind) {
            case 0:
                return new byte[8192];

            default:
                return new char[8192];
        }
    }
}
