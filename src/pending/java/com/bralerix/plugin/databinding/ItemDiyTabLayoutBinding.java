package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Represents the binding of layout 'item_diy_tab_layout'.
 */
public final class ItemDiyTabLayoutBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final View indicator;

    @NonNull
    public final AppCompatImageView ivCompat;

    private ItemDiyTabLayoutBinding(@NonNull FrameLayout rootView, @NonNull View indicator,
            @NonNull AppCompatImageView ivCompat) {
        this.rootView = rootView;
        this.indicator = indicator;
        this.ivCompat = ivCompat;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDiyTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDiyTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false so the parent can still supply layout params without
        // the layout adding the root itself.
        View root = inflater.inflate(R.layout.item_diy_tab_layout, parent, false);
        if (attachToParent) {
            // Only valid when parent is non-null; attachToParent true with a null parent throws a
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDiyTabLayoutBinding bind(@NonNull View rootView) {
        // Stops at the first missing view; id then holds its resource id.
        int id;
        // indicator is looked up before ivCompat, so when both are missing the error names
        // indicator.
        missingId: {
            id = R.id.indicator;
            View indicator = ViewBindings.findChildViewById(rootView, id);
            if (indicator == null) {
                break missingId;
            }

            id = R.id.ivCompat;
            AppCompatImageView ivCompat = ViewBindings.findChildViewById(rootView, id);
            if (ivCompat == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a FrameLayout; any other root type throws
            // ClassCastException.
            return new ItemDiyTabLayoutBinding((FrameLayout) rootView, indicator, ivCompat);
        }
        // Runs only after a break, so id is always assigned and names the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
