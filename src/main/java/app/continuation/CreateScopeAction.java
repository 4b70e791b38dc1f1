package app.continuation;

import app.settings2.SettingsMigration;
import app.settings2.SettingsMigrationTask;

import bp.p_2;

import kotlinx.coroutines.CoroutineScope;

import mp.j0_2;

import no.d0_2;

import qf.y1_2;

import so.e_2;

import uo.i_2;

/**
 * The 2 passed to the superclass matches invoke's two arguments.
 */
public final class CreateScopeAction extends i_2 implements p_2 {

    public final AvSettingsRepository owner;

    public CreateScopeAction(AvSettingsRepository owner, e_2 continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final e_2 i(Object value, e_2 continuation) {
        return new CreateScopeAction(owner, continuation);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each invoke works on a fresh instance from i that carries over only owner. invoke
        // returns the unit value whatever k returns.
        CreateScopeAction action = (CreateScopeAction) i((CoroutineScope) p1, (e_2) p2);
        d0_2 unit = d0_2.a;
        action.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        // Runs on the incoming result before any work; the result is otherwise ignored.
        y1_2.G(result);
        SettingsMigration scheduler = this.owner.scheduler;
        SettingsMigrationTask task = new SettingsMigrationTask(scheduler, null);
        // Blocks until the task finishes; its numeric result is not used.
        ((Number) j0_2.r(so.k_2.a, task)).intValue();
        return d0_2.a;
    }
}
