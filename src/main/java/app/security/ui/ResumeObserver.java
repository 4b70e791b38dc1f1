package app.security.ui;

import android.content.Context;

import androidx.compose.runtime.n1_2;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

import bp.l;
import r3.a_2;

public final class ResumeObserver implements LifecycleEventObserver {
    public final n1_2 pendingUrl;
    public final Context context;
    public final l onResume;
    public final n1_2 pendingFlag;

    public ResumeObserver(n1_2 pendingUrl, Context context, l onResume, n1_2 pendingFlag) {
        this.pendingUrl = pendingUrl;
        this.context = context;
        this.onResume = onResume;
        this.pendingFlag = pendingFlag;
    }

    // On resume, a pending permission that has been granted is handed on and the pending state cleared.
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            n1_2 pending = this.pendingUrl;
            String str = (String) pending.getValue();
            // A null value or a check result other than 0 leaves everything as is, so the same
            // value is checked again on the next resume.
            if (str != null && a_2.a(this.context, str) == 0) {
                // The callback runs before the pending value is cleared.
                this.onResume.invoke(str);
                pending.setValue(null);
                this.pendingFlag.setValue(Boolean.FALSE);
            }
        }
    }
}
