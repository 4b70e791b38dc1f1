/*
 * Suspend block that checks storage permissions and writes the outcome into Compose state. It sets
 * readDeniedState when read access is missing, and sets writeDeniedState when running below API 30
 * without legacy write access. It then stores the combined result in grantedState and calls
 * onGranted when that result is true. invoke runs the body on a copy made by i and always returns
 * Unit.
 */
package app.gallery.ui;

import android.content.Context;
import android.os.Build;

import androidx.compose.runtime.MutableState;

import app.permissions.StoragePermissions;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import kotlin.ResultKt;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PermissionCheckAction extends uo.i_2 implements Function2<Object, Object, Object> {

    public final Context context;
    public final MutableState grantedState;
    public final MutableState readDeniedState;
    public final MutableState writeDeniedState;
    public final Function0 onGranted;

    public PermissionCheckAction(Context context, MutableState grantedState, MutableState readDeniedState, MutableState writeDeniedState, Function0 onGranted, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.grantedState = grantedState;
        this.readDeniedState = readDeniedState;
        this.writeDeniedState = writeDeniedState;
        this.onGranted = onGranted;
    }

    @Override
    public final Continuation i(Object obj, Continuation continuation) {
        return new PermissionCheckAction(this.context, this.grantedState, this.readDeniedState, this.writeDeniedState, this.onGranted, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        PermissionCheckAction action = (PermissionCheckAction) i((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // k never suspends, so all the state updates are finished by the time invoke returns.
        action.k(unit);
        return unit;
    }

    @Override
    public final Object k(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Context context = this.context;
        MutableState grantedState = this.grantedState;
        Objects.toString(grantedState.getValue());
        // The denial flags are only ever set to true here; a later successful check leaves a flag
        // that was set earlier unchanged.
        if (!StoragePermissions.hasReadPermission(context)) {
            Boolean trueVal = true;
            this.readDeniedState.setValue(trueVal);
        }
        int sdk = Build.VERSION.SDK_INT;
        // The write permission only matters below API 30.
        boolean isLegacy = sdk < 30;
        boolean hasWrite = StoragePermissions.hasLegacyWritePermission(context);

        if (isLegacy && !hasWrite) {
            Boolean trueVal = true;
            this.writeDeniedState.setValue(trueVal);
        }

        // Read permission is queried again here rather than reused, and on API 30 and above write
        // permission is ignored. E.g. SDK 29 with read granted and legacy write missing sets
        // writeDeniedState and leaves granted false; SDK 33 with read granted gives true.
        boolean granted = StoragePermissions.hasReadPermission(context)
                && (sdk >= 30 || StoragePermissions.hasLegacyWritePermission(context));

        grantedState.setValue(granted);
        // Reads back the value that was just stored, so onGranted runs exactly when granted was
        // true.
        if (((Boolean) grantedState.getValue()).booleanValue()) {
            this.onGranted.invoke();
        }
        return Unit.INSTANCE;
    }
}
