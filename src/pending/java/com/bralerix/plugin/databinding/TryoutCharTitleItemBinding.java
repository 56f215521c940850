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
 * Binds the two text views of tryout_char_title_item; both are required and bind fails if either
 * is absent.
 */
public final class TryoutCharTitleItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView tvChatTime;

    @NonNull
    public final AppCompatTextView tvChatTitle;

    private TryoutCharTitleItemBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView tvChatTime,
            @NonNull AppCompatTextView tvChatTitle) {
        this.rootView = rootView;
        this.tvChatTime = tvChatTime;
        this.tvChatTitle = tvChatTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TryoutCharTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TryoutCharTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        final View view = inflater.inflate(R.layout.tryout_char_title_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static TryoutCharTitleItemBinding bind(@NonNull View view) {
        // i always holds the ID of the last lookup, so the exception below names the first view
        // that was missing.
        int i = R.id.tvChatTime;
        AppCompatTextView tvChatTime = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
        if (tvChatTime != null) {
            i = R.id.tvChatTitle;
            AppCompatTextView tvChatTitle = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (tvChatTitle != null) {
                return new TryoutCharTitleItemBinding((LinearLayout) view, tvChatTime, tvChatTitle);
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the numeric ID into a
        // readable name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
