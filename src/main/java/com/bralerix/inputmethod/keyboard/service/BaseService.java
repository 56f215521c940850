/*
 * Two hooks that every keyboard service implements; either may be left empty when a service needs
 * no setup.
 */
package com.bralerix.inputmethod.keyboard.service;

/**
 * A keyboard service kept by {@link com.bralerix.inputmethod.keyboard.service.manager.ServiceManager}:
 * {@code init} runs when it is created, {@code lazy} afterwards on the service thread to warm its
 * caches.
 */
public interface BaseService {
    void init();

    void lazy();
}
