package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binding for a LinearLayout root with a list and a ViewStub, both required.
 */
public final class FragmentCustomThemeListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ViewStub viewStubResourceDownloadSize;

    private FragmentCustomThemeListBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull ViewStub viewStubResourceDownloadSize) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.viewStubResourceDownloadSize = viewStubResourceDownloadSize;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCustomThemeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCustomThemeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent only supplies layout params; attaching follows.
        View root = inflater.inflate(R.layout.fragment_custom_theme_list, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCustomThemeListBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Checked first, so when both views are missing only recycler_view is reported.
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView == null) {
                id = R.id.recycler_view;
                break missingId;
            }

            // The stub is found only while still in the hierarchy; once inflated it is replaced
            // and this lookup returns null.
            ViewStub viewStubResourceDownloadSize = ViewBindings.findChildViewById(rootView, R.id.view_stub_resource_download_size);
            if (viewStubResourceDownloadSize == null) {
                id = R.id.view_stub_resource_download_size;
                break missingId;
            }

            // The root cast fails with ClassCastException when the layout root is not a
            // LinearLayout.
            return new FragmentCustomThemeListBinding((LinearLayout) rootView, recyclerView,
                    viewStubResourceDownloadSize);
        }
        // The message names the missing view by resource name, not raw id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
