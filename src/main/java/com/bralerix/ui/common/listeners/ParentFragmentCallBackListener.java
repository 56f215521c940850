package com.bralerix.ui.common.listeners;

/** What a page inside a pager asks of the fragment that hosts the pager. */
public interface ParentFragmentCallBackListener {
    /** The pager page currently selected. */
    int getSelectPosition();
}
