/*
 * Defers one of two static q1_2 calls on a stored owner and AdMetaInfo until run is called; the
 * kind given to the constructor picks the call.
 */
package app.tasks2;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.q1_2;

public final class AdInfoRunnable implements Runnable {

    public final int kind;
    public final q1_2 owner;
    public final AdMetaInfo info;

    public AdInfoRunnable(q1_2 owner, AdMetaInfo info, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.info = info;
    }

    @Override
    public final void run() {
        // Kind 0 calls q1_2.b, and every other value, such as 1 or -1, falls to q1_2.a.
        switch (kind) {
            case 0:
                q1_2.b(owner, info);
                break;
            default:
                q1_2.a(owner, info);
                break;
        }
    }
}
