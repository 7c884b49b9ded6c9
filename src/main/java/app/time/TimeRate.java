/*
 * Stores a rate as an amount per span of a time unit and converts it to an amount per second.
 */
package app.time;

import java.util.concurrent.TimeUnit;

public final class TimeRate {

    public long amount;
    public long per;
    public TimeUnit unit;

    public TimeRate(long amount, long per, TimeUnit unit) {
        this.amount = amount;
        this.per = per;
        this.unit = unit;
    }

    /**
     * For sub-second units, the amount per unit is scaled by how many units fit in a second, so 5
     * per 10 ms gives 0.5 × 1000 = 500. Other units first turn the span into whole seconds through
     * toSeconds.
     */
    public final double perSecond() {
        TimeUnit timeUnit =  TimeUnit.SECONDS;
        switch (unit) {
            case NANOSECONDS:
                return ((double) this.amount / this.per) * timeUnit.toNanos(1L);
            case MICROSECONDS:
                return ((double) this.amount / this.per) * timeUnit.toMicros(1L);
            case MILLISECONDS:
                return ((double) this.amount / this.per) * timeUnit.toMillis(1L);
            default:
                return ((double) this.amount) / unit.toSeconds(this.per);
        }
    }
}
