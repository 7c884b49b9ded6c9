/*
 * Contract for an analytics backend that hands out named loggers, reports readiness and logs
 * timestamped events.
 */
package app.bridge;

import r8.c0_2;

public interface AnalyticsBridge {
    public abstract EventLogger getLogger(String name);

    public abstract boolean isLoggable(String name);

    public abstract boolean isReady();

    public abstract void logEvent(String name, String message, long timestamp, c0_2 data);
}
