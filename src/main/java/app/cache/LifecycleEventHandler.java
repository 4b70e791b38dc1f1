/*
 * Lifecycle observer with two behaviours chosen by variant. With variant 0, target is a
 * CacheCleanViewModel: on resume it turns a pending (package name, previous size) pair into a
 * background cache-size recalculation. With any other variant, target is a zero-argument function
 * called when the owner starts or resumes.
 */
package app.cache;

import androidx.lifecycle.LifecycleEventObserver;

import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.ViewModelKt;

import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.BuildersKt;

import kotlin.Pair;

public final class LifecycleEventHandler implements LifecycleEventObserver {
    public final int variant;
    public final Object target;

    /**
     * The first argument becomes variant and the second becomes target. The target's type must
     * match the variant, or the cast in onStateChanged throws.
     */
    public LifecycleEventHandler(int eventPage, Object jsonObject) {
        this.variant = eventPage;
        this.target = jsonObject;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch (this.variant) {
            case 0:
                if (event == Lifecycle.Event.ON_RESUME) {
                    CacheCleanViewModel this$0 = (CacheCleanViewModel) this.target;
                    // The pair holds the package name first and the previous cache size second. A
                    // null pair means there is nothing to recalculate.
                    Pair it = this$0.getPendingDialog();
                    if (it != null) {
                        String packageName = (String) it.getFirst();
                        long previousSize = ((Number) it.getSecond()).longValue();
                        // Runs RecalculateCacheSize on the IO dispatcher in the view model's
                        // scope. launch returns at once, so the pending value below is cleared
                        // before the recalculation finishes.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(this$0), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new RecalculateCacheSize(this$0, packageName, previousSize, null));
                        // Clearing the pending pair means a later resume does not start a second
                        // recalculation for the same package.
                        this$0.setPendingDialog(null);
                    }
                }
                return;
            default:
                // A normal return to the foreground delivers ON_START and then ON_RESUME, so the
                // target function is called twice.
                if (event == Lifecycle.Event.ON_START || event == Lifecycle.Event.ON_RESUME) {
                    ((Function0) this.target).invoke();
                }
                return;
        }
    }
}
