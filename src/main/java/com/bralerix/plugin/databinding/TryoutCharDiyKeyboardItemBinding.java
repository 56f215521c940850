/*
 * Inflates the tryout_char_diy_keyboard_item layout and wraps its LinearLayout root, with no
 * references to any children. Both inflate overloads end in bind, which does the null check and
 * the cast to LinearLayout.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.R;

public final class TryoutCharDiyKeyboardItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private TryoutCharDiyKeyboardItemBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TryoutCharDiyKeyboardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TryoutCharDiyKeyboardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false makes inflate return the new root rather than parent, and bind needs that
        // root; parent only supplies layout params, and attaching is done by addView below, which
        // needs a non-null parent.
        final View view = inflater.inflate(R.layout.tryout_char_diy_keyboard_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TryoutCharDiyKeyboardItemBinding bind(@NonNull View view) {
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        return new TryoutCharDiyKeyboardItemBinding((LinearLayout) view);
    }
}
