/*
 * A coroutine body that fills the view model's resultsMap with an icon for each app's package
 * name. It asks the package manager only for packages not yet in the map, and it goes through the
 * list in one pass without suspending.
 */
package app.scan2;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import app.selberix.SelbeRixResult;
import java.util.List;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class LoadAppIconsCoroutine extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final List<SelbeRixResult> apps;
    public final ScanViewModel viewModel;

    public LoadAppIconsCoroutine(List<SelbeRixResult> apps, ScanViewModel viewModel,
                                 kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.apps = apps;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation i(Object value, kotlin.coroutines.Continuation completion) {
        return new LoadAppIconsCoroutine(apps, viewModel, completion);
    }

    @Override
    public final Object invoke(Object value, Object completion) {
        ((LoadAppIconsCoroutine) i((CoroutineScope) value, (kotlin.coroutines.Continuation) completion)).k(
                no.d0_2.a);
        return no.d0_2.a;
    }

    @Override
    public final Object k(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = to.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);

        for (SelbeRixResult app : apps) {
            String pkgName = app.packageName;
            ScanViewModel vm = viewModel;
            // The key check skips packages already loaded and any duplicate entries in the list.
            if (!vm.resultsMap.containsKey(pkgName)) {
                Drawable icon;
                try {
                    icon = vm.packageManager.getApplicationIcon(pkgName);
                } catch (PackageManager.NameNotFoundException notFound) {
                    // A package the manager can't find is stored with a null icon. Its key is then
                    // present, so it won't be looked up again on a later run.
                    Log.e("AvResultViewModel", "App icon not found for package: " + pkgName);
                    icon = null;
                }

                vm.resultsMap.put(pkgName, icon);
            }
        }

        return no.d0_2.a;
    }
}
