/*
 * A click listener that records an adapter, an item and its position when it is built, with the
 * action choosing which adapter's handler runs. Actions 0, 2 and the default pass all three plus
 * the clicked view to a static adapter helper. Action 1 toggles the pin state of a clipboard entry
 * through the adapter's window and then refreshes it.
 */
package com.quaberia.diy.theme.res.font;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaberia.diy.theme.res.font.model.DiyFontInfoItem;
import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.ClipBoardAdapter;
import com.bralerix.ikeyboarduirestruct.pageddragdropgrid.ClipBoardWindow;
import com.bralerix.model.app.ClipBoardItem;
import com.bralerix.subtype.SubtypeIME;
import com.bralerix.ui.adapter.SearchLanguageAdapter;
import com.bralerix.ui.store.foryou.adapter.ForyouCategoryAdapter;
import com.bralerix.ui.store.foryou.model.ForyouThumb;

// Shared item click listener for several adapters, chosen by action index.
public final class DiyFontClickListener implements View.OnClickListener {
    public final int action;
    public final RecyclerView.Adapter adapter;
    public final Object item;
    public final int position;

    /**
     * position is stored here and not read again at click time, so the handler gets the index the
     * item had when the listener was created.
     */
    public DiyFontClickListener(RecyclerView.Adapter adapter, Object item, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // The adapter and item are cast per action, and the default handles action 3 and any other
        // index.
        switch (this.action) {
            case 0:
                DiyFontAdapter.onItemClick((DiyFontAdapter) this.adapter, (DiyFontInfoItem) this.item, this.position, view);
                break;
            case 1:
                ClipBoardAdapter clipBoardAdapter = (ClipBoardAdapter) this.adapter;

                // The item's current pin state decides the direction: a pinned entry is unpinned
                // and any other entry is pinned, both by position.
                boolean top = ((ClipBoardItem) this.item).isTop();
                ClipBoardWindow clipBoardWindow = clipBoardAdapter.clipBoardWindow;
                if (top) {
                    ClipBoardWindow.unpinItem(clipBoardWindow, this.position);
                } else {
                    ClipBoardWindow.pinItem(clipBoardWindow, this.position);
                }

                // Runs after either branch, so the shown items reflect the changed pin state.
                ClipBoardWindow.refreshItems(clipBoardWindow);
                break;
            case 2:
                SearchLanguageAdapter.onLanguageClick((SearchLanguageAdapter) this.adapter, (SubtypeIME) this.item, this.position, view);
                break;
            default:
                ForyouCategoryAdapter.onThumbClick((ForyouCategoryAdapter) this.adapter, (ForyouThumb) this.item, this.position, view);
        }
    }
}
