package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binding for a FrameLayout root with a loading indicator and a list, both required.
 */
public final class FragmentCustomThemeBackgroundBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ProgressBar pbLoading;

    @NonNull
    public final RecyclerView rvCustomBackground;

    private FragmentCustomThemeBackgroundBinding(@NonNull FrameLayout rootView,
            @NonNull ProgressBar pbLoading, @NonNull RecyclerView rvCustomBackground) {
        this.rootView = rootView;
        this.pbLoading = pbLoading;
        this.rvCustomBackground = rvCustomBackground;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomThemeBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomThemeBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params; attaching is handled
        // next.
        View root = inflater.inflate(R.layout.fragment_custom_theme_background, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomThemeBackgroundBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Views are checked in declaration order; only the first one missing is reported.
            ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, R.id.pb_loading);
            if (pbLoading == null) {
                id = R.id.pb_loading;
                break missingId;
            }

            RecyclerView rvCustomBackground = ViewBindings.findChildViewById(rootView, R.id.rv_custom_background);
            if (rvCustomBackground == null) {
                id = R.id.rv_custom_background;
                break missingId;
            }

            // The root cast fails with ClassCastException when the layout root is not a
            // FrameLayout.
            return new FragmentCustomThemeBackgroundBinding((FrameLayout) rootView, pbLoading,
                    rvCustomBackground);
        }
        // The resource name of the missing id goes into the message, so the failing view is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
