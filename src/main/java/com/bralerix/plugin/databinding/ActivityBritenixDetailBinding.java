/*
 * Binds the detail screen's layout by looking up each required child view by id and nests the
 * progress bar's own binding. inflate always inflates unattached, adds the root itself when asked,
 * then hands the root to bind. bind checks the views one at a time and, at the first id it cannot
 * find, throws with that id's resource name.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.StatusPageView;

/**
 * Holds every required view of the layout as a non-null field, each set once by the private
 * constructor.
 */
public final class ActivityBritenixDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AdContainerView adContainer;

    @NonNull
    public final AppCompatTextView btnApply;

    @NonNull
    public final AppCompatTextView btnDownload;

    @NonNull
    public final AppCompatTextView btnUnlock;

    @NonNull
    public final FrameLayout flContentLayout;

    @NonNull
    public final AppCompatImageView imgBack;

    @NonNull
    public final AppCompatImageView imgShare;

    @NonNull
    public final ItemDownloadProgressBinding progressBar;

    @NonNull
    public final RecyclerView rvResList;

    @NonNull
    public final AppCompatTextView tvResTitle;

    @NonNull
    public final StatusPageView viewDetailStatus;

    /**
     * Private, so bind is the only way to get a binding, and only after every lookup has
     * succeeded.
     */
    private ActivityBritenixDetailBinding(@NonNull LinearLayout rootView, @NonNull AdContainerView adContainer,
            @NonNull AppCompatTextView btnApply, @NonNull AppCompatTextView btnDownload,
            @NonNull AppCompatTextView btnUnlock, @NonNull FrameLayout flContentLayout,
            @NonNull AppCompatImageView imgBack, @NonNull AppCompatImageView imgShare,
            @NonNull ItemDownloadProgressBinding progressBar, @NonNull RecyclerView rvResList,
            @NonNull AppCompatTextView tvResTitle, @NonNull StatusPageView viewDetailStatus) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.btnApply = btnApply;
        this.btnDownload = btnDownload;
        this.btnUnlock = btnUnlock;
        this.flContentLayout = flContentLayout;
        this.imgBack = imgBack;
        this.imgShare = imgShare;
        this.progressBar = progressBar;
        this.rvResList = rvResList;
        this.tvResTitle = tvResTitle;
        this.viewDetailStatus = viewDetailStatus;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBritenixDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's XML layout params are not resolved against any
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBritenixDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and adding the view afterwards still lets layout params resolve against
        // parent, and it returns the inflated root rather than the parent.
        View root = inflater.inflate(R.layout.activity_britenix_detail, parent, false);
        if (attachToParent) {
            // With attachToParent true, parent must be non-null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBritenixDetailBinding bind(@NonNull View rootView) {
        // Holds the id being looked up, so after a break it names the view that could not be
        // found.
        int id;
        // Labelled block: every failed lookup breaks out to the throw below, and only a complete
        // set of views reaches the return.
        missingId: {
            id = R.id.adContainer;
            // Searches below the root, so views inside nested containers are found too.
            AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            id = R.id.btnApply;
            AppCompatTextView btnApply = ViewBindings.findChildViewById(rootView, id);
            if (btnApply == null) {
                break missingId;
            }

            id = R.id.btnDownload;
            AppCompatTextView btnDownload = ViewBindings.findChildViewById(rootView, id);
            if (btnDownload == null) {
                break missingId;
            }

            id = R.id.btnUnlock;
            AppCompatTextView btnUnlock = ViewBindings.findChildViewById(rootView, id);
            if (btnUnlock == null) {
                break missingId;
            }

            id = R.id.flContentLayout;
            FrameLayout flContentLayout = ViewBindings.findChildViewById(rootView, id);
            if (flContentLayout == null) {
                break missingId;
            }

            id = R.id.imgBack;
            AppCompatImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.imgShare;
            AppCompatImageView imgShare = ViewBindings.findChildViewById(rootView, id);
            if (imgShare == null) {
                break missingId;
            }

            id = R.id.progressBar;
            // Found as a plain View and then wrapped in ItemDownloadProgressBinding, which binds
            // that sub-layout's own views.
            View progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            ItemDownloadProgressBinding binding_progressBar = ItemDownloadProgressBinding.bind(progressBar);

            id = R.id.rvResList;
            RecyclerView rvResList = ViewBindings.findChildViewById(rootView, id);
            if (rvResList == null) {
                break missingId;
            }

            id = R.id.tvResTitle;
            AppCompatTextView tvResTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvResTitle == null) {
                break missingId;
            }

            id = R.id.viewDetailStatus;
            StatusPageView viewDetailStatus = ViewBindings.findChildViewById(rootView, id);
            if (viewDetailStatus == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout; any other root type fails
            // here with a ClassCastException.
            return new ActivityBritenixDetailBinding((LinearLayout) rootView, adContainer, btnApply,
                    btnDownload, btnUnlock, flContentLayout, imgBack, imgShare, binding_progressBar,
                    rvResList, tvResTitle, viewDetailStatus);
        }
        // Turns the numeric id into its resource name for the message, in the form
        // package:id/rvResList.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
