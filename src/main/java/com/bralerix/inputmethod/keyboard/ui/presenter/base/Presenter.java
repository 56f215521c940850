/*
 * Minimal view driver, separate from BasePresenter. setView returns this so a call can chain into
 * bind, and unBind does nothing unless overridden.
 */
package com.bralerix.inputmethod.keyboard.ui.presenter.base;

import android.view.View;

/** Drives one view: set the view, bind with the data the presenter needs, unbind when the view goes. */
public abstract class Presenter {
    protected View view;

    public Presenter setView(View view) {
        this.view = view;
        return this;
    }

    public abstract void bind(Object object);

    public void unBind() {
    }
}
