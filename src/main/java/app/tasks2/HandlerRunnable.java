/*
 * Defers a call that takes a Kotlin Function1 handler and a Y9 processor, choosing among V9.a,
 * Y9.a and Y9.b by the kind given to the constructor.
 */
package app.tasks2;

import kotlin.jvm.functions.Function1;

import com.inmobi.media.V9;
import com.inmobi.media.Y9;

public final class HandlerRunnable implements Runnable {

    public final int kind;
    public final Function1 handler;
    public final Y9 processor;

    public HandlerRunnable(Function1 handler, Y9 processor, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.processor = processor;
    }

    @Override
    public final void run() {
        // Kind 0 goes to V9.a, kind 1 to Y9.a and any other kind to Y9.b; the handler and
        // processor are passed on unchanged.
        switch (kind) {
            case 0:
                V9.a(handler, processor);
                break;
            case 1:
                Y9.a(handler, processor);
                break;
            default:
                Y9.b(handler, processor);
                break;
        }
    }
}
