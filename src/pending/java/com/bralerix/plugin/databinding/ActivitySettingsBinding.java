package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bralerix.plugin.R;

/**
 * Holds the settings layout views: toolbar with back icon and name, input field, floating button
 * and content container.
 */
public final class ActivitySettingsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final FloatingActionButton fab;
    @NonNull
    public final EditText input;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final TextView name;
    @NonNull
    public final RelativeLayout toolbar;
    private ActivitySettingsBinding(@NonNull final RelativeLayout rootView,
            @NonNull final FrameLayout container,
            @NonNull final FloatingActionButton fab, @NonNull final EditText input,
            @NonNull final ImageView ivBack, @NonNull final TextView name,
            @NonNull final RelativeLayout toolbar) {
        this.rootView = rootView;
        this.container = container;
        this.fab = fab;
        this.input = input;
        this.ivBack = ivBack;
        this.name = name;
        this.toolbar = toolbar;
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ActivitySettingsBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated unattached; the root is added to the parent only if attachToParent is true,
        // which then requires a non-null parent.
        final View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    /**
     * Binds a view tree whose root is a RelativeLayout; the cast runs only after all six children
     * are found.
     */
    @NonNull
    public static ActivitySettingsBinding bind(@NonNull final View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each required id is set before its lookup, so a failed lookup leaves id naming the
        // missing view for the message below.
        missingId: {
            id = R.id.container;
            final FrameLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }
            id = R.id.fab;
            final FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
            if (fab == null) {
                break missingId;
            }
            id = R.id.input;
            final EditText input = ViewBindings.findChildViewById(rootView, id);
            if (input == null) {
                break missingId;
            }
            id = R.id.iv_back;
            final ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }
            id = R.id.name;
            final TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }
            id = R.id.toolbar;
            final RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }
            return new ActivitySettingsBinding((RelativeLayout) rootView, container, fab, input,
                    ivBack, name, toolbar);
        }
        // Resolves the missing id to its resource name so the NullPointerException names the
        // absent view.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
