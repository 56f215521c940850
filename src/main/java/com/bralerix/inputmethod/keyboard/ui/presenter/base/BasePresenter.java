/*
 * Holds the bound view and module for subclasses, which react in onBind and onUnbind. bind sets
 * the fields before onBind runs, and unbind calls onUnbind before clearing them.
 */
package com.bralerix.inputmethod.keyboard.ui.presenter.base;

import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.module.base.BaseModule;

/** Drives one view of a module: bound to the view while the module's view exists. */
public abstract class BasePresenter {
    protected View mView;
    protected BaseModule mModule;

    public void bind(View view, BaseModule module) {
        mView = view;
        mModule = module;
        onBind();
    }

    /** Bound to a view with a model (not a module), as the function strip's entries are. */
    public void bind(View view, Object data) {
        // mModule keeps whatever it held before; only the view changes.
        mView = view;
        onBind();
    }

    public void unbind() {
        // onUnbind runs first so subclasses can still reach mView and mModule.
        onUnbind();
        mView = null;
        mModule = null;
    }

    protected void onBind() {
    }

    protected void onUnbind() {
    }
}
