/*
 * Runs the settings migration from inside a coroutine. invokeSuspend wraps the holder's
 * SettingsMigration in a SettingsMigrationTask and runs it with runBlocking, so the calling thread
 * stays blocked until the task returns. invoke builds a fresh instance through create and runs its
 * body at once, so this lambda never suspends. The task's integer result is read and then
 * discarded.
 */
package app.settings3;

import app.settings2.SettingsMigration;
import app.settings2.SettingsMigrationTask;

import kotlinx.coroutines.BuildersKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ConsentSyncCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsStateHolder source;

    public ConsentSyncCoroutine(SettingsStateHolder holder, Continuation completion) {
        super(2, completion);
        this.source = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ConsentSyncCoroutine(source, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        ConsentSyncCoroutine
                consentSyncCoroutine = (ConsentSyncCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        consentSyncCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons
                coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the value passed in is a failure, before any migration work
        // starts.
        ResultKt.throwOnFailure(result);
        SettingsMigration migration = source.settingsMigration;
        SettingsMigrationTask
                settingsMigrationTask = new SettingsMigrationTask(migration);
        try {
            ((Number) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, completion) -> settingsMigrationTask.run((Continuation) completion))).intValue();
        } catch (InterruptedException e) {
            // runBlocking can throw the checked InterruptedException if the thread is interrupted.
            // Wrapping it turns that into an unchecked failure of this coroutine.
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
