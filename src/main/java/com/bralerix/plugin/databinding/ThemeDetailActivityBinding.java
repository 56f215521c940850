/*
 * Gives typed access to the theme detail layout: a ConstraintLayout root plus fifteen child views
 * found by id, including an ad container, several image views, two progress bars and a set of text
 * views. inflate creates the layout without attaching it, adds it to the parent when asked, and
 * passes the root to bind. bind does the fifteen lookups in alphabetical order of field name and
 * returns a binding only if every one succeeds. Otherwise it throws, naming the first id that was
 * not found.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;

public final class ThemeDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AdContainerView, so the view with id adContainer must be that class or a subclass. A
   * view of another class throws ClassCastException at the lookup.
   */
  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final AppCompatImageView closeIV;

  @NonNull
  public final CardView contentLayout;

  @NonNull
  public final AppCompatTextView descTV;

  @NonNull
  public final FrameLayout flLayout;

  @NonNull
  public final AppCompatImageView iconIV;

  @NonNull
  public final AppCompatImageView ivDownloadComplete;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final AppCompatTextView nameTV;

  @NonNull
  public final ProgressBar pbDownloadPercent;

  @NonNull
  public final AppCompatImageView promotionIV;

  @NonNull
  public final AppCompatTextView tvAction;

  /**
   * Typed as AppCompatImageView, unlike the other tv-prefixed fields, which are AppCompatTextView.
   */
  @NonNull
  public final AppCompatImageView tvDownload;

  @NonNull
  public final AppCompatTextView tvDownloadPercent;

  @NonNull
  public final AppCompatTextView tvSubscribeDownload;

  /**
   * Takes the fifteen views in the order bind finds them and stores each in its field. Because the
   * constructor is private and bind is its only caller, every field is non-null once a binding
   * exists.
   */
  private ThemeDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull AppCompatImageView closeIV,
      @NonNull CardView contentLayout, @NonNull AppCompatTextView descTV,
      @NonNull FrameLayout flLayout, @NonNull AppCompatImageView iconIV,
      @NonNull AppCompatImageView ivDownloadComplete, @NonNull ProgressBar loadingBar,
      @NonNull AppCompatTextView nameTV, @NonNull ProgressBar pbDownloadPercent,
      @NonNull AppCompatImageView promotionIV, @NonNull AppCompatTextView tvAction,
      @NonNull AppCompatImageView tvDownload, @NonNull AppCompatTextView tvDownloadPercent,
      @NonNull AppCompatTextView tvSubscribeDownload) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.closeIV = closeIV;
    this.contentLayout = contentLayout;
    this.descTV = descTV;
    this.flLayout = flLayout;
    this.iconIV = iconIV;
    this.ivDownloadComplete = ivDownloadComplete;
    this.loadingBar = loadingBar;
    this.nameTV = nameTV;
    this.pbDownloadPercent = pbDownloadPercent;
    this.promotionIV = promotionIV;
    this.tvAction = tvAction;
    this.tvDownload = tvDownload;
    this.tvDownloadPercent = tvDownloadPercent;
    this.tvSubscribeDownload = tvSubscribeDownload;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params to the inflater. The view is attached afterwards by
    // addView, not by the inflater.
    View root = inflater.inflate(R.layout.theme_detail_activity, parent, false);
    // attachToParent true calls addView on parent, so a null parent is allowed only when this flag
    // is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeDetailActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is missing.
    int id;
    // Each step sets id before its lookup, so whichever step breaks, id names the failing view.
    // For example, a layout lacking only descTV passes the first three lookups and breaks at the
    // fourth with id equal to R.id.descTV.
    missingId: {
      id = R.id.adContainer;
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.closeIV;
      AppCompatImageView closeIV = ViewBindings.findChildViewById(rootView, id);
      if (closeIV == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      CardView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.descTV;
      AppCompatTextView descTV = ViewBindings.findChildViewById(rootView, id);
      if (descTV == null) {
        break missingId;
      }

      id = R.id.flLayout;
      FrameLayout flLayout = ViewBindings.findChildViewById(rootView, id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.iconIV;
      AppCompatImageView iconIV = ViewBindings.findChildViewById(rootView, id);
      if (iconIV == null) {
        break missingId;
      }

      id = R.id.ivDownloadComplete;
      AppCompatImageView ivDownloadComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadComplete == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.nameTV;
      AppCompatTextView nameTV = ViewBindings.findChildViewById(rootView, id);
      if (nameTV == null) {
        break missingId;
      }

      id = R.id.pbDownloadPercent;
      ProgressBar pbDownloadPercent = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadPercent == null) {
        break missingId;
      }

      id = R.id.promotionIV;
      AppCompatImageView promotionIV = ViewBindings.findChildViewById(rootView, id);
      if (promotionIV == null) {
        break missingId;
      }

      id = R.id.tvAction;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      AppCompatImageView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvDownloadPercent;
      AppCompatTextView tvDownloadPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPercent == null) {
        break missingId;
      }

      id = R.id.tvSubscribeDownload;
      AppCompatTextView tvSubscribeDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvSubscribeDownload == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view. The root must be a
      // ConstraintLayout, or the cast throws ClassCastException, and the arguments follow the
      // constructor's parameter order.
      return new ThemeDetailActivityBinding((ConstraintLayout) rootView, adContainer, closeIV,
          contentLayout, descTV, flLayout, iconIV, ivDownloadComplete, loadingBar, nameTV,
          pbDownloadPercent, promotionIV, tvAction, tvDownload, tvDownloadPercent, tvSubscribeDownload);
    }
    // Only the break path gets here. getResourceName turns the stored int id into its full
    // package:type/entry name for the message, and the failure is thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
