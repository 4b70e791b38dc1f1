/*
 * Static helpers for building a bit-level symbol. drawRingPattern passes square rings and six
 * corner cells to matrix.d. encodeWords packs bits into words, has encoder.E extend them and
 * writes them back out. stuffBits rewrites words whose top bits are all the same. The helpers
 * share no state, and each result is a new ni.a_2.
 */
package app.encoding;

public abstract class CodeBits {
    public static final int[] EMPTY_INTS = {};

    /**
     * Rings are drawn at steps 0, 2, 4 and so on below ringFactor, each as the four sides of the
     * square from radius - step to radius + step; step 0 is the single centre cell. For radius 5
     * and ringFactor 4 the squares span 5..5 and 3..7, and the corner cells land at (1,1), (2,1),
     * (1,2), (9,1), (9,2) and (9,8).
     */
    public static void drawRingPattern(ni.b matrix, int radius, int ringFactor) {
        for (int step = 0; step < ringFactor; step += 2) {
            int diff = radius - step;
            int x = diff;
            while (x <= radius + step) {
                matrix.d(x, diff);
                matrix.d(x, radius + step);
                matrix.d(diff, x);
                matrix.d(radius + step, x);
                x++;
            }
        }

        matrix.d(radius - ringFactor, radius - ringFactor);
        matrix.d(radius - ringFactor + 1, radius - ringFactor);
        matrix.d(radius - ringFactor, radius - ringFactor + 1);
        matrix.d(radius + ringFactor, radius - ringFactor);
        matrix.d(radius + ringFactor, radius - ringFactor + 1);
        matrix.d(radius + ringFactor, radius + ringFactor - 1);
    }

    public static ni.a_2 encodeWords(ni.a_2 bits, int totalCodewords, int wordSize) {
        // dataCodewords and capacity are both bits.b / wordSize, so every full input word counts
        // as data. capacity must not exceed totalCount, or the store into codewords throws.
        int dataCodewords = bits.b / wordSize;

        // Each supported word size has its own Galois field.
        oi.a_2 field;
        switch (wordSize) {
            case 4:
                field = oi.a_2.j;
                break;
            case 6:
                field = oi.a_2.i;
                break;
            case 8:
                field = oi.a_2.l;
                break;
            case 10:
                field = oi.a_2.h;
                break;
            case 12:
                field = oi.a_2.g;
                break;
            default:
                throw new IllegalArgumentException("Unsupported word size " + wordSize);
        }

        i8.b encoder = new i8.b(field);
        // totalCodewords is divided by wordSize. For example, 100 with wordSize 6 gives 16 words
        // and a remainder of 4.
        int totalCount = totalCodewords / wordSize;
        int[] codewords = new int[totalCount];
        int capacity = bits.b / wordSize;

        for (int i = 0; i < capacity; i++) {
            int word = 0;
            // The first bit read becomes the highest bit of the word, so with wordSize 4 the bits
            // 1, 0, 1, 1 give 11.
            for (int shift = 0; shift < wordSize; shift++) {
                boolean bit = bits.f(i * wordSize + shift);
                word |= (bit ? (1 << (wordSize - shift - 1)) : 0);
            }

            codewords[i] = word;
        }

        // encoder.E receives the whole array, sized to totalCount, and the count of words past the
        // data words.
        encoder.E(codewords, totalCount - dataCodewords);
        int leading = totalCodewords % wordSize;

        ni.a_2 result = new ni.a_2();
        // The remainder of totalCodewords / wordSize goes out first, as value 0 with that width,
        // ahead of all totalCount words.
        result.d(0, leading);

        for (int j = 0; j < totalCount; j++) {
            result.d(codewords[j], wordSize);
        }

        return result;
    }

    public static ni.a_2 stuffBits(ni.a_2 bits, int wordSize) {
        ni.a_2 result = new ni.a_2();
        int total = bits.b;

        // mask covers every bit except the lowest, for example 62 (111110) for wordSize 6.
        int mask = (1 << wordSize) - 2;

        for (int i = 0; i < total; i += wordSize) {
            int word = 0;
            for (int j = 0; j < wordSize; j++) {
                int pos = i + j;
                // Positions past the end read as ones, which pads the last word.
                boolean flag = pos >= total || bits.f(pos);
                word |= flag ? (1 << (wordSize - 1 - j)) : 0;
            }

            // Words whose upper bits are all ones or all zeros are stuffed; the last bit is re-read in the next word.
            int masked = word & mask;
            // With wordSize 4, bits 1111 give word 15 and masked 14, so 1110 is emitted. Then i--
            // and the loop's += 4 start the next word at position 3. Each pass advances by at
            // least wordSize - 1, so the loop ends for any wordSize of 2 or more.
            if (masked == mask) {
                result.d(masked, wordSize);
                i--;
            } else if (masked == 0) {
                result.d(word | 1, wordSize);
                i--;
            } else {
                result.d(word, wordSize);
            }
        }

        return result;
    }
}
