package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.bralerix.plugin.R;
import com.bralerix.plugin.keyboard.KeyboardView;
import com.bralerix.plugin.view.KeyboardPreviewView;
import com.bralerix.plugin.view.RippleTextView;
import com.bralerix.ui.weiget.StatusPageView;

/**
 * A view binding class for the layout {@code fragment_keyboard_home}.
 */
public final class FragmentKeyboardHomeBinding implements ViewBinding {

    /**
     * The root of the view bound to the layout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * Field from the layout with the ID {@code KeyboardContainer}.
     */
    @NonNull
    public final KeyboardPreviewView KeyboardContainer;

    /**
     * Field from the layout with the ID {@code appActionBar}.
     */
    @NonNull
    public final AppBarLayout appActionBar;

    /**
     * Field from the layout with the ID {@code appMore}.
     */
    @NonNull
    public final AppCompatImageView appMore;

    /**
     * Field from the layout with the ID {@code applyV}.
     */
    @NonNull
    public final RippleTextView applyV;

    /**
     * Field from the layout with the ID {@code bgIV}.
     */
    @NonNull
    public final AppCompatImageView bgIV;

    /**
     * Field from the layout with the ID {@code categoryStatusView}.
     */
    @NonNull
    public final StatusPageView categoryStatusView;

    /**
     * Field from the layout with the ID {@code collapsingToolBar}.
     */
    @NonNull
    public final CollapsingToolbarLayout collapsingToolBar;

    /**
     * Field from the layout with the ID {@code diyFloatAction}.
     */
    @NonNull
    public final AppCompatImageView diyFloatAction;

    /**
     * Field from the layout with the ID {@code diyFloatActionAi}.
     */
    @NonNull
    public final AppCompatImageView diyFloatActionAi;

    /**
     * Field from the layout with the ID {@code flFloatAction}.
     */
    @NonNull
    public final FrameLayout flFloatAction;

    /**
     * Field from the layout with the ID {@code ivPartnerEntry}.
     */
    @NonNull
    public final AppCompatImageView ivPartnerEntry;

    /**
     * Field from the layout with the ID {@code ivSubscribe}.
     */
    @NonNull
    public final AppCompatImageView ivSubscribe;

    /**
     * Field from the layout with the ID {@code keyPopupTV}.
     */
    @NonNull
    public final TextView keyPopupTV;

    /**
     * Field from the layout with the ID {@code keyboardBackgroundIV}.
     */
    @NonNull
    public final ImageView keyboardBackgroundIV;

    /**
     * Field from the layout with the ID {@code keyboardView}.
     */
    @NonNull
    public final KeyboardView keyboardView;

    /**
     * Field from the layout with the ID {@code moreOptionIV}.
     */
    @NonNull
    public final ImageView moreOptionIV;

    /**
     * Field from the layout with the ID {@code splash_install_view}.
     */
    @NonNull
    public final RelativeLayout splashInstallView;

    /**
     * Field from the layout with the ID {@code stickerIV}.
     */
    @NonNull
    public final ImageView stickerIV;

    /**
     * Field from the layout with the ID {@code stripeView}.
     */
    @NonNull
    public final FrameLayout stripeView;

    /**
     * Field from the layout with the ID {@code tabLayout}.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Field from the layout with the ID {@code toolBar}.
     */
    @NonNull
    public final RelativeLayout toolBar;

    /**
     * Field from the layout with the ID {@code viewPager2}.
     */
    @NonNull
    public final ViewPager2 viewPager2;

