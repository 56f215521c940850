package com.kk.adpack.style.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kk.adpack.style.R;

/**
 * Binds the views of R.layout.max_native_style_314; like the 306 binding but with adChoice and
 * flAdOptions and without tagAdView. Fields are non-null once an instance exists.
 */
public final class MaxNativeStyle314Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView adBody;

    @NonNull
    public final AppCompatTextView adChoice;

    @NonNull
    public final AppCompatButton adCta;

    @NonNull
    public final AppCompatTextView adHeadline;

    @NonNull
    public final AppCompatImageView adIcon;

    /**
     * Same object as the root view, not a separate child.
     */
    @NonNull
    public final RelativeLayout adLayout;

    @NonNull
    public final FrameLayout flAdOptions;

    @NonNull
    public final CardView logoIconContainer;

    @NonNull
    public final FrameLayout mediaView;

    @NonNull
    public final RelativeLayout rlAd;

    private MaxNativeStyle314Binding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView adBody,
            @NonNull AppCompatTextView adChoice, @NonNull AppCompatButton adCta,
            @NonNull AppCompatTextView adHeadline, @NonNull AppCompatImageView adIcon,
            @NonNull RelativeLayout adLayout, @NonNull FrameLayout flAdOptions,
            @NonNull CardView logoIconContainer, @NonNull FrameLayout mediaView,
            @NonNull RelativeLayout rlAd) {
        this.rootView = rootView;
        this.adBody = adBody;
        this.adChoice = adChoice;
        this.adCta = adCta;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adLayout = adLayout;
        this.flAdOptions = flAdOptions;
        this.logoIconContainer = logoIconContainer;
        this.mediaView = mediaView;
        this.rlAd = rlAd;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaxNativeStyle314Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaxNativeStyle314Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so parent only supplies layout params; attachToParent with a
        // null parent makes addView throw.
        View root = inflater.inflate(R.layout.max_native_style_314, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaxNativeStyle314Binding bind(@NonNull View rootView) {
        // Last ID tried; after a failed lookup it identifies the missing view in the exception
        // message.
        int id;
        // Lookups run in field order and the first null jumps to the throw, so only the earliest
        // missing view is reported.
        missingId: {
            id = R.id.adBody;
            AppCompatTextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.adChoice;
            AppCompatTextView adChoice = ViewBindings.findChildViewById(rootView, id);
            if (adChoice == null) {
                break missingId;
            }

            id = R.id.adCta;
            AppCompatButton adCta = ViewBindings.findChildViewById(rootView, id);
            if (adCta == null) {
                break missingId;
            }

            id = R.id.adHeadline;
            AppCompatTextView adHeadline = ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.adIcon;
            AppCompatImageView adIcon = ViewBindings.findChildViewById(rootView, id);
            if (adIcon == null) {
                break missingId;
            }

            // Root cast, not a lookup; a root of another type throws ClassCastException instead of
            // the missing-view error.
            RelativeLayout adLayout = (RelativeLayout) rootView;

            id = R.id.flAdOptions;
            FrameLayout flAdOptions = ViewBindings.findChildViewById(rootView, id);
            if (flAdOptions == null) {
                break missingId;
            }

            id = R.id.logoIconContainer;
            CardView logoIconContainer = ViewBindings.findChildViewById(rootView, id);
            if (logoIconContainer == null) {
                break missingId;
            }

            id = R.id.mediaView;
            FrameLayout mediaView = ViewBindings.findChildViewById(rootView, id);
            if (mediaView == null) {
                break missingId;
            }

            id = R.id.rlAd;
            RelativeLayout rlAd = ViewBindings.findChildViewById(rootView, id);
            if (rlAd == null) {
                break missingId;
            }

            return new MaxNativeStyle314Binding((RelativeLayout) rootView, adBody, adChoice, adCta,
                    adHeadline, adIcon, adLayout, flAdOptions, logoIconContainer, mediaView, rlAd);
        }
        // getResourceName throws if the ID is unknown to the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
