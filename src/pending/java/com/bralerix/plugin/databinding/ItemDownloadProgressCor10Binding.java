package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Same three views as the plain download-progress binding, bound against
 * item_download_progress_cor10; every one is required.
 */
public final class ItemDownloadProgressCor10Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressDownload;

    @NonNull
    public final ProgressBar progressIcon;

    @NonNull
    public final AppCompatTextView progressText;

    private ItemDownloadProgressCor10Binding(@NonNull ConstraintLayout rootView,
            @NonNull ProgressBar progressDownload, @NonNull ProgressBar progressIcon,
            @NonNull AppCompatTextView progressText) {
        this.rootView = rootView;
        this.progressDownload = progressDownload;
        this.progressIcon = progressIcon;
        this.progressText = progressText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDownloadProgressCor10Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownloadProgressCor10Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the parent's layout params apply, and added afterwards only when
        // asked; a null parent with attachToParent true throws.
        View root = inflater.inflate(R.layout.item_download_progress_cor10, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownloadProgressCor10Binding bind(@NonNull View rootView) {
        int id;
        // Breaking out at the first missing view keeps its id in id, which the exception message
        // below reports.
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

            id = R.id.progressText;
            AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }

            // Unchecked cast of the root; a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new ItemDownloadProgressCor10Binding((ConstraintLayout) rootView,
                    progressDownload, progressIcon, progressText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
