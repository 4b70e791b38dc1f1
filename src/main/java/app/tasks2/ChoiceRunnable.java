/*
 * Holds one of two argument sets in shared Object fields and, when run, casts them back for either
 * L6.a or h2.c.
 */
package app.tasks2;

import com.inmobi.media.L6;
import com.inmobi.media.N4;
import com.inmobi.media.N6;
import com.inmobi.media.h2;

public final class ChoiceRunnable implements Runnable {

    public final int kind;
    public final Object value;
    public final Object extra;
    public final boolean flag;

    /**
     * Fixes kind at 0, so run casts value to L6 and extra to N6.
     */
    public ChoiceRunnable(L6 value, N6 extra, boolean flag) {
        this.kind = 0;
        this.value = value;
        this.extra = extra;
        this.flag = flag;
    }

    /**
     * Fixes kind at 1, which run treats as the default branch: value is cast to String and extra
     * to N4 for h2.c.
     */
    public ChoiceRunnable(String value, boolean flag, N4 extra) {
        this.kind = 1;
        this.value = value;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public final void run() {
        // The casts hold because each constructor sets kind together with the field types, and
        // kind cannot be set any other way.
        switch (kind) {
            case 0:
                N6 parsed = (N6) extra;
                L6.a((L6) value, parsed, flag);
                break;
            default:
                N4 onError = (N4) extra;
                h2.c((String) value, flag, onError);
                break;
        }
    }
}
