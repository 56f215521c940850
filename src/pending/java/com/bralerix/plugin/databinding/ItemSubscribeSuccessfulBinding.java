package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * View binding for item_subscribe_successful, rooted at a ConstraintLayout, holding the body and
 * title text views.
 */
public final class ItemSubscribeSuccessfulBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView resultBodyTV;

    @NonNull
    public final AppCompatTextView resultTitleTV;

    private ItemSubscribeSuccessfulBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView resultBodyTV, @NonNull AppCompatTextView resultTitleTV) {
        this.rootView = rootView;
        this.resultBodyTV = resultBodyTV;
        this.resultTitleTV = resultTitleTV;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSubscribeSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSubscribeSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is done below so that bind
        // receives the inflated root.
        View root = inflater.inflate(R.layout.item_subscribe_successful, parent, false);
        // attachToParent set to true needs a non-null parent, otherwise addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The body view is looked up before the title, so when both are absent the error names
     * resultBodyTV.
     */
    @NonNull
    public static ItemSubscribeSuccessfulBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id still set.
        int id;
        missingId: {
            id = R.id.resultBodyTV;
            AppCompatTextView resultBodyTV = ViewBindings.findChildViewById(rootView, id);
            if (resultBodyTV == null) {
                break missingId;
            }

            id = R.id.resultTitleTV;
            AppCompatTextView resultTitleTV = ViewBindings.findChildViewById(rootView, id);
            if (resultTitleTV == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the root is not a ConstraintLayout, even
            // when both children were found.
            return new ItemSubscribeSuccessfulBinding((ConstraintLayout) rootView, resultBodyTV,
                    resultTitleTV);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
