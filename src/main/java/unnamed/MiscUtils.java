/*
 * Static helpers with no shared state. They cover int-to-name mappings, a mapping from View
 * visibility to a state code, integer scaling, and string concatenation helpers. Some return a
 * finished String, and others return a StringBuilder so the caller can keep appending.
 */
package unnamed;

import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.revenuecat.purchases.common.LogIntent;
import com.revenuecat.purchases.common.LogWrapperKt;

import java.util.Arrays;
import java.util.Objects;

public abstract class MiscUtils {
    /**
     * Maps 1 to "TLS" and 2 to "PLAINTEXT". Every other value, including 0, gives the four-letter
     * string "null" rather than a null reference.
     */
    public static String protocolName(int i) {
        switch (i) {
            case 1:
                return "TLS";
            case 2:
                return "PLAINTEXT";
            default:
                return "null";
        }
    }

    /**
     * Same scheme as protocolName: 1 gives "INBOUND", 2 gives "OUTBOUND", and anything else gives
     * the string "null".
     */
    public static String directionName(int i) {
        switch (i) {
            case 1:
                return "INBOUND";
            case 2:
                return "OUTBOUND";
            default:
                return "null";
        }
    }

    /**
     * Takes an Android View visibility value. VISIBLE (0) gives 2, INVISIBLE (4) gives 4 and GONE
     * (8) gives 3. Any other input throws IllegalArgumentException, so 5 gives the message
     * "Unknown visibility 5".
     */
    public static int toOperationState(int i) {
        if (i == 0) {
            return 2;
        }
        if (i == 4) {
            return 4;
        }
        if (i == 8) {
            return 3;
        }
        throw new IllegalArgumentException(appendInt(i, "Unknown visibility "));
    }

    public static int getEffectiveState(View view) {
        // A VISIBLE view with alpha exactly 0 is treated like INVISIBLE and returns 4. A VISIBLE
        // view at alpha 0.5 falls through to toOperationState and returns 2.
        if (view.getAlpha() == 0.0f && view.getVisibility() == 0) {
            return 4;
        }
        return toOperationState(view.getVisibility());
    }

    public static int scaleWithOffset(int value, int multiplier, int divisor, int offset) {
        // Uses integer math: (7 * 3) / 2 + 1 = 21 / 2 + 1 = 10 + 1 = 11, with the fraction
        // truncated. For large inputs the product overflows int before the division, and a zero
        // divisor throws ArithmeticException.
        return ((value * multiplier) / divisor) + offset;
    }

    public static String concatWithChar(char c, String first, String second) {
        // The order is first, second, then the char, so ("a", "b", '!') gives "ab!". Because of
        // new StringBuilder(first), a null first throws NullPointerException, whereas the helpers
        // built on + render null as "null".
        return new StringBuilder(first).append(second).append(c).toString();
    }

    public static String appendInt(int i, String str) {
        return str + i;
    }

    public static String concatWithInt(String first, int i, String second) {
        return first + i + second;
    }

    public static String concat(String first, String second) {
        return first + second;
    }

    public static String concatThree(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third).toString();
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }

    /**
     * Returns the builder's whole contents, not just the appended part. A builder holding "x" with
     * 3 and ';' gives "x3;", and the builder keeps that text.
     */
    public static String appendIntChar(StringBuilder sb, int i, char c) {
        sb.append(i);
        sb.append(c);
        return sb.toString();
    }

    public static String appendIntString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String appendStringChar(StringBuilder sb, String str, char c) {
        sb.append(str);
        sb.append(c);
        return sb.toString();
    }

    public static String appendBoolChar(StringBuilder sb, boolean value, char c) {
        sb.append(value);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Returns the builder itself so the caller can keep appending. The same holds for the two
     * newBuilder overloads below.
     */
    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }

    public static StringBuilder newBuilderWithLong(String first, long number, String second) {
        return new StringBuilder(first).append(number).append(second);
    }

    public static StringBuilder newBuilderFive(String first, String second, String third, String fourth, String fifth) {
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /**
     * Throws ClassCastException for any non-null argument and does nothing for null.
     */
    public static void requireNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    /**
     * Appends in place and returns nothing, so the caller keeps using sb.
     */
    public static void appendAll(StringBuilder sb, String first, String second, String third, String fourth) {
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append(fourth);
    }

    public static String concatThreeSimple(String first, String second, String third) {
        return first + second + third;
    }
}
