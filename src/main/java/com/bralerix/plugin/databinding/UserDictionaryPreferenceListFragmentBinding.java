/*
 * Inflates user_dictionary_preference_list_fragment and binds a TextView and a ListView, found by
 * the platform IDs android.R.id.empty and android.R.id.list, under a LinearLayout root. inflate
 * creates the view detached and optionally adds it to parent. bind resolves both children and
 * throws with the missing ID's name if either is absent.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

public final class UserDictionaryPreferenceListFragmentBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView empty;

    @NonNull
    public final ListView list;

    private UserDictionaryPreferenceListFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
            @NonNull ListView list) {
        this.rootView = rootView;
        this.empty = empty;
        this.list = list;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserDictionaryPreferenceListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserDictionaryPreferenceListFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false returns the inflated LinearLayout root that bind expects; attaching
        // happens only through addView below.
        final View view = inflater.inflate(R.layout.user_dictionary_preference_list_fragment, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static UserDictionaryPreferenceListFragmentBinding bind(@NonNull View view) {
        // empty is looked up before list, so if both are missing the exception names
        // android:id/empty.
        int i = android.R.id.empty;
        TextView empty = (TextView) ViewBindings.findChildViewById(view, i);
        if (empty != null) {
            i = android.R.id.list;
            ListView list = (ListView) ViewBindings.findChildViewById(view, i);
            if (list != null) {
                // The cast of the root throws ClassCastException if it is not a LinearLayout.
                return new UserDictionaryPreferenceListFragmentBinding((LinearLayout) view, empty, list);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
