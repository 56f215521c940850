/*
 * Uses the cursor selector's existing main view, from SelectorWindow.getInstance, as the panel
 * content instead of inflating a layout.
 */
package com.bralerix.menu.view.pop.imp;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.SelectorWindow;
import com.bralerix.menu.view.pop.Pop;

/** The cursor selector in the menu: arrows, select, cut/copy/paste and delete on the editor. */
public class SelectorPop extends Pop {
    @Override
    protected View onCreateView(Context context, ViewGroup container) {
        return SelectorWindow.getInstance(context).getMainView();
    }
}
