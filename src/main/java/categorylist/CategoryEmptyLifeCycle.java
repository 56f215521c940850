/*
 * Wires the category page's empty-state layout into the fragment, so the fragment can later set
 * the message and hide the button.
 */
package categorylist;

import android.view.View;
import android.widget.TextView;

import com.bralerix.plugin.R;
import com.bralerix.ui.store.category.page.CategoryListFragment;
import com.bralerix.widget.EmptyLayout;

/** Hands the category page its empty-state views; the retry button loads the page again. */
public final class CategoryEmptyLifeCycle implements EmptyLayout.LifeCycle {

    public final CategoryListFragment fragment;

    public CategoryEmptyLifeCycle(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreate(View container) {
        // The fragment keeps these views, so onCreate must run before any empty message is shown.
        CategoryListFragment.setEmptyTitleTV(fragment, (TextView) container.findViewById(R.id.empty_title));
        TextView emptyBtn = container.findViewById(R.id.empty_btn);
        CategoryListFragment.setEmptyBtn(fragment, emptyBtn);
        // Retrying reruns the page's full data load.
        emptyBtn.setOnClickListener(v -> fragment.initData());
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onHide() {
    }
}
