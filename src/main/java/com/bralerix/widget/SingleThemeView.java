/*
 * Inflates its bound layout into this frame and keeps the bound views in fields for subclasses. A
 * subclass turns a cell into an action tile through setAddDiyStyle or setAddDownloadStyle, which
 * share setCreateStyle to clear the theme content and label the tile.
 */
package com.bralerix.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bralerix.plugin.R;
import com.bralerix.plugin.databinding.ViewThemeSingleBinding;

/**
 * A theme grid cell (view_theme_single): preview image, selected mark, edit and delete buttons,
 * and the "create" content that a DIY or download tile shows instead of a preview.
 */
public class SingleThemeView extends FrameLayout {

    /**
     * Inflated with attachToParent true, so the layout's root is already a child of this frame;
     * the fields below are shortcuts into it.
     */
    protected final ViewThemeSingleBinding binding;
    protected final ImageView mImageView;
    protected final View mSelected;
    protected final View mLlCreateDiy;
    protected final View mEditButtonAction;
    protected final View mDeleteButtonAction;

    public SingleThemeView(Context context) {
        this(context, null);
    }

    public SingleThemeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleThemeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        binding = ViewThemeSingleBinding.inflate(LayoutInflater.from(context), this, true);
        mImageView = binding.imageView;
        mSelected = binding.selected;
        mLlCreateDiy = binding.llCreateDiy;
        mEditButtonAction = binding.editButtonAction;
        mDeleteButtonAction = binding.deleteButtonAction;
    }

    /** The tile that opens the DIY theme creator. */
    protected void setAddDiyStyle() {
        setCreateStyle(R.string.diy);
    }

    /** The tile that opens the theme store to download more. */
    protected void setAddDownloadStyle() {
        setCreateStyle(R.string.download);
    }

    private void setCreateStyle(int textRes) {
        // Removes any preview image so none stays behind, and hides the selection mark and both
        // buttons, which have no use on an action tile.
        mImageView.setImageDrawable(null);
        mSelected.setVisibility(View.GONE);
        mEditButtonAction.setVisibility(View.GONE);
        mDeleteButtonAction.setVisibility(View.GONE);
        binding.ivDiyAction.setVisibility(View.VISIBLE);
        // textRes is a string resource id, so setText resolves it here.
        binding.tvDiyDescContent.setText(textRes);
    }
}
