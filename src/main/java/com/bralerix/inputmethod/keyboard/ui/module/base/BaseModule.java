/*
 * Base of every module. Subclasses build their view in onCreateView and report isShow, while the
 * other lifecycle hooks do nothing unless overridden. ModuleManager stores the returned view
 * through setView right after onCreateView, so getView is null before then.
 */
package com.bralerix.inputmethod.keyboard.ui.module.base;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * One panel of the keyboard window (the keys, the emoji board, …). The UIManager stacks modules per
 * window: it calls onCreate, onCreateView, then onResume; onPause and onDestroy when it removes them.
 */
public abstract class BaseModule {
    /** 0 the main window (keyboard container), 1 the extra window above it. */
    @Retention(RetentionPolicy.SOURCE)
    public @interface WindowMode {
        int MAIN = 0;
        int EXTRA = 1;
    }

    private View mView;

    /**
     * 0 is LaunchMode.STANDARD; subclasses may override it.
     */
    public int launchMode() {
        return 0;
    }

    public void onCreate(Intent intent) {
    }

    public abstract View onCreateView(ViewGroup parent);

    /**
     * Called on a module that already exists when it is pushed again.
     */
    public void onNewIntent(Intent intent) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public abstract boolean isShow();

    public View getView() {
        return mView;
    }

    public void setView(View view) {
        mView = view;
    }
}
