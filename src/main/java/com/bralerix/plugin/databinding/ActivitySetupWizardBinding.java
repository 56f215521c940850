/*
 * Binds the activity_setup_wizard layout, exposing eleven views of a RelativeLayout root: two
 * FrameLayouts, two LinearLayouts, four AppCompatButtons, an AppCompatTextView, a
 * SwipeControlViewPager and the root itself. The inflate overloads inflate the layout and hand the
 * root to bind. bind looks up ten children by id in field order and throws a NullPointerException
 * naming the first one it cannot find. The eleventh field, setupWizardContainer, is never looked
 * up: it is the root, so it and getRoot always refer to the same view.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.android.inputmethod.latin.setup.view.SwipeControlViewPager;
import com.bralerix.plugin.R;

public final class ActivitySetupWizardBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final FrameLayout setupButton1Wrapper;
    @NonNull
    public final FrameLayout setupButton2Wrapper;
    @NonNull
    public final LinearLayout setupButtonContainer;
    @NonNull
    public final LinearLayout setupButtonPlaceHolder;
    @NonNull
    public final AppCompatButton setupStep1Bg;
    @NonNull
    public final AppCompatButton setupStep1Text;
    @NonNull
    public final AppCompatButton setupStep2Bg;
    @NonNull
    public final AppCompatButton setupStep2Text;
    /**
     * Holds the same object as rootView, because bind assigns the root to it rather than searching
     * for a child.
     */
    @NonNull
    public final RelativeLayout setupWizardContainer;
    @NonNull
    public final AppCompatTextView userPrivacy;
    /**
     * Must be a SwipeControlViewPager; a view of another class under view_pager fails with
     * ClassCastException where bind assigns it.
     */
    @NonNull
    public final SwipeControlViewPager viewPager;
    /**
     * Called only from bind after all ten lookups succeeded; rootView and setupWizardContainer
     * arrive as the same view.
     */
    private ActivitySetupWizardBinding(@NonNull final RelativeLayout rootView,
            @NonNull final FrameLayout setupButton1Wrapper,
            @NonNull final FrameLayout setupButton2Wrapper,
            @NonNull final LinearLayout setupButtonContainer,
            @NonNull final LinearLayout setupButtonPlaceHolder,
            @NonNull final AppCompatButton setupStep1Bg,
            @NonNull final AppCompatButton setupStep1Text,
            @NonNull final AppCompatButton setupStep2Bg,
            @NonNull final AppCompatButton setupStep2Text,
            @NonNull final RelativeLayout setupWizardContainer,
            @NonNull final AppCompatTextView userPrivacy,
            @NonNull final SwipeControlViewPager viewPager) {
        this.rootView = rootView;
        this.setupButton1Wrapper = setupButton1Wrapper;
        this.setupButton2Wrapper = setupButton2Wrapper;
        this.setupButtonContainer = setupButtonContainer;
        this.setupButtonPlaceHolder = setupButtonPlaceHolder;
        this.setupStep1Bg = setupStep1Bg;
        this.setupStep1Text = setupStep1Text;
        this.setupStep2Bg = setupStep2Bg;
        this.setupStep2Text = setupStep2Text;
        this.setupWizardContainer = setupWizardContainer;
        this.userPrivacy = userPrivacy;
        this.viewPager = viewPager;
    }
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }
    @NonNull
    public static ActivitySetupWizardBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    @NonNull
    public static ActivitySetupWizardBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated unattached so root is the layout itself rather than parent; attaching happens
        // below.
        final View root = inflater.inflate(R.layout.activity_setup_wizard, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
    @NonNull
    public static ActivitySetupWizardBinding bind(@NonNull final View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step assigns id before searching, so on any break id names the view that was
        // missing and control skips the return to reach the throw. If the first seven lookups
        // succeed but setup_step2_text is absent, id is R.id.setup_step2_text and the message
        // reports that entry, while user_privacy and view_pager are never searched.
        missingId: {
            id = R.id.setup_button_1_wrapper;
            final FrameLayout setupButton1Wrapper = ViewBindings.findChildViewById(rootView, id);
            if (setupButton1Wrapper == null) {
                break missingId;
            }
            id = R.id.setup_button_2_wrapper;
            final FrameLayout setupButton2Wrapper = ViewBindings.findChildViewById(rootView, id);
            if (setupButton2Wrapper == null) {
                break missingId;
            }
            id = R.id.setup_button_container;
            final LinearLayout setupButtonContainer = ViewBindings.findChildViewById(rootView, id);
            if (setupButtonContainer == null) {
                break missingId;
            }
            id = R.id.setup_button_place_holder;
            final LinearLayout setupButtonPlaceHolder = ViewBindings.findChildViewById(rootView, id);
            if (setupButtonPlaceHolder == null) {
                break missingId;
            }
            id = R.id.setup_step1_bg;
            final AppCompatButton setupStep1Bg = ViewBindings.findChildViewById(rootView, id);
            if (setupStep1Bg == null) {
                break missingId;
            }
            id = R.id.setup_step1_text;
            final AppCompatButton setupStep1Text = ViewBindings.findChildViewById(rootView, id);
            if (setupStep1Text == null) {
                break missingId;
            }
            id = R.id.setup_step2_bg;
            final AppCompatButton setupStep2Bg = ViewBindings.findChildViewById(rootView, id);
            if (setupStep2Bg == null) {
                break missingId;
            }
            id = R.id.setup_step2_text;
            final AppCompatButton setupStep2Text = ViewBindings.findChildViewById(rootView, id);
            if (setupStep2Text == null) {
                break missingId;
            }
            // Taken from the root instead of looked up, so it has no null check and can never be
            // the id reported as missing; findChildViewById would not return the root anyway.
            final RelativeLayout setupWizardContainer = (RelativeLayout) rootView;
            // id still holds R.id.setup_step2_text until this line, which does no harm because
            // nothing breaks in between.
            id = R.id.user_privacy;
            final AppCompatTextView userPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (userPrivacy == null) {
                break missingId;
            }
            id = R.id.view_pager;
            final SwipeControlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }
            // The cast requires a RelativeLayout root; rootView is passed both as the root and as
            // setupWizardContainer.
            return new ActivitySetupWizardBinding((RelativeLayout) rootView, setupButton1Wrapper,
                    setupButton2Wrapper, setupButtonContainer, setupButtonPlaceHolder,
                    setupStep1Bg, setupStep1Text, setupStep2Bg, setupStep2Text,
                    setupWizardContainer, userPrivacy, viewPager);
        }
        // getResourceName returns the full package:type/entry name of the missing id for the
        // message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
