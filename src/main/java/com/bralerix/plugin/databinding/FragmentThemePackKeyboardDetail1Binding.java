/*
 * Maps the fragment_theme_pack_keyboard_detail1 layout onto typed fields: apply, download and
 * unlock controls, a preview card and image, a status view, and a nested binding for an included
 * progress layout. The inflate overloads create the layout and pass its root to bind, which checks
 * every required child in a fixed order. The first one that is absent ends the search and raises
 * an exception naming its id. A view already inflated from this layout can be passed to bind
 * directly.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.ui.weiget.CenterTextLayout;
import com.bralerix.ui.weiget.StatusPageView;
import com.bralerix.widget.RatioImageView;

public final class FragmentThemePackKeyboardDetail1Binding implements ViewBinding {
  /**
   * Returned by getRoot; the view the caller adds to a container or returns as the fragment's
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
  public final CardView cardThemePreview;

  @NonNull
  public final ConstraintLayout flContentLayout;

  @NonNull
  public final RatioImageView imgThemePreview;

  /**
   * Holds a binding rather than a View because progressBar is an included layout, so its own
   * children are reached through this object.
   */
  @NonNull
  public final ItemDownloadProgressCor10H32BottomBinding progressBar;

  @NonNull
  public final StatusPageView viewDetailStatus;

  private FragmentThemePackKeyboardDetail1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnApply, @NonNull AppCompatButton btnDownload,
      @NonNull CenterTextLayout btnUnlock, @NonNull CardView cardThemePreview,
      @NonNull ConstraintLayout flContentLayout, @NonNull RatioImageView imgThemePreview,
      @NonNull ItemDownloadProgressCor10H32BottomBinding progressBar,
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
  public static FragmentThemePackKeyboardDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params come from a container and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemePackKeyboardDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; the parent only shapes layout params, and addView
    // below attaches on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_theme_pack_keyboard_detail1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemePackKeyboardDetail1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each step stores its id before the lookup, so a break carries the id of the missing view;
    // for example, if btnUnlock and imgThemePreview are both absent, only btnUnlock is reported.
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
      CardView cardThemePreview = ViewBindings.findChildViewById(rootView, id);
      if (cardThemePreview == null) {
        break missingId;
      }

      id = R.id.flContentLayout;
      ConstraintLayout flContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (flContentLayout == null) {
        break missingId;
      }

      id = R.id.imgThemePreview;
      RatioImageView imgThemePreview = ViewBindings.findChildViewById(rootView, id);
      if (imgThemePreview == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Fetched as a plain View because the include's root type is left to the nested binding
      // class.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // Runs before viewDetailStatus is checked, so the included layout is bound even when that
      // later lookup fails and this method throws.
      ItemDownloadProgressCor10H32BottomBinding binding_progressBar = ItemDownloadProgressCor10H32BottomBinding.bind(progressBar);

      id = R.id.viewDetailStatus;
      StatusPageView viewDetailStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewDetailStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentThemePackKeyboardDetail1Binding((ConstraintLayout) rootView, btnApply,
          btnDownload, btnUnlock, cardThemePreview, flContentLayout, imgThemePreview,
          binding_progressBar, viewDetailStatus);
    }
    // getResourceName turns the numeric id into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
