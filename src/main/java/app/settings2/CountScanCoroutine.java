/*
 * Coroutine body that builds a SettingsMigrationTask over the repo's settingsMigration and runs it
 * with runBlocking, which holds the current thread until the task finishes, then returns Unit. i
 * creates a fresh instance bound to the same repo. invoke creates one that way and runs its body
 * at once.
 */
package app.settings2;

import kotlinx.coroutines.CoroutineScope;

public final class CountScanCoroutine extends uo.i_2 implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SettingsRepo repo;

    @Override
    public final Object k(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = to.a_2.COROUTINE_SUSPENDED;
        // Rethrows if the resume value carries a failure.
        kotlin.ResultKt.throwOnFailure(obj);
        SettingsMigration settingsMigration = this.repo.settingsMigration;
        SettingsMigrationTask task = new SettingsMigrationTask(settingsMigration, null);
        // Runs the task blocking; its numeric result is not used.
        ((Number) kotlinx.coroutines.BuildersKt.runBlocking(so.k_2.a, task)).intValue();
        return no.d0_2.a;
    }

    @Override
    public final kotlin.coroutines.Continuation i(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new CountScanCoroutine(this.repo, continuation2);
    }

    public CountScanCoroutine(SettingsRepo repo, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.repo = repo;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CountScanCoroutine coroutine = (CountScanCoroutine) i((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = no.d0_2.a;
        coroutine.k(unit);
        return unit;
    }
}
