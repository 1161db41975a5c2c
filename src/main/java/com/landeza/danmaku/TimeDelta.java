/*
 * Tracks the absolute gap between successive time values: 1000 then 940 gives 60. lastValue starts
 * at 0, so the first update returns the time itself, and advance with a negative amount still
 * yields a positive delta.
 */
package com.landeza.danmaku;

public class TimeDelta {
    public long lastValue;
    private long delta;

    public long update(long time) {
        this.delta = Math.abs(time - this.lastValue);
        this.lastValue = time;
        return this.delta;
    }

    public long advance(long timeAdvanced) {
        return this.update(this.lastValue + timeAdvanced);
    }

    public long getDelta() {
        return this.delta;
    }
}
