/*
 * Delivers a stored InMobiAdRequestStatus, with its rc_2 owner, to a static rc_2 method when run,
 * so the call happens on whichever thread executes the runnable.
 */
package app.tasks2;

import com.inmobi.ads.InMobiAdRequestStatus;
import com.inmobi.media.rc_2;

public final class RcStatusRunnable implements Runnable {

    public final int kind;
    public final rc_2 owner;
    public final InMobiAdRequestStatus status;

    public RcStatusRunnable(rc_2 owner, InMobiAdRequestStatus status, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.status = status;
    }

    @Override
    public final void run() {
        // Kind 0 calls rc_2.b, and all other kinds call rc_2.a.
        switch (kind) {
            case 0:
                rc_2.b(owner, status);
                break;
            default:
                rc_2.a(owner, status);
                break;
        }
    }
}
