package app.view;

import com.google.firebase.perf.metrics.Trace;
import com.google.firebase.perf.metrics.d_2;

/**
 * Record the frame counters from a {@link d_2}.
 */
public abstract class FrameMetricsRecorder {

	public final static fh.a_2 logger = fh.a_2.d();
	
	/**
	 * Record frame metrics.
	 *
	 * @param trace for this frame metrics
	 * @param frameMetrics to record
	 */
	public static void putFrameCounters(final Trace trace, d_2 frameMetrics) {
		// Only positive counts are written, so a zero counter leaves that metric absent from the
		// trace.
		if (frameMetrics.a > 0){
			trace.putMetric("_fr_tot", frameMetrics.a);
		}
		if (frameMetrics.b > 0) {
			trace.putMetric("_fr_slo", frameMetrics.b);
		}
		if (frameMetrics.c > 0) {
			trace.putMetric("_fr_fzn", frameMetrics.c);
		}
		String traceName = trace.d;
		logger.a();
    }
}
