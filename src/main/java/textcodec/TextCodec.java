/*
 * Turns bytes, decimal digit runs and text into sequences of numeric values stored as chars in a
 * StringBuilder. encodeBytes packs six bytes into five base-900 values, and decimalToBase900
 * converts digit chunks to base 900. encodeText maps characters to values below 30 across four
 * modes and then packs them in pairs. The reverse tables built in the static initializer give
 * encodeText the index of a character in upperTable or lowerTable. encodeText returns its final
 * mode so the caller can resume from it.
 */
package textcodec;

import java.math.BigInteger;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

public abstract class TextCodec {
   public static final byte[] upperTable = new byte[]{};
   public static final byte[] lowerTable = new byte[]{};
   // character -> index in upperTable, -1 where absent
   public static final byte[] upperReverse = new byte[128];
   // character -> index in lowerTable, -1 where absent
   public static final byte[] lowerReverse = new byte[128];
   public static final Charset latin1;

   public static boolean isLowerOrSpace(char c) {
      return c == 32 || c >= 97 && c <= 122;
   }

   public static boolean isUpperOrSpace(char c) {
      return c == 32 || c >= 65 && c <= 90;
   }

   static {
      // Slots start at -1, so absent characters read as -1. Zero or negative table bytes are
      // skipped, and a repeated byte keeps the later index.
      Arrays.fill(upperReverse, (byte)-1);

      int i;
      for(i = 0; i < upperTable.length; ++i) {
         byte code = upperTable[i];
         if (code > 0) {
            upperReverse[code] = (byte)i;
         }
      }

      Arrays.fill(lowerReverse, (byte)-1);

      for(i = 0; i < lowerTable.length; ++i) {
         byte code = lowerTable[i];
         if (code > 0) {
            lowerReverse[code] = (byte)i;
         }
      }

      latin1 = StandardCharsets.ISO_8859_1;
   }

    public static void encodeBytes(final int dataSize, final int offset,
                              final StringBuilder stream, final byte[] data) {
        // notify a compression is coming
        if (dataSize == 1 && offset == 0) {
            stream.append('\u0391');
        }
        else {
            // Apart from the single-byte case, the marker depends only on whether dataSize is a
            // multiple of 6, and data is always read from index 0.
            if (dataSize % 6 == 0) {
                stream.append('\u039c');
            }
            else {
                stream.append('\u0385');
            }
        }


        int i = 0;
        if (dataSize >= 6) {
            final char[] chars = new char[5];
            // every six bytes become five base-900 values, most significant first
            for(; (dataSize - i) >= 6; i += 6) {
                // Six bytes stay below 2^48, which is under 900^5, so five base-900 digits always
                // suffice. For example, bytes 0,0,0,0,0,1 give bits 1 and append 0,0,0,0,1.
                long bits = 0;

                for (int j = 0; j < 6; j++) {
                    final long b = data[i + j];
                    // The mask stops sign extension, so a byte of -1 adds 255.
                    bits = (bits << 8) + (b & 0xff);
                }

                for (int j = 0; j < chars.length; j++) {
                    chars[j] = (char) (bits % 900);
                    bits /= 900;
                }

                for (int j = chars.length - 1; j >= 0; j--) {
                    stream.append(chars[j]);
                }

            }
        }

        // Bytes after the last full group of six are appended raw, one char each in the range
        // 0–255.
        for(; i < dataSize; ++i) {
            final int ch = data[i];
            stream.append((char) (ch & 255));
        }

    }

    /**
     * Converts count digits of str from offset in chunks of up to 44. A non-digit makes BigInteger
     * throw NumberFormatException.
     */
    public static void decimalToBase900(final int offset, final int count,
                                         final String str, final StringBuilder out) {
        final StringBuilder temp = new StringBuilder(count / 3 + 1);
        final BigInteger b900 = BigInteger.valueOf(900);
        final BigInteger b0 = BigInteger.valueOf(0);

        int i = 0;
        while (i < count) {
            temp.setLength(0);

            final int f = 1;
            final int k = Math.min(1 + 43, count - i);
            // The leading 1 keeps leading zeros significant. For example, chunk "000" becomes
            // 1000, which gives remainders 100 then 1, appended as 1, 100.
            final BigInteger n = new BigInteger(f + str.substring(offset + i, offset + i + k));

            BigInteger p = n;
            // Runs at least once, so a chunk value below 900 still yields one char. Digits come
            // out least significant first and are reversed below.
            while (true) {
                int r = p.mod(b900).intValue();
                temp.append((char) r);

                p = p.divide(b900);
                if (p.equals(b0)) {
                    break;
                }
            }

            for (int j = temp.length() - 1; j >= 0; j--) {
                out.append(temp.charAt(j));
            }

            i += k;
        }
    }

