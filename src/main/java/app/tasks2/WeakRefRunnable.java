/*
 * Hands a stored WeakReference to N7 when run: kind 0 calls N7.b and any other kind calls N7.a.
 * The referent is not read here, so it may already have been cleared.
 */
package app.tasks2;

import com.inmobi.media.N7;

import java.lang.ref.WeakReference;

public final class WeakRefRunnable implements Runnable {

    public final int kind;
    public final WeakReference reference;

    public WeakRefRunnable(WeakReference reference, int kind) {
        this.kind = kind;
        this.reference = reference;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                N7.b(reference);
                break;
            default:
                N7.a(reference);
                break;
        }
    }
}
