/*
 * Inflates tryout_toolbar_layout straight into a caller-supplied parent and binds ivBack,
 * ivThemeLogo and tvTitle from inside that parent. Unlike bindings that create their own root,
 * this one has no parent-less inflate overload. The parent itself becomes the binding's root, so
 * getRoot returns the container passed to inflate.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.ui.adapter.holder.RoundImageView;

public final class TryoutToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final RoundImageView ivThemeLogo;

    @NonNull
    public final AppCompatTextView tvTitle;

    private TryoutToolbarLayoutBinding(@NonNull View rootView, @NonNull AppCompatImageView ivBack,
            @NonNull RoundImageView ivThemeLogo, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivThemeLogo = ivThemeLogo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static TryoutToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The parent is mandatory because the layout is inflated into it and then bound through
        // it; a null parent fails here with the message parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, this two-argument inflate attaches the result to parent, so its
        // views sit beneath parent and bind(parent) can find them by ID.
        inflater.inflate(R.layout.tryout_toolbar_layout, parent);
        return bind(parent);
    }

    @NonNull
    public static TryoutToolbarLayoutBinding bind(@NonNull View rootView) {
        // i names the failing ID in the exception: if ivBack is found and ivThemeLogo is not, the
        // message names R.id.ivThemeLogo.
        int i = R.id.ivBack;
        AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, i);
        if (ivBack != null) {
            i = R.id.ivThemeLogo;
            RoundImageView ivThemeLogo = (RoundImageView) ViewBindings.findChildViewById(rootView, i);
            if (ivThemeLogo != null) {
                i = R.id.tvTitle;
                AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, i);
                if (tvTitle != null) {
                    return new TryoutToolbarLayoutBinding(rootView, ivBack, ivThemeLogo, tvTitle);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }
}
