package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Represents the binding of layout 'item_diy_font_view_holder'.
 */
public final class ItemDiyFontViewHolderBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View bgLoading;

    @NonNull
    public final View bgSelected;

    @NonNull
    public final AppCompatImageView ivContent;

    @NonNull
    public final AppCompatImageView ivSelected;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final AppCompatTextView tvContent;

    private ItemDiyFontViewHolderBinding(@NonNull FrameLayout rootView, @NonNull View bgLoading,
            @NonNull View bgSelected, @NonNull AppCompatImageView ivContent,
            @NonNull AppCompatImageView ivSelected, @NonNull ProgressBar loadingBar,
            @NonNull AppCompatTextView tvContent) {
        this.rootView = rootView;
        this.bgLoading = bgLoading;
        this.bgSelected = bgSelected;
        this.ivContent = ivContent;
        this.ivSelected = ivSelected;
        this.loadingBar = loadingBar;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiyFontViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from a container until it is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiyFontViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent can still supply layout params without
        // the layout adding the root itself; attachment is done below by hand.
        View root = inflater.inflate(R.layout.item_diy_font_view_holder, parent, false);
        if (attachToParent) {
            // Only valid when parent is non-null; attachToParent true with a null parent throws a
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiyFontViewHolderBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // Each lookup sets id before searching, so a break leaves id naming the view that was not
        // found; tvContent is checked last, after the five shared views.
        missingId: {
            id = R.id.bgLoading;
            View bgLoading = ViewBindings.findChildViewById(rootView, id);
            if (bgLoading == null) {
                break missingId;
            }

            id = R.id.bgSelected;
            View bgSelected = ViewBindings.findChildViewById(rootView, id);
            if (bgSelected == null) {
                break missingId;
            }

            id = R.id.ivContent;
            AppCompatImageView ivContent = ViewBindings.findChildViewById(rootView, id);
            if (ivContent == null) {
                break missingId;
            }

            id = R.id.ivSelected;
            AppCompatImageView ivSelected = ViewBindings.findChildViewById(rootView, id);
            if (ivSelected == null) {
                break missingId;
            }

            id = R.id.loadingBar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            id = R.id.tvContent;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout; a root of any other type throws
            // ClassCastException.
            return new ItemDiyFontViewHolderBinding((FrameLayout) rootView, bgLoading, bgSelected,
                    ivContent, ivSelected, loadingBar, tvContent);
        }
        // Runs only after a break, so id is always assigned; the message carries the full resource
        // name of the first missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
