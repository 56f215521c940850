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
 * Binds the two progress bars and the text view of item_download_progress_cor10_h_32_bottom;
 * construction fails if any is absent.
 */
public final class ItemDownloadProgressCor10H32BottomBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressDownload;

    @NonNull
    public final ProgressBar progressIcon;

    @NonNull
    public final AppCompatTextView progressText;

    private ItemDownloadProgressCor10H32BottomBinding(@NonNull ConstraintLayout rootView,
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
    public static ItemDownloadProgressCor10H32BottomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownloadProgressCor10H32BottomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the parent's layout params are still applied, then added
        // explicitly; this requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_download_progress_cor10_h_32_bottom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownloadProgressCor10H32BottomBinding bind(@NonNull View rootView) {
        int id;
        // The first view that is not found breaks out of this block, and id still holds its
        // resource id for the message below.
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

            // The root is cast unchecked, so a root of another type fails with ClassCastException.
            return new ItemDownloadProgressCor10H32BottomBinding((ConstraintLayout) rootView,
                    progressDownload, progressIcon, progressText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
