/*
 * Gives each thread its own 8192-byte array through buffers, created by BufferFactory(0) on that
 * thread's first get, and fills a fixed 512-byte prefix of a caller's array with readFully.
 */
package app.io;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public abstract class IoUtils {
    public static final ThreadLocal buffers;

    /**
     * The array needs room for 512 bytes from offset 0. The loop stops at end of stream without an
     * error; for example, reads of 200 and then 312 bytes fill offsets 0 to 511.
     */
    public static void readFully(final FileInputStream fis, byte[] arr) throws IOException {
        int size = 512;
        while(size > 0) {
            final int read = fis.read(arr, 512 - size, size);
            if(-1 == read) break;
            size -= read;
        }
    }
    
    static {
        final char SEP_CHAR = File.separatorChar;
        System.lineSeparator();
        LineEnding.LF.getClass();
        LineEnding.CRLF.getClass();
        buffers = ThreadLocal.withInitial(new BufferFactory(0));
        ThreadLocal.withInitial(new BufferFactory(1));
    }
}
