package app.view;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

import com.google.firebase.perf.metrics.a_2;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Schedule the task to be run when the view's layout information is set.
 */
public final class ViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	/**
	 * Register the tasks to run before the first draw.
	 * @param view to wait for
	 * @param preDrawTask task to run after the view was laid out
	 * @param afterDrawTask task to run after the view is drawn
	 */
	public static void register(View view, a_2 preDrawTask, a_2 afterDrawTask) {
		final ViewPreDrawListener listener = new ViewPreDrawListener(view, preDrawTask,
				afterDrawTask);
		view.getViewTreeObserver().addOnPreDrawListener(listener);
	}

	public final Handler handler = new Handler(Looper.getMainLooper());
	// cleared on the first pre-draw so the tasks run only once
	public final AtomicReference<View> viewRef;
	public final a_2 preDrawTask;
	/**
	 * Holds the afterDrawTask passed to register.
	 */
	public final a_2 frontTask;
	
	public ViewPreDrawListener(View view, a_2 preDrawTask, a_2 frontTask) {
		viewRef = new AtomicReference<>(view);
		this.preDrawTask = preDrawTask;
		this.frontTask = frontTask;
	}
	
	@Override
	public final boolean onPreDraw() {
		// Only the first pre-draw gets the view; repeats still return true so drawing is never
		// cancelled.
		final View view = viewRef.getAndSet(null);
		if (view == null) {
			return true;
		}
		// remove this listener
		view.getViewTreeObserver().removeOnPreDrawListener(this);
		// enqueue metrics task
		handler.post(preDrawTask);
		// Front of queue means frontTask runs before preDrawTask, although preDrawTask was posted
		// first.
		handler.postAtFrontOfQueue(frontTask);
		// True lets this frame draw.
		return true;
	}
}
