/*
 * Triggers paging of the theme page while the list scrolls, reading and changing the fragment's
 * state through its static accessors.
 */
package themepage;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.ui.store.home.adapter.HomeCategoryAdapter;
import com.bralerix.ui.store.theme.page.CategoryThemeNewFragment;

/** Asks for the next page once no more than the page's offset of items is left below the last visible one. */
public final class CategoryThemeNewFragmentHolder extends RecyclerView.OnScrollListener {
    public final CategoryThemeNewFragment fragment;

    public CategoryThemeNewFragmentHolder(CategoryThemeNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        HomeCategoryAdapter adapter = CategoryThemeNewFragment.getAdapter(fragment);
        // Stops here while a load is already running or when loading more is switched off, before
        // any layout work.
        if (adapter.isLoading() || !adapter.isEnableLoadMore()) return;
        if (!(recyclerView.getLayoutManager() instanceof GridLayoutManager)) return;
        GridLayoutManager layout = (GridLayoutManager) recyclerView.getLayoutManager();
        // With 40 items, the last visible item at 35 and an offset of 5, 40 - 35 = 5 triggers a
        // load. With no item visible the position is -1, so the gap is the item count plus one.
        if (layout.getItemCount() - layout.findLastVisibleItemPosition() <= CategoryThemeNewFragment.getOffset(fragment)) {
            adapter.showLoadMore();
            CategoryThemeNewFragment.callLoadMore(fragment);
        }
    }
}
