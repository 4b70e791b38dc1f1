package app.gallery.grid;

import android.net.Uri;

import app.cleaner.GroupEntry;

import bp.a_2;
import bp.l;

import no.d0_2;

/**
 * Action that passes the entry's uri to the callback.
 */
public final class UriClickAction implements a_2 {

    public final int kind;
    public final l onUri;
    public final GroupEntry holder;

    public UriClickAction(l onUri, GroupEntry holder, int kind) {
        this.kind = kind;
        this.onUri = onUri;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Both kinds read holder.uri when clicked, not when built, so later changes to it are
        // seen. A null uri is passed on unchanged.
        switch (kind) {
            case 0: {
                Uri arg = holder.uri;
                onUri.invoke(arg);
                return d0_2.a;
            }
            default: {
                Uri arg = holder.uri;
                onUri.invoke(arg);
                return d0_2.a;
            }
        }
    }
}
