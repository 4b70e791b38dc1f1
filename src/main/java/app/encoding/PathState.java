/*
 * One immutable step in a search over ways to encode a byte sequence: the tail of a segment chain,
 * the current mode, the length of an open byte run and the bits spent so far. Each with method
 * returns a new state whose segment wraps the old one. closeSegment turns the open run into a
 * ByteRunSegment, and fitsWithin compares two states by cost. Latch entries in ModeTables pack a
 * bit width in the upper 16 bits and a value in the lower 16.
 */
package app.encoding;

public final class PathState {
    /**
     * The starting state: the ROOT segment, mode 0, no open run and no bits.
     */
    public static final PathState INITIAL;

    public final ServiceStateCompanion segment;

    public final int mode;

    /**
     * byteCount counts the bytes in the open run, which has no segment until closeSegment runs.
     */
    public final int byteCount;
    public final int bitCount;

    static {
        INITIAL = new PathState(ServiceStateCompanion.ROOT, 0, 0, 0);
    }

    public PathState(ServiceStateCompanion segment, int mode, int byteCount, int bitCount) {
        this.segment = segment;
        this.mode = mode;
        this.byteCount = byteCount;
        this.bitCount = bitCount;
    }

    public final PathState withCharacter(int segmentPosition) {
        int newMode = mode;
        int newBits = bitCount;
        ServiceStateCompanion newSegment = segment;

        // Modes 4 and 2 latch to mode 0 before a byte is added.
        if (newMode == 4 || newMode == 2) {
            // Only entry 0 of the row is read, which is the latch into mode 0.
            int[] latch = ModeTables.latchTable[newMode];
            newMode = 0;
            int latchPayload = latch[0];
            int latchBits = latchPayload >> 16;

            ServiceStateCompanion parent = newSegment;
            newSegment = new FixedSegment(parent, latchPayload & 0xFFFF, latchBits);
            newBits += latchBits;
        }

        int newByteCount = byteCount;
        // Cost of the next byte: 18 bits when it starts the run or is byte 32, 9 bits for byte 63,
        // and 8 bits otherwise. Three bytes from an empty run cost 18 + 8 + 8 = 34.
        int payloadBits = (newByteCount == 0 || newByteCount == 31) ? 18 : (newByteCount == 62) ? 9 : 8;
        PathState result = new PathState(newSegment, newMode, newByteCount + 1, newBits + payloadBits);

        // A run that reaches 2078 bytes is closed at once, ending after segmentPosition, so no run
        // grows past that length.
        if (result.byteCount == 2078) {
            result = result.closeSegment(segmentPosition + 1);
        }

        return result;
    }

    public final PathState closeSegment(int endIndex) {
        int run = byteCount;
        // An empty run adds no segment, and the method returns this state unchanged.
        if (run == 0) {
            return this;
        }

        ServiceStateCompanion byteSeg = segment;
        // The run ends just before endIndex, so endIndex 10 with 4 bytes gives start 6. The bit
        // count stays the same because withCharacter already charged those bits.
        ServiceStateCompanion newSegment = new ByteRunSegment(byteSeg, endIndex - run, run);
        int newBits = bitCount;
        return new PathState(newSegment, mode, 0, newBits);
    }

    public final boolean fitsWithin(PathState other) {
        int switchPayload = ModeTables.latchTable[mode][other.mode];
        // The 10-bit slack applies only when other has an open run and this state has none or a
        // longer one. For example, with this state at 40 bits and no run, latch width 5 and other
        // holding 3 bytes, the result is true only if other.bitCount is at least 55.
        int slack = (other.byteCount > 0 && (byteCount == 0 || byteCount > other.byteCount)) ? 10 : 0;
        return bitCount + (switchPayload >> 16) + slack <= other.bitCount;
    }

    public final PathState withModeLatch(int targetMode, int token) {
        int newBits = bitCount;
        ServiceStateCompanion newSegment = segment;

        if (targetMode != mode) {
            int latchPayload = ModeTables.latchTable[mode][targetMode];
            int latchBits = latchPayload >> 16;
            newSegment = new FixedSegment(newSegment, latchPayload & 0xFFFF, latchBits);
            newBits += latchBits;
        }

        // Tokens take 4 bits in mode 2 and 5 bits elsewhere, and the new state starts with no open
        // run.
        int tokenBits = targetMode == 2 ? 4 : 5;
        ServiceStateCompanion parent = newSegment;
        newSegment = new FixedSegment(parent, token, tokenBits);
        return new PathState(newSegment, targetMode, 0, newBits + tokenBits);
    }

    public final PathState withShortShift(int targetMode, int token) {
        // The prefix takes 4 bits in mode 2 and 5 bits elsewhere, the token always takes 5, and
        // the mode stays as it was. From mode 2 a shift therefore costs 9 bits.
        int prefixBits = mode == 2 ? 4 : 5;
        int shiftValue = ModeTables.shiftTable[mode][targetMode];

        ServiceStateCompanion parent = segment;
        ServiceStateCompanion newSegment;

        newSegment = new FixedSegment(parent, shiftValue, prefixBits);
        newSegment = new FixedSegment(newSegment, token, 5);
        return new PathState(newSegment, mode, 0, bitCount + prefixBits + 5);
    }

    @Override
    public final String toString() {
        return String.format("%s bits=%d bytes=%d", ModeTables.modeNames[mode], bitCount, byteCount);
    }
}
