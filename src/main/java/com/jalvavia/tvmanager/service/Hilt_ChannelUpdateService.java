/*
 * Injects ChannelUpdateService through the service component before the Service's own onCreate
 * runs. a() supplies that component from a lazily built ServiceComponentManager, and onCreate
 * casts it to ChannelUpdateServiceInjector.
 */
package com.jalvavia.tvmanager.service;

import android.app.Service;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

/** Hilt base for ChannelUpdateService: injects it once, when it is created. */
public abstract class Hilt_ChannelUpdateService extends Service implements oe.b_2 {
    private volatile ServiceComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    @Override
    public void onCreate() {
        if (!injected) {
            injected = true;
            ((ChannelUpdateServiceInjector) a()).injectChannelUpdateService((ChannelUpdateService) this);
        }
        super.onCreate();
    }

    @Override
    public final Object a() {
        // Double-checked locking on a volatile field: at most one manager is built, even when
        // several threads call a() for the first time together.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
}
