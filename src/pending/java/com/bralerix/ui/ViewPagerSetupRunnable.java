/*
 * Resumes an ImageShowActivity's postponed enter transition, then registers a PageChangeListener
 * on its ViewPager.
 */
package com.bralerix.ui;

public final class ViewPagerSetupRunnable implements Runnable {
    public final ImageShowActivity activity;

    public ViewPagerSetupRunnable(ImageShowActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.supportStartPostponedEnterTransition();
        // The listener keeps this runnable as its owner so it can reach the activity.
        ImageShowActivity.getViewPager(activity).addOnPageChangeListener(new PageChangeListener(this));
    }
}
