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
 * Binds the views of R.layout.max_native_style_306; every field is non-null once an instance
 * exists, since bind throws before construction if any view is absent.
 */
public final class MaxNativeStyle306Binding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatTextView adBody;

    @NonNull
    public final AppCompatButton adCta;

    @NonNull
    public final AppCompatTextView adHeadline;

    @NonNull
    public final AppCompatImageView adIcon;

    /**
     * Not a separate child: bind sets this to the same object as the root.
     */
    @NonNull
    public final RelativeLayout adLayout;

    @NonNull
    public final CardView logoIconContainer;

    @NonNull
    public final FrameLayout mediaView;

    @NonNull
    public final RelativeLayout rlAd;

    @NonNull
    public final AppCompatTextView tagAdView;

    private MaxNativeStyle306Binding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView adBody,
            @NonNull AppCompatButton adCta, @NonNull AppCompatTextView adHeadline,
            @NonNull AppCompatImageView adIcon, @NonNull RelativeLayout adLayout,
            @NonNull CardView logoIconContainer, @NonNull FrameLayout mediaView,
            @NonNull RelativeLayout rlAd, @NonNull AppCompatTextView tagAdView) {
        this.rootView = rootView;
        this.adBody = adBody;
        this.adCta = adCta;
        this.adHeadline = adHeadline;
        this.adIcon = adIcon;
        this.adLayout = adLayout;
        this.logoIconContainer = logoIconContainer;
        this.mediaView = mediaView;
        this.rlAd = rlAd;
        this.tagAdView = tagAdView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MaxNativeStyle306Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MaxNativeStyle306Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false so layout params come from parent while the add stays
        // under the caller's flag; parent must be non-null when attachToParent is true or addView
        // throws.
        View root = inflater.inflate(R.layout.max_native_style_306, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MaxNativeStyle306Binding bind(@NonNull View rootView) {
        // Holds the ID of the view being looked up, so after a failed lookup it names the missing
        // view in the exception.
        int id;
        // Any missing view breaks out of this block to the throw below; only a complete set
        // reaches the return.
        missingId: {
            id = R.id.adBody;
            AppCompatTextView adBody = ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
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

            // Cast of the root itself, not a lookup; a root that is not a RelativeLayout fails
            // here with ClassCastException rather than the missing-view message.
            RelativeLayout adLayout = (RelativeLayout) rootView;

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

            id = R.id.tagAdView;
            AppCompatTextView tagAdView = ViewBindings.findChildViewById(rootView, id);
            if (tagAdView == null) {
                break missingId;
            }

            return new MaxNativeStyle306Binding((RelativeLayout) rootView, adBody, adCta,
                    adHeadline, adIcon, adLayout, logoIconContainer, mediaView, rlAd, tagAdView);
        }
        // getResourceName throws if the ID is not defined in the root's resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
