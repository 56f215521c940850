/*
 * Wraps the fragment_category_sound layout, a LinearLayout root holding an UltimateRecyclerView,
 * as a typed binding. The inflate overloads build the view tree and pass its root to bind. bind
 * finds the recycler by id, casts the root and builds the binding. If the recycler is absent, bind
 * throws instead of returning a binding with a null field.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.UltimateRecyclerView;

public final class FragmentCategorySoundBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final UltimateRecyclerView recyclerView;

    private FragmentCategorySoundBinding(@NonNull LinearLayout rootView,
            @NonNull UltimateRecyclerView recyclerView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCategorySoundBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCategorySoundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false, so a parent only supplies layout params. Adding is done by
        // hand, and a null parent with attachToParent true throws on addView.
        View root = inflater.inflate(R.layout.fragment_category_sound, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCategorySoundBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Looks the id up in the views under rootView and gets null when nothing matches,
            // which leads to the error path.
            UltimateRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView == null) {
                id = R.id.recycler_view;
                break missingId;
            }

            // Reached only once the lookup succeeds. The cast throws ClassCastException if the
            // root is not a LinearLayout.
            return new FragmentCategorySoundBinding((LinearLayout) rootView, recyclerView);
        }
        // Turns the numeric id into its package:type/entry resource name so the exception message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
