/*
 * Base of the function-strip entries. bind(View, Object) stores the view, wraps it in a fresh
 * ViewQuery and hands the model to the subclass's bind(EntryModel), where each entry attaches its
 * tap action.
 */
package com.bralerix.inputmethod.keyboard.ui.presenter.function;

import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.model.EntryModel;
import com.bralerix.inputmethod.keyboard.ui.presenter.base.BasePresenter;

/** Drives one entry of the function strip: bound to the entry's view with its model; a tap runs the entry. */
public abstract class EntryBasePresenter extends BasePresenter {
    /** Sets listeners on the bound entry view. */
    public static final class ViewQuery {
        private final View mView;

        ViewQuery(View view) {
            mView = view;
        }

        public ViewQuery clicked(View.OnClickListener listener) {
            mView.setOnClickListener(listener);
            return this;
        }
    }

    protected ViewQuery aQuery;

    @Override
    public void bind(View view, Object data) {
        // This override does not call onBind; the subclass's bind(EntryModel) takes its place.
        // data must be an EntryModel, or the cast fails.
        mView = view;
        aQuery = new ViewQuery(view);
        bind((EntryModel) data);
    }

    public abstract void bind(EntryModel model);
}
