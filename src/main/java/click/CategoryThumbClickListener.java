/*
 * Opens the category themes screen for the tapped thumb. It passes the key, the name, layout type
 * 18 and a source label.
 */
package click;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.ui.CategoryThemesActivity;
import com.bralerix.ui.store.category.adapter.CategoryListAdapter;
import com.bralerix.ui.store.category.model.CategoryThumb;

/** A tap on a category card opens that category's themes (layout type 18: a category). */
public final class CategoryThumbClickListener implements View.OnClickListener {

    public final RecyclerView.Adapter<?> adapter;
    public final CategoryThumb thumb;

    public CategoryThumbClickListener(RecyclerView.Adapter<?> adapter, CategoryThumb thumb) {
        this.adapter = adapter;
        this.thumb = thumb;
    }

    @Override
    public void onClick(View view) {
        // Thumbs without a key cannot open a category, so taps on them do nothing.
        if (thumb.getKey() == null) {
            return;
        }
        Context context = view.getContext();
        // The source comes from the list adapter when there is one. Any other adapter falls back
        // to "store_home".
        String source = adapter instanceof CategoryListAdapter
                ? CategoryListAdapter.getSource((CategoryListAdapter) adapter) : "store_home";
        context.startActivity(CategoryThemesActivity.newIntent(context, thumb.getKey(), thumb.getName(), 18, source));
    }
}
