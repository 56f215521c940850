/*
 * Wraps the fragment_themepack_unlock1 layout. It exposes download, unlock and apply controls, an
 * ad container, a pack list, two included progress layouts, and two parallel sets of arrow, title,
 * background and dismiss views, one set named with a Finish suffix. inflate builds the view tree
 * and passes its root to bind. bind resolves twenty-two descendants by id one after another and
 * wraps the two included layouts in their own binding types. It constructs an instance only when
 * every lookup succeeds; the first absent id aborts with a NullPointerException naming it, so no
 * partly filled binding is ever returned.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.CenterTextLayout;

public final class FragmentThemepackUnlock1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  /**
   * applyProgressBar and progressBar are both included layouts but use different binding classes,
   * so they are not interchangeable even though both hold progress layouts.
   */
  @NonNull
  public final ItemDownloadProgressCor22Binding applyProgressBar;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatButton btnDownload;

  @NonNull
  public final CenterTextLayout btnUnlock;

  @NonNull
  public final FrameLayout flApply;

  @NonNull
  public final FrameLayout flUnlock;

  @NonNull
  public final AppCompatImageView ivArrowDown;

  @NonNull
  public final AppCompatImageView ivArrowDownFinish;

  /**
   * lockGroup and unlockGroup are ConstraintLayout Group helpers, so setting one's visibility
   * changes the visibility of every view it references together.
   */
  @NonNull
  public final Group lockGroup;

  @NonNull
  public final ItemDownloadProgressCor10Binding progressBar;

  /**
   * rootGroup is never looked up by id: bind assigns it the root view itself, so it and getRoot()
   * return the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout rootGroup;

  @NonNull
  public final RecyclerView rvPack;

  @NonNull
  public final AppCompatTextView tvApply;

  @NonNull
  public final AppCompatTextView tvFindMore;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleFinish;

  @NonNull
  public final Group unlockGroup;

  @NonNull
  public final View viewBg;

  @NonNull
  public final View viewBgFinish;

  @NonNull
  public final View viewDismiss;

  @NonNull
  public final View viewDismissFinish;

  @NonNull
  public final View viewSpace;

  private FragmentThemepackUnlock1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerView adContainer,
      @NonNull ItemDownloadProgressCor22Binding applyProgressBar,
      @NonNull AppCompatButton btnApply, @NonNull AppCompatButton btnDownload,
      @NonNull CenterTextLayout btnUnlock, @NonNull FrameLayout flApply,
      @NonNull FrameLayout flUnlock, @NonNull AppCompatImageView ivArrowDown,
      @NonNull AppCompatImageView ivArrowDownFinish, @NonNull Group lockGroup,
      @NonNull ItemDownloadProgressCor10Binding progressBar,
      @NonNull ConstraintLayout rootGroup, @NonNull RecyclerView rvPack,
      @NonNull AppCompatTextView tvApply, @NonNull AppCompatTextView tvFindMore,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvTitleFinish,
      @NonNull Group unlockGroup, @NonNull View viewBg, @NonNull View viewBgFinish,
      @NonNull View viewDismiss, @NonNull View viewDismissFinish, @NonNull View viewSpace) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.applyProgressBar = applyProgressBar;
    this.btnApply = btnApply;
    this.btnDownload = btnDownload;
    this.btnUnlock = btnUnlock;
    this.flApply = flApply;
    this.flUnlock = flUnlock;
    this.ivArrowDown = ivArrowDown;
    this.ivArrowDownFinish = ivArrowDownFinish;
    this.lockGroup = lockGroup;
    this.progressBar = progressBar;
    this.rootGroup = rootGroup;
    this.rvPack = rvPack;
    this.tvApply = tvApply;
    this.tvFindMore = tvFindMore;
    this.tvTitle = tvTitle;
    this.tvTitleFinish = tvTitleFinish;
    this.unlockGroup = unlockGroup;
    this.viewBg = viewBg;
    this.viewBgFinish = viewBgFinish;
    this.viewDismiss = viewDismiss;
    this.viewDismissFinish = viewDismissFinish;
    this.viewSpace = viewSpace;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemepackUnlock1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemepackUnlock1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by addView below.
    // attachToParent true with a null parent throws NullPointerException at that call.
    View root = inflater.inflate(R.layout.fragment_themepack_unlock1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemepackUnlock1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Control leaves this block in only two ways: the return after all twenty-two lookups, or a
    // break that carries the failing id down to the exception. For example, a layout lacking
    // tvTitleFinish passes the first fifteen lookups and then reports tvTitleFinish, leaving the
    // remaining six unsearched.
    missingId: {
      id = R.id.adContainer;
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.applyProgressBar;
      View applyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (applyProgressBar == null) {
        break missingId;
      }
      // The included root is wrapped only after its null check, so
      // ItemDownloadProgressCor22Binding.bind is never handed a null view from here.
      ItemDownloadProgressCor22Binding binding_applyProgressBar = ItemDownloadProgressCor22Binding.bind(applyProgressBar);

      id = R.id.btnApply;
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      id = R.id.btnDownload;
      AppCompatButton btnDownload = ViewBindings.findChildViewById(rootView, id);
      if (btnDownload == null) {
        break missingId;
      }

      id = R.id.btnUnlock;
      CenterTextLayout btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.flApply;
      FrameLayout flApply = ViewBindings.findChildViewById(rootView, id);
      if (flApply == null) {
        break missingId;
      }

      id = R.id.flUnlock;
      FrameLayout flUnlock = ViewBindings.findChildViewById(rootView, id);
      if (flUnlock == null) {
        break missingId;
      }

      id = R.id.ivArrowDown;
      AppCompatImageView ivArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDown == null) {
        break missingId;
      }

      id = R.id.ivArrowDownFinish;
      AppCompatImageView ivArrowDownFinish = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowDownFinish == null) {
        break missingId;
      }

      id = R.id.lockGroup;
      Group lockGroup = ViewBindings.findChildViewById(rootView, id);
      if (lockGroup == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Same pattern as applyProgressBar, but with the Cor10 binding type. The field stores this
      // wrapper, not the found View.
      ItemDownloadProgressCor10Binding binding_progressBar = ItemDownloadProgressCor10Binding.bind(progressBar);

      // This cast runs before rvPack and every later lookup. A root that is not a ConstraintLayout
      // throws ClassCastException here, even if views further down are missing. Views missing
      // earlier in the order are still reported first.
      ConstraintLayout rootGroup = (ConstraintLayout) rootView;

      id = R.id.rvPack;
      RecyclerView rvPack = ViewBindings.findChildViewById(rootView, id);
      if (rvPack == null) {
        break missingId;
      }

      id = R.id.tvApply;
      AppCompatTextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tvFindMore;
      AppCompatTextView tvFindMore = ViewBindings.findChildViewById(rootView, id);
      if (tvFindMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleFinish;
      AppCompatTextView tvTitleFinish = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFinish == null) {
        break missingId;
      }

      id = R.id.unlockGroup;
      Group unlockGroup = ViewBindings.findChildViewById(rootView, id);
      if (unlockGroup == null) {
        break missingId;
      }

      id = R.id.viewBg;
      // viewBg, viewBgFinish, viewDismiss, viewDismissFinish and viewSpace are typed as plain
      // View, so any view class under those ids satisfies the lookup.
      View viewBg = ViewBindings.findChildViewById(rootView, id);
      if (viewBg == null) {
        break missingId;
      }

      id = R.id.viewBgFinish;
      View viewBgFinish = ViewBindings.findChildViewById(rootView, id);
      if (viewBgFinish == null) {
        break missingId;
      }

      id = R.id.viewDismiss;
      View viewDismiss = ViewBindings.findChildViewById(rootView, id);
      if (viewDismiss == null) {
        break missingId;
      }

      id = R.id.viewDismissFinish;
      View viewDismissFinish = ViewBindings.findChildViewById(rootView, id);
      if (viewDismissFinish == null) {
        break missingId;
      }

      id = R.id.viewSpace;
      View viewSpace = ViewBindings.findChildViewById(rootView, id);
      if (viewSpace == null) {
        break missingId;
      }

      // The root reaches the constructor twice: freshly cast as rootView, and as the rootGroup
      // cast made earlier. Both fields end up referring to one object.
      return new FragmentThemepackUnlock1Binding((ConstraintLayout) rootView, adContainer,
          binding_applyProgressBar, btnApply, btnDownload, btnUnlock, flApply, flUnlock,
          ivArrowDown, ivArrowDownFinish, lockGroup, binding_progressBar, rootGroup, rvPack,
          tvApply, tvFindMore, tvTitle, tvTitleFinish, unlockGroup, viewBg, viewBgFinish,
          viewDismiss, viewDismissFinish, viewSpace);
    }
    // The failing lookup's id is turned into its package:type/entry name so the message identifies
    // exactly which required view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
