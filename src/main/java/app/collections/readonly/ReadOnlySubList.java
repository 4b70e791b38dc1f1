/*
 * Random-access view onto another Connection covering indexes offset through offset+size-1,
 * reading through to the source on each get.
 */
package app.collections.readonly;

import java.util.RandomAccess;

public final class ReadOnlySubList extends Connection implements RandomAccess {
    public final Connection source;
    public final int offset;
    public final int size;

    public ReadOnlySubList(Connection connection, int i, int i2) {
        this.source = connection;
        this.offset = i;
        o4.d_2.e(i, i2, connection.getSize());
        // For arguments 2 and 5, size becomes 3, and get(0) reads source index 2 while get(2)
        // reads index 4.
        this.size = i2 - i;
    }

    public final Object get(int i) {
        Connection connection = this.source;
        int i2 = this.size;
        // Negative and too-large indexes both throw IndexOutOfBoundsException, with a message
        // naming the index and this view's size.
        if (i >= 0) {
            if (i < i2) {
                return connection.get(this.offset + i);
            }
            throw new IndexOutOfBoundsException("index: " + i + ", size: " + i2);
        }
        throw new IndexOutOfBoundsException("index: " + i + ", size: " + i2);
    }

    public final int getSize() {
        return this.size;
    }
}
