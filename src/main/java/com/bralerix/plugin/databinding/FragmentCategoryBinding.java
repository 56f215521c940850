/*
 * Wraps the fragment_category layout, whose root view is itself an UltimateRecyclerView, as a
 * typed binding. Either inflate overload builds the view tree and hands it to bind. bind casts the
 * root and stores it twice, as the root and as recyclerView, so both fields name the same object.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.R;
import com.bralerix.widget.UltimateRecyclerView;

public final class FragmentCategoryBinding implements ViewBinding {
    @NonNull
    private final UltimateRecyclerView rootView;

    @NonNull
    public final UltimateRecyclerView recyclerView;

    private FragmentCategoryBinding(@NonNull UltimateRecyclerView rootView,
            @NonNull UltimateRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public UltimateRecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCategoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent only supplies layout params here. The view is added by hand below, so
        // attachToParent true needs a non-null parent or addView throws.
        View root = inflater.inflate(R.layout.fragment_category, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCategoryBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // No child lookup is needed. A root of any other type fails here with a
        // ClassCastException.
        UltimateRecyclerView recyclerView = (UltimateRecyclerView) rootView;

        return new FragmentCategoryBinding((UltimateRecyclerView) rootView, recyclerView);
    }
}
