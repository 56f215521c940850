package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.bralerix.plugin.R;
import com.bralerix.ui.weiget.StatusPageView;

/**
 * A view binding class for the layout {@code fragment_keyboard_home2}.
 */
public final class FragmentKeyboardHome2Binding implements ViewBinding {

    /**
     * The root of the view bound to the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Field from the layout with the ID {@code appMore}.
     */
    @NonNull
    public final AppCompatImageView appMore;

    /**
     * Field from the layout with the ID {@code categoryStatusView}.
     */
    @NonNull
    public final StatusPageView categoryStatusView;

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
     * Takes every view already checked for null by bind(); nothing here checks them again.
     */
    private FragmentKeyboardHome2Binding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatImageView appMore, @NonNull StatusPageView categoryStatusView,
                                         @NonNull AppCompatImageView ivPartnerEntry,
                                         @NonNull AppCompatImageView ivSubscribe, @NonNull TabLayout tabLayout,
                                         @NonNull RelativeLayout toolBar, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.appMore = appMore;
        this.categoryStatusView = categoryStatusView;
        this.ivPartnerEntry = ivPartnerEntry;
        this.ivSubscribe = ivSubscribe;
        this.tabLayout = tabLayout;
        this.toolBar = toolBar;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link FragmentKeyboardHome2Binding} from a {@link LayoutInflater}.
     */
    @NonNull
    public static FragmentKeyboardHome2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link FragmentKeyboardHome2Binding} from {@link LayoutInflater} and
     * {@code parent}.
     * <p>The {@code attachToParent} flag determines whether the root view of the
     * binding should be attached to the {@code parent}. For a better understanding
     * of this flag, refer to the documentation for {@link LayoutInflater#inflate
     * LayoutInflater.inflate()}.
     */
    @NonNull
    public static FragmentKeyboardHome2Binding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false keeps the returned view the layout root, which
        // bind() needs; attaching is done by hand below.
        View root = inflater.inflate(R.layout.fragment_keyboard_home2, parent, false);
        if (attachToParent) {
            // This throws NullPointerException if parent is null while attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided {@code rootView} to a new instance of {@link FragmentKeyboardHome2Binding}.
     *
     * @throws NullPointerException if one of the views is missing from {@code rootView}.
     */
    @NonNull
    public static FragmentKeyboardHome2Binding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets any failed lookup jump straight to the shared error path, and id
        // still holds the ID that was not found.
        missingId:
        {
            // Lookups run in field order, so with several views missing the error names the first
            // of them, here appMore.
            id = R.id.appMore;
            AppCompatImageView appMore = ViewBindings.findChildViewById(rootView, id);
            if (appMore == null) {
                break missingId;
            }

            id = R.id.categoryStatusView;
            StatusPageView categoryStatusView = ViewBindings.findChildViewById(rootView, id);
            if (categoryStatusView == null) {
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

            // The cast requires the layout root to be a ConstraintLayout; a changed root type
            // throws ClassCastException instead of the missing-view error.
            return new FragmentKeyboardHome2Binding((ConstraintLayout) rootView, appMore,
                    categoryStatusView, ivPartnerEntry, ivSubscribe, tabLayout, toolBar, viewPager2);
        }
        // getResourceName turns the numeric ID into its full resource name so that the message
        // names the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
