/*
 * Holds typed references to the views of the activity_puzzle_wallpaper_result layout, so callers
 * reach its ten child views through final fields instead of repeated id lookups. Both inflate
 * overloads inflate that layout and hand its root to bind. bind finds each child by id in a fixed
 * order. It then either builds the binding through the private constructor or throws a
 * NullPointerException naming the first id it could not find. The root must be a ConstraintLayout,
 * and every field is set once and never changes.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.ui.maker.PhotoMakerViewContainer;
import com.bralerix.ui.weiget.FakeStatusBarView;

public final class ActivityPuzzleWallpaperResultBinding implements ViewBinding {
    /**
     * Root of the inflated layout, exposed only through getRoot, whose return type is narrowed to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final CardView adContainer;
    @NonNull
    public final AppCompatImageView bgPreview;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final FrameLayout flTitle;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AppCompatImageView ivResult;
    @NonNull
    public final AppCompatImageView ivTitle;
    /**
     * Typed as PhotoMakerViewContainer, so the view carrying R.id.makerContainer must be of that
     * class; a view of any other class fails with a ClassCastException where bind assigns it.
     */
    @NonNull
    public final PhotoMakerViewContainer makerContainer;
    @NonNull
    public final FakeStatusBarView statusView;
    @NonNull
    public final AppCompatTextView tvApply;
    /**
     * Only bind calls this, and only after every lookup returned a view, so none of the fields is
     * ever null.
     */
    private ActivityPuzzleWallpaperResultBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final CardView adContainer, @NonNull final AppCompatImageView bgPreview,
            @NonNull final FrameLayout flContent, @NonNull final FrameLayout flTitle,
            @NonNull final AppCompatImageView ivClose, @NonNull final AppCompatImageView ivResult,
            @NonNull final AppCompatImageView ivTitle,
            @NonNull final PhotoMakerViewContainer makerContainer,
            @NonNull final FakeStatusBarView statusView,
            @NonNull final AppCompatTextView tvApply) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.bgPreview = bgPreview;
        this.flContent = flContent;
        this.flTitle = flTitle;
        this.ivClose = ivClose;
        this.ivResult = ivResult;
        this.ivTitle = ivTitle;
        this.makerContainer = makerContainer;
        this.statusView = statusView;
        this.tvApply = tvApply;
    }
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ActivityPuzzleWallpaperResultBinding inflate(
            @NonNull final LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and is left
        // detached.
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ActivityPuzzleWallpaperResultBinding inflate(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // The inflater is never asked to attach. parent only supplies layout params here, and
        // attaching by hand below keeps the inflated root, not the parent, as the view passed to
        // bind.
        final View root = inflater.inflate(R.layout.activity_puzzle_wallpaper_result, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ActivityPuzzleWallpaperResultBinding bind(@NonNull final View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before its lookup, so any break leaves id at exactly the view that was
        // missing and skips straight to the throw after the block. For example, if adContainer and
        // bgPreview are found but flContent is not, id holds R.id.flContent and the remaining
        // seven lookups never run.
        missingId: {
            id = R.id.adContainer;
            // findChildViewById searches the root's descendants, not the root itself.
            final CardView adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }
            id = R.id.bgPreview;
            final AppCompatImageView bgPreview = ViewBindings.findChildViewById(rootView, id);
            if (bgPreview == null) {
                break missingId;
            }
            id = R.id.flContent;
            final FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
            if (flContent == null) {
                break missingId;
            }
            id = R.id.flTitle;
            final FrameLayout flTitle = ViewBindings.findChildViewById(rootView, id);
            if (flTitle == null) {
                break missingId;
            }
            id = R.id.ivClose;
            final AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            id = R.id.ivResult;
            final AppCompatImageView ivResult = ViewBindings.findChildViewById(rootView, id);
            if (ivResult == null) {
                break missingId;
            }
            id = R.id.ivTitle;
            final AppCompatImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
            if (ivTitle == null) {
                break missingId;
            }
            id = R.id.makerContainer;
            final PhotoMakerViewContainer makerContainer = ViewBindings.findChildViewById(rootView, id);
            if (makerContainer == null) {
                break missingId;
            }
            id = R.id.statusView;
            final FakeStatusBarView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }
            id = R.id.tvApply;
            final AppCompatTextView tvApply = ViewBindings.findChildViewById(rootView, id);
            if (tvApply == null) {
                break missingId;
            }
            // The cast needs a ConstraintLayout root; any other root type throws
            // ClassCastException here even after all ten lookups passed.
            return new ActivityPuzzleWallpaperResultBinding((ConstraintLayout) rootView, adContainer, bgPreview,
                    flContent, flTitle, ivClose, ivResult, ivTitle, makerContainer, statusView, tvApply);
        }
        // getResourceName gives the full package:type/entry name of the id, so the message points
        // at the layout entry that was missing.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
