/*
 * Binds download_progress_dialog_fragment, a LinearLayout root holding seven required children: an
 * ad container, a completion image, two progress bars, two text views and a plain blocking view.
 * Both inflate overloads lead into bind, which looks each child up in a fixed order and builds the
 * binding only when all are found. The first failed lookup ends binding with a
 * NullPointerException naming that child's resource, so later children are never checked.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;

public final class DownloadProgressDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final AppCompatImageView ivDownloadComplete;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ProgressBar pbDownloadPercent;

  @NonNull
  public final AppCompatTextView tvAction;

  @NonNull
  public final AppCompatTextView tvDownloadPercent;

  /**
   * Typed as plain View, so any view class with the viewBlocking id satisfies the lookup.
   */
  @NonNull
  public final View viewBlocking;

  private DownloadProgressDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull AppCompatImageView ivDownloadComplete,
      @NonNull ProgressBar loadingBar, @NonNull ProgressBar pbDownloadPercent,
      @NonNull AppCompatTextView tvAction, @NonNull AppCompatTextView tvDownloadPercent,
      @NonNull View viewBlocking) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.ivDownloadComplete = ivDownloadComplete;
    this.loadingBar = loadingBar;
    this.pbDownloadPercent = pbDownloadPercent;
    this.tvAction = tvAction;
    this.tvDownloadPercent = tvDownloadPercent;
    this.viewBlocking = viewBlocking;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadProgressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: null parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadProgressDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so attachToParent true requires a non-null parent. A given
    // parent also supplies layout params here.
    View root = inflater.inflate(R.layout.download_progress_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadProgressDialogFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child view for the error message.
    int id;
    // Each lookup sets id first and breaks out on null. The break skips the constructor call and
    // lands on the throw, with id naming the failed child.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById returns whatever type the local asks for. A child with this id but of
      // another class therefore fails with ClassCastException at the assignment, rather than being
      // treated as missing.
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.ivDownloadComplete;
      AppCompatImageView ivDownloadComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivDownloadComplete == null) {
        break missingId;
      }

      // Example: if both progress bars are absent, the break happens here and the message names
      // loadingBar's resource, not pbDownloadPercent.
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

      id = R.id.viewBlocking;
      View viewBlocking = ViewBindings.findChildViewById(rootView, id);
      if (viewBlocking == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new DownloadProgressDialogFragmentBinding((LinearLayout) rootView, adContainer,
          ivDownloadComplete, loadingBar, pbDownloadPercent, tvAction, tvDownloadPercent,
          viewBlocking);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
