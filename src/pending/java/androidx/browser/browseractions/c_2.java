/*
 * Fills the browser-actions menu list, with each row showing an item's title and icon. Rows are
 * inflated once and reused through a b_2 holder stored as the view tag. An icon comes from a
 * resource id, or else from a Uri loaded in the background. For Uri icons, an a_2 task 0 listener
 * sets the bitmap only if the row still shows the same title.
 */
package androidx.browser.browseractions;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.browser.R;
import androidx.core.content.res.ResourcesCompat;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.ArrayList;

/**
 * The adapter that populates menu items for the Browser Actions custom tabs UI.
 */
public final class c_2 extends BaseAdapter {
    public final Context c;
    public final ArrayList b;

    public c_2(Context context, ArrayList arrayList) {
        this.b = arrayList;
        this.c = context;
    }

    @Override
    public final int getCount() {
        return this.b.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int i) {
        return this.b.get(i);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // The position is used as the id, so ids do not stay with an item when the list changes.
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View convertView, ViewGroup parent) {
        b_2 viewHolder;
        BrowserActionItem item = (BrowserActionItem) this.b.get(i);
        Context ctx = this.c;
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.browser_actions_context_menu_row, null);
            ImageView icon = (ImageView) convertView.findViewById(R.id.browser_actions_menu_item_icon);
            TextView textView = (TextView) convertView.findViewById(R.id.browser_actions_menu_item_text);
            // Both views are required. A layout missing either one fails here instead of later on
            // a null view.
            if (icon == null || textView == null) {
                throw new IllegalStateException("Browser Actions fallback UI does not contain necessary Views.");
            }
            viewHolder = new b_2(icon, textView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (b_2) convertView.getTag();
        }
        String title = item.getTitle();
        viewHolder.b.setText(title);
        int iconId = item.getIconId();
        ImageView imageView = viewHolder.a;
        // A nonzero resource id takes priority over a Uri; 0 means the item has no resource icon.
        if (iconId != 0) {
            imageView.setImageDrawable(ResourcesCompat.getDrawable(ctx.getResources(), item.getIconId(), null));
            return convertView;
        } else if (item.getIconUri() != null) {
            ListenableFuture<Bitmap> loadBitmap = BrowserServiceFileProvider.loadBitmap(ctx.getContentResolver(), item.getIconUri());
            // The title is passed so that the listener can detect a row recycled for another item
            // before the bitmap arrives.
            loadBitmap.addListener(
                  new a_2(title, viewHolder, 0, loadBitmap),
                  new concurrent.ThemeActivityCallback(2));
            return convertView;
        } else {
            // With no icon source, the image is cleared so that a reused row does not keep the
            // previous item's icon.
            imageView.setImageBitmap(null);
            imageView.setVisibility(4);
            return convertView;
        }
    }
}
