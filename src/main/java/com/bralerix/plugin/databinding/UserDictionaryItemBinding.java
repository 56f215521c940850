/*
 * Inflates user_dictionary_item and binds two TextViews with the platform IDs android.R.id.text1
 * and android.R.id.text2 under a LinearLayout root. inflate builds the view detached and
 * optionally adds it to parent. bind finds both children and throws if either is missing.
 */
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

public final class UserDictionaryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    private UserDictionaryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView text1,
            @NonNull TextView text2) {
        this.rootView = rootView;
        this.text1 = text1;
        this.text2 = text2;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDictionaryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDictionaryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // False makes inflate return the item's own root, which bind casts to LinearLayout.
        final View view = inflater.inflate(R.layout.user_dictionary_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static UserDictionaryItemBinding bind(@NonNull View view) {
        // These are framework IDs, not app IDs, so the layout must use @android:id/text1 and
        // @android:id/text2 for bind to succeed.
        int i = android.R.id.text1;
        TextView text1 = (TextView) ViewBindings.findChildViewById(view, i);
        if (text1 != null) {
            i = android.R.id.text2;
            TextView text2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (text2 != null) {
                return new UserDictionaryItemBinding((LinearLayout) view, text1, text2);
            }
        }
        // For framework IDs getResourceName yields android:id/text1 or android:id/text2, naming
        // whichever lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
