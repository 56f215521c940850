package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * View binding for item_theme_pack_unlock_zallerio, rooted at a ConstraintLayout; fields come in
 * Select and UnSelect pairs, plus one title.
 */
public final class ItemThemePackUnlockZallerioBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cardSelect;

    @NonNull
    public final CardView cardUnSelect;

    @NonNull
    public final AppCompatImageView ivSelectHomeWall;

    @NonNull
    public final AppCompatImageView ivUnSelectHomeWall;

    @NonNull
    public final LinearLayout llSelectApply;

    /**
     * Named with an ll prefix but typed FrameLayout; the layout must declare this id as a
     * FrameLayout or a ClassCastException is thrown at assignment in bind.
     */
    @NonNull
    public final FrameLayout llSelectControl;

    @NonNull
    public final LinearLayout llSelectLoading;

    @NonNull
    public final LinearLayout llSelectUnlock;

    @NonNull
    public final LinearLayout llUnSelectApply;

    /**
     * Also a FrameLayout despite the ll prefix, mirroring llSelectControl.
     */
    @NonNull
    public final FrameLayout llUnSelectControl;

    @NonNull
    public final LinearLayout llUnSelectLoading;

    @NonNull
    public final LinearLayout llUnSelectUnlock;

    @NonNull
    public final AppCompatTextView progressSelectText;

    @NonNull
    public final AppCompatTextView progressUnSelectText;

    @NonNull
    public final AppCompatTextView tvSelectZalleRio;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvUnSelectZalleRio;

    private ItemThemePackUnlockZallerioBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cardSelect, @NonNull CardView cardUnSelect,
            @NonNull AppCompatImageView ivSelectHomeWall,
            @NonNull AppCompatImageView ivUnSelectHomeWall, @NonNull LinearLayout llSelectApply,
            @NonNull FrameLayout llSelectControl, @NonNull LinearLayout llSelectLoading,
            @NonNull LinearLayout llSelectUnlock, @NonNull LinearLayout llUnSelectApply,
            @NonNull FrameLayout llUnSelectControl, @NonNull LinearLayout llUnSelectLoading,
            @NonNull LinearLayout llUnSelectUnlock, @NonNull AppCompatTextView progressSelectText,
            @NonNull AppCompatTextView progressUnSelectText,
            @NonNull AppCompatTextView tvSelectZalleRio, @NonNull AppCompatTextView tvTitle,
            @NonNull AppCompatTextView tvUnSelectZalleRio) {
        this.rootView = rootView;
        this.cardSelect = cardSelect;
        this.cardUnSelect = cardUnSelect;
        this.ivSelectHomeWall = ivSelectHomeWall;
        this.ivUnSelectHomeWall = ivUnSelectHomeWall;
        this.llSelectApply = llSelectApply;
        this.llSelectControl = llSelectControl;
        this.llSelectLoading = llSelectLoading;
        this.llSelectUnlock = llSelectUnlock;
        this.llUnSelectApply = llUnSelectApply;
        this.llUnSelectControl = llUnSelectControl;
        this.llUnSelectLoading = llUnSelectLoading;
        this.llUnSelectUnlock = llUnSelectUnlock;
        this.progressSelectText = progressSelectText;
        this.progressUnSelectText = progressUnSelectText;
        this.tvSelectZalleRio = tvSelectZalleRio;
        this.tvTitle = tvTitle;
        this.tvUnSelectZalleRio = tvUnSelectZalleRio;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThemePackUnlockZallerioBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflation never attaches directly; when attachToParent is true the root is added afterwards,
     * which needs a non-null parent.
     */
    @NonNull
    public static ItemThemePackUnlockZallerioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent while not attaching gives the root the parent's layout params without
        // changing what inflate returns.
        View root = inflater.inflate(R.layout.item_theme_pack_unlock_zallerio, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Seventeen children are looked up in field order; the first one absent stops the search and
     * its id is named in the exception, so later absences stay unreported until that one is fixed.
     */
    @NonNull
    public static ItemThemePackUnlockZallerioBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id still set.
        int id;
        missingId: {
            id = R.id.cardSelect;
            CardView cardSelect = ViewBindings.findChildViewById(rootView, id);
            if (cardSelect == null) {
                break missingId;
            }

            id = R.id.cardUnSelect;
            CardView cardUnSelect = ViewBindings.findChildViewById(rootView, id);
            if (cardUnSelect == null) {
                break missingId;
            }

            id = R.id.ivSelectHomeWall;
            AppCompatImageView ivSelectHomeWall = ViewBindings.findChildViewById(rootView, id);
            if (ivSelectHomeWall == null) {
                break missingId;
            }

            id = R.id.ivUnSelectHomeWall;
            AppCompatImageView ivUnSelectHomeWall = ViewBindings.findChildViewById(rootView, id);
            if (ivUnSelectHomeWall == null) {
                break missingId;
            }

            id = R.id.llSelectApply;
            LinearLayout llSelectApply = ViewBindings.findChildViewById(rootView, id);
            if (llSelectApply == null) {
                break missingId;
            }

            id = R.id.llSelectControl;
            // The generic lookup casts to FrameLayout at assignment, so a view with this id of
            // another type throws ClassCastException instead of being reported as missing.
            FrameLayout llSelectControl = ViewBindings.findChildViewById(rootView, id);
            if (llSelectControl == null) {
                break missingId;
            }

            id = R.id.llSelectLoading;
            LinearLayout llSelectLoading = ViewBindings.findChildViewById(rootView, id);
            if (llSelectLoading == null) {
                break missingId;
            }

            id = R.id.llSelectUnlock;
            LinearLayout llSelectUnlock = ViewBindings.findChildViewById(rootView, id);
            if (llSelectUnlock == null) {
                break missingId;
            }

            id = R.id.llUnSelectApply;
            LinearLayout llUnSelectApply = ViewBindings.findChildViewById(rootView, id);
            if (llUnSelectApply == null) {
                break missingId;
            }

            id = R.id.llUnSelectControl;
            // The same type rule as llSelectControl applies here: the id must resolve to a
            // FrameLayout.
            FrameLayout llUnSelectControl = ViewBindings.findChildViewById(rootView, id);
            if (llUnSelectControl == null) {
                break missingId;
            }

            id = R.id.llUnSelectLoading;
            LinearLayout llUnSelectLoading = ViewBindings.findChildViewById(rootView, id);
            if (llUnSelectLoading == null) {
                break missingId;
            }

            id = R.id.llUnSelectUnlock;
            LinearLayout llUnSelectUnlock = ViewBindings.findChildViewById(rootView, id);
            if (llUnSelectUnlock == null) {
                break missingId;
            }

            id = R.id.progressSelectText;
            AppCompatTextView progressSelectText = ViewBindings.findChildViewById(rootView, id);
            if (progressSelectText == null) {
                break missingId;
            }

            id = R.id.progressUnSelectText;
            AppCompatTextView progressUnSelectText = ViewBindings.findChildViewById(rootView, id);
            if (progressUnSelectText == null) {
                break missingId;
            }

            id = R.id.tvSelectZalleRio;
            AppCompatTextView tvSelectZalleRio = ViewBindings.findChildViewById(rootView, id);
            if (tvSelectZalleRio == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvUnSelectZalleRio;
            AppCompatTextView tvUnSelectZalleRio = ViewBindings.findChildViewById(rootView, id);
            if (tvUnSelectZalleRio == null) {
                break missingId;
            }

            // The root cast happens only after every child is found, so a wrong root type surfaces
            // only in a layout that has all seventeen children.
            return new ItemThemePackUnlockZallerioBinding((ConstraintLayout) rootView, cardSelect,
                    cardUnSelect, ivSelectHomeWall, ivUnSelectHomeWall, llSelectApply,
                    llSelectControl, llSelectLoading, llSelectUnlock, llUnSelectApply,
                    llUnSelectControl, llUnSelectLoading, llUnSelectUnlock, progressSelectText,
                    progressUnSelectText, tvSelectZalleRio, tvTitle, tvUnSelectZalleRio);
        }
        // id still holds the value set just before the failed lookup, so the resource name matches
        // the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