    /**
     * Returns the mode in force after the last character. One character is read before length is
     * first checked.
     */
    public static int encodeText(final String data, final int offset, final int length,
                              final StringBuilder out, int mode) {

        // collect sub-mode values, later packed in pairs as base 30
        final StringBuilder stream = new StringBuilder(length);
        int i = 0;
        // A continue after a mode switch skips the increment, so the same character is encoded
        // again in the new mode.
        while (true) {
            char ch = data.charAt(offset + i);
            final byte[] rt = lowerReverse;
            final byte[] rh = upperReverse;
            switch (mode) {
                case 0: { // upper case
                    // A–Z map to 0–25 and space to 26. 27 switches to lowercase, 28 switches to
                    // the upperTable mode, and 29 escapes one lowerTable index.
                    if (isUpperOrSpace(ch)) {
                        if (ch == 32) {
                            stream.append('\u001a');
                        }
                        else {
                            ch -= 65;
                            stream.append(ch);
                        }
                    }
                    else if (isLowerOrSpace(ch)) {
                        stream.append('\u001b');
                        mode = 1;
                        continue;
                    }
                    else {
                        final byte b = rh[ch];
                        if (b != -1) {
                            stream.append('\u001c');
                            mode = 2;
                            continue;
                        }
                        else {
                            stream.append('\u001d');
                            stream.append((char) rt[ch]);
                        }
                    }
                    break;
                }
                case 1: { // lower case
                    if (isLowerOrSpace(ch)) {
                        if (ch == 32) {
                            stream.append('\u001a');
                        }
                        else {
                            ch -= 97;
                            stream.append(ch);
                        }
                    }
                    else if (isUpperOrSpace(ch)) {
                        // In lowercase, an uppercase letter costs 27 plus its value, and the mode
                        // stays lowercase.
                        stream.append('\u001b');
                        ch -= 65;
                        stream.append(ch);
                    }
                    else {
                        final byte b = rh[ch];
                        if (b != -1) {
                            stream.append('\u001c');
                            mode = 2;
                            continue;
                        }
                        else {
                            stream.append('\u001d');
                            stream.append((char) rt[ch]);
                        }
                    }
                    break;
                }
                case 2: { // characters from upperTable
                    final byte b = rh[ch];
                    if (b != -1) {
                        stream.append((char) b);
                    }
                    else {
                        if (isUpperOrSpace(ch)) {
                            stream.append('\u001c');
                            mode = 0;
                            continue;
                        }
                        else if (isLowerOrSpace(ch)) {
                            stream.append('\u001b');
                            mode = 1;
                            continue;
                        }
                        else {
                            // 25 switches to the lowerTable mode only if the next character is
                            // also in lowerTable; otherwise a single 29 escape is used.
                            final int next = offset + i + 1;
                            if (next < length && rt[data.charAt(next)] != -1) {
                                stream.append('\u0019');
                                mode = 3;
                                continue;
                            }
                            stream.append('\u001d');
                            stream.append((char) rt[ch]);
                        }
                    }
                    break;
                }
                default: { // characters from lowerTable
                    final byte b = rt[ch];
                    if (b != -1) {
                        stream.append((char) b);
                    }
                    else {
                        // A character missing from lowerTable emits 29 and falls back to
                        // uppercase, which then encodes it.
                        stream.append('\u001d');
                        mode = 0;
                        continue;
                    }
                    break;
                }
            }
            ++i;
            if (i >= length) {
                // Pairs pack as first*30 + second. Values 0,1,2 from "ABC" give 1, and the
                // unpaired 2 is padded to 2*30+29 = 89.
                final int len = stream.length();

                char prev = 0;
                for (int j = 0; j < len; j++) {
                    if (j % 2 != 0) {
                        prev = (char)(stream.charAt(j) + prev * 30);
                        out.append(prev);
                    }
                    else {
                        prev = stream.charAt(j);
                    }
                }

                if (len % 2 != 0) {
                    final char pad = (char)(prev * 30 + 29);
                    out.append(pad);
                }

                return mode;
            }
        }
    }

}
