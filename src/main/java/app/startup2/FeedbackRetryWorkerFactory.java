/*
 * Builds FeedbackRetryWorker instances for Hilt's worker factory. It passes WorkManager's context
 * and parameters along with a submitter and a store, taken from provider44 and provider45 of the
 * SwitchingProvider's component.
 */
package app.startup2;

import android.content.Context;

import androidx.work.WorkerParameters;

import app.feedback.FeedbackStore;
import app.feedback.FeedbackSubmitter;

import ee.evralor.components.reviewmodule.FeedbackRetryWorker;

/**
 * Factory for FeedbackRetryWorker.
 */
public final class FeedbackRetryWorkerFactory implements androidx.hilt.work.WorkerAssistedFactory {

    /** Source of the worker dependencies. */
    public final SwitchingProvider component;

    public FeedbackRetryWorkerFactory(SwitchingProvider component) {
        this.component = component;
    }

    @Override
    public final androidx.work.ListenableWorker create(Context context, WorkerParameters parameters) {
        // Every create call builds a new worker and calls get on both providers again.
        return new FeedbackRetryWorker(context, parameters,
            (FeedbackSubmitter)(Object)(component).component.provider44.get(),
            (FeedbackStore)(Object)(component).component.provider45.get());
    }
}
