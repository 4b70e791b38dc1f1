/*
 * Three line-terminator styles: CR alone, CR followed by LF, and LF alone.
 */
package app.io;

public enum LineEnding {
    CR, CRLF, LF;

    private LineEnding() {
    }
}
