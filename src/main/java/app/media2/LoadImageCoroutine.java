/*
 * Coroutine body that asks an ImageSource to load the bitmap for a UiState's uri through a
 * ContentResolver. The result goes to a BitmapStateSetter of kind 0, which writes it into the
 * captured MutableState. invoke builds a fresh instance through create and drives it directly with
 * Unit, and the body itself makes no suspending call.
 */
package app.media2;

import android.content.ContentResolver;

import androidx.compose.runtime.MutableState;

import app.files.categories.UiState;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

public final class LoadImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState bitmapState;
    public final ContentResolver resolver;
    public final UiState uiState;
    public final ImageSource loader;

    public LoadImageCoroutine(ImageSource imageSource, UiState uiState, ContentResolver resolver, MutableState mutableState, Continuation continuation2) {
        super(2, continuation2);
        this.loader = imageSource;
        this.uiState = uiState;
        this.resolver = resolver;
        this.bitmapState = mutableState;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        ContentResolver contentResolver = this.resolver;
        MutableState mutableState = this.bitmapState;
        return new LoadImageCoroutine(this.loader, this.uiState, contentResolver, mutableState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a CoroutineScope throws ClassCastException here, even
        // though create never reads it.
        LoadImageCoroutine loadImageCoroutine = (LoadImageCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadImageCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If the incoming result holds a failure, throwOnFailure rethrows it and no load starts.
        ResultKt.throwOnFailure(obj);
        // uri is read from the UiState when the body runs, not at construction. The kind-0 setter
        // casts each delivered value to Bitmap before storing it.
        this.loader.loadBitmap(this.uiState.uri, this.resolver, new BitmapStateSetter(this.bitmapState, 0));
        return Unit.INSTANCE;
    }
}
