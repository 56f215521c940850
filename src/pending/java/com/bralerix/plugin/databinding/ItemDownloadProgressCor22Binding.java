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
 * Binds the same three required views against the item_download_progress_cor22 layout.
 */
public final class ItemDownloadProgressCor22Binding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ProgressBar progressDownload;

    @NonNull
    public final ProgressBar progressIcon;

    @NonNull
    public final AppCompatTextView progressText;

    private ItemDownloadProgressCor22Binding(@NonNull ConstraintLayout rootView,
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
    public static ItemDownloadProgressCor22Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDownloadProgressCor22Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so layout params come from the parent, then attached by hand;
        // passing attachToParent true with a null parent throws.
        View root = inflater.inflate(R.layout.item_download_progress_cor22, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDownloadProgressCor22Binding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first missing view, and id keeps that view's id for the error text.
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

            // Unchecked cast; any root that is not a ConstraintLayout throws ClassCastException.
            return new ItemDownloadProgressCor22Binding((ConstraintLayout) rootView,
                    progressDownload, progressIcon, progressText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
