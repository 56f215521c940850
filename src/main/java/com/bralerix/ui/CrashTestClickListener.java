/*
 * Clicking this option throws a NullPointerException out of the click handler, to test crash
 * handling.
 */
package com.bralerix.ui;

public final class CrashTestClickListener implements DeveloperOptionsActivity.OnOptionClickListener {
    @Override
    public void onClick(DeveloperOptionsItem item, int position) {
        //test crash
        throw new NullPointerException("Crash for test");
    }
}
