/*
 * Wires the empty layout's views into the theme page when the layout creates them; onShow and
 * onHide do nothing.
 */
package themepage;

import android.view.View;
import android.widget.TextView;

import com.bralerix.plugin.R;
import com.bralerix.ui.store.theme.page.CategoryThemeNewFragment;
import com.bralerix.widget.EmptyLayout;

/** Hands the empty view's title and retry button to the theme page; retry loads the first page again. */
public final class EmptyLifeCycleListener implements EmptyLayout.LifeCycle {
    public final CategoryThemeNewFragment fragment;

    public EmptyLifeCycleListener(CategoryThemeNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreate(View view) {
        CategoryThemeNewFragment.setEmptyTitleTV(fragment, (TextView) view.findViewById(R.id.empty_title));
        CategoryThemeNewFragment.setEmptyBtn(fragment, (TextView) view.findViewById(R.id.empty_btn));
        CategoryThemeNewFragment.getEmptyBtn(fragment).setOnClickListener(v -> {
            EmptyLayout layout = CategoryThemeNewFragment.getEmptyLayout(fragment);
            // The content and the empty view are hidden and the progress is shown before the
            // fetch, so loading stays visible until the callback reports.
            layout.showContent(false);
            layout.showEmpty(false);
            layout.showProgress(true);
            // The page is reset to 1 before the fetch is started, so a retry begins again from the
            // first page.
            CategoryThemeNewFragment.setPage(fragment, 1);
            CategoryThemeNewFragment.callFetch(fragment);
        });
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }
}
