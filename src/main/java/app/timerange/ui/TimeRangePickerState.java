/*
 * The state a time-range picker exposes: thumb and track sizes, padding, width, centre, step
 * count, duration and offset. createSelection builds an a_2 from an offset, sizes, minutes per
 * step and a step limit.
 */
package app.timerange.ui;

import com.kako351.timerangepicker.TimeRangePickerOffset;

public interface TimeRangePickerState {
    com.kako351.timerangepicker.a_2 createSelection(TimeRangePickerOffset offset, float size, float trackHeight, float thumbRadius, long minutesPerStep, int maxStepsAllowed, float height, float width);
    float getCenterX();
    long getDuration();
    int getSteps();
    float getThumbRadius();
    float getTrackHeight();
    TimeRangePickerOffset getOffset();
    float getWidth();
    float getPadding();
}
