/*
 * A single Function0 type stands for seven different actions, chosen by kind, and uses four
 * untyped capture slots whose meaning changes with kind. The constructors differ only in how they
 * fill the slots: the one taking an AvOnboardingViewModel fixes kind 2, and the other two take
 * kind from the caller. invoke casts each slot to the type its branch expects, so a wrong type
 * fails with ClassCastException when the action runs, not when it is built.
 */
package unnamed;

import app.analytics.AnalyticsUtil;

import android.content.Context;
import android.content.Intent;
import android.util.Patterns;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;
import androidx.work.impl.foreground.SystemForegroundService;

import app.breach2.BreachCheckViewModel;
import app.consent.AvOnboardingViewModel;
import app.consent.ConsentGrantHandler;
import app.gallery.ui.OpenUriAtIndexAction;
import app.junk.scan.ActionClickHandler;
import app.junk.scan.JunkScanViewModel;
import app.scan5.SelbeRixViewModel;
import app.scan5.ConsentCoroutine;
import app.scan5.SimpleScanScreenKt;
import app.util5.UtilHelpers;

import breach.CheckType;

import com.kako351.timerangepicker.Time;

import g2.c2_2;
import g2.i3_2;

import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import m8.h0_2;

import kotlinx.coroutines.BuildersKt;

import no.d0_2;

public final class MultiActionLambda implements kotlin.jvm.functions.Function0 {
    // Selects which of the captured actions runs on invoke
    public final int kind;
    /**
     * The field names do not describe what the fields hold. For example, $selectedDate holds an
     * i3_2 for kind 0, a Function0 for kind 1, a view model for kinds 2 and 3, a CoroutineScope
     * for kind 4 and the default branch, and a v8.o_2 for kind 5.
     */
    public final Object $action;
    public final Object $onClick;
    public final Object $selectedDate;
    public final Object $visible$delegate;

    public MultiActionLambda(MutableState consentState, MutableState dialogState, kotlin.jvm.functions.Function0 action, AvOnboardingViewModel viewModel) {
        this.kind = 2;
        this.$selectedDate = viewModel;
        this.$onClick = consentState;
        this.$action = action;
        this.$visible$delegate = dialogState;
    }

    /**
     * This constructor stores action in $visible$delegate and state in $onClick, while the next
     * one stores scanViewModel in $onClick and onDone in $visible$delegate. The branches read the
     * slots by field, not by parameter name.
     */
    public MultiActionLambda(Object job, Object condition, kotlin.jvm.functions.Function0 action, MutableState state, int kind) {
        this.kind = kind;
        this.$selectedDate = job;
        this.$action = condition;
        this.$visible$delegate = action;
        this.$onClick = state;
    }

