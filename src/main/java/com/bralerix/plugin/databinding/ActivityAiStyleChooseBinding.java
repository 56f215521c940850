/*
 * Inflates the activity_ai_style_choose layout and exposes its ConstraintLayout root plus ten
 * required children as typed fields: an AdContainerView, a CardView, a constraint Group, two image
 * views, a LinearLayoutCompat, a FrameLayout, a RelativeLayout, a RecyclerView and a
 * StatusPageView. Each inflate path hands the new tree to bind. bind checks the ids one at a time
 * in declaration order and creates the binding only when all ten are present. Because the
 * constructor is private, bind is the only way a binding is built, and its fields never change
 * afterwards.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.StatusPageView;

public final class ActivityAiStyleChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final CardView cardPic;

  /**
   * A constraint Group is still a View subclass, so the same id lookup finds it like any other
   * child.
   */
  @NonNull
  public final Group groupContent;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivPreview;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final FrameLayout llToolbar;

  @NonNull
  public final RelativeLayout rlContent;

  @NonNull
  public final RecyclerView rvStyle;

  @NonNull
  public final StatusPageView statusView;

  private ActivityAiStyleChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull CardView cardPic, @NonNull Group groupContent,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivPreview,
      @NonNull LinearLayoutCompat llTitle, @NonNull FrameLayout llToolbar,
      @NonNull RelativeLayout rlContent, @NonNull RecyclerView rvStyle,
      @NonNull StatusPageView statusView) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.cardPic = cardPic;
    this.groupContent = groupContent;
    this.ivBack = ivBack;
    this.ivPreview = ivPreview;
    this.llTitle = llTitle;
    this.llToolbar = llToolbar;
    this.rlContent = rlContent;
    this.rvStyle = rvStyle;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiStyleChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches to the parent directly. The root is added with addView only when
   * attachToParent is true, and that case needs a non-null parent.
   */
  @NonNull
  public static ActivityAiStyleChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_style_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the lookups decides which id is reported. For example, if both cardPic and
   * rvStyle are absent, the exception names cardPic, because it is checked second and the search
   * stops there. A layout change that drops or retypes any of these ids makes every bind call
   * fail.
   */
  @NonNull
  public static ActivityAiStyleChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the error below can name the missing view.
    int id;
    missingId: {
      id = R.id.adContainer;
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.cardPic;
      CardView cardPic = ViewBindings.findChildViewById(rootView, id);
      if (cardPic == null) {
        break missingId;
      }

      id = R.id.groupContent;
      Group groupContent = ViewBindings.findChildViewById(rootView, id);
      if (groupContent == null) {
        break missingId;
      }

      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      AppCompatImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.llTitle;
      LinearLayoutCompat llTitle = ViewBindings.findChildViewById(rootView, id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.llToolbar;
      FrameLayout llToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llToolbar == null) {
        break missingId;
      }

      id = R.id.rlContent;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.rvStyle;
      RecyclerView rvStyle = ViewBindings.findChildViewById(rootView, id);
      if (rvStyle == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusPageView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      // The root is cast only after all ten lookups pass. A root of another type throws
      // ClassCastException here instead of the missing-view exception.
      return new ActivityAiStyleChooseBinding((ConstraintLayout) rootView, adContainer, cardPic,
          groupContent, ivBack, ivPreview, llTitle, llToolbar, rlContent, rvStyle, statusView);
    }
    // Reached only through a break, so id is the first required view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
