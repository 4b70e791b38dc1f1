/*
 * Tracks one stream's flow-control window alongside the connection-wide FlowWindow kept in the
 * owning PaintStyler's state, and sends data through the FrameSink in that PaintStyler's delegate.
 * writeAvailable drains this object's queued buffer within a byte budget and the smaller of the
 * two windows, calling writeData for each piece. writeData splits a write into chunks, charges
 * each chunk to both windows and lowers the StreamState's available count, scheduling its flusher
 * when that count drops below 32768.
 */
package app.network.http2;

import app.util2.ConnectionHandler;
import app.util2.StreamState;
import bytes.Buffer2;
import core.Checks;
import java.io.IOException;

public final class FlowWindow {
    public final Buffer2 buffer;
    public boolean endStream;
    public final Stream stream;
    public final int streamId;
    public int unwritten;
    public int window;
    public final PaintStyler connection;

    public FlowWindow(PaintStyler connection2, int streamId2, int window2, Stream stream2) {
        this.connection = connection2;
        this.buffer = new Buffer2();
        this.endStream = false;
        this.streamId = streamId2;
        this.window = window2;
        this.stream = stream2;
    }

    /**
     * Any non-positive amount is applied without a check. A positive one is added only if the sum
     * stays within Integer.MAX_VALUE; e.g. window 2147483000 plus 1000 throws.
     */
    public final int increaseWindow(int toAdd) {
        if (toAdd <= 0 || Integer.MAX_VALUE - toAdd >= this.window) {
            this.window += toAdd;
            return this.window;
        }
        throw new IllegalArgumentException("Window size overflow for stream: " + this.streamId);
    }

    public final void writeData(int amount, Buffer2 buffer2, boolean endStream2) {
        while (true) {
            // Each pass sends at most the writer's headerTableSize bytes, and both windows are
            // charged before the frame goes out.
            int chunk = Math.min(amount, ((FrameSink) this.connection.delegate).frameWriter.writer.headerTableSize);
            FlowWindow connectionWindow = (FlowWindow) this.connection.state;
            connectionWindow.increaseWindow(-chunk);
            increaseWindow(-chunk);
            int hadWindow = 0;
            // The end-of-stream flag goes only on a chunk whose length equals the buffer's current
            // size, and only when endStream2 is true. An IOException is rethrown unchecked.
            try {
                ((FrameSink) this.connection.delegate).data(buffer2.size == ((long) chunk) && endStream2, this.streamId, buffer2, chunk);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            StreamState streamState = (StreamState) this.stream;
            // The stream becomes ready again once its queued bytes drop below the threshold.
            synchronized (streamState.lock) {
                Checks.checkState("onStreamAllocated was not called, but it seems the stream is active", streamState.allocated);
                int before = streamState.windowAvailable;
                boolean wasLow = before < 32768;
                boolean isLow = (streamState.windowAvailable = before - chunk) < 32768;
                // The flag is raised only on the crossing itself: 40000 minus 10000 gives 30000
                // and flags it, while 30000 minus 1000 was already low and does not.
                if (!wasLow && isLow) {
                    hadWindow = 1;
                }
            }
            if (hadWindow != 0) {
                boolean hasWindow;
                synchronized (streamState.lock) {
                    hasWindow = streamState.hasWindow();
                }
                if (hasWindow) {
                    ((ConnectionHandler) streamState).flusher.schedule();
                }
            }
            amount -= chunk;
            if (amount <= 0) {
                return;
            }
        }
    }

    public final void writeAvailable(int maxDataLength, IdGenerator diffs) {
        PaintStyler owner = this.connection;
        // The budget is the least of maxDataLength and the two windows. With a budget of 300,
        // windows of 1000 and 500 queued bytes, one 300-byte write happens and the recomputed
        // budget is 0.
        int toWrite = Math.min(maxDataLength, Math.min(this.window, ((FlowWindow) owner.state).window));
        int totalWritten = 0;
        while (true) {
            Buffer2 pending = this.buffer;
            long size = pending.size;
            if (size <= 0L || toWrite <= 0) {
                return;
            }
            if (toWrite >= size) {
                int written = (int) size;
                totalWritten += written;
                // Only a write that empties the whole queue carries the pending endStream flag.
                writeData(written, pending, this.endStream);
            } else {
                totalWritten += toWrite;
                writeData(toWrite, pending, false);
            }
            // Counts each write so the caller can tell whether a flush is needed.
            diffs.nextId++;
            toWrite = Math.min(maxDataLength - totalWritten, Math.min(this.window, ((FlowWindow) owner.state).window));
        }
    }
}
