/*
 * Holds the views of one cell in the online font grid, inflated from home_item_font. The
 * constructor looks up each child view once and stores it in a public field for the adapter to
 * fill. bind only adjusts the padding of the content frame according to the cell's position.
 */
package com.bralerix.font.ui.adapter.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bralerix.plugin.R;
import com.bralerix.ui.store.StoreKt;
import com.xinmei365.fontsdk.bean.Font;

public class FontOnlineViewHolder extends RecyclerView.ViewHolder {
    private ViewGroup mContainer;

    public AppCompatTextView textFontPreview;
    public AppCompatImageView imageFontPreview;
    public View imageFontSelect;

    public AppCompatImageButton actionDownload;
    public AppCompatTextView textProgress, textFontName;
    public FrameLayout flAction;
    private FrameLayout flContent;
    /**
     * Font shown in this cell, assigned by the adapter; the holder itself never reads it.
     */
    public Font font;


    public FontOnlineViewHolder(View itemView) {
        super(itemView);
        flContent = (FrameLayout) itemView.findViewById(R.id.fl_font_content);
        flAction = (FrameLayout) itemView.findViewById(R.id.layout_action);
        mContainer = (ViewGroup) itemView.findViewById(R.id.card_view);
        textFontName = (AppCompatTextView) itemView.findViewById(R.id.text_name);
        imageFontPreview = (AppCompatImageView) itemView.findViewById(R.id.image_font_preview);
        textFontPreview = (AppCompatTextView) itemView.findViewById(R.id.text_font_preview);
        actionDownload = (AppCompatImageButton) itemView.findViewById(R.id.action_download);
        textProgress = (AppCompatTextView) itemView.findViewById(R.id.text_progress);
        imageFontSelect = itemView.findViewById(R.id.iv_font_select);
    }

    public static FontOnlineViewHolder create(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.home_item_font, parent, false);
        return new FontOnlineViewHolder(view);
    }

    /**
     * The left/right flag comes from the cell's column: the first column of each row is treated
     * as left.
     */
    public void bind(int position, int spanCount) {
        // spanCount must be positive, because 0 would throw on the modulo. With spanCount 3,
        // positions 0, 3 and 6 count as left.
        boolean isLeftPosition = position % spanCount == 0;
        StoreKt.setRoundViewPaddingForPositionType(position, isLeftPosition, flContent);
    }
}
