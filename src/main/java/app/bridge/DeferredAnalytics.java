/*
 * Lets callers use analytics before any backend exists. The constructor hands the provider an
 * object wrapping this instance. The three queries read whatever delegate the AtomicReference
 * holds, and answer with the shared no-op logger or false while it is empty.
 */
package app.bridge;

import java.util.concurrent.atomic.AtomicReference;

import k8.q_2;

import r8.c0_2;

import v3.f_2;

public final class DeferredAnalytics implements AnalyticsBridge {
    public static final NoOpLogger noOpLogger = new NoOpLogger();
    public final h9.a_2<AnalyticsBridge> connectorProvider;
    /**
     * This is read on every query call without locking. While it is null, isReady and isLoggable
     * report false.
     */
    public final AtomicReference<AnalyticsBridge> delegate = new AtomicReference<>(null);

    public DeferredAnalytics(h9.a_2<AnalyticsBridge> connectorProvider) {
        this.connectorProvider = connectorProvider;
        ((q_2) connectorProvider).a(new n0.b_2(8, this));
    }

    // Falls back to a no-op logger while no delegate is set.
    @Override
    public final EventLogger getLogger(String name) {
        AnalyticsBridge connector = this.delegate.get();
        return connector == null ? noOpLogger : connector.getLogger(name);
    }

    @Override
    public final boolean isReady() {
        AnalyticsBridge connector = this.delegate.get();
        return connector != null && connector.isReady();
    }

    @Override
    public final boolean isLoggable(String name) {
        AnalyticsBridge connector = this.delegate.get();
        return connector != null && connector.isLoggable(name);
    }

    /**
     * Events skip the delegate: each one is packed with its four arguments and given to the
     * provider, so logging does not wait for a delegate to be set.
     */
    @Override
    public final void logEvent(String name, String message, long timestamp, c0_2 data) {
        ((q_2) this.connectorProvider).a(new f_2(name, message, timestamp, data));
    }

    /**
     * A single shared instance that getLogger returns while no delegate exists. It declares no
     * members of its own.
     */
    public static final class NoOpLogger implements EventLogger {
    }
}
