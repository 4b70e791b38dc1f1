/*
 * Replays a DbUtil.Content call for a NetworkAuditState with two captured callbacks and one
 * further captured value. invoke takes a Composer and an Integer, unboxes the Integer, ignores it
 * and forwards the captured fields.
 */
package app.ui.status;

import androidx.compose.runtime.Composer;

import security.network.audit.NetworkAuditState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.Modifier;

import no.d0_2;

import app.util5.DbUtil;

public final class ListLambda implements Function2 {
    public final NetworkAuditState model;
    public final Function0 onSelect;
    public final Function0 onDismiss;
    public final o_2    modifier;

    public ListLambda(NetworkAuditState model, Function0 onSelect, Function0 onDismiss, o_2 modifier, int flags) {
        this.model = model;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer $composer = (Composer)composerObject;
        ((Integer)changedObject).intValue();
        // The constructor does not keep its flags argument, so the changed value is built from 1
        // alone and is the same on every call.
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        Function0 onDismiss = this.onDismiss;
        o_2 modifier = this.modifier;
        DbUtil.Content(this.model, this.onSelect, onDismiss, modifier, $composer, $changed);
        return d0_2.a;
    }
}
