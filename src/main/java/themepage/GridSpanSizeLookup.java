/*
 * Span sizes for the theme page's two-column grid, looked up for each position from the fragment's
 * adapter.
 */
package themepage;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.ui.store.home.adapter.HomeCategoryAdapter;
import com.bralerix.ui.store.theme.page.CategoryThemeNewFragment;

/** Theme thumbnails take one of the two columns; titles, rows and the load-more cell the whole width. */
public final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final CategoryThemeNewFragment fragment;

    public GridSpanSizeLookup(CategoryThemeNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        int type = CategoryThemeNewFragment.getAdapter(fragment).getItemViewType(position);
        // Assumes a span count of 2: a thumbnail fills half a row and any other type fills the
        // whole row, so two thumbnails sit side by side.
        return type == HomeCategoryAdapter.THEME_THUMB ? 1 : 2;
    }
}
