/*
 * Gives typed final fields for the eleven required children of the activity_subscribe layout,
 * whose root is a ConstraintLayout. Inflation goes through bind. bind resolves each id from
 * bgViewOver to tvPolicy in field order and builds the instance only if none is missing. At the
 * first absent id it throws a NullPointerException carrying that id's resource name. Two children
 * are typed as plain View and one is a ConstraintLayout Group. Callers must therefore cast the
 * plain View children themselves to use any subclass API.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.ui.weiget.AutoScrollRecyclerView;
import com.bralerix.ui.weiget.FakeStatusBarView;

public final class ActivitySubscribeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Held only as View, so callers get the base View API; any subclass features need a cast.
   */
  @NonNull
  public final View bgViewOver;

  @NonNull
  public final AutoScrollRecyclerView cardRecyclerview;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final FrameLayout continueLayout;

  /**
   * A ConstraintLayout helper, found by id like any child; its visibility and elevation settings
   * apply to the views it references.
   */
  @NonNull
  public final Group ctaGroup;

  @NonNull
  public final View ctaLayout;

  @NonNull
  public final FakeStatusBarView fakeStatusBar;

  @NonNull
  public final LinearLayout llDescription;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final AppCompatTextView tvAnyTime;

  @NonNull
  public final AppCompatTextView tvPolicy;

  private ActivitySubscribeBinding(@NonNull ConstraintLayout rootView, @NonNull View bgViewOver,
      @NonNull AutoScrollRecyclerView cardRecyclerview, @NonNull AppCompatImageView closeIV,
      @NonNull FrameLayout continueLayout, @NonNull Group ctaGroup, @NonNull View ctaLayout,
      @NonNull FakeStatusBarView fakeStatusBar, @NonNull LinearLayout llDescription,
      @NonNull RecyclerView recyclerItems, @NonNull AppCompatTextView tvAnyTime,
      @NonNull AppCompatTextView tvPolicy) {
    this.rootView = rootView;
    this.bgViewOver = bgViewOver;
    this.cardRecyclerview = cardRecyclerview;
    this.closeIV = closeIV;
    this.continueLayout = continueLayout;
    this.ctaGroup = ctaGroup;
    this.ctaLayout = ctaLayout;
    this.fakeStatusBar = fakeStatusBar;
    this.llDescription = llDescription;
    this.recyclerItems = recyclerItems;
    this.tvAnyTime = tvAnyTime;
    this.tvPolicy = tvPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscribeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so the ConstraintLayout root comes back for bind; the parent
    // only informs layout params.
    View root = inflater.inflate(R.layout.activity_subscribe, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscribeBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      id = R.id.bgViewOver;
      View bgViewOver = ViewBindings.findChildViewById(rootView, id);
      if (bgViewOver == null) {
        break missingId;
      }

      id = R.id.cardRecyclerview;
      // The result is assigned to AutoScrollRecyclerView, so a plain RecyclerView at this id would
      // throw ClassCastException rather than the missing-view error.
      AutoScrollRecyclerView cardRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (cardRecyclerview == null) {
        break missingId;
      }

      id = R.id.closeIV;
      AppCompatImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.continueLayout;
      FrameLayout continueLayout = ViewBindings.findChildViewById(rootView, id);
      if (continueLayout == null) {
        break missingId;
      }

      id = R.id.ctaGroup;
      Group ctaGroup = ViewBindings.findChildViewById(rootView, id);
      if (ctaGroup == null) {
        break missingId;
      }

      id = R.id.ctaLayout;
      // ctaLayout accepts any View subclass, so this lookup fails only when the id is absent.
      View ctaLayout = ViewBindings.findChildViewById(rootView, id);
      if (ctaLayout == null) {
        break missingId;
      }

      id = R.id.fakeStatusBar;
      FakeStatusBarView fakeStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (fakeStatusBar == null) {
        break missingId;
      }

      id = R.id.llDescription;
      LinearLayout llDescription = ViewBindings.findChildViewById(rootView, id);
      if (llDescription == null) {
        break missingId;
      }

      id = R.id.recyclerItems;
      RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItems == null) {
        break missingId;
      }

      id = R.id.tvAnyTime;
      AppCompatTextView tvAnyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAnyTime == null) {
        break missingId;
      }

      id = R.id.tvPolicy;
      AppCompatTextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      // The root is cast only after every child is found; a root that is not a ConstraintLayout
      // then throws ClassCastException.
      return new ActivitySubscribeBinding((ConstraintLayout) rootView, bgViewOver, cardRecyclerview,
          closeIV, continueLayout, ctaGroup, ctaLayout, fakeStatusBar, llDescription, recyclerItems,
          tvAnyTime, tvPolicy);
    }
    // If every view up to recyclerItems is found but tvAnyTime is not, id is R.id.tvAnyTime and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
