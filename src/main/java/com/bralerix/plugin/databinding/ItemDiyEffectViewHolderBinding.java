/*
 * Holds typed references to the root FrameLayout and six child views of one item layout, so
 * callers read fields instead of repeating view lookups. inflate builds the view tree and passes
 * its root to bind, and bind can also be called on a root inflated elsewhere. bind finds each
 * child by id in a fixed order. It then either builds the binding through the private constructor
 * or throws, naming the first id it could not find.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.ui.weiget.CircleViewLayout;

/**
 * Represents the binding of layout 'item_diy_effect_view_holder'.
 */
public final class ItemDiyEffectViewHolderBinding implements ViewBinding {

    /**
     * Private, and returned by getRoot, which narrows the ViewBinding return type to FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final CircleViewLayout bgCircle;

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

    private ItemDiyEffectViewHolderBinding(@NonNull FrameLayout rootView,
            @NonNull CircleViewLayout bgCircle, @NonNull View bgLoading, @NonNull View bgSelected, @NonNull AppCompatImageView ivContent,
            @NonNull AppCompatImageView ivSelected, @NonNull ProgressBar loadingBar) {
        this.rootView = rootView;
        this.bgCircle = bgCircle;
        this.bgLoading = bgLoading;
        this.bgSelected = bgSelected;
        this.ivContent = ivContent;
        this.ivSelected = ivSelected;
        this.loadingBar = loadingBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater cannot turn the root's layout_ attributes into layout params,
     * so the root starts without any.
     */
    @NonNull
    public static ItemDiyEffectViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiyEffectViewHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, and parent serves only to build layout
        // params. Attaching happens in the addView below, which needs a non-null parent whenever
        // attachToParent is true.
        View root = inflater.inflate(R.layout.item_diy_effect_view_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiyEffectViewHolderBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        missingId: {
            id = R.id.bgCircle;
            CircleViewLayout bgCircle = ViewBindings.findChildViewById(rootView, id);
            if (bgCircle == null) {
                break missingId;
            }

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

            // The cast runs only after every lookup succeeds, so a root that is not a FrameLayout
            // throws ClassCastException here rather than the missing-view error.
            return new ItemDiyEffectViewHolderBinding((FrameLayout) rootView, bgCircle, bgLoading,
                    bgSelected, ivContent, ivSelected, loadingBar);
        }
        // Reached only by a break, so if both bgLoading and loadingBar are absent, the message
        // names only bgLoading. getResourceName gives the full form package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
