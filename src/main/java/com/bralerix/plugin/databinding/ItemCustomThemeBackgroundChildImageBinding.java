/*
 * Binds the item_custom_theme_background_child_image layout: a FrameLayout root holding a
 * RatioImageView for content, a CircularProgressBar with its backing view, a selection icon with
 * its background view, and an image tag for new items. inflate creates the tree and hands it to
 * bind. bind resolves the six children in a fixed order and builds the binding only when all of
 * them are found, so every public field is non-null once an instance exists.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.bralerix.plugin.R;
import com.bralerix.widget.RatioImageView;

public final class ItemCustomThemeBackgroundChildImageBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RatioImageView ivContent;

  @NonNull
  public final CircularProgressBar pbLoading;

  @NonNull
  public final FrameLayout rflParent;

  @NonNull
  public final AppCompatImageView selected;

  @NonNull
  public final View vPbBackground;

  @NonNull
  public final ImageView vTagNew;

  @NonNull
  public final View viewSelectedBackground;

  private ItemCustomThemeBackgroundChildImageBinding(@NonNull FrameLayout rootView,
      @NonNull RatioImageView ivContent, @NonNull CircularProgressBar pbLoading,
      @NonNull FrameLayout rflParent, @NonNull AppCompatImageView selected,
      @NonNull View vPbBackground, @NonNull ImageView vTagNew,
      @NonNull View viewSelectedBackground) {
    this.rootView = rootView;
    this.ivContent = ivContent;
    this.pbLoading = pbLoading;
    this.rflParent = rflParent;
    this.selected = selected;
    this.vPbBackground = vPbBackground;
    this.vTagNew = vTagNew;
    this.viewSelectedBackground = viewSelectedBackground;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomThemeBackgroundChildImageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomThemeBackgroundChildImageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params from that parent but
    // does not add it yet; attachment is handled by the check below.
    View root = inflater.inflate(R.layout.item_custom_theme_background_child_image, parent, false);
    if (attachToParent) {
      // This branch needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomThemeBackgroundChildImageBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // Each lookup first stores its id, so after a break id names exactly the absent view; for
    // example, if iv_content and pb_Loading resolve but selected does not, id equals
    // R.id.selected.
    missingId: {
      id = R.id.iv_content;
      // findChildViewById searches under the root, not the root itself, and returns null when
      // nothing matches, which is what each check below relies on.
      RatioImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.pb_Loading;
      CircularProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a FrameLayout throws
      // ClassCastException even if the later views exist; rflParent and the root are the same
      // object.
      FrameLayout rflParent = (FrameLayout) rootView;

      id = R.id.selected;
      AppCompatImageView selected = ViewBindings.findChildViewById(rootView, id);
      if (selected == null) {
        break missingId;
      }

      id = R.id.v_pb_background;
      View vPbBackground = ViewBindings.findChildViewById(rootView, id);
      if (vPbBackground == null) {
        break missingId;
      }

      id = R.id.v_tag_new;
      ImageView vTagNew = ViewBindings.findChildViewById(rootView, id);
      if (vTagNew == null) {
        break missingId;
      }

      id = R.id.view_selected_background;
      View viewSelectedBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectedBackground == null) {
        break missingId;
      }

      return new ItemCustomThemeBackgroundChildImageBinding((FrameLayout) rootView, ivContent,
          pbLoading, rflParent, selected, vPbBackground, vTagNew, viewSelectedBackground);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
