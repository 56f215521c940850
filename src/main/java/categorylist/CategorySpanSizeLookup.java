/*
 * Decides how many of the grid's two columns each row takes.
 */
package categorylist;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.ui.store.category.page.CategoryListFragment;

/** Category thumbs (view type 1) take one column of the two; colour-group rows take both. */
public final class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final CategoryListFragment fragment;

    public CategorySpanSizeLookup(CategoryListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // For example, position 3 with view type 1 gets span 1, so two thumbs sit side by side.
        // Any other type gets span 2.
        return CategoryListFragment.getAdapter(fragment).getItemViewType(position) == 1 ? 1 : 2;
    }
}
