package com.jalvavia.tvmanager.service;

/** What Hilt would generate as ChannelUpdateService_GeneratedInjector. */
public interface ChannelUpdateServiceInjector {
    void injectChannelUpdateService(ChannelUpdateService service);
}
