package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Typed references to the two progress bars of item_download_btn_progress; both must be present
 * for an instance to exist.
 */
public final class ItemDownloadBtnProgressBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressDownload;

    @NonNull
    public final ProgressBar progressIcon;

    private ItemDownloadBtnProgressBinding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressDownload, @NonNull ProgressBar progressIcon) {
        this.rootView = rootView;
        this.progressDownload = progressDownload;
        this.progressIcon = progressIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownloadBtnProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownloadBtnProgressBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent's layout params apply, then added explicitly;
        // attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.item_download_btn_progress, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownloadBtnProgressBinding bind(@NonNull View rootView) {
        int id;
        // The first missing view breaks here, leaving its id in id for the error message below.
        missingId: {
            id = R.id.progressDownload;
            ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
            if (progressDownload == null) {
                break missingId;
            }

            id = R.id.progressIcon;
            ProgressBar progressIcon = ViewBindings.findChildViewById(rootView, id);
            if (progressIcon == null) {
                break missingId;
            }

            // An unchecked cast: a root that is not a ConstraintLayout throws ClassCastException.
            return new ItemDownloadBtnProgressBinding((ConstraintLayout) rootView, progressDownload,
                    progressIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
