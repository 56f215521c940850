/*
 * Binds one sound entry of the sound management grid to its card. The constructor caches the child
 * views. Each bind method first sets the card's horizontal margins and then picks a preview image
 * by the sound's type. Sounds from another installed app take their name and preview drawable from
 * that package, and theme sounds show the current keyboard theme's preview plus a badge. Network
 * sounds are loaded through Glide, and the rest resolve a drawable by name in this app. Separate
 * setters show or hide the optional hint and VIP views and tolerate layouts that lack them.
 */
package com.bralerix.sound.ui.adapter.holder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.room.util.CommonHelpers;

import com.bumptech.glide.Glide;
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder;
import com.kika.kikaguide.moduleBussiness.sound.model.Sound;
import com.bralerix.keyboardtheme.KeyboardTheme;
import com.bralerix.keyboardtheme.ThemeManager;
import com.bralerix.plugin.R;

import imageload.PreviewLoadListener;

public class SoundManagementViewHolder extends AbstractExpandableItemViewHolder {
    /**
     * 6 dp converted to pixels once per holder; this is the narrower of the two side margins.
     */
    private int mMarginMax = CommonHelpers.dpToPx(6.0F);
    /**
     * 14 dp in pixels, larger than mMarginMax.
     */
    private int mMarginMin = CommonHelpers.dpToPx(14.0F);
    public View mItemView;
    public View mContainer;
    public ImageView mImageView;
    public AppCompatImageView mSoundSuperThemeIcon;
    public AppCompatImageButton mDeleteButtonAction;
    public View mSelected;
    private ImageView mImagePreviewHint;
    private View mImageVip;
    public AppCompatImageView btnUpdate;
    public ProgressBar progressBar;

    public SoundManagementViewHolder(View itemView) {
        super(itemView);
        mItemView = itemView;
        mContainer = itemView.findViewById(R.id.card_view);
        mImageView = itemView.findViewById(R.id.image_view);
        mSoundSuperThemeIcon = itemView.findViewById(R.id.sound_super_theme_icon);
        mDeleteButtonAction = itemView.findViewById(R.id.delete_button_action);
        mSelected = itemView.findViewById(com.appsflyer.R.id.selected);
        mImagePreviewHint = itemView.findViewById(R.id.image_preview_hint);
        mImageVip = itemView.findViewById(R.id.image_vip);
        btnUpdate = itemView.findViewById(R.id.btn_update);
        progressBar = itemView.findViewById(R.id.progress);
    }

    /**
     * Menu rows get the same margin, mMarginMax, on both sides. Layout params are only reassigned
     * when they differ, because setLayoutParams requests a new layout pass each time.
     */
    public void bindMenuView(Sound item) {
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mContainer.getLayoutParams();
        if (layoutParams.leftMargin != mMarginMax || layoutParams.rightMargin != mMarginMax) {
            layoutParams.leftMargin = mMarginMax;
            layoutParams.rightMargin = mMarginMax;
            mContainer.setLayoutParams(layoutParams);
        }
        bindNormalView(item);
    }

    /**
     * Alternates the card's margins by position parity. Even positions get mMarginMin (14 dp) at
     * the start and mMarginMax (6 dp) at the end, and odd positions get the reverse; for example,
     * position 3 gets 6 dp at the start and 14 dp at the end. Start and end follow layout
     * direction, so right-to-left layouts mirror this.
     */
    public void bindNormalView(Sound item, int itemViewPosition) {

        if (itemViewPosition % 2 == 0) {
            ViewGroup.MarginLayoutParams params = (FrameLayout.LayoutParams)
                    mContainer.getLayoutParams();
            if (params.getMarginStart() != mMarginMin
                    || params.getMarginEnd() != mMarginMax) {
                params.setMarginStart(mMarginMin);
                params.setMarginEnd(mMarginMax);
                mContainer.setLayoutParams(params);
            }
        } else {
            ViewGroup.MarginLayoutParams params = (FrameLayout.LayoutParams)
                    mContainer.getLayoutParams();
            if (params.getMarginStart() != mMarginMax
                    || params.getMarginEnd() != mMarginMin) {
                params.setMarginStart(mMarginMax);
                params.setMarginEnd(mMarginMin);
                mContainer.setLayoutParams(params);
            }
        }
        bindNormalView(item);
    }

