/*
 * BYTE_BUFFER_KIND is 0, the kind for which BufferFactory.get returns a byte array. BigInteger
 * values are immutable, so the static block's multiplications change no state.
 */
package app.io;

import java.math.BigInteger;

public abstract class IoConstants {
    public static final int BYTE_BUFFER_KIND = 0;

    static {
        BigInteger big_i = BigInteger.valueOf(1024L);
        big_i
                .multiply(big_i)
                .multiply(big_i)
                .multiply(big_i)
                .multiply(big_i)
                .multiply(big_i);
        big_i.multiply(BigInteger.valueOf(1024L).multiply(BigInteger.valueOf(1152921504606846976L)));
    }
}
