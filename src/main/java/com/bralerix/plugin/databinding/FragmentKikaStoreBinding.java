package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.bralerix.plugin.R;
import com.bralerix.widget.rtlviewpager.RtlViewPager;

/**
 * A view binding class for the layout {@code fragment_kika_store}.
 */
public final class FragmentKikaStoreBinding implements ViewBinding {

    /**
     * The root of the view bound to the layout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Field from the layout with the ID {@code tab_layout}.
     */
    @NonNull
    public final TabLayout tabLayout;

    /**
     * Field from the layout with the ID {@code view_pager}.
     */
    @NonNull
    public final RtlViewPager viewPager;

    /**
     * Field from the layout with the ID {@code warning_bar}.
     */
    @NonNull
    public final FrameLayout warningBar;

    /**
     * Field from the layout with the ID {@code warning_bar_text}.
     */
    @NonNull
    public final AppCompatTextView warningBarText;

    /**
     * Every argument has already passed the null check in bind().
     */
    private FragmentKikaStoreBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
                                     @NonNull RtlViewPager viewPager, @NonNull FrameLayout warningBar,
                                     @NonNull AppCompatTextView warningBarText) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.warningBar = warningBar;
        this.warningBarText = warningBarText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates {@link FragmentKikaStoreBinding} from a {@link LayoutInflater}.
     */
    @NonNull
    public static FragmentKikaStoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates {@link FragmentKikaStoreBinding} from {@link LayoutInflater} and
     * {@code parent}.
     * <p>The {@code attachToParent} flag determines whether the root view of the
     * binding should be attached to the {@code parent}. For a better understanding
     * of this flag, refer to the documentation for {@link LayoutInflater#inflate
     * LayoutInflater.inflate()}.
     */
    @NonNull
    public static FragmentKikaStoreBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that the layout root, not the parent, is what bind() receives.
        View root = inflater.inflate(R.layout.fragment_kika_store, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the provided {@code rootView} to a new instance of {@link FragmentKikaStoreBinding}.
     *
     * @throws NullPointerException if one of the views is missing from {@code rootView}.
     */
    @NonNull
    public static FragmentKikaStoreBinding bind(@NonNull View rootView) {
        int id;
        // Lookups proceed in order; the first one that returns null breaks out, and id then holds
        // that view's ID for the error message.
        missingId:
        {
            // The resource IDs here are snake_case, such as tab_layout; the fields use camelCase,
            // such as tabLayout.
            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.view_pager;
            RtlViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            id = R.id.warning_bar;
            FrameLayout warningBar = ViewBindings.findChildViewById(rootView, id);
            if (warningBar == null) {
                break missingId;
            }

            id = R.id.warning_bar_text;
            AppCompatTextView warningBarText = ViewBindings.findChildViewById(rootView, id);
            if (warningBarText == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root; any other root type throws
            // ClassCastException.
            return new FragmentKikaStoreBinding((LinearLayout) rootView, tabLayout, viewPager,
                    warningBar, warningBarText);
        }
        // The full resource name of the ID that was not found goes into the thrown message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
