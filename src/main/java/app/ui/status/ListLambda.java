package app.ui.status;

import androidx.compose.runtime.Composer;

import security.network.audit.NetworkAuditState;

import bp.a_2;
import bp.p_2;

import androidx.compose.ui.Modifier;

import no.d0_2;

import app.util5.DbUtil;

public final class ListLambda implements p_2 {
    public final NetworkAuditState model;
    public final a_2 onSelect;
    public final a_2 onDismiss;
    public final o_2    modifier;

    public ListLambda(NetworkAuditState model, a_2 onSelect, a_2 onDismiss, o_2 modifier, int flags) {
        this.model = model;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer $composer = (Composer)composerObject;
        ((Integer)changedObject).intValue();
        int $changed = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1);
        a_2 onDismiss = this.onDismiss;
        o_2 modifier = this.modifier;
        DbUtil.Content(this.model, this.onSelect, onDismiss, modifier, $composer, $changed);
        return d0_2.a;
    }
}
