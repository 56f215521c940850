/*
 * Routes a thumbnail click to one of two store adapters, chosen by the kind code given at
 * construction. The thumb and its position are captured when the listener is created and are
 * passed unchanged to the adapter's onThumbClick.
 */
package app.store;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.ui.store.singlecategory.adapter.SingleCategoryAdapter;
import com.bralerix.ui.store.singlecategory.model.SingleCategoryThemeThumb;
import com.bralerix.ui.store.threedimen.adapter.ThreeDimenCategoryAdapter;
import com.bralerix.ui.store.threedimen.model.ThreeDimenThumb;

public final class CategoryThumbClickListener implements View.OnClickListener {

    public final Object currentThumb;
    /**
     * The position is fixed when the listener is built, not read again at click time.
     */
    public final int clickPosition;
    public final RecyclerView.Adapter adapter;

    /**
     * 0 selects SingleCategoryAdapter; every other value selects ThreeDimenCategoryAdapter.
     */
    public final int kind;

    public CategoryThumbClickListener(RecyclerView.Adapter category, Object thumb, int position, int k) {
        kind = k;
        adapter = category;
        currentThumb = thumb;
        clickPosition = position;
    }

    @Override
    public final void onClick(View view) {
        // Adapter and thumb types must match the kind. For example, kind 0 with a
        // ThreeDimenCategoryAdapter throws ClassCastException on click.
        switch (kind) {
            case 0:
                ((SingleCategoryAdapter) adapter).onThumbClick((SingleCategoryThemeThumb) currentThumb, clickPosition);
                break;
            default:
                ((ThreeDimenCategoryAdapter) adapter).onThumbClick((ThreeDimenThumb) currentThumb, clickPosition);
                break;
        }
    }
}
