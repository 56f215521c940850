/*
 * Wraps the root of the fragment_themepack_unlock layout and holds typed references to its child
 * views that have ids, so callers do not need their own findViewById calls. Either inflate
 * overload inflates the layout and hands the root to bind. bind looks up each required child in a
 * fixed order, wraps the two included progress layouts in their own binding classes, and then
 * calls the private constructor. Every reference is final and set once there, and if any required
 * child is absent, bind throws instead of returning a partial binding.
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
import com.bralerix.ui.weiget.CenterTextLayout;

/**
 * A view binding implementation for the fragment_themepack_unlock layout
 * resource.
 */
public final class FragmentThemepackUnlockBinding implements ViewBinding {
  /**
   * Root of the inflated tree, exposed only through getRoot; it is the same object as rootGroup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding of the included layout with id applyProgressBar rather than the raw View,
   * built by ItemDownloadProgressCor22Binding.bind from the view found under that id.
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
   * A ConstraintLayout Group, which applies its visibility to the views it references in the
   * layout.
   */
  @NonNull
  public final Group lockGroup;

  /**
   * Like applyProgressBar, this holds the binding of an included layout, here wrapped by
   * ItemDownloadProgressCor10Binding.
   */
  @NonNull
  public final ItemDownloadProgressCor10Binding progressBar;

  /**
   * Not a separate child: bind assigns the root view itself here, so rootGroup and getRoot()
   * return the same ConstraintLayout.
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

  /**
   * Private so that bind is the only way to create an instance; it only stores references that
   * bind has already checked.
   */
  private FragmentThemepackUnlockBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * Inflates with no parent and attaches nothing, so the root's layout_ attributes have no parent
   * to resolve against and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static FragmentThemepackUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemepackUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned View is the layout root rather than parent;
    // parent, when given, still supplies layout params for it.
    View root = inflater.inflate(R.layout.fragment_themepack_unlock, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent makes this addView
    // call throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an existing view tree whose root must be a ConstraintLayout, or the
   * casts below throw ClassCastException.
   */
  @NonNull
  public static FragmentThemepackUnlockBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each step stores the id before its lookup, so on a missing view the break leaves id naming
      // exactly that view; e.g. if btnApply is found but btnDownload is not, the block exits with
      // id equal to R.id.btnDownload and later views are never searched.
      id = R.id.applyProgressBar;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when the id is absent; its generic result is assigned to the declared type, so a view of
      // another class fails with ClassCastException.
      View applyProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (applyProgressBar == null) {
        break missingId;
      }
      // The found view is passed straight to the included layout's binding class, whose bind runs
      // before the remaining ids are checked.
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
      ItemDownloadProgressCor10Binding binding_progressBar = ItemDownloadProgressCor10Binding.bind(progressBar);

      // No lookup is needed because rootGroup is the root itself; this cast assumes the root is a
      // ConstraintLayout.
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

      // Reached only when every lookup succeeded, so all constructor arguments are non-null.
      return new FragmentThemepackUnlockBinding((ConstraintLayout) rootView,
          binding_applyProgressBar, btnApply, btnDownload, btnUnlock, flApply, flUnlock,
          ivArrowDown, ivArrowDownFinish, lockGroup, binding_progressBar, rootGroup, rvPack,
          tvApply, tvFindMore, tvTitle, tvTitleFinish, unlockGroup, viewBg, viewBgFinish,
          viewDismiss, viewDismissFinish, viewSpace);
    }
    // getResourceName turns the numeric id into a name of the form package:type/entry, e.g. ending
    // in id/btnDownload for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a binding with an absent
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
