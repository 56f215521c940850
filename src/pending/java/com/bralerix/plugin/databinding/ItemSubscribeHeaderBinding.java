package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * View binding for the item_subscribe_header layout, whose root is a LinearLayout; every field is
 * non-null once bind returns.
 */
public final class ItemSubscribeHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout group1;

    @NonNull
    public final RelativeLayout group2;

    @NonNull
    public final RelativeLayout group3;

    @NonNull
    public final RelativeLayout group4;

    @NonNull
    public final RelativeLayout group5;

    /**
     * Same object as the root view, not a separate child: bind takes it from the root cast rather
     * than an id lookup.
     */
    @NonNull
    public final LinearLayout headGroup;

    @NonNull
    public final AppCompatImageView ivStatus;

    @NonNull
    public final AppCompatImageView ivStatus2;

    @NonNull
    public final AppCompatImageView ivStatus3;

    @NonNull
    public final AppCompatImageView ivStatus4;

    @NonNull
    public final AppCompatImageView ivStatus5;

    /**
     * There is no ivStatusNumber1; the number images start at the second group, matching the five
     * groups with one fewer number.
     */
    @NonNull
    public final AppCompatImageView ivStatusNumber2;

    @NonNull
    public final AppCompatImageView ivStatusNumber3;

    @NonNull
    public final AppCompatImageView ivStatusNumber4;

    @NonNull
    public final AppCompatImageView ivStatusNumber5;

    private ItemSubscribeHeaderBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout group1,
            @NonNull RelativeLayout group2, @NonNull RelativeLayout group3,
            @NonNull RelativeLayout group4, @NonNull RelativeLayout group5,
            @NonNull LinearLayout headGroup, @NonNull AppCompatImageView ivStatus,
            @NonNull AppCompatImageView ivStatus2, @NonNull AppCompatImageView ivStatus3,
            @NonNull AppCompatImageView ivStatus4, @NonNull AppCompatImageView ivStatus5,
            @NonNull AppCompatImageView ivStatusNumber2,
            @NonNull AppCompatImageView ivStatusNumber3,
            @NonNull AppCompatImageView ivStatusNumber4,
            @NonNull AppCompatImageView ivStatusNumber5) {
        this.rootView = rootView;
        this.group1 = group1;
        this.group2 = group2;
        this.group3 = group3;
        this.group4 = group4;
        this.group5 = group5;
        this.headGroup = headGroup;
        this.ivStatus = ivStatus;
        this.ivStatus2 = ivStatus2;
        this.ivStatus3 = ivStatus3;
        this.ivStatus4 = ivStatus4;
        this.ivStatus5 = ivStatus5;
        this.ivStatusNumber2 = ivStatusNumber2;
        this.ivStatusNumber3 = ivStatusNumber3;
        this.ivStatusNumber4 = ivStatusNumber4;
        this.ivStatusNumber5 = ivStatusNumber5;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container.
     */
    @NonNull
    public static ItemSubscribeHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscribeHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that inflate returns the layout root itself; attaching by hand
        // afterwards keeps bind working on that root instead of on the parent.
        View root = inflater.inflate(R.layout.item_subscribe_header, parent, false);
        // A true flag with a null parent throws a NullPointerException here.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks every child in field order and fails on the first one absent, so a layout missing
     * several ids reports only the earliest of them.
     */
    @NonNull
    public static ItemSubscribeHeaderBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id still set.
        int id;
        missingId: {
            id = R.id.group1;
            RelativeLayout group1 = ViewBindings.findChildViewById(rootView, id);
            if (group1 == null) {
                break missingId;
            }

            id = R.id.group2;
            RelativeLayout group2 = ViewBindings.findChildViewById(rootView, id);
            if (group2 == null) {
                break missingId;
            }

            id = R.id.group3;
            RelativeLayout group3 = ViewBindings.findChildViewById(rootView, id);
            if (group3 == null) {
                break missingId;
            }

            id = R.id.group4;
            RelativeLayout group4 = ViewBindings.findChildViewById(rootView, id);
            if (group4 == null) {
                break missingId;
            }

            id = R.id.group5;
            RelativeLayout group5 = ViewBindings.findChildViewById(rootView, id);
            if (group5 == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout; it runs before
            // the image lookups, so a wrong root type is reported ahead of a missing ivStatus.
            LinearLayout headGroup = (LinearLayout) rootView;

            id = R.id.ivStatus;
            AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.ivStatus2;
            AppCompatImageView ivStatus2 = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus2 == null) {
                break missingId;
            }

            id = R.id.ivStatus3;
            AppCompatImageView ivStatus3 = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus3 == null) {
                break missingId;
            }

            id = R.id.ivStatus4;
            AppCompatImageView ivStatus4 = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus4 == null) {
                break missingId;
            }

            id = R.id.ivStatus5;
            AppCompatImageView ivStatus5 = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus5 == null) {
                break missingId;
            }

            id = R.id.ivStatusNumber2;
            AppCompatImageView ivStatusNumber2 = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusNumber2 == null) {
                break missingId;
            }

            id = R.id.ivStatusNumber3;
            AppCompatImageView ivStatusNumber3 = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusNumber3 == null) {
                break missingId;
            }

            id = R.id.ivStatusNumber4;
            AppCompatImageView ivStatusNumber4 = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusNumber4 == null) {
                break missingId;
            }

            id = R.id.ivStatusNumber5;
            AppCompatImageView ivStatusNumber5 = ViewBindings.findChildViewById(rootView, id);
            if (ivStatusNumber5 == null) {
                break missingId;
            }

            return new ItemSubscribeHeaderBinding((LinearLayout) rootView, group1, group2, group3,
                    group4, group5, headGroup, ivStatus, ivStatus2, ivStatus3, ivStatus4, ivStatus5,
                    ivStatusNumber2, ivStatusNumber3, ivStatusNumber4, ivStatusNumber5);
        }
        // Turns the id of the first absent view into its resource name so the exception says which
        // view is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
