/*
 * Gives typed access to the my_fragment layout, a LinearLayout root holding a text view, a
 * CustomTabLayout and a ViewPager2. The inflate overloads create the view tree and pass the root
 * to bind. bind resolves the three children in a fixed order and builds the holder only when all
 * are present. A missing child raises a NullPointerException naming its ID, so a layout change
 * that drops or renames one fails at bind time rather than at first use.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.bralerix.plugin.R;
import com.bralerix.widget.CustomTabLayout;

public final class MyFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView editContent;

  @NonNull
  public final CustomTabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  private MyFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView editContent, @NonNull CustomTabLayout tabLayout,
      @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.editContent = editContent;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand, so bind always receives the new root; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.my_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run editContent, then tabLayout, then viewPager2. For example, if the first two are
    // found but viewPager2 is not, id still holds viewPager2's ID at the break, so the message
    // names that view.
    missingId: {
      id = R.id.editContent;
      AppCompatTextView editContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (editContent == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      CustomTabLayout tabLayout = (CustomTabLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The cast assumes the root given to bind is a LinearLayout; another root type throws
      // ClassCastException.
      return new MyFragmentBinding((LinearLayout) rootView, editContent, tabLayout, viewPager2);
    }
    // The numeric ID is turned into its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
