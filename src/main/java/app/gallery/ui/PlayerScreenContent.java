/*
 * Function2 that re-invokes ActionDialog.ActionDialog with the twelve values captured by the
 * constructor. invoke casts its first argument to Composer, computes changed flags from width with
 * the low bit set, and passes height unchanged as the last argument after the composer and flags.
 * It returns Unit.
 */
package app.gallery.ui;

import androidx.compose.runtime.Composer;

import app.analytics.ActionDialog;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class PlayerScreenContent implements Function2 {
    public final Function1 onClose;
    public final Function0 onRetry;
    public final Function0 onCancel;
    public final String title;
    public final String subtitle;
    public final String message;
    public final n1.q_2 style;
    public final String tag;
    public final String label;
    public final Function2 icon;
    public final t1.f_2 shape;
    public final String extra;
    /**
     * Serves only as the base for the changed flags in invoke.
     */
    public final int width;
    /**
     * Passed through as ActionDialog's final argument.
     */
    public final int height;

    public PlayerScreenContent(Function1 function1, Function0 function0, Function0 function02, String str, String str2, String str3, n1.q_2 style, String str4, String str5, Function2 function2, t1.f_2 shape, String str6, int i, int i2) {
        this.onClose = function1;
        this.onRetry = function0;
        this.onCancel = function02;
        this.title = str;
        this.subtitle = str2;
        this.message = str3;
        this.style = style;
        this.tag = str4;
        this.label = str5;
        this.icon = function2;
        this.shape = shape;
        this.extra = str6;
        this.width = i;
        this.height = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // width | 1 sets the low bit; e.g. 0 gives 1 and 6 gives 7 before updateChangedFlags.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.width | 1);
        ActionDialog.ActionDialog(this.onClose, this.onRetry, this.onCancel, this.title, this.subtitle, this.message, this.style, this.tag, this.label, this.icon, this.shape, this.extra, composer, changed, this.height);
        return Unit.INSTANCE;
    }
}
