/*
 * Click listener shared by two adapters, which picks its route by type. Type 0 treats data and
 * holder as a button-effect item and an EffectItemViewHolder and goes through
 * ButtonEffectAdapter's tap handling. Every other type treats them as a KeyboardTheme and a
 * RecommendImgViewHolderNew for MenuThemeAdapter.
 */
package com.bralerix.tortaren.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quaberia.diy.theme.res.effect.ButtonEffectItem;
import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.tortaren.adapter.holder.EffectItemViewHolder;
import com.bralerix.ui.adapter.MenuThemeAdapter;
import com.bralerix.ui.adapter.holder.RecommendImgViewHolderNew;

public final class ItemClickListener implements View.OnClickListener {

    // 0: button effect item, any other value: menu theme item
    public final int type;
    public final RecyclerView.Adapter adapter;
    public final Object data;
    public final RecyclerView.ViewHolder holder;

    /**
     * adapter, data and holder must match the classes that type selects, or the casts in onClick
     * throw ClassCastException.
     */
    public ItemClickListener(RecyclerView.Adapter adapter, Object obj, RecyclerView.ViewHolder viewHolder, int type) {
        this.type = type;
        this.adapter = adapter;
        this.data = obj;
        this.holder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                ButtonEffectItem item = (ButtonEffectItem) this.data;
                EffectItemViewHolder effectHolder = (EffectItemViewHolder) this.holder;
                ButtonEffectAdapter.handleItemClick((ButtonEffectAdapter) adapter, item, effectHolder, view);
                return;
            }
            default: {
                KeyboardTheme theme = (KeyboardTheme) data;
                RecommendImgViewHolderNew themeHolder = (RecommendImgViewHolderNew) holder;
                MenuThemeAdapter.handleItemClick((MenuThemeAdapter) adapter, theme, themeHolder, view);
                return;
            }
        }
    }
}
