/*
 * Carries an owner, a KeyEvent.Callback, a time, a flag and an oa_2 value to one of two a0_2.a
 * overloads when run. Kind 0 treats the callback as an Activity and every other kind treats it as
 * a View. The caller must therefore supply the matching subtype, or the cast fails with
 * ClassCastException.
 */
package app.tasks2;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;

import com.inmobi.media.a0_2;
import com.inmobi.media.oa_2;

public final class KeyEventRunnable implements Runnable {

    public final int kind;
    public final a0_2 owner;
    public final KeyEvent.Callback callback;
    public final long time;
    public final boolean flag;
    public final oa_2 options;

    /**
     * The callback field is typed as KeyEvent.Callback, which both Activity and View implement, so
     * one field can hold either.
     */
    public KeyEventRunnable(a0_2 owner, KeyEvent.Callback callback, long time, boolean flag, oa_2 options, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.callback = callback;
        this.time = time;
        this.flag = flag;
        this.options = options;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                // The flag and options are copied into locals before the call and passed through
                // unchanged, as is the time.
                boolean muted = flag;
                oa_2 visibility = options;
                a0_2.a(owner, (Activity) callback, time, muted, visibility);
                break;
            default:
                boolean muted2 = flag;
                oa_2 visibility2 = options;
                a0_2.a(owner, (View) callback, time, muted2, visibility2);
                break;
        }
    }
}
