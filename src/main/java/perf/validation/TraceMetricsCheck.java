/*
 * Accepts trace metrics only when they are enabled and carry some content: a counter, an
 * attribute, or subtraces whose trace is valid. Disabled metrics are rejected whatever they hold.
 */
package perf.validation;

import metrics.TraceMetrics;

public final class
TraceMetricsCheck extends Validator {
    public final TraceMetrics emptyStateOption;

    public TraceMetricsCheck(TraceMetrics traceMetrics) {
        this.emptyStateOption = traceMetrics;
    }

    @Override
    public final boolean isValid() {
        TraceMetrics traceMetrics = this.emptyStateOption;
        if (!traceMetrics.isEnabled()) {
            return false;
        }
        return traceMetrics.getCounterCount() > 0 ||
                traceMetrics.getAttributeCount() > 0 ||
                (traceMetrics.hasSubtraces() && traceMetrics.getTrace().isValid());
    }
}
