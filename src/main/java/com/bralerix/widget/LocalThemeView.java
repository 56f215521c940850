/*
 * Binds one KeyboardTheme to a theme tile whose views come from SingleThemeView. setData first
 * checks the theme type: types 6 and 8 turn the tile into an add entry and stop there. Otherwise
 * it sets the edit and delete buttons from the edit mode and theme class. It then loads the
 * preview, from a URL for type 7 collected themes or from the theme's drawable, and marks the tile
 * selected when the theme is in use outside edit mode.
 */
package com.bralerix.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bralerix.keyboardtheme.CollectTheme;
import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.keyboardtheme.custom.CustomTheme;
import com.bralerix.keyboardtheme.installedapk.InstalledApkTheme;
import com.bralerix.plugin.R;

public class LocalThemeView extends SingleThemeView {

    public LocalThemeView(Context context) {
        super(context);
    }

    public LocalThemeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocalThemeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(KeyboardTheme keyboardTheme, boolean isEditMode) {
        int type = keyboardTheme.getType();
        // Returning early leaves the preview, buttons and selected mark as a recycled tile last
        // set them.
        if (6 == type) {
            setAddDiyStyle();
            mLlCreateDiy.setVisibility(View.VISIBLE);
            return;
        } else if (8 == type) {
            setAddDownloadStyle();
            mLlCreateDiy.setVisibility(View.VISIBLE);
            return;
        } else {
            mLlCreateDiy.setVisibility(View.GONE);
        }

        // Type 1 themes never show edit or delete, even in edit mode.
        if (isEditMode && (1 != type)) {
            // Only CustomTheme can show the edit button; every other theme class hides it.
            if (keyboardTheme instanceof CustomTheme) {
                // CustomTheme versions above 1 hide the edit button; otherwise it is shown.
                mEditButtonAction.setVisibility(((CustomTheme) keyboardTheme).getVersion() > 1 ? View.GONE : View.VISIBLE);
            } else {
                mEditButtonAction.setVisibility(View.GONE);
            }

            if (keyboardTheme instanceof InstalledApkTheme
                    && ((InstalledApkTheme) keyboardTheme).getPackageName().equals(mDeleteButtonAction.getContext().getPackageName())) {
                // A theme from this app's own package cannot be deleted.
                mDeleteButtonAction.setVisibility(View.GONE);
            } else {
                mDeleteButtonAction.setVisibility(View.VISIBLE);
            }
        } else {
            mDeleteButtonAction.setVisibility(View.GONE);
            mEditButtonAction.setVisibility(View.GONE);
        }
        // The preview URL is loaded by Glide; on failure the app icon is shown instead.
        if (7 == type && keyboardTheme instanceof CollectTheme) {
            String preview = ((CollectTheme) keyboardTheme).getPreview();
            Glide.with(this.getContext()).load(preview)
                    .error(R.drawable.ic_icon)
                    .into(mImageView);
        } else {
            Drawable previewDrawable = keyboardTheme.getPreviewDrawable();
            if (previewDrawable == null) {
                // With no preview drawable, the app icon is shown instead.
                mImageView.setImageResource(R.drawable.ic_icon);
            } else {
                // Bounds are taken from the image view's current size, which is 0 by 0 if it has
                // not been laid out yet.
                previewDrawable.setBounds(0, 0, mImageView.getWidth(), mImageView.getHeight());
                mImageView.setImageDrawable(previewDrawable);
            }
        }

        // The selected mark is hidden in edit mode even for the current theme.
        if (ThemeManager.getInstance().isCurrentUsingTheme(keyboardTheme) && !isEditMode) {
            mSelected.setVisibility(View.VISIBLE);
        } else {
            mSelected.setVisibility(View.GONE);
        }
    }
}
