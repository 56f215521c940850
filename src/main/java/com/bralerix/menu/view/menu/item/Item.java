/*
 * Subclasses supply the view and the tap action. onShow is an empty hook they may override, and
 * the title is fixed at construction.
 */
package com.bralerix.menu.view.menu.item;

import android.view.LayoutInflater;
import android.view.View;

/** One item of the keyboard menu: it makes its view, is told when shown, and runs its action on a tap. */
public abstract class Item {
    protected final String mTitle;

    protected Item(String title) {
        mTitle = title;
    }

    public String getTitle() {
        return mTitle;
    }

    public abstract View onInitView(LayoutInflater inflater);

    public void onShow() {
    }

    public abstract void onClick();
}
