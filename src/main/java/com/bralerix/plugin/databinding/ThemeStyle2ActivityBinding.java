/*
 * Binds theme_style2_activity, a ConstraintLayout root holding an app bar, a coordinator, a
 * preview image, a list, a status page, download and unlock areas with progress bars, and labels.
 * inflate builds the tree, and bind resolves all sixteen child views by id, then passes them with
 * the root to the private constructor, so a binding exists only when every view is present.
 * Callers read the public final fields, and getRoot gives the view to show or attach.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.bralerix.plugin.R;
import com.bralerix.ui.weiget.CenterTextLayout;
import com.bralerix.ui.weiget.StatusPageView;
import com.bralerix.widget.RoundedRatioImageView;

public final class ThemeStyle2ActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CenterTextLayout btnUnlock;

  /**
   * A child view found by id, separate from the ConstraintLayout root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout flDownload;

  @NonNull
  public final FrameLayout flUnlock;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundedRatioImageView ivPreview;

  @NonNull
  public final LinearLayout llMainLayout;

  /**
   * One of two ProgressBar fields, told apart from pbDownloadPercent only by its id, so swapping
   * the ids in the layout would swap which bar each field drives.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ProgressBar pbDownloadPercent;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final StatusPageView statusView;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvDownloadPercent;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvThemeStatus;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ThemeStyle2ActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull CenterTextLayout btnUnlock,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout flDownload,
      @NonNull FrameLayout flUnlock, @NonNull AppCompatImageView ivClose,
      @NonNull RoundedRatioImageView ivPreview, @NonNull LinearLayout llMainLayout,
      @NonNull ProgressBar loadingBar, @NonNull ProgressBar pbDownloadPercent,
      @NonNull RecyclerView recyclerList, @NonNull StatusPageView statusView,
      @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView tvDownloadPercent,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvThemeStatus) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnUnlock = btnUnlock;
    this.coordinatorLayout = coordinatorLayout;
    this.flDownload = flDownload;
    this.flUnlock = flUnlock;
    this.ivClose = ivClose;
    this.ivPreview = ivPreview;
    this.llMainLayout = llMainLayout;
    this.loadingBar = loadingBar;
    this.pbDownloadPercent = pbDownloadPercent;
    this.recyclerList = recyclerList;
    this.statusView = statusView;
    this.tvAction = tvAction;
    this.tvDownloadPercent = tvDownloadPercent;
    this.tvName = tvName;
    this.tvThemeStatus = tvThemeStatus;
  }

  /**
   * Returns ConstraintLayout rather than plain View, narrowing the ViewBinding return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached tree with no parent, so the root's layout_* attributes get no container to
   * produce layout params until it is attached.
   */
  @NonNull
  public static ThemeStyle2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeStyle2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the ConstraintLayout as the returned view; parent only supplies
    // layout params here, and attaching happens below when asked.
    View root = inflater.inflate(R.layout.theme_style2_activity, parent, false);
    // With attachToParent true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeStyle2ActivityBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so the error can name the missing one.
    int id;
    // Sixteen lookups run in field order. Each null result breaks here with id naming that view,
    // so only the first missing view is reported, even when several are absent.
    missingId: {
      id = R.id.appBarLayout;
      // findChildViewById searches the root's descendants but not the root itself, and its generic
      // return adapts to each declared type without a cast. A view of a different type under that
      // id would fail with ClassCastException at this assignment.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnUnlock;
      CenterTextLayout btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.flDownload;
      FrameLayout flDownload = ViewBindings.findChildViewById(rootView, id);
      if (flDownload == null) {
        break missingId;
      }

      id = R.id.flUnlock;
      FrameLayout flUnlock = ViewBindings.findChildViewById(rootView, id);
      if (flUnlock == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivPreview;
      RoundedRatioImageView ivPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivPreview == null) {
        break missingId;
      }

      id = R.id.llMainLayout;
      LinearLayout llMainLayout = ViewBindings.findChildViewById(rootView, id);
      if (llMainLayout == null) {
        break missingId;
      }

      id = R.id.loadingBar;
      ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
      if (loadingBar == null) {
        break missingId;
      }

      id = R.id.pbDownloadPercent;
      ProgressBar pbDownloadPercent = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloadPercent == null) {
        break missingId;
      }

      id = R.id.recyclerList;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.statusView;
      StatusPageView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.tvAction;
      AppCompatTextView tvAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tvDownloadPercent;
      AppCompatTextView tvDownloadPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPercent == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvThemeStatus;
      AppCompatTextView tvThemeStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeStatus == null) {
        break missingId;
      }

      // The root cast happens after all lookups succeed, so a root that is not a ConstraintLayout
      // gives ClassCastException only when every child was found.
      return new ThemeStyle2ActivityBinding((ConstraintLayout) rootView, appBarLayout, btnUnlock,
          coordinatorLayout, flDownload, flUnlock, ivClose, ivPreview, llMainLayout, loadingBar,
          pbDownloadPercent, recyclerList, statusView, tvAction, tvDownloadPercent, tvName,
          tvThemeStatus);
    }
    // getResourceName gives the package:type/entry form. If recyclerList were absent, the ten
    // earlier lookups would pass, id would hold R.id.recyclerList, and the message would end with
    // id/recyclerList.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
