/*
 * Validates a trace tree that has at most two levels: the root at depth 0 and its direct children
 * at depth 1. isValid first runs validateTrace over names, durations, completion and attributes.
 * Only when the root or a direct child reports a positive count does it also run
 * validateAttributes over the counters. Both recursions stop at the first failure.
 */
package perf.validation;

import app.core2.Logger;

import constants.Constants;

import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import metrics.TraceNode;

public final class TraceValidator extends Validator {
    public static final Logger logger = Logger.getInstance();
    public final TraceNode node;

    public TraceValidator(TraceNode traceNode) {
        this.node = traceNode;
    }

    /**
     * Requires every counter key to be non-null and, once trimmed, non-empty and at most 100
     * characters. Every value must be non-null. The same rules apply to each child. A null node
     * returns false without logging, unlike validateTrace.
     */
    public static boolean validateAttributes(TraceNode traceNode, int depth) {
        if (traceNode == null) {
            return false;
        }
        Logger logger2 = logger;
        // A grandchild would arrive at depth 2, so any tree deeper than a root plus its children
        // fails.
        if (depth > 1) {
            logger2.logFailure();
            return false;
        }
        for (Map.Entry<String, Long> entry : traceNode.getCounters().entrySet()) {
            if (entry.getKey() != null) {
                String trim = entry.getKey().trim();
                if (trim.isEmpty()) {
                    logger2.logFailure();
                } else {
                    if (trim.length() <= 100) {
                        if (entry.getValue() != null) {
                            continue;
                        }
                        Objects.toString(entry.getValue());
                        logger2.logFailure();
                        return false;
                    }
                    logger2.logFailure();
                }
            }
            // A null, blank or over-long key ends up here. Blank and over-long keys were already
            // logged above, so they are logged twice.
            entry.getKey();
            logger2.logFailure();
            return false;
        }
        Iterator<TraceNode> it = traceNode.getChildren().iterator();
        while (it.hasNext()) {
            if (!validateAttributes(it.next(), depth + 1)) {
                return false;
            }
        }
        return true;
    }

    /**
     * The name must be 1 to 100 characters after trimming. For example, "  load  " trims to 4
     * characters and passes, while "   " fails. The duration must be positive and the node must be
     * complete.
     */
    public static boolean validateTrace(TraceNode traceNode, int depth) {
        Logger logger2 = logger;
        if (traceNode == null) {
            logger2.logFailure();
            return false;
        }
        if (depth > 1) {
            logger2.logFailure();
            return false;
        }
        String name = traceNode.getName();
        if (name == null || name.trim().isEmpty() || name.trim().length() > 100) {
            logger2.logFailure();
            return false;
        }
        if (traceNode.getDurationMicros() <= 0) {
            logger2.logFailure();
            return false;
        }
        if (!traceNode.isComplete()) {
            logger2.logFailure();
            return false;
        }
        // A name starting with "_st_" also needs the counter named by Constants.getCounterName(4)
        // with a value above 0. A missing counter or a value of 0 fails.
        if (traceNode.getName().startsWith("_st_")) {
            Long count = traceNode.getCounters().get(Constants.getCounterName(4));
            if (count == null || count.compareTo(0L) <= 0) {
                logger2.logFailure();
                return false;
            }
        }
        // Children are checked before this node's attributes, so a bad child fails the trace
        // without the attributes being looked at.
        Iterator<TraceNode> it = traceNode.getChildren().iterator();
        while (it.hasNext()) {
            if (!validateTrace(it.next(), depth + 1)) {
                return false;
            }
        }
        for (Map.Entry<String, String> entry : traceNode.getAttributes().entrySet()) {
            try {
                // validateAttribute reports a bad key or value by throwing
                // IllegalArgumentException. The first such pair fails the whole trace.
                Validator.validateAttribute(entry.getKey(), entry.getValue());
            } catch (IllegalArgumentException e) {
                e.getLocalizedMessage();
                logger2.logFailure();
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean isValid() {
        TraceNode traceNode = this.node;
        boolean valid = validateTrace(traceNode, 0);
        Logger logger2 = logger;
        if (!valid) {
            traceNode.getName();
            logger2.logFailure();
            return false;
        }
        // Counters are only checked when the trace or one of its children has a count
        if (traceNode.getCount() <= 0) {
            Iterator<TraceNode> it = traceNode.getChildren().iterator();
            // Returns true if every direct child has a count of 0 or less. For example, with a
            // root count of 0 and children counting 0 and 3, the child with 3 ends the loop and
            // the counters are validated.
            do {
                if (!it.hasNext()) {
                    return true;
                }
            } while (it.next().getCount() <= 0);
        }
        if (!validateAttributes(traceNode, 0)) {
            logger2.logFailure();
            return false;
        }
        return true;
    }
}
