/*
 * Triggers paging for the category grid while the user scrolls. If the adapter is not already
 * loading and few enough items remain past the last visible one, it shows the load-more footer and
 * requests the next page.
 */
package store.home.listeners;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.ui.store.home.page.CategoryHomeNewFragment;

public final class CategoryHomeNewFragmentHolder extends RecyclerView.OnScrollListener {
    public final CategoryHomeNewFragment fragment;

    public CategoryHomeNewFragmentHolder(CategoryHomeNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // The isLoading check keeps repeated scroll callbacks from starting a second page request
        // while one is pending.
        if (!CategoryHomeNewFragment.getAdapter(fragment).isLoading()) {
            int itemCount = CategoryHomeNewFragment.getRecyclerView(fragment).getLayoutManager().getItemCount();
            // Only grid layouts are checked, so a list using any other layout manager never loads
            // more.
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                GridLayoutManager layout = (GridLayoutManager) recyclerView.getLayoutManager();
                // Example: with 40 items, a last visible position of 37 and an offset of 3, 40 -
                // 37 = 3 <= 3, so loading begins.
                if (itemCount - layout.findLastVisibleItemPosition() <= CategoryHomeNewFragment.getOffset(fragment)) {
                    fragment.postDelay(() -> CategoryHomeNewFragment.getAdapter(fragment).showLoadMore(), 0L);
                    CategoryHomeNewFragment.runLoadMore(fragment);
                }
            }
        }
    }
}
