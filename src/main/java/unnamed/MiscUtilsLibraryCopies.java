/*
 * Stateless static helpers. Each passes its arguments straight to platform or library calls and
 * returns, with no shared fields, so they can be called in any order. None catches exceptions, so
 * a failing call reaches the caller. The two parcel readers differ in who owns the parcel
 * afterwards.
 */
package unnamed;

import android.os.Parcel;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzayc;
import com.google.firebase.perf.util.Timer;
import com.revenuecat.purchases.common.LogIntent;
import com.revenuecat.purchases.common.LogWrapperKt;

import java.util.Arrays;
import java.util.Objects;

// Library internals once merged into MiscUtils (fragment views, binder parcels, Compose groups, trace timers); no readable caller names them.
public abstract class MiscUtilsLibraryCopies {
    /**
     * The result of w.i_2.d(i) selects the action. Results 0 to 3 are handled and any other result
     * leaves the view unchanged.
     */
    public static final void applyVisibility(View view, int i) {
        switch (w.i_2.d(i)) {
            case 0:
                // The cast throws ClassCastException if the parent is a ViewParent that is not a
                // ViewGroup.
                ViewGroup viewGroupParent = (ViewGroup) view.getParent();
                // A view with no parent is left as is.
                if (viewGroupParent != null) {
                    // Priority 2 is Log.VERBOSE. The toString results are discarded.
                    if (Log.isLoggable("FragmentManager", 2)) {
                        view.toString();
                        viewGroupParent.toString();
                    }
                    // Removal keeps the view's current visibility; only cases 1 to 3 set it.
                    viewGroupParent.removeView(view);
                    break;
                }
                break;
            case 1:
                // The logging check guards only the discarded string, so visibility is set whether
                // or not logging is enabled.
                if (Log.isLoggable("FragmentManager", 2)) {
                    Objects.toString(view);
                }
                // 0, 8 and 4 are View.VISIBLE, GONE and INVISIBLE.
                view.setVisibility(0);
                break;
            case 2:
                if (Log.isLoggable("FragmentManager", 2)) {
                    Objects.toString(view);
                }
                view.setVisibility(8);
                break;
            case 3:
                if (Log.isLoggable("FragmentManager", 2)) {
                    Objects.toString(view);
                }
                view.setVisibility(4);
                break;
        }
    }

    public static IObjectWrapper readObjectWrapper(Parcel parcel) {
        // The binder is read at the parcel's current position, so any earlier fields must already
        // have been read.
        IObjectWrapper wrapper = IObjectWrapper.Stub.d1(parcel.readStrongBinder());
        // The parcel is recycled here, so callers must not touch it afterwards.
        parcel.recycle();
        return wrapper;
    }

    /**
     * Unlike readObjectWrapper, this does not recycle parcel. reply is passed to zzayc.b after the
     * read.
     */
    public static IObjectWrapper readObjectWrapperAndCheck(Parcel parcel, Parcel reply) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.d1(parcel.readStrongBinder());
        zzayc.b(reply);
        return wrapper;
    }

    /**
     * The exception is built and returned, not thrown, so the caller decides whether to throw it.
     * The call with str runs first, so if that call throws, nothing is returned.
     */
    public static kotlin.KotlinNothingValueException createEmptyResult(String str) {
        c2.a_2.c(str);
        return new kotlin.KotlinNothingValueException();
    }

    /**
     * Two composer calls in fixed order: the key first, then slot with content.
     */
    public static void composeWithKey(int key, androidx.compose.runtime.s_2 composer, int slot, f2.h_2 content) {
        composer.e0(key);
        composer.c(slot, content);
    }

    /**
     * The timer's reading is handed to trace before trace2 is passed on.
     */
    public static void stopTrace(Timer timer, com.google.firebase.perf.metrics.e_2 trace, com.google.firebase.perf.metrics.e_2 trace2) {
        trace.j(timer.a());
        hh.h_2.c(trace2);
    }

    /**
     * For example, args {"a", "b"} with count 1 and format "%s" gives "a". A format needing more
     * arguments than count throws MissingFormatArgumentException before anything is logged.
     */
    public static void logFormatted(Object[] args, int count, String format, LogIntent logIntent) {
        // Only the first count arguments are kept. A count above args.length pads with nulls, and
        // a negative count throws.
        LogWrapperKt.log(logIntent, String.format(format, Arrays.copyOf(args, count)));
    }
}
