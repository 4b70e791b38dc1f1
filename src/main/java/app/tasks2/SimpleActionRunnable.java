/*
 * Runs one of four static calls that take no arguments, chosen by the kind passed in: m3_2.I for
 * 0, oc_2.f for 1, sd_2.b for 2 and w2_2.a for any other value.
 */
package app.tasks2;

import com.inmobi.media.m3_2;
import com.inmobi.media.oc_2;
import com.inmobi.media.sd_2;
import com.inmobi.media.w2_2;

public final class SimpleActionRunnable implements Runnable {

    public final int kind;

    public SimpleActionRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                m3_2.I();
                break;
            case 1:
                oc_2.f();
                break;
            case 2:
                sd_2.b();
                break;
            default:
                w2_2.a();
                break;
        }
    }
}
