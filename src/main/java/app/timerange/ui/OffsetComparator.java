/*
 * Orders c_2 elements by comparing their c fields with ValueComparisons.compareValues. Elements of
 * any other type fail the cast.
 */
package app.timerange.ui;

import comparisons.ValueComparisons;

import java.util.Comparator;

public final class OffsetComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ValueComparisons.compareValues(((com.kako351.timerangepicker.c_2) first).c, ((com.kako351.timerangepicker.c_2) second).c);
    }
}
