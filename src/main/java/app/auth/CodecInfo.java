/*
 * Holds one mutable string value and a fixed integer tag, and gives several ways to set, read or
 * wrap that value. parse reads bytes from a reader, maps the profile number to a four-letter
 * prefix and formats profile and level into one string with tag 3. build, buildContent and
 * buildIdentifier wrap the value in other types and refuse to run while it is null. setContent and
 * setIdentifier reject null, but setValueRaw does not. construct throws in every case.
 */
package app.auth;

import bi.n_2;

import com.android.billingclient.api.c0_2;
import com.google.gson.g_2;

import i5.r_2;

import qf.h1_2;
import qf.o1_2;

public final class CodecInfo implements n_2 {
    public final int field;
    public String value;

    public CodecInfo(String input, int field) {
        this.field = field;
        this.value = input;
    }

    public CodecInfo(int field) {
        this.field = field;
    }

    // Reads profile and level bytes and builds a codec string; unsupported profiles give null.
    public static CodecInfo parse(r_2 reader) {
        reader.H(2);
        int readUnsignedByte = reader.u();
        // The profile is the upper seven bits of the first byte read. The lowest bit of that byte
        // is kept for the level.
        int shiftright = readUnsignedByte >> 1;
        // The level takes the upper five bits of the second byte as bits 0–4 and the first byte's
        // low bit as bit 5, so it ranges 0–63. Example: a first byte of 16 gives profile 8 with
        // low bit 0, and a second byte of 40 gives 40>>3 = 5, so the level is 5.
        int shiftand = (reader.u() >> 3) & 31 | (readUnsignedByte & 1) << 5;
        String codecName = "";
        switch (shiftright) {
            case 4:
            case 5:
            case 7:
                codecName = "dvhe";
                break;
            case 8:
                codecName = "hev1";
                break;
            case 9:
                codecName = "avc3";
                break;
            default:
                // Any profile other than 4, 5, 7, 8 or 9 returns null before a string is built, so
                // callers must check for null.
                return null;
        }
        // Levels below 10 get a leading zero, so the level is always two digits. The profile
        // always gets a "0" in front, which is enough because only one-digit profiles reach this
        // line. Example: profile 8 with level 5 gives "hev1.08.05".
        return new CodecInfo(codecName + ".0" + shiftright + (shiftand >= 10 ? "." : ".0") + shiftand, 3);
    }

    /**
     * Throws IllegalArgumentException on a null value, while buildContent and buildIdentifier
     * throw IllegalStateException.
     */
    public final c0_2 build() {
        if (this.value == null) {
            throw new IllegalArgumentException("Product type must be set");
        }
        return new c0_2(this);
    }

    public final h1_2 buildContent() {
        if (this.value != null) {
            return new h1_2(this.value);
        }
        throw new IllegalStateException("Missing required properties: content");
    }

    public final o1_2 buildIdentifier() {
        if (this.value != null) {
            return new o1_2(this.value);
        }
        throw new IllegalStateException("Missing required properties: identifier");
    }

    @Override
    public final Object construct() {
        // Tag 1 and every other tag throw the same exception with the current value, so the tag
        // never changes the outcome.
        switch (this.field) {
            case 1:
                throw new g_2(value, 0);
            default:
                throw new g_2(value, 0);
        }
    }

    public final String get() {
        return this.value;
    }

    public final String getValue() {
        // Both branches return the same field, so the tag has no effect here.
        switch (this.field) {
            case 5:
                return this.value;
            default:
                return this.value;
        }
    }

    public final void setContent(String str) {
        if (str != null) {
            this.value = str;
            return;
        }
        throw new NullPointerException("Null content");
    }

    public final void setIdentifier(String str) {
        if (str != null) {
            this.value = str;
            return;
        }
        throw new NullPointerException("Null identifier");
    }

    /**
     * Unlike the two setters above, this accepts null. Afterwards all three build methods throw.
     */
    public final void setValueRaw(String token) {
        value = token;
    }
}
