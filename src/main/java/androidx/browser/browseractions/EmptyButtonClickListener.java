/*
 * Click listener that acts only for kind 8; any other kind throws on click, not at construction.
 * For kind 8 the target must be an EmptyLayoutLifeCycle, whose fragment's empty layout switches to
 * progress before the category is fetched again with its theme key.
 */
package androidx.browser.browseractions;

import android.view.View;

import com.bralerix.ui.store.singlecategory.page.EmptyLayoutLifeCycle;
import com.bralerix.ui.store.singlecategory.page.SingleCategoryThemeListFragment;
import com.bralerix.widget.EmptyLayout;

/**
 * A click listener of the project's whose action depends on its kind. Kind 8: the retry button of
 * a store category's empty view shows progress and loads the category again.
 */
public final class EmptyButtonClickListener implements View.OnClickListener {
    private final Object mTarget;
    private final int mKind;

    public EmptyButtonClickListener(Object target, int kind) {
        mTarget = target;
        mKind = kind;
    }

    @Override
    public void onClick(View v) {
        if (mKind != 8) throw new IllegalStateException("No click action of kind " + mKind);
        SingleCategoryThemeListFragment fragment = ((EmptyLayoutLifeCycle) mTarget).fragment;
        EmptyLayout layout = SingleCategoryThemeListFragment.getEmptyLayout(fragment);
        // Content and empty views are hidden first, so only the progress view shows when the fetch
        // starts.
        layout.showContent(false);
        layout.showEmpty(false);
        layout.showProgress(true);
        SingleCategoryThemeListFragment.fetchInternalStatic(fragment, SingleCategoryThemeListFragment.getThemeKey(fragment));
    }
}
