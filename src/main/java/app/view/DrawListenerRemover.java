/*
 * Runs on global layout and removes the stored ViewDrawListener from the view's tree observer;
 * ViewDrawListener registers it on its first draw.
 */
package app.view;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Removes the {@link ViewDrawListener} on the next tree layout.
 */
public final class DrawListenerRemover implements ViewTreeObserver.OnGlobalLayoutListener {
	
	public final ViewDrawListener drawListener;
	public final View view;
	
	public DrawListenerRemover(ViewDrawListener drawListener, View view) {
		this.drawListener = drawListener;
		this.view = view;
	}
	
	@Override
	public final void onGlobalLayout() {
		// Asks the view for its observer at call time instead of keeping one, because a
		// ViewTreeObserver can stop being alive and be replaced.
		view.getViewTreeObserver().removeOnDrawListener(drawListener);
	}
}
