/*
 * Function2 that replays a PlayerQueue.PlayerQueue call with values captured at construction.
 * invoke casts its first argument to Composer, derives changed flags from selectedIndex, and
 * passes the seven captured values, the composer and the flags to PlayerQueue, then returns Unit.
 */
package app.gallery.ui;

import androidx.compose.runtime.Composer;

import app.queue.PlayerQueue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

import kotlin.Unit;

public final class PlayerQueueList implements Function2 {
    public final boolean autoPlay;
    public final Function0 onSelect;
    public final ArrayList items;
    public final String title;
    public final Function1 onReorder;
    public final String subtitle;
    public final String tag;
    /**
     * Used only to build the changed flags in invoke; it is never passed to PlayerQueue as a
     * value.
     */
    public final int selectedIndex;

    public PlayerQueueList(boolean autoPlay, Function0 function0, ArrayList arrayList, String str, Function1 function1, String str2, String str3, int i) {
        this.autoPlay = autoPlay;
        this.onSelect = function0;
        this.items = arrayList;
        this.title = str;
        this.onReorder = function1;
        this.subtitle = str2;
        this.tag = str3;
        this.selectedIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // OR-ing with 1 forces the low bit on before updateChangedFlags; e.g. 4 becomes 5, while 5
        // stays 5.
        int changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.selectedIndex | 1);
        PlayerQueue.PlayerQueue(this.autoPlay, this.onSelect, this.items, this.title, this.onReorder, this.subtitle, this.tag, composer, changed);
        return Unit.INSTANCE;
    }
}
