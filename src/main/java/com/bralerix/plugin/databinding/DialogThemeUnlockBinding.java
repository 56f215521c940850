/*
 * Collects the nine required child views of the dialog_theme_unlock layout, rooted in a
 * LinearLayout, into typed fields. inflate inflates the layout and delegates to bind, which
 * searches for each child in a fixed order and constructs the binding only when all are present. A
 * missing child ends the search at once and raises an exception naming that child, so views
 * further down the order are not checked. Fields are assigned only in the private constructor and
 * never change afterward.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.CenterTextLayout;

public final class DialogThemeUnlockBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  /**
   * btnUnlock has the project type CenterTextLayout, so the layout must use that class for this
   * ID.
   */
  @NonNull
  public final CenterTextLayout btnUnlock;

  @NonNull
  public final FrameLayout flDownload;

  @NonNull
  public final FrameLayout flUnlock;

  /**
   * loadingBar and pbDownloadPercent are two distinct ProgressBar views found by separate IDs, and
   * bind requires both.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ProgressBar pbDownloadPercent;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvDownloadPercent;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Parameter order matches the bind lookups and the final constructor call, so both must change
   * together.
   */
  private DialogThemeUnlockBinding(@NonNull LinearLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull CenterTextLayout btnUnlock,
      @NonNull FrameLayout flDownload, @NonNull FrameLayout flUnlock,
      @NonNull ProgressBar loadingBar, @NonNull ProgressBar pbDownloadPercent,
      @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView tvDownloadPercent,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnUnlock = btnUnlock;
    this.flDownload = flDownload;
    this.flUnlock = flUnlock;
    this.loadingBar = loadingBar;
    this.pbDownloadPercent = pbDownloadPercent;
    this.tvAction = tvAction;
    this.tvDownloadPercent = tvDownloadPercent;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate with a null parent and attachToParent false, so the caller must add getRoot to
   * a container itself.
   */
  @NonNull
  public static DialogThemeUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogThemeUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but without attaching gives the root layout params suited to parent.
    // The attachment itself happens only through the addView below, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.dialog_theme_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogThemeUnlockBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first one missing is reported by its ID.
    int id;
    // For example, if flDownload and flUnlock both exist but loadingBar does not, the block exits
    // with id equal to R.id.loadingBar. pbDownloadPercent through tvStatus are then never
    // searched.
    missingId: {
      id = R.id.adContainer;
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.btnUnlock;
      CenterTextLayout btnUnlock = ViewBindings.findChildViewById(rootView, id);
      if (btnUnlock == null) {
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

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // All nine lookups succeeded here. The LinearLayout cast matches the root field type and
      // fails with ClassCastException for any other root class.
      return new DialogThemeUnlockBinding((LinearLayout) rootView, adContainer, btnUnlock,
          flDownload, flUnlock, loadingBar, pbDownloadPercent, tvAction, tvDownloadPercent,
          tvStatus);
    }
    // The message is built from the resource name of the ID stored in id, not from its integer
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
