/*
 * Keeps two parallel lists, filled by chained add calls, with a view id and a presenter at the
 * same index. bind walks the lists in order and resolves each id against the root. unbind releases
 * every presenter in the same order.
 */
package com.bralerix.inputmethod.keyboard.ui.presenter.base;

import android.view.View;

import com.bralerix.inputmethod.keyboard.ui.module.base.BaseModule;

import java.util.ArrayList;
import java.util.List;

/** Binds several presenters at once, each to the root view or to a child of it found by id. */
public class GroupPresenter {
    private final View mRoot;
    private final List<Integer> mIds = new ArrayList<>();
    private final List<BasePresenter> mPresenters = new ArrayList<>();

    public GroupPresenter(View root) {
        mRoot = root;
    }

    /** A presenter of the root view itself. */
    public GroupPresenter add(BasePresenter presenter) {
        // View.NO_ID stands for the root itself.
        return add(View.NO_ID, presenter);
    }

    public GroupPresenter add(int viewId, BasePresenter presenter) {
        mIds.add(viewId);
        mPresenters.add(presenter);
        return this;
    }

    public GroupPresenter bind(BaseModule module) {
        for (int i = 0; i < mPresenters.size(); i++) {
            int id = mIds.get(i);
            // findViewById returns null when the id is not under the root, and the presenter is
            // then bound to null.
            mPresenters.get(i).bind(id == View.NO_ID ? mRoot : mRoot.findViewById(id), module);
        }
        return this;
    }

    /** Binds each presenter to its view with the same model. */
    public GroupPresenter bind(Object data) {
        for (int i = 0; i < mPresenters.size(); i++) {
            int id = mIds.get(i);
            mPresenters.get(i).bind(id == View.NO_ID ? mRoot : mRoot.findViewById(id), data);
        }
        return this;
    }

    /**
     * Presenters stay in the lists, so the group can be bound again later.
     */
    public void unbind() {
        for (BasePresenter presenter : mPresenters) {
            presenter.unbind();
        }
    }
}
