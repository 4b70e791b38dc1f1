/*
 * Immutable holder for two long values and the TimeUnit they are expressed in; no checks are made
 * on sign or null.
 */
package app.view;

import java.util.concurrent.TimeUnit;

public final class Timing {

	public final long initialDelay;
	public final long period;
	public final TimeUnit unit;
	
	public Timing(long initialDelay, long period, TimeUnit unit) {
		this.initialDelay = initialDelay;
		this.period = period;
		this.unit = unit;
	}
}
