package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Holds the views of the recommend content layout: the content frame, back icon and title text.
 */
public final class ActivityRecommendContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatTextView tvTitle;
    private ActivityRecommendContentBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final FrameLayout flContent, @NonNull final AppCompatImageView ivBack,
            @NonNull final AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ActivityRecommendContentBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ActivityRecommendContentBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The root is inflated unattached and added afterwards only on request, so the parent
        // still supplies its layout params.
        final View root = inflater.inflate(R.layout.activity_recommend_content, parent, false);
        // A true attachToParent with a null parent throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * The root must be a ConstraintLayout; any other type fails the cast once all three children
     * are found.
     */
    @NonNull
    public static ActivityRecommendContentBinding bind(@NonNull final View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run in field order, and the first view not found ends the block with id still
        // set to that view.
        missingId: {
            id = R.id.flContent;
            final FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }
            id = R.id.ivBack;
            final AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.tvTitle;
            final AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            return new ActivityRecommendContentBinding((ConstraintLayout) rootView, flContent, ivBack, tvTitle);
        }
        // Turns the missing id into its resource name for the exception message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
