/*
 * Maps the fragment_theme_pack_zallerio_detail1 layout onto typed fields: apply, download and
 * unlock controls, a content card, a ThemePackZalleRioLayout preview, and the included progress
 * layout. Either inflate overload creates the layout and passes its root to bind. bind checks the
 * children in field order and throws at the first one absent, naming its id; the include is
 * checked last, and its nested binding is created just before the instance is built. A view
 * already inflated from this layout can go straight to bind.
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
import com.bralerix.ui.themes.group.zallerio.ThemePackZalleRioLayout;
import com.bralerix.ui.weiget.CenterTextLayout;

/**
 * Holds the views of fragment_theme_pack_zallerio_detail1, including a nested binding for the
 * included progress layout.
 */
public final class FragmentThemePackZallerioDetail1Binding implements ViewBinding {
  /**
   * Returned by getRoot; the view to add to a container or return as the fragment's content.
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
  public final CardView cardContent;

  @NonNull
  public final ThemePackZalleRioLayout previewView;

  /**
   * Typed as a binding because progressBar is an include; the included layout's own views are
   * reached through it.
   */
  @NonNull
  public final ItemDownloadProgressCor10H32BottomBinding progressBar;

  private FragmentThemePackZallerioDetail1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnApply, @NonNull AppCompatButton btnDownload,
      @NonNull CenterTextLayout btnUnlock, @NonNull CardView cardContent,
      @NonNull ThemePackZalleRioLayout previewView,
      @NonNull ItemDownloadProgressCor10H32BottomBinding progressBar) {
    this.rootView = rootView;
    this.btnApply = btnApply;
    this.btnDownload = btnDownload;
    this.btnUnlock = btnUnlock;
    this.cardContent = cardContent;
    this.previewView = previewView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemePackZallerioDetail1Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemePackZallerioDetail1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; the parent only supplies layout params, and addView below
    // attaches on request, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_theme_pack_zallerio_detail1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemePackZallerioDetail1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each lookup first writes its id, so a break reports the view just searched for; if
    // cardContent and previewView are both absent, cardContent is named.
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

      id = R.id.cardContent;
      CardView cardContent = ViewBindings.findChildViewById(rootView, id);
      if (cardContent == null) {
        break missingId;
      }

      id = R.id.previewView;
      ThemePackZalleRioLayout previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // Fetched as a plain View; the nested binding class gives the include its typed fields.
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The final step, so every other required view has already been found when the include is
      // bound.
      ItemDownloadProgressCor10H32BottomBinding binding_progressBar = ItemDownloadProgressCor10H32BottomBinding.bind(progressBar);

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new FragmentThemePackZallerioDetail1Binding((ConstraintLayout) rootView, btnApply,
          btnDownload, btnUnlock, cardContent, previewView, binding_progressBar);
    }
    // getResourceName turns the id number into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
