/*
 * Abstract base for download listeners: start and cancel are optional no-ops, while success and
 * failure must be implemented and receive the item.
 */
package com.bralerix.tortaren.net;

/**
 * Listener of a resource download of the old theme creator (button styles, button effects): told
 * when it starts, and at its end whether it succeeded, failed or was cancelled, with the item.
 */
public abstract class CustomDownloadListener {
    public void onStart() {
    }

    public abstract void onSuccess(Object item);

    public abstract void onFailed(Object item);

    public void onCancel(Object tag) {
    }
}
