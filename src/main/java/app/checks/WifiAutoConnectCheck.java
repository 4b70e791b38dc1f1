/*
 * A coroutine body that looks for the Wi-Fi auto-connect issue and returns the list of issues it
 * finds. On API 29 and later it reads a global setting, and if that setting equals 1 it adds one
 * item built by the checker's resource provider. Any exception while reading is logged and
 * reported, and the list is still returned.
 */
package app.checks;

import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayList;

import kotlinx.coroutines.CoroutineScope;

import app.util5.ErrorReporter;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.ResultKt;

public final class WifiAutoConnectCheck extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SecurityCheckRunner checker;

    public WifiAutoConnectCheck(SecurityCheckRunner checker, Continuation completion) {
        super(2, completion);
        this.checker = checker;
    }

    @Override
    public final Continuation create(Object result, Continuation completion) {
        // Each launch gets a fresh instance tied to the same checker, so the issue list is never
        // shared between runs.
        return new WifiAutoConnectCheck(this.checker, completion);
    }

    @Override
    public final Object invoke(Object a, Object b) {
        // The scope argument is cast but not otherwise used; the body starts with Unit as its
        // input.
        return ((WifiAutoConnectCheck) create((CoroutineScope) a, (Continuation) b)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        SecurityCheckRunner checker = this.checker;
        // If the value passed in carries a failure, this rethrows it before any work is done.
        ResultKt.throwOnFailure(result);
        ArrayList issues = new ArrayList<>();

        // On API 28 or lower no check runs, so the result is an empty list.
        if (Build.VERSION.SDK_INT >= 29) {
            try {
                // The default of 0 covers a missing setting, so when the key is absent no issue is
                // added.
                int autoConnect = Settings.Global.getInt(
                        checker.getContext().getContentResolver(),
                        "wifi_networks_available_notification_on",
                        0);
                // Only the exact value 1 counts; 0 or any other number leaves the list empty.
                if (autoConnect == 1) {
                    issues.add(checker.getResourceProvider().buildWifiNotificationItem());
                }
            } catch (Exception e) {
                ErrorReporter.report(Log.e("SecurityCheckerUtils", "Error checking auto-connect setting", e));
            }
        }

        // The list holds either zero items or one.
        return issues;
    }
}
