/*
 * Receives an intent action and the name of the package it concerns.
 */
package com.bralerix.receiver;

public interface OnAPKChangedListener {
    void OnAPKChanged(String action, String packageName);
}
