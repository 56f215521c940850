package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * View binding for item_theme_diy_banner, whose root LinearLayout doubles as themeDiy.
 */
public final class ItemThemeDiyBannerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout themeDiy;

    @NonNull
    public final TextView tvCreateTheme;

    private ItemThemeDiyBannerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout themeDiy, @NonNull TextView tvCreateTheme) {
        this.rootView = rootView;
        this.themeDiy = themeDiy;
        this.tvCreateTheme = tvCreateTheme;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemThemeDiyBannerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemThemeDiyBannerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is done separately so bind always gets the banner root, not the parent.
        View root = inflater.inflate(R.layout.item_theme_diy_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemThemeDiyBannerBinding bind(@NonNull View rootView) {
        // themeDiy is the root itself, so a root that is not a LinearLayout throws
        // ClassCastException before the child lookup.
        LinearLayout themeDiy = (LinearLayout) rootView;

        // The id constant is tv_create_theme while the field is tvCreateTheme; the resource name
        // in an error message uses the underscore form.
        int id = R.id.tv_create_theme;
        TextView tvCreateTheme = ViewBindings.findChildViewById(rootView, id);
        // With only one required child there is no labelled block; the throw happens inline.
        if (tvCreateTheme == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ItemThemeDiyBannerBinding((LinearLayout) rootView, themeDiy, tvCreateTheme);
    }
}
