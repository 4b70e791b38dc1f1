/*
 * Suspend block that looks up the URI at the pager's current page and passes it to onUriOpened.
 * invoke uses i to create a fresh copy bound to the given continuation and runs that copy's body k
 * with Unit. k never suspends and returns Unit.
 */
package app.gallery.ui;

import android.net.Uri;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.foundation.pager.PagerState;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class OpenUriAtIndexAction extends uo.i_2 implements Function2<Object, Object, Object> {
    public final PagerState indexProvider;
    public final Function1 onUriOpened;
    public final List uris;

    public OpenUriAtIndexAction(List list, PagerState itemListState, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.uris = list;
        this.indexProvider = itemListState;
        this.onUriOpened = function1;
    }

    @Override
    public final Continuation i(Object obj, Continuation continuation) {
        // The copy captures the same list, pager state and callback, so running it has the same
        // effect as running this instance.
        return new OpenUriAtIndexAction(this.uris, this.indexProvider, this.onUriOpened, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((OpenUriAtIndexAction) i((CoroutineScope) obj, (Continuation) obj2)).k(Unit.INSTANCE);
    }

    @Override
    public final Object k(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If obj carries a failure, it is rethrown here before any lookup happens.
        ResultKt.throwOnFailure(obj);
        // The current page is used directly as a list index, so uris needs more entries than the
        // page number; e.g. page 3 with only 3 URIs throws IndexOutOfBoundsException.
        Uri uri = (Uri) this.uris.get(this.indexProvider.getCurrentPage());
        this.onUriOpened.invoke(uri);
        return Unit.INSTANCE;
    }
}
