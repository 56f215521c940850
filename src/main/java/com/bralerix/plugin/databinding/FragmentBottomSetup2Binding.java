/*
 * Gives typed, final access to the eighteen required views of the fragment_bottom_setup2 layout.
 * Control goes from either inflate overload into bind, which finds every child under the root
 * before it builds the binding through the private constructor. A layout that lacks any of these
 * ids cannot produce an instance, because bind throws instead. The root is cast to
 * ConstraintLayout and returned by getRoot.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;

public final class FragmentBottomSetup2Binding implements ViewBinding {
  /**
   * The bound root, reachable only through getRoot; it is the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  /**
   * One of four separate required Views named for the edges; each is held as a plain View, and
   * bind checks only that its id exists.
   */
  @NonNull
  public final View blockingBottom;

  @NonNull
  public final View blockingEnd;

  @NonNull
  public final View blockingStart;

  @NonNull
  public final View blockingTop;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivCenter;

  /**
   * Required like the other views, so a layout variant without this close image makes bind throw.
   */
  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivEnd;

  @NonNull
  public final AppCompatImageView ivStart;

  @NonNull
  public final AppCompatImageView ivStep1Finish;

  @NonNull
  public final AppCompatImageView ivStep2Finish;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final LinearLayoutCompat llStep2;

  /**
   * Bound from the layout id progress_bar, the one field here whose name does not match its id.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView step1;

  @NonNull
  public final AppCompatTextView step2;

  @NonNull
  public final AppCompatTextView tvThemeName;

  /**
   * Private, so the only way to get an instance is through bind, which passes it nothing but found
   * views.
   */
  private FragmentBottomSetup2Binding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull View blockingBottom,
      @NonNull View blockingEnd, @NonNull View blockingStart, @NonNull View blockingTop,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView ivCenter,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivEnd,
      @NonNull AppCompatImageView ivStart, @NonNull AppCompatImageView ivStep1Finish,
      @NonNull AppCompatImageView ivStep2Finish, @NonNull LinearLayout llStep1,
      @NonNull LinearLayoutCompat llStep2, @NonNull ProgressBar progressBar,
      @NonNull AppCompatTextView step1, @NonNull AppCompatTextView step2,
      @NonNull AppCompatTextView tvThemeName) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.blockingBottom = blockingBottom;
    this.blockingEnd = blockingEnd;
    this.blockingStart = blockingStart;
    this.blockingTop = blockingTop;
    this.contentLayout = contentLayout;
    this.ivCenter = ivCenter;
    this.ivClose = ivClose;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.ivStep1Finish = ivStep1Finish;
    this.ivStep2Finish = ivStep2Finish;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.progressBar = progressBar;
    this.step1 = step1;
    this.step2 = step2;
    this.tvThemeName = tvThemeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBottomSetup2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSetup2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_setup2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in the order of their names, from adContainer through tvThemeName, and
   * stops at the first one not found. If both ivClose and tvThemeName were absent, id would hold
   * R.id.ivClose at the break and only that view would be named. Any other view is reported the
   * same way.
   */
  @NonNull
  public static FragmentBottomSetup2Binding bind(@NonNull View rootView) {
    // Outlives the labeled block so the error path knows which lookup failed.
    int id;
    missingId: {
      id = R.id.adContainer;
      // The result is cast to the local's type on assignment, so a view with this id but the wrong
      // class throws ClassCastException here rather than breaking out.
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.blockingBottom;
      View blockingBottom = ViewBindings.findChildViewById(rootView, id);
      if (blockingBottom == null) {
        break missingId;
      }

      id = R.id.blockingEnd;
      View blockingEnd = ViewBindings.findChildViewById(rootView, id);
      if (blockingEnd == null) {
        break missingId;
      }

      id = R.id.blockingStart;
      View blockingStart = ViewBindings.findChildViewById(rootView, id);
      if (blockingStart == null) {
        break missingId;
      }

      id = R.id.blockingTop;
      View blockingTop = ViewBindings.findChildViewById(rootView, id);
      if (blockingTop == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivCenter;
      AppCompatImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      AppCompatImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.ivStart;
      AppCompatImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ivStep1Finish;
      AppCompatImageView ivStep1Finish = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1Finish == null) {
        break missingId;
      }

      id = R.id.ivStep2Finish;
      AppCompatImageView ivStep2Finish = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2Finish == null) {
        break missingId;
      }

      id = R.id.llStep1;
      LinearLayout llStep1 = ViewBindings.findChildViewById(rootView, id);
      if (llStep1 == null) {
        break missingId;
      }

      id = R.id.llStep2;
      LinearLayoutCompat llStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llStep2 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.step1;
      AppCompatTextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      AppCompatTextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.tvThemeName;
      AppCompatTextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      // Runs only after all eighteen lookups succeed; the root cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new FragmentBottomSetup2Binding((ConstraintLayout) rootView, adContainer,
          blockingBottom, blockingEnd, blockingStart, blockingTop, contentLayout, ivCenter, ivClose,
          ivEnd, ivStart, ivStep1Finish, ivStep2Finish, llStep1, llStep2, progressBar, step1, step2,
          tvThemeName);
    }
    // The numeric id is turned into its resource name for the message; an id these resources do
    // not know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
