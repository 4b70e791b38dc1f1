package codec.reedsolomon;

import unnamed.MiscUtils;

/**
 * Galois field over `size` elements, with exp and log tables. `size` must be a power of two,
 * because `size - 1` is used as a bit mask.
 */
public final class GenericGF {
    /**
     * Field with primitive 0x1069, size 4096, and generator base 1.
     */
    public static final GenericGF FIELD_4201_4096 = new GenericGF(0x1069, 4096, 1);
    /**
     * Field with primitive 0x409, size 1024, and generator base 1.
     */
    public static final GenericGF FIELD_1033_1024 = new GenericGF(0x409, 1024, 1);
    /**
     * Field with primitive 0x43, size 64, and generator base 1.
     */
    public static final GenericGF FIELD_67_64 = new GenericGF(0x43, 64, 1);
    /**
     * Field with primitive 0x13, size 16, and generator base 1.
     */
    public static final GenericGF FIELD_19_16 = new GenericGF(0x13, 16, 1);
    /**
     * Field with primitive 0x11d, size 256, and generator base 0.
     */
    public static final GenericGF FIELD_285_256 = new GenericGF(0x11D, 256, 0);
    /**
     * Field with primitive 0x12d, size 256, and generator base 1.
     */
    public static final GenericGF FIELD_301_256 = new GenericGF(0x12D, 256, 1);
    /**
     * The primitive polynomial.
     */
    public final int primitive;
    /**
     * The size of this field.
     */
    public final int size;
    /**
     * Generator base.
     */
    public final int generatorBase;
    /**
     * The exp table.
     */
    public final int[] expTable;
    /**
     * The log table.
     */
    public final int[] logTable;
    /**
     * The zero polynomial.
     */
    public final GenericGFPoly zero;

    public GenericGF(final int primitive, final int size, final int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;

        expTable = new int[size];
        logTable = new int[size];

        // Each entry doubles the last one and is reduced by the primitive when it overflows. In
        // FIELD_19_16 the values run 1, 2, 4, 8, then 16 ^ 0x13 = 3.
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;

            if (x >= size) {
                x = (x ^ primitive) & (size - 1);
            }
        }

        // Stops at `size - 2` because `expTable[size - 1]` wraps back to 1 with a primitive
        // polynomial and would overwrite `logTable[1]`. `logTable[0]` stays 0 and is never a valid
        // log.
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }

        zero = new GenericGFPoly(this, new int[]{0});
    }

    public final int multiply(final int a, final int b) {
        if ((a == 0) || (b == 0)) {
            return 0;
        } else {
            final int[] logTable = this.logTable;
            // Nonzero elements repeat with period `size - 1`, so logs add modulo it. In GF(16),
            // logs 14 + 3 give index 2.
            return expTable[(logTable[a] + logTable[b]) % (size - 1)];
        }
    }

    /** {@inheritDoc} */
    @Override
    public final String toString() {
        return MiscUtils.appendIntChar(new StringBuilder("GF(0x").append(Integer.toHexString(primitive)).append(','), size, ')');
    }
}
