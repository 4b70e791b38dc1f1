/*
 * Listens for ValueAnimator updates and forwards each frame, with the stored s7_2 owner and view,
 * to a static N0 method chosen by kind. The fields are fixed at construction, so a given listener
 * always makes the same call.
 */
package app.tasks2;

import android.animation.ValueAnimator;
import android.view.View;

import com.inmobi.media.N0;
import com.inmobi.media.s7_2;

public final class AnimatorRunnable implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final s7_2 owner;
    public final View view;

    public AnimatorRunnable(s7_2 owner, View view, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Kind 0 goes to N0.a, and any other kind goes to N0.b.
        switch (kind) {
            case 0:
                N0.a(owner, view, animation);
                break;
            default:
                N0.b(owner, view, animation);
                break;
        }
    }
}
