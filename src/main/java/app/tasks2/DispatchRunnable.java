/*
 * Packs a target and one argument of varying type into a single Runnable and, when run, casts both
 * to the types the chosen static method expects. The kind passed to the constructor decides the
 * method and therefore the casts. The caller must pair each kind with matching target and argument
 * types, or run throws ClassCastException. Kinds 5 to 9 all call overloads of rc_2.a and differ
 * only in the argument type.
 */
package app.tasks2;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.RelativeLayout;

import com.inmobi.ads.AdMetaInfo;
import com.inmobi.media.E0;
import com.inmobi.media.Rc;
import com.inmobi.media.Xb;
import com.inmobi.media.k2_2;
import com.inmobi.media.l7_2;
import com.inmobi.media.m6_2;
import com.inmobi.media.nc_2;
import com.inmobi.media.p1_2;
import com.inmobi.media.q1_2;
import com.inmobi.media.rc_2;
import com.inmobi.media.s0_2;
import com.inmobi.media.v3_2;
import com.inmobi.media.w0_2;
import com.inmobi.media.w5_2;
import com.inmobi.media.ya_2;
import com.inmobi.media.z7_2;

import java.util.Map;

public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Arguments come in the order target, kind, argument. Nothing checks the types here, so a
     * mismatch shows up only when run executes.
     */
    public DispatchRunnable(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                k2_2.a((k2_2) target, (ViewGroup) argument);
                break;
            case 1:
                l7_2.a((l7_2) target, (Rc) argument);
                break;
            case 2:
                m6_2.a((m6_2) target, (Context) argument);
                break;
            case 3:
                // The argument is passed to nc_2.a uncast, so any Object is accepted for this
                // kind.
                nc_2.a((nc_2) target, argument);
                break;
            case 4:
                q1_2.a((q1_2) target, (RelativeLayout) argument);
                break;
            case 5:
                rc_2.a((rc_2) target, (AdMetaInfo) argument);
                break;
            case 6:
                rc_2.a((rc_2) target, (p1_2) argument);
                break;
            case 7:
                rc_2.a((rc_2) target, (byte[]) argument);
                break;
            case 8:
                rc_2.a((rc_2) target, (String) argument);
                break;
            case 9:
                rc_2.a((rc_2) target, (Xb) argument);
                break;
            // In kinds 10 to 12 the target is not an owner object but a WindowInsets, a Map or an
            // Integer, passed to v3_2 along with a Context.
            case 10:
                v3_2.b((WindowInsets) target, (Context) argument);
                break;
            case 11:
                v3_2.a((Map) target, (Context) argument);
                break;
            case 12:
                v3_2.a((Integer) target, (Context) argument);
                break;
            case 13:
                // Kind 13 casts target to z7_2 and argument to E0 and calls w0_2, not a method of
                // the target's own class.
                w0_2.a((z7_2) target, (E0) argument);
                break;
            case 14:
                w5_2.a((w5_2) target, (s0_2) argument);
                break;
            // Every kind outside 0 to 14, negative values included, calls ya_2.a with a String
            // argument.
            default:
                ya_2.a((ya_2) target, (String) argument);
                break;
        }
    }
}