    public MultiActionLambda(Object job, Object condition, Object scanViewModel, Object onDone, int kind) {
        this.kind = kind;
        this.$selectedDate = job;
        this.$action = condition;
        this.$onClick = scanViewModel;
        this.$visible$delegate = onDone;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    // Only a valid e-mail address starts the check, otherwise the error state is shown
                    Pattern pattern = Patterns.EMAIL_ADDRESS;
                    State emailState = (MutableState) this.$onClick;
                    // The state's value must be a String, and an empty string fails the pattern.
                    // On a failed match only $visible$delegate is set to true, and the check is
                    // skipped.
                    if (!pattern.matcher((String) emailState.getValue()).matches()) {
                        ((MutableState) this.$visible$delegate).setValue(Boolean.TRUE);
                    } else {
                        i3_2 keyboardController = (i3_2) this.$selectedDate;
                        // The i3_2 slot may be null. In that case the c2_2 call is skipped, but
                        // checkEmail still runs.
                        if (keyboardController != null) {
                            ((c2_2) keyboardController).a();
                        }
                        String email = (String) emailState.getValue();
                        CheckType checkType = CheckType.MANUAL;
                        ((BreachCheckViewModel) this.$action).checkEmail(email);
                    }
                    return d0_2.a;
                }
            case 1:
                {
                    ((kotlin.jvm.functions.Function0) this.$selectedDate).invoke();
                    // The Function0 in $selectedDate runs first. Then the result of a0 on each
                    // Time state is passed to the Function2 in $action as (start, end).
                    String start = ((Time) ((MutableState) this.$onClick).getValue()).a0();
                    String end = ((Time) ((MutableState) this.$visible$delegate).getValue()).a0();
                    ((kotlin.jvm.functions.Function2) this.$action).invoke(start, end);
                    return d0_2.a;
                }
            case 2:
                {
                    AvOnboardingViewModel viewModel = (AvOnboardingViewModel) this.$selectedDate;
                    // ConsentGrantHandler is launched on IO and not awaited, so the check below
                    // runs while that job may still be in progress.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), kotlinx.coroutines.CoroutineStart.DEFAULT, new ConsentGrantHandler(viewModel, null));
                    // If the state holds true, the captured action runs. Otherwise
                    // $visible$delegate is set to true. The Boolean is unboxed here, so a null
                    // value throws NullPointerException.
                    if ((Boolean) ((MutableState) this.$onClick).getValue()) {
                        ((kotlin.jvm.functions.Function0) this.$action).invoke();
                    } else {
                        Boolean shown = Boolean.TRUE;
                        ((MutableState) this.$visible$delegate).setValue(shown);
                    }
                    return d0_2.a;
                }
            case 3:
                {
                    // The consent flag is read before the launch, so ConsentCoroutine gets a fixed
                    // boolean. The event is logged and the Function0 runs right after the launch,
                    // without waiting for the coroutine.
                    boolean consent = SimpleScanScreenKt.isTrue((MutableState) this.$onClick);
                    SelbeRixViewModel viewModel = (SelbeRixViewModel) this.$selectedDate;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ConsentCoroutine(viewModel, consent, null));
                    ((AnalyticsUtil) this.$action).logEvent("av_scan_skipped_onboarding", null);
                    ((kotlin.jvm.functions.Function0) this.$visible$delegate).invoke();
                    return d0_2.a;
                }
            case 4:
                {
                    JunkScanViewModel viewModel = (JunkScanViewModel) this.$action;
                    kotlin.jvm.functions.Function0 onDone = (kotlin.jvm.functions.Function0) this.$visible$delegate;
                    MutableState state = (MutableState) this.$onClick;
                    ActionClickHandler handler = new ActionClickHandler(viewModel, onDone, state, null);
                    // Runs in the captured CoroutineScope with no extra context, so the handler's
                    // lifetime and dispatcher follow that scope rather than the view model's.
                    BuildersKt.launch((CoroutineScope) this.$selectedDate, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, handler);
                    return d0_2.a;
                }
            case 5:
                {
                    v8.o_2 foregroundUpdater = (v8.o_2) this.$selectedDate;
                    UUID uuid = (UUID) this.$action;
                    androidx.work.ForegroundInfo foregroundInfo = (androidx.work.ForegroundInfo) this.$onClick;
                    Context context = (Context) this.$visible$delegate;
                    // getClass() is called only so that a null slot fails here with
                    // NullPointerException.
                    foregroundUpdater.getClass();
                    String workSpecId = uuid.toString();
                    u8.p_2 workSpec = ((u8.v_2) foregroundUpdater.c).j(workSpecId);
                    // A missing spec, or one for which hi.b.a(b_3) is true, throws
                    // IllegalStateException before anything is sent.
                    if (workSpec == null || hi.b.a(workSpec.b_3)) {
                        throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                    }
                    m8.e_2 processor = foregroundUpdater.b;
                    // Under the processor's lock k, a wrapper found in g for this id is moved to
                    // f. The object from v8.k_2.a tagged ProcessorForegroundLck is created only if
                    // a is null and is then acquired. Finally, the intent built from the wrapper's
                    // generational id and the ForegroundInfo is sent with startForegroundService.
                    // If g has no such id, the block does nothing.
                    synchronized (processor.k) {
                        androidx.work.Logger.get().getClass();
                        h0_2 workerWrapper = (h0_2) processor.g.remove(workSpecId);
                        if (workerWrapper != null) {
                            if (processor.a == null) {
                                (processor.a = v8.k_2.a(processor.b, "ProcessorForegroundLck")).acquire();
                            }
                            processor.f.put(workSpecId, workerWrapper);
                            Intent intent = t8.a_2.b(processor.b, UtilHelpers.toGenerationalId(workerWrapper.a), foregroundInfo);
                            processor.b.startForegroundService(intent);
                        }
                    }
                    u8.h_2 generationalId = UtilHelpers.toGenerationalId(workSpec);
                    String action = t8.a_2.j;
                    // Whether or not the block above found a wrapper, an ACTION_NOTIFY intent
                    // carrying the notification id, foreground service type, notification, work
                    // spec id and generation is sent to SystemForegroundService.
                    Intent intent = new Intent(context, SystemForegroundService.class);
                    intent.setAction("ACTION_NOTIFY");
                    intent.putExtra("KEY_NOTIFICATION_ID", foregroundInfo.a);
                    intent.putExtra("KEY_FOREGROUND_SERVICE_TYPE", foregroundInfo.b);
                    intent.putExtra("KEY_NOTIFICATION", foregroundInfo.c);
                    intent.putExtra("KEY_WORKSPEC_ID", generationalId.a);
                    intent.putExtra("KEY_GENERATION", generationalId.b);
                    context.startService(intent);
                    // This branch returns null, while every other branch returns d0_2.a.
                    return null;
                }
            default:
                {
                    androidx.compose.foundation.pager.PagerState listState = (androidx.compose.foundation.pager.PagerState) this.$onClick;
                    kotlin.jvm.functions.Function1 onOpen = (kotlin.jvm.functions.Function1) this.$visible$delegate;
                    List items = (List) this.$action;
                    OpenUriAtIndexAction openAction = new OpenUriAtIndexAction(items, listState, onOpen, null);
                    // Launched in the captured CoroutineScope with the item list, pager state and
                    // open callback. invoke returns without waiting for the job.
                    BuildersKt.launch((CoroutineScope) this.$selectedDate, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, openAction);
                    return d0_2.a;
                }
        }
    }
}
