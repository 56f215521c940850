/*
 * Binds the tryout_keyboard_activity layout: a ConstraintLayout root holding custom views such as
 * KeyboardPreviewView2, KeyboardView2, ChatEditText, TryToolBarLayout and AdContainerView, along
 * with image views, FrameLayouts and a RecyclerView. The two inflate overloads create the layout
 * detached, optionally add it to a parent, and pass it to bind, the only caller of the private
 * constructor. bind looks up twenty children by ID in a fixed nested order and builds the binding
 * only when all are present. Otherwise it throws a NullPointerException naming the first missing
 * ID. The root is exposed twice, through getRoot and the public rootView field.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.plugin.keyboard.KeyboardView2;
import com.bralerix.plugin.view.KeyboardPreviewView2;
import com.bralerix.ui.tryout.TryToolBarLayout;
import com.bralerix.ui.tryout.chat.ChatEditText;

public final class TryoutKeyboardActivityBinding implements ViewBinding {
    /**
     * Backs getRoot; bind passes the same cast root here as for the public rootView field, so the
     * two refer to one object.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Found by R.id.KeyboardContainer; the field keeps the ID's leading capital letter, unlike the
     * other fields.
     */
    @NonNull
    public final KeyboardPreviewView2 KeyboardContainer;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final AppCompatImageView bgIV;

    @NonNull
    public final AppCompatImageView bgWallIV;

    /**
     * Found by R.id.et_keyboard_try, the one snake_case ID in this binding, turned into camelCase
     * for the field name.
     */
    @NonNull
    public final ChatEditText etKeyboardTry;

    @NonNull
    public final FrameLayout flActivate;

    @NonNull
    public final FrameLayout flInputContainer;

    @NonNull
    public final FrameLayout flPreview;

    @NonNull
    public final AppCompatImageView ivEmojiAction;

    @NonNull
    public final TextView keyPopupTV;

    @NonNull
    public final ImageView keyboardBackgroundIV;

    @NonNull
    public final ConstraintLayout keyboardParent;

    @NonNull
    public final KeyboardView2 keyboardView;

    @NonNull
    public final ImageView moreOptionIV;

    @NonNull
    public final RecyclerView recyclerList;

    /**
     * Not searched for: bind assigns the root view itself, so this field can never trigger the
     * missing-view exception.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView stickerIV;

    @NonNull
    public final FrameLayout stripeView;

    @NonNull
    public final TryToolBarLayout toolBar;

    @NonNull
    public final AppCompatTextView tvActivate;

    @NonNull
    public final View viewTryoutMask;

    /**
     * Private, so instances exist only through bind after every lookup has succeeded; argument
     * order here must match the call at the end of bind, since many parameters share a type and a
     * swap would still compile.
     */
    private TryoutKeyboardActivityBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull KeyboardPreviewView2 KeyboardContainer, @NonNull AdContainerView adContainer,
            @NonNull AppCompatImageView bgIV, @NonNull AppCompatImageView bgWallIV,
            @NonNull ChatEditText etKeyboardTry, @NonNull FrameLayout flActivate,
            @NonNull FrameLayout flInputContainer, @NonNull FrameLayout flPreview,
            @NonNull AppCompatImageView ivEmojiAction, @NonNull TextView keyPopupTV,
            @NonNull ImageView keyboardBackgroundIV, @NonNull ConstraintLayout keyboardParent,
            @NonNull KeyboardView2 keyboardView, @NonNull ImageView moreOptionIV,
            @NonNull RecyclerView recyclerList, @NonNull ConstraintLayout rootView,
            @NonNull ImageView stickerIV, @NonNull FrameLayout stripeView, @NonNull TryToolBarLayout toolBar,
            @NonNull AppCompatTextView tvActivate, @NonNull View viewTryoutMask) {
        this.rootLayout = rootLayout;
        this.KeyboardContainer = KeyboardContainer;
        this.adContainer = adContainer;
        this.bgIV = bgIV;
        this.bgWallIV = bgWallIV;
        this.etKeyboardTry = etKeyboardTry;
        this.flActivate = flActivate;
        this.flInputContainer = flInputContainer;
        this.flPreview = flPreview;
        this.ivEmojiAction = ivEmojiAction;
        this.keyPopupTV = keyPopupTV;
        this.keyboardBackgroundIV = keyboardBackgroundIV;
        this.keyboardParent = keyboardParent;
        this.keyboardView = keyboardView;
        this.moreOptionIV = moreOptionIV;
        this.recyclerList = recyclerList;
        this.rootView = rootView;
        this.stickerIV = stickerIV;
        this.stripeView = stripeView;
        this.toolBar = toolBar;
        this.tvActivate = tvActivate;
        this.viewTryoutMask = viewTryoutMask;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * With no parent, the root's layout_ attributes are not turned into layout params; the caller
     * attaches the returned root itself.
     */
    @NonNull
    public static TryoutKeyboardActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflate(inflater, null, false), so the root is never attached here.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TryoutKeyboardActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so inflate returns the new ConstraintLayout rather than parent;
        // parent, if given, only supplies layout params.
        final View view = inflater.inflate(R.layout.tryout_keyboard_activity, parent, false);
        // Attaching needs a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TryoutKeyboardActivityBinding bind(@NonNull View view) {
        // i is reassigned right before each lookup, so at the final throw it holds the ID whose
        // lookup returned null; each success nests one if deeper, and any failure drops out
        // through all enclosing blocks to that throw.
        int i = R.id.KeyboardContainer;
        // findChildViewById returns null when no view with the ID is found beneath view; a view
        // found with another type fails at the cast with ClassCastException instead of the
        // missing-view message.
        KeyboardPreviewView2 KeyboardContainer = (KeyboardPreviewView2) ViewBindings.findChildViewById(view, i);
        if (KeyboardContainer != null) {
            i = R.id.adContainer;
            AdContainerView adContainer = (AdContainerView) ViewBindings.findChildViewById(view, i);
            if (adContainer != null) {
                i = R.id.bgIV;
                AppCompatImageView bgIV = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                if (bgIV != null) {
                    i = R.id.bgWallIV;
                    AppCompatImageView bgWallIV = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                    if (bgWallIV != null) {
                        // Lookups follow a fixed order, so when several IDs are absent only the
                        // first in this order is reported: missing et_keyboard_try and toolBar
                        // together reports et_keyboard_try.
                        i = R.id.et_keyboard_try;
                        ChatEditText etKeyboardTry = (ChatEditText) ViewBindings.findChildViewById(view, i);
                        if (etKeyboardTry != null) {
                            i = R.id.flActivate;
                            FrameLayout flActivate = (FrameLayout) ViewBindings.findChildViewById(view, i);
                            if (flActivate != null) {
                                i = R.id.flInputContainer;
                                FrameLayout flInputContainer = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                if (flInputContainer != null) {
                                    i = R.id.flPreview;
                                    FrameLayout flPreview = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                    if (flPreview != null) {
                                        i = R.id.ivEmojiAction;
                                        AppCompatImageView ivEmojiAction = (AppCompatImageView) ViewBindings.findChildViewById(view, i);
                                        if (ivEmojiAction != null) {
                                            i = R.id.keyPopupTV;
                                            // Typed as the platform TextView, while tvActivate is
                                            // an AppCompatTextView; each cast must match the view
                                            // class the layout creates for that ID.
                                            TextView keyPopupTV = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (keyPopupTV != null) {
                                                i = R.id.keyboardBackgroundIV;
                                                ImageView keyboardBackgroundIV = (ImageView) ViewBindings.findChildViewById(view, i);
                                                if (keyboardBackgroundIV != null) {
                                                    i = R.id.keyboardParent;
                                                    // keyboardParent is a nested ConstraintLayout apart
                                                    // from the root, so unlike rootView it needs a
                                                    // lookup and a null check.
                                                    ConstraintLayout keyboardParent = (ConstraintLayout) ViewBindings.findChildViewById(view, i);
                                                    if (keyboardParent != null) {
                                                        i = R.id.keyboardView;
                                                        KeyboardView2 keyboardView = (KeyboardView2) ViewBindings.findChildViewById(view, i);
                                                        if (keyboardView != null) {
                                                            i = R.id.moreOptionIV;
                                                            ImageView moreOptionIV = (ImageView) ViewBindings.findChildViewById(view, i);
                                                            if (moreOptionIV != null) {
                                                                i = R.id.recyclerList;
                                                                RecyclerView recyclerList = (RecyclerView) ViewBindings.findChildViewById(view, i);
                                                                if (recyclerList != null) {
                                                                    // The root itself, cast rather than searched, so no
                                                                    // null check follows and i stays R.id.recyclerList
                                                                    // until stickerIV is looked up.
                                                                    ConstraintLayout rootView = (ConstraintLayout) view;
                                                                    i = R.id.stickerIV;
                                                                    ImageView stickerIV = (ImageView) ViewBindings.findChildViewById(view, i);
                                                                    if (stickerIV != null) {
                                                                        i = R.id.stripeView;
                                                                        FrameLayout stripeView = (FrameLayout) ViewBindings.findChildViewById(view, i);
                                                                        if (stripeView != null) {
                                                                            i = R.id.toolBar;
                                                                            // The layout must declare TryToolBarLayout, or a
                                                                            // subclass of it, under R.id.toolBar for this cast
                                                                            // to pass.
                                                                            TryToolBarLayout toolBar = (TryToolBarLayout) ViewBindings.findChildViewById(view, i);
                                                                            if (toolBar != null) {
                                                                                i = R.id.tvActivate;
                                                                                AppCompatTextView tvActivate = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                                                                                if (tvActivate != null) {
                                                                                    i = R.id.viewTryoutMask;
                                                                                    // Declared as plain View, so any view class under
                                                                                    // this ID passes without a cast; a null result is
                                                                                    // still reported as R.id.viewTryoutMask, the value i
                                                                                    // holds here.
                                                                                    View viewTryoutMask = ViewBindings.findChildViewById(view, i);
                                                                                    if (viewTryoutMask != null) {
                                                                                        // Reached only after all twenty lookups succeeded;
                                                                                        // the root is cast again for rootLayout, and the
                                                                                        // same object was already cast into rootView.
                                                                                        return new TryoutKeyboardActivityBinding((ConstraintLayout) view, KeyboardContainer,
                                                                                                adContainer, bgIV, bgWallIV, etKeyboardTry, flActivate,
                                                                                                flInputContainer, flPreview, ivEmojiAction, keyPopupTV,
                                                                                                keyboardBackgroundIV, keyboardParent, keyboardView, moreOptionIV,
                                                                                                recyclerList, rootView, stickerIV, stripeView, toolBar,
                                                                                                tvActivate, viewTryoutMask);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the package:type/entry form, so if bgIV is found but bgWallIV is
        // not, the message ends with id/bgWallIV.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
