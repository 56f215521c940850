/*
 * Wraps the item_diy_unlock_view layout so callers reach its thirteen required child views through
 * typed final fields instead of repeated id lookups. A caller gets an instance from one of the two
 * inflate methods, which both end in bind, or by handing an inflated root straight to bind. bind
 * looks up each child by id in a fixed order and builds the instance only when every one is
 * present. The first absent child stops the lookups and raises an exception naming its id. The
 * instance holds only these references, so it stays valid for as long as the root view is in use.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.ui.weiget.CenterTextLayout;
import com.bralerix.widget.RatioImageView;

public final class ItemDiyUnlockViewBinding implements ViewBinding {
    /**
     * Typed as ConstraintLayout because bind casts the given view to that type; it is private and
     * reached only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CenterTextLayout btnUnlockAd;

    @NonNull
    public final CardView flImageContent;

    @NonNull
    public final RatioImageView ivBgImage;

    @NonNull
    public final AppCompatImageView ivButton;

    @NonNull
    public final AppCompatImageView ivComplete;

    @NonNull
    public final AppCompatImageView ivContent;

    @NonNull
    public final AppCompatImageView ivCustomBgTag;

    @NonNull
    public final AppCompatImageView ivFontThumb;

    @NonNull
    public final LinearLayout llLoading;

    @NonNull
    public final ProgressBar progressIcon;

    @NonNull
    public final AppCompatTextView progressText;

    @NonNull
    public final AppCompatTextView tvFontThumb;

    @NonNull
    public final AppCompatTextView tvResText;

    /**
     * Private so that instances come only from bind, which has already checked every argument
     * against null.
     */
    private ItemDiyUnlockViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull CenterTextLayout btnUnlockAd, @NonNull CardView flImageContent,
            @NonNull RatioImageView ivBgImage, @NonNull AppCompatImageView ivButton,
            @NonNull AppCompatImageView ivComplete, @NonNull AppCompatImageView ivContent,
            @NonNull AppCompatImageView ivCustomBgTag, @NonNull AppCompatImageView ivFontThumb,
            @NonNull LinearLayout llLoading, @NonNull ProgressBar progressIcon,
            @NonNull AppCompatTextView progressText, @NonNull AppCompatTextView tvFontThumb,
            @NonNull AppCompatTextView tvResText) {
        this.rootView = rootView;
        this.btnUnlockAd = btnUnlockAd;
        this.flImageContent = flImageContent;
        this.ivBgImage = ivBgImage;
        this.ivButton = ivButton;
        this.ivComplete = ivComplete;
        this.ivContent = ivContent;
        this.ivCustomBgTag = ivCustomBgTag;
        this.ivFontThumb = ivFontThumb;
        this.llLoading = llLoading;
        this.progressIcon = progressIcon;
        this.progressText = progressText;
        this.tvFontThumb = tvFontThumb;
        this.tvResText = tvResText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attach, so the root gets no layout params fitted to any
     * container; same as inflate(inflater, null, false).
     */
    @NonNull
    public static ItemDiyUnlockViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiyUnlockViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while still saying false lets the inflater build layout params that suit
        // the parent without adding the view, so the root keeps the sizes from its layout file;
        // the add is done by hand below.
        View root = inflater.inflate(R.layout.item_diy_unlock_view, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it;
        // with false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the optional add, so a missing child throws even though the root has
        // already been placed in the parent.
        return bind(root);
    }

    @NonNull
    public static ItemDiyUnlockViewBinding bind(@NonNull View rootView) {
        // Holds the id last tried, so when a break leaves the block it names the child that was
        // not found.
        int id;
        // Each break jumps past the return to the error lines after the block, so the lookups stop
        // at the first missing child; if both ivButton and tvResText were absent, only ivButton
        // would be reported, since it is checked fourth and tvResText last.
        missingId: {
            id = R.id.btnUnlockAd;
            // findChildViewById searches the descendants of rootView, so the root's own id never
            // satisfies a lookup.
            CenterTextLayout btnUnlockAd = ViewBindings.findChildViewById(rootView, id);
            if (btnUnlockAd == null) {
                break missingId;
            }

            id = R.id.flImageContent;
            CardView flImageContent = ViewBindings.findChildViewById(rootView, id);
            if (flImageContent == null) {
                break missingId;
            }

            id = R.id.ivBgImage;
            RatioImageView ivBgImage = ViewBindings.findChildViewById(rootView, id);
            if (ivBgImage == null) {
                break missingId;
            }

            id = R.id.ivButton;
            AppCompatImageView ivButton = ViewBindings.findChildViewById(rootView, id);
            if (ivButton == null) {
                break missingId;
            }

            id = R.id.ivComplete;
            AppCompatImageView ivComplete = ViewBindings.findChildViewById(rootView, id);
            if (ivComplete == null) {
                break missingId;
            }

            id = R.id.ivContent;
            AppCompatImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.ivCustomBgTag;
            AppCompatImageView ivCustomBgTag = ViewBindings.findChildViewById(rootView, id);
            if (ivCustomBgTag == null) {
                break missingId;
            }

            id = R.id.ivFontThumb;
            AppCompatImageView ivFontThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivFontThumb == null) {
                break missingId;
            }

            id = R.id.llLoading;
            LinearLayout llLoading = ViewBindings.findChildViewById(rootView, id);
            if (llLoading == null) {
                break missingId;
            }

            id = R.id.progressIcon;
            ProgressBar progressIcon = ViewBindings.findChildViewById(rootView, id);
            if (progressIcon == null) {
                break missingId;
            }

            id = R.id.progressText;
            AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            id = R.id.tvFontThumb;
            AppCompatTextView tvFontThumb = ViewBindings.findChildViewById(rootView, id);
            if (tvFontThumb == null) {
                break missingId;
            }

            id = R.id.tvResText;
            AppCompatTextView tvResText = ViewBindings.findChildViewById(rootView, id);
            if (tvResText == null) {
                break missingId;
            }

            // The cast throws ClassCastException when rootView is not a ConstraintLayout, even if
            // every child was found.
            return new ItemDiyUnlockViewBinding((ConstraintLayout) rootView, btnUnlockAd,
                    flImageContent, ivBgImage, ivButton, ivComplete, ivContent, ivCustomBgTag,
                    ivFontThumb, llLoading, progressIcon, progressText, tvFontThumb, tvResText);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
