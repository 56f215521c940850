package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.widget.UltimateRecyclerView;

/**
 * A view binding class for the layout {@code fragment_management_recycler_view}.
 */
public final class FragmentManagementRecyclerViewBinding implements ViewBinding {

    /**
     * The root of the view bound to the layout.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Field from the layout with the ID {@code adContainer}.
     */
    @NonNull
    public final AdContainerView adContainer;

    /**
     * Field from the layout with the ID {@code recycler_view}.
     */
    @NonNull
    public final UltimateRecyclerView recyclerView;

    /**
     * Both children are non-null because bind() rejects a missing view before calling this.
     */
    private FragmentManagementRecyclerViewBinding(@NonNull NestedScrollView rootView,
                                                  @NonNull AdContainerView adContainer,
                                                  @NonNull UltimateRecyclerView recyclerView) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link FragmentManagementRecyclerViewBinding} from a {@link LayoutInflater}.
     */
    @NonNull
    public static FragmentManagementRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link FragmentManagementRecyclerViewBinding} from {@link LayoutInflater} and
     * {@code parent}.
     * <p>The {@code attachToParent} flag determines whether the root view of the
     * binding should be attached to the {@code parent}. For a better understanding
     * of this flag, refer to the documentation for {@link LayoutInflater#inflate
     * LayoutInflater.inflate()}.
     */
    @NonNull
    public static FragmentManagementRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching keeps the returned view the NestedScrollView root that
        // bind() expects.
        View root = inflater.inflate(R.layout.fragment_management_recycler_view, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided {@code rootView} to a new instance of {@link FragmentManagementRecyclerViewBinding}.
     *
     * @throws NullPointerException if one of the views is missing from {@code rootView}.
     */
    @NonNull
    public static FragmentManagementRecyclerViewBinding bind(@NonNull View rootView) {
        int id;
        // A missing adContainer or recycler_view breaks out of this block with id naming it, and
        // nothing is constructed.
        missingId:
        {
            id = R.id.adContainer;
            AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            UltimateRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The root must be a NestedScrollView for this cast to succeed; any other type throws
            // ClassCastException.
            return new FragmentManagementRecyclerViewBinding((NestedScrollView) rootView, adContainer,
                    recyclerView);
        }
        // Resolves the missing ID to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
