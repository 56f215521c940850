package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Holds the single content frame of the search layout; the root is a RelativeLayout.
 */
public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FrameLayout frameContent;
    private ActivitySearchBinding(@NonNull final RelativeLayout rootView,
            @NonNull final FrameLayout frameContent) {
        this.rootView = rootView;
        this.frameContent = frameContent;
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ActivitySearchBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated unattached so a parent only lends layout params; adding to it happens below on
        // request.
        final View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * With one required child no labeled block is needed: the missing check and the throw sit
     * together.
     */
    @NonNull
    public static ActivitySearchBinding bind(@NonNull final View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        final FrameLayout frameContent;
        frameContent = ViewBindings.findChildViewById(rootView, R.id.frame_content);
        if (frameContent == null) {
            final String missingId =
                    rootView.getResources().getResourceName(R.id.frame_content);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root must be a RelativeLayout or this cast throws ClassCastException.
        return new ActivitySearchBinding((RelativeLayout) rootView, frameContent);
    }
}
