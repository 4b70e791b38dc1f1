/*
 * Writes a run of payload bytes, from start for length bytes, as a segment built on a parent
 * segment, with header values placed before the bytes. Every value goes to output.d paired with a
 * width: 5 for header fields, 16 for a long length and 8 for each byte.
 */
package app.encoding;

public final class ByteRunSegment extends ServiceStateCompanion {
    public final short start;
    public final short length;

    /**
     * start and length are cast to short, so values above 32767 wrap.
     */
    public ByteRunSegment(ServiceStateCompanion parent, int start, int length) {
        super(parent);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public final void writeTo(ni.a_2 output, byte[] payload) {
        for (int i = 0; i < length; i++) {
            // A length header is written before the first byte, and again after 31 bytes for runs of up to 62.
            if (i == 0 || (i == 31 && length <= 62)) {
                output.d(31, 5);
                // Runs over 62 get one header, at i == 0: 31 and then length - 31 at width 16, so
                // length 70 gives 39. Runs of up to 62 get 31 and min(length, 31) at i == 0, and
                // length 40 gets a second pair, 31 and 9, at i == 31.
                if (length > 62) {
                    output.d(length - 31, 16);
                } else if (i == 0) {
                    output.d(Math.min(length, 31), 5);
                } else {
                    output.d(length - 31, 5);
                }
            }

            output.d(payload[start + i], 8);
        }
    }

    @Override
    public final String toString() {
        // Shows the inclusive range, so start 6 and length 4 give <6::9>.
        return "<" + start + "::" + (start + length - 1) + ">";
    }
}
