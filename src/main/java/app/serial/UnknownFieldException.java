/*
 * Builds its message with MiscUtils.appendInt from the index and a fixed prefix text.
 */
package app.serial;

import unnamed.MiscUtils;

public final class UnknownFieldException extends SerializationException {
    public UnknownFieldException(int index) {
        super(MiscUtils.appendInt(index, "An unknown field for index "));
    }
}
