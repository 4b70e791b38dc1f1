/*
 * Coroutine body that deletes the given media items through the view model's media store helper,
 * using that helper's context. It has three outcomes: true or false from deleteItems, or null when
 * the delete throws, after the error message is logged under the ScanReviewViewModel tag. invoke
 * hands that value straight back instead of Unit, so callers can tell success, failure and error
 * apart.
 */
package app.cleaner;

import android.util.Log;

import ee.evralor.security.MainApplication;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import media.MediaStoreHelper;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class DeleteScanJob extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Items to delete; passed unchanged to each copy made by create.
     */
    public final ArrayList items;
    public final ScanReviewViewModel viewModel;

    public DeleteScanJob(ScanReviewViewModel scanReviewViewModel, ArrayList arrayList, Continuation continuation) {
        super(2, continuation);
        this.viewModel = scanReviewViewModel;
        this.items = arrayList;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ArrayList arrayList = items;
        return new DeleteScanJob(this.viewModel, arrayList, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteScanJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object obj;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        try {
            MediaStoreHelper mediaScanner = viewModel.getMediaScanner();
            ArrayList arrayList = items;
            android.content.Context mainApplication = mediaScanner.getContext();
            mediaScanner.getClass();
            Boolean deleted = MediaStoreHelper.deleteItems(arrayList, mainApplication);
            obj = deleted;
        } catch (Exception exception) {
            Log.e("ScanReviewViewModel", "Error during deletion: " + exception.getMessage());
            obj = null;
        }
        return obj;
    }
}
