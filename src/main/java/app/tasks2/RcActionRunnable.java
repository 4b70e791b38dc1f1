/*
 * Defers a static action that takes only the stored rc_2 owner: kind 0 calls rc_2.c, kind 1 calls
 * rc_2.a and every other kind calls rc_2.b.
 */
package app.tasks2;

import com.inmobi.media.rc_2;

public final class RcActionRunnable implements Runnable {

    public final int kind;
    public final rc_2 owner;

    public RcActionRunnable(rc_2 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                rc_2.c(owner);
                break;
            case 1:
                rc_2.a(owner);
                break;
            default:
                rc_2.b(owner);
                break;
        }
    }
}
