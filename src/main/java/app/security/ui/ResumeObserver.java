/*
 * Lifecycle observer that, on each ON_RESUME, checks whether the permission name held in
 * pendingUrl is now granted and, if so, hands it to onResume and clears both pending states. The
 * states are read at event time, so values set after registration are seen.
 */
package app.security.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;

import kotlin.jvm.functions.Function1;
import androidx.core.content.ContextCompat;

public final class ResumeObserver implements LifecycleEventObserver {
    public final MutableState pendingUrl;
    public final Context context;
    public final Function1 onResume;
    public final MutableState pendingFlag;

    public ResumeObserver(MutableState pendingUrl, Context context, Function1 onResume, MutableState pendingFlag) {
        this.pendingUrl = pendingUrl;
        this.context = context;
        this.onResume = onResume;
        this.pendingFlag = pendingFlag;
    }

    // On resume, a pending permission that has been granted is handed on and the pending state cleared.
    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            MutableState pending = this.pendingUrl;
            String str = (String) pending.getValue();
            // 0 is PackageManager.PERMISSION_GRANTED; a null name or a still-denied permission
            // leaves both states untouched, so the same check repeats on the next resume.
            if (str != null && ContextCompat.checkSelfPermission(this.context, str) == 0) {
                // onResume runs before the states are cleared, so it still sees the old pending
                // values if it reads them.
                this.onResume.invoke(str);
                pending.setValue(null);
                this.pendingFlag.setValue(Boolean.FALSE);
            }
        }
    }
}
