package app.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.firebase.perf.metrics.a_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Schedule the task to be run when the view is drawn.
 */
public final class ViewDrawListener implements ViewTreeObserver.OnDrawListener {

	/**
	 * Register the task to be run when the view is drawn.
	 * @param view to wait for
	 * @param afterDrawTask post draw operation
	 */
	public static void register(View view, a_2 afterDrawTask) {
		final ViewDrawListener listener = new ViewDrawListener(view, afterDrawTask);
		view.getViewTreeObserver().addOnDrawListener(listener);
	}

	/**
	 * Main-looper handler, so the task runs on the UI thread ahead of messages already queued
	 * there.
	 */
	public final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Cleared on the first draw so the task runs only once.
	 */
	public final AtomicReference<View> viewRef;
	public final a_2 metricsTask;
	
	public ViewDrawListener(View view, a_2 afterDrawTask) {
		viewRef = new AtomicReference<>(view);
		metricsTask = afterDrawTask;
	}
	
	@Override
	public final void onDraw() {
		// Only the first draw gets the view; draws before removal find null and return at once.
		final View view = viewRef.getAndSet(null);
		if (view == null) {
			return;
		}
		// remove on next tree layout
		view.getViewTreeObserver().addOnGlobalLayoutListener(
				new DrawListenerRemover(this, view));
		// enqueue metrics task
		handler.postAtFrontOfQueue(metricsTask);
	}
}
