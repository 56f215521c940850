/*
 * Maps the fragment_theme_pack_zallerio_detail layout onto typed fields: apply, download and
 * unlock controls, a ThemePackZalleRioLayout preview, and the included progress layout. Both
 * inflate overloads create the layout and hand its root to bind. bind checks the children in field
 * order and throws, naming the id, at the first one missing. The include is looked up last and
 * wrapped with ItemDownloadProgressCor10Binding before the instance is built.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.ui.themes.group.zallerio.ThemePackZalleRioLayout;
import com.bralerix.ui.weiget.CenterTextLayout;

/**
 * Holds the views of fragment_theme_pack_zallerio_detail; same shape as the detail1 variant but
 * without the card and with a different progress layout binding.
 */
public final class FragmentThemePackZallerioDetailBinding implements ViewBinding {
  /**
   * getRoot returns this; it is what a caller places in a container or returns as the fragment's
   * content.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatButton btnDownload;

  @NonNull
  public final CenterTextLayout btnUnlock;

  @NonNull
  public final ThemePackZalleRioLayout previewView;

  /**
   * A binding rather than a View because progressBar is an included layout whose children are read
   * through it.
   */
  @NonNull
  public final ItemDownloadProgressCor10Binding progressBar;

  private FragmentThemePackZallerioDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnApply, @NonNull AppCompatButton btnDownload,
      @NonNull CenterTextLayout btnUnlock, @NonNull ThemePackZalleRioLayout previewView,
      @NonNull ItemDownloadProgressCor10Binding progressBar) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnDownload = btnDownload;
    this.btnUnlock = btnUnlock;
    this.previewView = previewView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemePackZallerioDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: no container layout params are applied and the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemePackZallerioDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; addView below attaches when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_theme_pack_zallerio_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemePackZallerioDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id always names the latest lookup, so a break reports that view; with btnDownload and
    // previewView both missing, btnDownload is the one reported.
    missingId: {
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

      id = R.id.previewView;
      ThemePackZalleRioLayout previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs only once every earlier view has been found, since the include is the last lookup.
      ItemDownloadProgressCor10Binding binding_progressBar = ItemDownloadProgressCor10Binding.bind(progressBar);

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentThemePackZallerioDetailBinding((ConstraintLayout) rootView, btnApply,
          btnDownload, btnUnlock, previewView, binding_progressBar);
    }
    // Converts the id number to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
