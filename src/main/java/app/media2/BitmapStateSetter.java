/*
 * Function1 that writes its argument into a Compose MutableState and returns Unit. Kinds 0 and 1
 * cast the argument to Bitmap, so any other type throws ClassCastException. Any other kind expects
 * a Boolean.
 */
package app.media2;

import android.graphics.Bitmap;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BitmapStateSetter implements Function1 {
    public final int kind;
    public final MutableState bitmapState;

    public BitmapStateSetter(MutableState mutableState, int i) {
        this.kind = i;
        this.bitmapState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                this.bitmapState.setValue((Bitmap) obj);
                return unit;
            case 1:
                this.bitmapState.setValue((Bitmap) obj);
                return unit;
            default:
                ((Boolean) obj).getClass();
                this.bitmapState.setValue((Boolean) obj);
                return unit;
        }
    }
}
