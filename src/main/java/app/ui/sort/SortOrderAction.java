/*
 * Sends a fixed SortMode to the callback: kind 0 sends APP_SIZE and any other kind sends
 * LAST_USED. It returns Unit and keeps no state.
 */
package app.ui.sort;

import app.storage2.SortMode;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import unnamed.ActionHandler;

public final class SortOrderAction implements Function0 {
    public final int kind;
    public final ActionHandler callback;

    public SortOrderAction(ActionHandler callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // Each invocation repeats the callback call, so invoking twice sends the same mode twice.
        switch (this.kind) {
            case 0:
                {
                    SortMode mode = SortMode.APP_SIZE;
                    this.callback.invoke(mode);
                    return Unit.INSTANCE;
                }
            default:
                {
                    SortMode mode = SortMode.LAST_USED;
                    this.callback.invoke(mode);
                    return Unit.INSTANCE;
                }
        }
    }
}
