/*
 * Tells the category grid how many spans each item fills, chosen by the adapter's view type for
 * that position. Types 0, 2, 6 and 7 take two spans and type 1 takes one.
 */
package store.home.listeners;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bralerix.ui.store.home.page.CategoryHomeNewFragment;

public final class CategorySpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

    public final CategoryHomeNewFragment fragment;

    public CategorySpanSizeLookup(CategoryHomeNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getSpanSize(int position) {
        // The type is read from the fragment's adapter at call time, so it always reflects the
        // adapter's current data.
        int type = CategoryHomeNewFragment.getAdapter(fragment).getItemViewType(position);
        int span;
        switch (type) {
            case 0:
                span = 2;
                break;
            case 1:
                span = 1;
                break;
            case 2:
            case 6:
            case 7:
                span = 2;
                break;
            default:
                span = 0;
        }
        return span;
    }
}
