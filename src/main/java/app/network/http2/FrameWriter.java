/*
 * Writes HTTP/2 frames through the connection's Writer: settings and their acknowledgement, the
 * connection preface, GOAWAY, PING, RST_STREAM and WINDOW_UPDATE. Each writing method locks on the
 * writer and throws IOException("closed") once the writer reports closed. Otherwise it writes a
 * frame header and payload and flushes the sink. Some methods also bump the connection's
 * sentFrames counter before taking the lock.
 */
package app.network.http2;

import app.task.Settings2;
import framing.ErrorCode;
import framing.Preface;
import framing.Writer;

import java.io.Closeable;
import java.io.IOException;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class FrameWriter implements Closeable {
    public final Connection this$0;
    public final Writer writer;

    public FrameWriter(Connection this$02, Writer writer2) {
        this.this$0 = this$02;
        this.writer = writer2;
    }

    public final void applySettings(Settings2 newSettings) {
        try {
            // The frame is counted even when the writer turns out to be closed and the call then
            // fails.
            this.this$0.sentFrames = this.this$0.sentFrames + 1;
            synchronized (this.writer) {
                if (!this.writer.closed) {
                    int oldHeaderTableSize = this.writer.headerTableSize;
                    // Bit 0x20 marks index 5 as set. Only then is values[5] adopted as the new
                    // headerTableSize; otherwise the old size stays.
                    this.writer.headerTableSize = (newSettings.bitmask & 0x20) != 0 ? ((int[]) newSettings.values)[5] : oldHeaderTableSize;
                    // An empty frame of type 4 with flag 1 is the SETTINGS acknowledgement.
                    this.writer.frameHeader(0, 0, (byte) 4, (byte) 1);
                    this.writer.sink.flush();
                } else {
                    throw new IOException("closed");
                }
            }
        } catch (Throwable undeclared) {
            // Any throwable, checked or not, leaves through sneakyThrow unchanged, so the closed
            // IOException reaches callers although the method declares none.
            throw sneakyThrow(undeclared);
        }
    }

    public final void sendConnectionPreface() throws IOException {
        synchronized (this.writer) {
            if (!this.writer.closed) {
                Logger logger = Preface.logger;
                if (logger.isLoggable(Level.FINE)) {
                    logger.fine(">> CONNECTION " + Preface.CONNECTION_PREFACE.hex());
                }
                // The preface bytes go out raw, with no frame header.
                this.writer.sink.write(Preface.CONNECTION_PREFACE.getData());
                this.writer.sink.flush();
            } else {
                throw new IOException("closed");
            }
        }
    }

    public final void goAway(ErrorCode errorCode, byte[] debugData) throws IOException {
        synchronized (this.writer) {
            if (!this.writer.closed) {
                // An httpCode of -1 is rejected before any byte is written.
                if (errorCode.httpCode == -1) {
                    Locale locale = Locale.US;
                    throw new IllegalArgumentException("errorCode.httpCode == -1");
                }
                // The payload is a 4-byte last stream id (written as 0), a 4-byte error code and
                // then the debug data, so 5 debug bytes give length 13.
                this.writer.frameHeader(0, debugData.length + 8, (byte) 7, (byte) 0);
                this.writer.sink.writeInt(0);
                this.writer.sink.writeInt(errorCode.httpCode);
                if (debugData.length > 0) {
                    this.writer.sink.write(debugData);
                }
                this.writer.sink.flush();
            } else {
                throw new IOException("closed");
            }
        }
    }

    public final void ping(int payload1, int payload2, boolean ack) throws IOException {
        // Only acknowledging pings are counted in sentFrames.
        if (ack) {
            this.this$0.sentFrames = this.this$0.sentFrames + 1;
        }
        synchronized (this.writer) {
            if (!this.writer.closed) {
                // Type 6 carries an 8-byte payload made of the two ints; flag 1 marks an
                // acknowledgement.
                this.writer.frameHeader(0, 8, (byte) 6, ack ? (byte) 1 : (byte) 0);
                this.writer.sink.writeInt(payload1);
                this.writer.sink.writeInt(payload2);
                this.writer.sink.flush();
            } else {
                throw new IOException("closed");
            }
        }
    }

    public final void rstStream(int streamId, ErrorCode errorCode) throws IOException {
        this.this$0.sentFrames = this.this$0.sentFrames + 1;
        synchronized (this.writer) {
            if (!this.writer.closed) {
                // Type 3 carries just the 4-byte error code. An httpCode of -1 throws
                // IllegalArgumentException instead.
                if (errorCode.httpCode != -1) {
                    this.writer.frameHeader(streamId, 4, (byte) 3, (byte) 0);
                    this.writer.sink.writeInt(errorCode.httpCode);
                    this.writer.sink.flush();
                    return;
                }
                throw new IllegalArgumentException();
            }
            throw new IOException("closed");
        }
    }

    public final void settings(Settings2 settings) throws IOException {
        synchronized (this.writer) {
            if (!this.writer.closed) {
                // Each setting takes a 2-byte id and a 4-byte value.
                int length = Integer.bitCount(settings.bitmask) * 6;
                this.writer.frameHeader(0, length, (byte) 4, (byte) 0);
                // Indices 0 to 9 are scanned in order and only those isSet reports are written.
                // Index 4 goes out as id 3, index 7 as id 4, and the rest as their index.
                for (int i = 0; i < 10; i++) {
                    if (settings.isSet(i)) {
                        int id = i;
                        if (i == 4) {
                            id = 3;
                        } else if (i == 7) {
                            id = 4;
                        }
                        this.writer.sink.writeShort(id);
                        this.writer.sink.writeInt(((int[]) settings.values)[i]);
                    }
                }
                this.writer.sink.flush();
            } else {
                throw new IOException("closed");
            }
        }
    }

    @Override
    public final void close() {
        this.writer.close();
    }

    public final void flush() throws IOException {
        synchronized (this.writer) {
            if (!this.writer.closed) {
                this.writer.sink.flush();
            } else {
                throw new IOException("closed");
            }
        }
    }

    public final void windowUpdate(int streamId, long windowSizeIncrement) throws IOException {
        synchronized (this.writer) {
            if (this.writer.closed) {
                throw new IOException("closed");
            } else if (windowSizeIncrement == 0 || windowSizeIncrement > 2147483647L) {
                Locale locale = Locale.US;
                // An increment of 0, or one above 0x7fffffff, is refused before any header is
                // written, since the payload below is a 4-byte int.
                throw new IllegalArgumentException("windowSizeIncrement == 0 || windowSizeIncrement > 0x7fffffffL: " + windowSizeIncrement);
            } else {
                this.writer.frameHeader(streamId, 4, (byte) 8, (byte) 0);
                this.writer.sink.writeInt((int) windowSizeIncrement);
                this.writer.sink.flush();
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes this cast unchecked, so checked exceptions pass through untouched. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
