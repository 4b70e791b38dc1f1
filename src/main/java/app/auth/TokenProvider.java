/*
 * Starts a setup job on a separate executor when the provider is constructed and keeps its pending
 * task. a() chains two more steps onto that task, and both run on the main executor. tokenCache is
 * created once here and is later handed with each debug-token request in TokenTask.
 */
package app.auth;

import app.thumbnail.d0_2;

import androidx.lifecycle.o1_2;

import app.core.MultiTaskHandler;

import app.appcheck.j_2;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

import app.util6.h_2;

import unnamed.MiscUtils;

public final class TokenProvider implements ye.a_2 {
    public final hd.j_2 readyTask;
    public final Executor executor;
    public final Executor callbackExecutor;
    public final o1_2 lifecycleOwner;
    public final j_2 tokenCache;

    public TokenProvider(h_2 application, sg.b provider, Executor executor, Executor setupExecutor, Executor callbackExecutor) {
        Preconditions.h(application);
        this.lifecycleOwner = new o1_2(application);
        this.executor = executor;
        this.callbackExecutor = callbackExecutor;
        // The constructor only completes when provider.get() returns null. Any other value ends
        // the constructor with an exception.
        if (provider.get() != null) {
            MiscUtils.requireNull(provider.get());
            throw null;
        }
        this.tokenCache = new j_2();
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        // The setup job gets the completion source so it can complete readyTask later. readyTask
        // is read from the source's field a.
        setupExecutor.execute(new d0_2(application, 2, taskCompletionSource));
        this.readyTask = taskCompletionSource.a;
    }

    @Override
    public final Task a() {
        // Each call adds two steps to the same readyTask, so setup starts only once, in the
        // constructor, and is not repeated per call.
        return this.readyTask.o(this.executor, new MultiTaskHandler(1, this)).o(this.executor, new TaskDispatcher(0));
    }
}
