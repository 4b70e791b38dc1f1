/*
 * Runs one of three static calls on a stored Context when executed: K9.a for kind 0, yc_2.b for
 * kind 1 and yc_2.d for every other kind.
 */
package app.tasks2;

import android.content.Context;

import com.inmobi.media.K9;
import com.inmobi.media.yc_2;

public final class ContextRunnable implements Runnable {

    public final int kind;
    public final Context context;

    public ContextRunnable(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                K9.a(context);
                break;
            case 1:
                yc_2.b(context);
                break;
            default:
                yc_2.d(context);
                break;
        }
    }
}
