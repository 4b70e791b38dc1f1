/*
 * Runs one of three static M5 methods on a stored M5 instance: kind 0 calls M5.c, kind 1 calls
 * M5.a and any other kind calls M5.b.
 */
package app.tasks2;

import com.inmobi.media.M5;

public final class ManagerRunnable implements Runnable {

    public final int kind;
    public final M5 manager;

    public ManagerRunnable(M5 manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                M5.c(manager);
                break;
            case 1:
                M5.a(manager);
                break;
            default:
                M5.b(manager);
                break;
        }
    }
}
