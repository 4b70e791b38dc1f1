/*
 * Passes a stored rc_2 owner and Map to rc_2.b when kind is 0, and to rc_2.a for any other kind,
 * when the runnable is executed.
 */
package app.tasks2;

import com.inmobi.media.rc_2;

import java.util.Map;

public final class RcMapRunnable implements Runnable {

    public final int kind;
    public final rc_2 owner;
    public final Map map;

    public RcMapRunnable(rc_2 owner, Map map, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.map = map;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                rc_2.b(owner, map);
                break;
            default:
                rc_2.a(owner, map);
                break;
        }
    }
}
