/*
 * Coroutine body that, when the scanning state reads true, navigates to the "av_result" route and
 * then sets the view model's mutableScanCompleted to false. invoke casts its arguments, builds a
 * fresh copy through i with the given completion and runs k on that copy with the Unit value. Each
 * run therefore works on its own instance while sharing the same captured states, controller and
 * lifecycle.
 */
package app.navigation;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.Lifecycle;

import app.navigation2.NavigationViewModel;
import app.routing.NavigationExt;

import kotlinx.coroutines.CoroutineScope;

import androidx.navigation.NavController;

import no.d0_2;

import kotlin.ResultKt;

public final class AvResultUpdate extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NavController navController;
    public final Lifecycle owner;
    public final NavigationViewModel repository;
    public final MutableState scanning;

    public AvResultUpdate(MutableState scanning, Lifecycle owner, NavController navController, NavigationViewModel repository, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.navController = navController;
        this.owner = owner;
        this.repository = repository;
        this.scanning = scanning;
    }

    /**
     * Returns a new instance holding the same four captured references and the given completion;
     * the value argument is ignored.
     */
    @Override
    public final kotlin.coroutines.Continuation i(Object value, kotlin.coroutines.Continuation completion) {
        MutableState scanning = this.scanning;
        NavController navController = this.navController;
        return new AvResultUpdate(scanning, this.owner, navController, this.repository, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        AvResultUpdate avResultUpdate = (AvResultUpdate) i((CoroutineScope) scope, (kotlin.coroutines.Continuation) completion);
        kotlin.Unit unit = d0_2.a;
        avResultUpdate.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = to.a_2.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // When scanning is false nothing happens: the route stays as it is and
        // mutableScanCompleted is not touched.
        if (((Boolean) this.scanning.getValue()).booleanValue()) {
            NavigationExt.navigateTo(this.navController, "av_result", this.owner);
            // The reset runs after navigateTo, so if navigateTo throws, mutableScanCompleted is
            // left as it was.
            this.repository.mutableScanCompleted.setValue(Boolean.FALSE);
        }
        return d0_2.a;
    }
}
