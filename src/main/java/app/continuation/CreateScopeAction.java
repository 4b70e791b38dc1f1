/*
 * Coroutine body that runs an AvSettingsRepository's settings migration synchronously. invoke
 * builds a fresh copy through i for the given scope and continuation, then drives it once with k.
 * k checks the incoming result, wraps the owner's scheduler in a SettingsMigrationTask, waits on
 * it with runBlocking and returns Unit.
 */
package app.continuation;

import app.settings2.SettingsMigration;
import app.settings2.SettingsMigrationTask;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.BuildersKt;

import no.d0_2;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import uo.i_2;

public final class CreateScopeAction extends i_2 implements Function2<Object, Object, Object> {

    public final AvSettingsRepository owner;

    public CreateScopeAction(AvSettingsRepository owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation i(Object value, Continuation continuation) {
        // The scope argument is ignored; the copy keeps the same owner and takes only the new
        // continuation.
        return new CreateScopeAction(owner, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        CreateScopeAction action = (CreateScopeAction) i((CoroutineScope) p1, (Continuation) p2);
        kotlin.Unit unit = d0_2.a;
        action.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so the migration never starts
        // after an error.
        ResultKt.throwOnFailure(result);
        SettingsMigration scheduler = this.owner.scheduler;
        SettingsMigrationTask task = new SettingsMigrationTask(scheduler, null);
        // Blocks until the task finishes; its numeric result is not used.
        ((Number) BuildersKt.runBlocking(so.k_2.a, task)).intValue();
        return d0_2.a;
    }
}
