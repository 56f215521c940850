/*
 * Maps the fragment_theme_pack_keyboard_detail layout onto typed fields: apply, download and
 * unlock controls, a ratio card and image for the preview, a status view, and a nested binding for
 * the included progress layout. Both inflate overloads create the layout and pass its root to
 * bind. bind checks each required child in field order and throws, naming the id, at the first one
 * missing. Unlike the detail1 binding, the preview uses RatioCardView and AppCompatImageView, and
 * the progress include is bound with ItemDownloadProgressCor10Binding.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.ui.weiget.CenterTextLayout;
import com.bralerix.ui.weiget.StatusPageView;
import com.bralerix.widget.RatioCardView;

public final class FragmentThemePackKeyboardDetailBinding implements ViewBinding {
  /**
   * getRoot hands this back; it is the view to place in a container or return as the fragment's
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
  public final RatioCardView cardThemePreview;

  @NonNull
  public final ConstraintLayout flContentLayout;

  @NonNull
  public final AppCompatImageView imgThemePreview;

  /**
   * A binding, not a View, because progressBar is an included layout; its inner views are read
   * through this object.
   */
  @NonNull
  public final ItemDownloadProgressCor10Binding progressBar;

  @NonNull
  public final StatusPageView viewDetailStatus;

  private FragmentThemePackKeyboardDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnApply, @NonNull AppCompatButton btnDownload,
      @NonNull CenterTextLayout btnUnlock, @NonNull RatioCardView cardThemePreview,
      @NonNull ConstraintLayout flContentLayout, @NonNull AppCompatImageView imgThemePreview,
      @NonNull ItemDownloadProgressCor10Binding progressBar,
      @NonNull StatusPageView viewDetailStatus) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnDownload = btnDownload;
    this.btnUnlock = btnUnlock;
    this.cardThemePreview = cardThemePreview;
    this.flContentLayout = flContentLayout;
    this.imgThemePreview = imgThemePreview;
    this.progressBar = progressBar;
    this.viewDetailStatus = viewDetailStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemePackKeyboardDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemePackKeyboardDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; the parent only informs layout params, and addView below
    // does the attaching when requested, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_theme_pack_keyboard_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemePackKeyboardDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before every lookup, so breaking out reports the view just searched for; with
    // cardThemePreview and viewDetailStatus both missing, the message names cardThemePreview.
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

      id = R.id.cardThemePreview;
      RatioCardView cardThemePreview = ViewBindings.findChildViewById(rootView, id);
      if (cardThemePreview == null) {
        break missingId;
      }

      id = R.id.flContentLayout;
      ConstraintLayout flContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flContentLayout == null) {
        break missingId;
      }

      id = R.id.imgThemePreview;
      AppCompatImageView imgThemePreview = ViewBindings.findChildViewById(rootView, id);
      if (imgThemePreview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Found as a plain View since the include root is typed by the nested binding class.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Happens before the viewDetailStatus check, so the include is bound even if that last
      // lookup then fails and bind throws.
      ItemDownloadProgressCor10Binding binding_progressBar = ItemDownloadProgressCor10Binding.bind(progressBar);

      id = R.id.viewDetailStatus;
      StatusPageView viewDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentThemePackKeyboardDetailBinding((ConstraintLayout) rootView, btnApply,
          btnDownload, btnUnlock, cardThemePreview, flContentLayout, imgThemePreview,
          binding_progressBar, viewDetailStatus);
    }
    // Converts the numeric id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
