/*
 * A segment that holds one value and one width after a parent segment. writeTo passes both to
 * output.d and ignores payload.
 */
package app.encoding;

public final class FixedSegment extends ServiceStateCompanion {
    public final short value;
    public final short width;

    public FixedSegment(ServiceStateCompanion parent, int value, int width) {
        super(parent);
        this.value = (short) value;
        this.width = (short) width;
    }

    @Override
    public final void writeTo(ni.a_2 output, byte[] payload) {
        output.d(value, width);
    }

    @Override
    public final String toString() {
        // Masks value to width bits and sets the bit at position width so leading zeros survive,
        // then drops that top 1: value 5 with width 5 gives 100101 and prints <00101>.
        return "<" + Integer.toBinaryString(((value & ((1 << width) - 1)) | (1 << width))).substring(1) + ">";
    }
}
