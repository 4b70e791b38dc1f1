/*
 * Defers a single call to kc_2.a with the stored timestamp and flags.
 */
package app.tasks2;

import com.inmobi.media.kc_2;

public final class TimestampRunnable implements Runnable {

    public final long timestamp;
    public final int flags;

    /**
     * The constructor takes flags first, but run passes the timestamp first to kc_2.a.
     */
    public TimestampRunnable(int flags, long timestamp) {
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public final void run() {
        kc_2.a(timestamp, flags);
    }
}