    /**
     * A resId of 0 means no hint and hides the view; the null check covers item layouts that have
     * no hint view.
     */
    public void setPreviewHintImageRes(@DrawableRes int resId) {
        if (mImagePreviewHint == null) {
            return;
        }
        if (resId == 0) {
            mImagePreviewHint.setVisibility(View.GONE);
        } else {
            mImagePreviewHint.setImageResource(resId);
            mImagePreviewHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Ignored when the item layout has no VIP view.
     */
    public void setVIPFlag(boolean isVIP) {
        if (mImageVip == null) {
            return;
        }
        mImageVip.setVisibility(isVIP ? View.VISIBLE : View.GONE);
    }

    /**
     * Type 4 is the only early exit, so theme sounds never reach the Glide or drawable lookup
     * below. For type 3 the passed Sound is itself changed, because its name is overwritten with
     * the app label.
     */
    public void bindNormalView(Sound item) {
        String icon = null;
        // type 3: sound from an installed apk
        if (item.type == 3) {
            PackageManager pm = mImageView.getContext().getPackageManager();
            try {
                // If the package is not installed or any other exception occurs, it is logged and
                // the item keeps its previous name.
                ApplicationInfo info = pm.getApplicationInfo(item.pkgName, 0);
                icon = (String) pm.getApplicationLabel(info);
                item.name = icon;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // type 4: sound of the current keyboard theme
        if (item.type == 4) {
            KeyboardTheme theme = ThemeManager.getInstance().getCurrentTheme();
            // When there is no current theme or no preview drawable, the bundled ic_icon is shown
            // instead.
            Drawable previewDrawable = theme != null ? theme.getPreviewDrawable() : null;
            if (previewDrawable == null) {
                mImageView.setImageResource(R.drawable.ic_icon);
            } else {
                mImageView.setImageDrawable(previewDrawable);
            }
            mSoundSuperThemeIcon.setVisibility(View.VISIBLE);
            return;
        } else {
            // Reset here because holders are recycled and may previously have shown a type 4 entry
            // with the badge visible.
            mSoundSuperThemeIcon.setVisibility(View.GONE);
        }

        // type 5: preview loaded from the network
        if (item.type == 5) {
            Glide.with(mImageView.getContext()).load(item.preview).listener(new PreviewLoadListener()).into(mImageView);
        } else {
            Context context = mImageView.getContext();
            Resources resources = context.getResources();
            int resourceID = 0;
            if (item.type == 3) {
                try {
                    // Type 3 resolves the drawable named ic_preview inside the sound's own
                    // package, through a context for that package. If the package is missing,
                    // resourceID stays 0 and the fallback below applies.
                    context = mImageView.getContext().createPackageContext(item.pkgName, Context.CONTEXT_IGNORE_SECURITY);
                    resources = context.getResources();
                    resourceID = resources.getIdentifier("ic_preview", "drawable", item.pkgName);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                // Other types look up item.icon as a drawable name in this app; getIdentifier
                // returns 0 when no such drawable exists.
                resourceID = resources.getIdentifier(item.icon, "drawable",
                        context.getPackageName());
            }

            // The context is switched back to this app because the fallback id belongs to this
            // app's resources, not the other package's.
            if (resourceID == 0) {
                context = mImageView.getContext();
                resourceID = R.drawable.sound_item_img;
            }

            // Loading can still throw even with a nonzero id, and the bundled placeholder is then
            // shown.
            try {
                mImageView.setImageDrawable(ContextCompat.getDrawable(context, resourceID));
            } catch (Exception e) {
                e.printStackTrace();
                mImageView.setImageResource(R.drawable.sound_item_img);
            }
        }
    }
}
