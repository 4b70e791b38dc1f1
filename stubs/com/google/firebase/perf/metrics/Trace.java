// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, not served by Maven Central): a
// trace that does nothing but keep its attributes, which getAttributes returns.
package com.google.firebase.perf.metrics;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final Map<String, String> attributes = new HashMap<>();

    public Trace(String name) {
    }

    public void start() {
    }

    public void stop() {
    }

    /**
     * Ignored in this stub, while Firebase Performance keeps the metric on the trace.
     */
    public void putMetric(String metricName, long value) {
    }

    public void putAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public Map<String, String> getAttributes() {
        return new HashMap<>(attributes);
    }
}
