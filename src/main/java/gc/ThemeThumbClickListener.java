/*
 * Binds one theme thumbnail and its list position to a click handler and forwards each click, with
 * the clicked view, to the adapter's onThumbClick. The position sent is the one captured when the
 * listener was built, not one read again at click time.
 */
package gc;

import android.view.View;

import androidx.annotation.NonNull;

import com.kika.kikaguide.moduleBussiness.theme.model.ThemeThumb;
import com.bralerix.ui.store.theme.adapter.CategoryThemesAdapter;

public final class ThemeThumbClickListener implements View.OnClickListener
{
    public final CategoryThemesAdapter adapter;
    public final ThemeThumb theme;
    public final int position;
    
    public ThemeThumbClickListener(final CategoryThemesAdapter adapter, final ThemeThumb theme, final int position) {
        this.adapter = adapter;
        this.theme = theme;
        this.position = position;
    }
    
    @Override
    public final void onClick(@NonNull final View view) {
        this.adapter.onThumbClick(view, this.theme, this.position);
    }
}
