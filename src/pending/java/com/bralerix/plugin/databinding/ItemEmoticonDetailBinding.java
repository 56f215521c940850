package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binds the single text view of item_emoticon_detail, whose root is a LinearLayout.
 */
public final class ItemEmoticonDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvEmocticon;

    private ItemEmoticonDetailBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatTextView tvEmocticon) {
        this.rootView = rootView;
        this.tvEmocticon = tvEmocticon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemEmoticonDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemEmoticonDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent's layout params apply, then added by hand;
        // attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.item_emoticon_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemEmoticonDetailBinding bind(@NonNull View rootView) {
        // With only one view to find, no labelled block is needed: a miss throws straight away,
        // naming the id.
        int id = R.id.tv_emocticon;
        AppCompatTextView tvEmocticon = ViewBindings.findChildViewById(rootView, id);
        if (tvEmocticon == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast unchecked to LinearLayout, so any other root type throws
        // ClassCastException.
        return new ItemEmoticonDetailBinding((LinearLayout) rootView, tvEmocticon);
    }
}
