package com.bralerix.ui;

import androidx.fragment.app.Fragment;

/**
 * Common fragment base: the page name used in reports and a callback when the page becomes
 * visible to the user (resumed, not hidden and, inside an old-style pager, the current page).
 */
public abstract class BaseFragment extends Fragment {

    /** The name this page is reported under. */
    public String getPageName() {
        return getClass().getSimpleName();
    }

    /** Called each time the page becomes visible to the user. */
    public void onFragmentVisible() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (getUserVisibleHint() && !isHidden()) {
            onFragmentVisible();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setUserVisibleHint(boolean isVisibleToUser) {
        boolean wasVisible = getUserVisibleHint();
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && !wasVisible && isResumed() && !isHidden()) {
            onFragmentVisible();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed() && getUserVisibleHint()) {
            onFragmentVisible();
        }
    }
}
