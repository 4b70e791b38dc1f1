/*
 * Runs one of two static E0 methods on a stored E0 target and ya_2 item when executed; the kind
 * given to the constructor picks the method.
 */
package app.tasks2;

import com.inmobi.media.E0;
import com.inmobi.media.ya_2;

public final class ArgsRunnable implements Runnable {

    public final int kind;
    public final E0 target;
    public final ya_2 item;

    public ArgsRunnable(E0 target, ya_2 item, int kind) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public final void run() {
        // Only kind 0 reaches E0.b, and all other kinds call E0.c.
        switch (kind) {
            case 0:
                E0.b(target, item);
                break;
            default:
                E0.c(target, item);
                break;
        }
    }
}