    /**
     * Parameters follow the field order used in bind(); all arguments arrive non-null because
     * bind() rejects any missing view first.
     */
    private FragmentKeyboardHomeBinding(@NonNull CoordinatorLayout rootView,
                                        @NonNull KeyboardPreviewView KeyboardContainer,
                                        @NonNull AppBarLayout appActionBar, @NonNull AppCompatImageView appMore,
                                        @NonNull RippleTextView applyV, @NonNull AppCompatImageView bgIV,
                                        @NonNull StatusPageView categoryStatusView,
                                        @NonNull CollapsingToolbarLayout collapsingToolBar,
                                        @NonNull AppCompatImageView diyFloatAction,
                                        @NonNull AppCompatImageView diyFloatActionAi,
                                        @NonNull FrameLayout flFloatAction,
                                        @NonNull AppCompatImageView ivPartnerEntry,
                                        @NonNull AppCompatImageView ivSubscribe, @NonNull TextView keyPopupTV,
                                        @NonNull ImageView keyboardBackgroundIV,
                                        @NonNull KeyboardView keyboardView, @NonNull ImageView moreOptionIV,
                                        @NonNull RelativeLayout splashInstallView, @NonNull ImageView stickerIV,
                                        @NonNull FrameLayout stripeView, @NonNull TabLayout tabLayout,
                                        @NonNull RelativeLayout toolBar, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.KeyboardContainer = KeyboardContainer;
        this.appActionBar = appActionBar;
        this.appMore = appMore;
        this.applyV = applyV;
        this.bgIV = bgIV;
        this.categoryStatusView = categoryStatusView;
        this.collapsingToolBar = collapsingToolBar;
        this.diyFloatAction = diyFloatAction;
        this.diyFloatActionAi = diyFloatActionAi;
        this.flFloatAction = flFloatAction;
        this.ivPartnerEntry = ivPartnerEntry;
        this.ivSubscribe = ivSubscribe;
        this.keyPopupTV = keyPopupTV;
        this.keyboardBackgroundIV = keyboardBackgroundIV;
        this.keyboardView = keyboardView;
        this.moreOptionIV = moreOptionIV;
        this.splashInstallView = splashInstallView;
        this.stickerIV = stickerIV;
        this.stripeView = stripeView;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link FragmentKeyboardHomeBinding} from a {@link LayoutInflater}.
     */
    @NonNull
    public static FragmentKeyboardHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link FragmentKeyboardHomeBinding} from {@link LayoutInflater} and
     * {@code parent}.
     * <p>The {@code attachToParent} flag determines whether the root view of the
     * binding should be attached to the {@code parent}. For a better understanding
     * of this flag, refer to the documentation for {@link LayoutInflater#inflate
     * LayoutInflater.inflate()}.
     */
    @NonNull
    public static FragmentKeyboardHomeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated without attaching so that the View returned is the layout root
        // itself and can be passed to bind(); with attaching the parent would come back instead.
        View root = inflater.inflate(R.layout.fragment_keyboard_home, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null or this line throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided {@code rootView} to a new instance of {@link FragmentKeyboardHomeBinding}.
     *
     * @throws NullPointerException if one of the views is missing from {@code rootView}.
     */
    @NonNull
    public static FragmentKeyboardHomeBinding bind(@NonNull View rootView) {
        int id;
        // Every required view must be found; the first null lookup breaks out of this block with
        // id still set to that view's ID.
        missingId:
        {
            // The search begins with KeyboardContainer and then follows field order, so that is
            // the ID reported when several views are missing at once.
            id = R.id.KeyboardContainer;
            KeyboardPreviewView KeyboardContainer = ViewBindings.findChildViewById(rootView, id);
            if (KeyboardContainer == null) {
                break missingId;
            }

            id = R.id.appActionBar;
            AppBarLayout appActionBar = ViewBindings.findChildViewById(rootView, id);
            if (appActionBar == null) {
                break missingId;
            }

            id = R.id.appMore;
            AppCompatImageView appMore = ViewBindings.findChildViewById(rootView, id);
            if (appMore == null) {
                break missingId;
            }

            id = R.id.applyV;
            RippleTextView applyV = ViewBindings.findChildViewById(rootView, id);
            if (applyV == null) {
                break missingId;
            }

            id = R.id.bgIV;
            AppCompatImageView bgIV = ViewBindings.findChildViewById(rootView, id);
            if (bgIV == null) {
                break missingId;
            }

            id = R.id.categoryStatusView;
            StatusPageView categoryStatusView = ViewBindings.findChildViewById(rootView, id);
            if (categoryStatusView == null) {
                break missingId;
            }

            id = R.id.collapsingToolBar;
            CollapsingToolbarLayout collapsingToolBar = ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolBar == null) {
                break missingId;
            }

            id = R.id.diyFloatAction;
            AppCompatImageView diyFloatAction = ViewBindings.findChildViewById(rootView, id);
            if (diyFloatAction == null) {
                break missingId;
            }

            id = R.id.diyFloatActionAi;
            AppCompatImageView diyFloatActionAi = ViewBindings.findChildViewById(rootView, id);
            if (diyFloatActionAi == null) {
                break missingId;
            }

            id = R.id.flFloatAction;
            FrameLayout flFloatAction = ViewBindings.findChildViewById(rootView, id);
            if (flFloatAction == null) {
                break missingId;
            }

            id = R.id.ivPartnerEntry;
            AppCompatImageView ivPartnerEntry = ViewBindings.findChildViewById(rootView, id);
            if (ivPartnerEntry == null) {
                break missingId;
            }

            id = R.id.ivSubscribe;
            AppCompatImageView ivSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (ivSubscribe == null) {
                break missingId;
            }

            id = R.id.keyPopupTV;
            TextView keyPopupTV = ViewBindings.findChildViewById(rootView, id);
            if (keyPopupTV == null) {
                break missingId;
            }

            id = R.id.keyboardBackgroundIV;
            ImageView keyboardBackgroundIV = ViewBindings.findChildViewById(rootView, id);
            if (keyboardBackgroundIV == null) {
                break missingId;
            }

            id = R.id.keyboardView;
            KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
            if (keyboardView == null) {
                break missingId;
            }

            id = R.id.moreOptionIV;
            ImageView moreOptionIV = ViewBindings.findChildViewById(rootView, id);
            if (moreOptionIV == null) {
                break missingId;
            }

            // This is the only lookup here that uses a snake_case ID, splash_install_view; its
            // field is still named splashInstallView.
            id = R.id.splash_install_view;
            RelativeLayout splashInstallView = ViewBindings.findChildViewById(rootView, id);
            if (splashInstallView == null) {
                break missingId;
            }

            id = R.id.stickerIV;
            ImageView stickerIV = ViewBindings.findChildViewById(rootView, id);
            if (stickerIV == null) {
                break missingId;
            }

            id = R.id.stripeView;
            FrameLayout stripeView = ViewBindings.findChildViewById(rootView, id);
            if (stripeView == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.toolBar;
            RelativeLayout toolBar = ViewBindings.findChildViewById(rootView, id);
            if (toolBar == null) {
                break missingId;
            }

            id = R.id.viewPager2;
            ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            // This cast assumes a CoordinatorLayout root; if the layout's root type changes, this
            // throws ClassCastException even though every child was found.
            return new FragmentKeyboardHomeBinding((CoordinatorLayout) rootView, KeyboardContainer,
                    appActionBar, appMore, applyV, bgIV, categoryStatusView, collapsingToolBar,
                    diyFloatAction, diyFloatActionAi, flFloatAction, ivPartnerEntry, ivSubscribe,
                    keyPopupTV, keyboardBackgroundIV, keyboardView, moreOptionIV,
                    splashInstallView, stickerIV, stripeView, tabLayout, toolBar, viewPager2);
        }
        // Only reached through a break, and id then names the missing view; the
        // NullPointerException carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
