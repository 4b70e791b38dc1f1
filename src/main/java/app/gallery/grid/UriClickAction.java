/*
 * No-argument callback that reads the uri from a GroupEntry when called and hands it to a
 * one-argument callback, returning Unit.
 */
package app.gallery.grid;

import android.net.Uri;

import app.cleaner.GroupEntry;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import no.d0_2;

/**
 * Action that passes the entry's uri to the callback.
 */
public final class UriClickAction implements Function0 {

    public final int kind;
    public final Function1 onUri;
    public final GroupEntry holder;

    public UriClickAction(Function1 onUri, GroupEntry holder, int kind) {
        this.kind = kind;
        this.onUri = onUri;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Both branches run the same steps, so kind does not change the result.
        switch (kind) {
            case 0: {
                // The uri is fetched on each call rather than at construction, so the value getUri
                // returns at that moment is used.
                Uri arg = holder.getUri();
                onUri.invoke(arg);
                return d0_2.a;
            }
            default: {
                Uri arg = holder.getUri();
                onUri.invoke(arg);
                return d0_2.a;
            }
        }
    }
}
