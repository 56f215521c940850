/*
 * Binds the item_auto_wall_all_child layout, whose root is a CardView, to typed fields for its
 * unlock views, two image views and a nested progress section. inflate creates the view tree and
 * passes it to bind. bind resolves each child id in turn and wraps the progressLoading subtree in
 * its own ItemSelleDorPopAddDownloadProgressBinding, so the views of that section are reached
 * through the inner binding. A missing id stops binding with a NullPointerException that names it.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.ui.weiget.CenterTextLayout;

public final class ItemSelleDorAllChildBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CenterTextLayout clUnlock;

  @NonNull
  public final FrameLayout flUnlock;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatImageView ivWall;

  /**
   * Wraps the included progress subtree; its ProgressBars and text view are reached as
   * progressLoading.progressDownload and the like, not as direct fields of this class.
   */
  @NonNull
  public final ItemSelleDorPopAddDownloadProgressBinding progressLoading;

  private ItemSelleDorAllChildBinding(@NonNull CardView rootView,
      @NonNull CenterTextLayout clUnlock, @NonNull FrameLayout flUnlock,
      @NonNull AppCompatImageView ivSelect, @NonNull AppCompatImageView ivWall,
      @NonNull ItemSelleDorPopAddDownloadProgressBinding progressLoading) {
    this.rootView = rootView;
    this.clUnlock = clUnlock;
    this.flUnlock = flUnlock;
    this.ivSelect = ivSelect;
    this.ivWall = ivWall;
    this.progressLoading = progressLoading;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelleDorAllChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelleDorAllChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, and attaching is done by addView below, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_auto_wall_all_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelleDorAllChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clUnlock;
      CenterTextLayout clUnlock = ViewBindings.findChildViewById(rootView, id);
      if (clUnlock == null) {
        break missingId;
      }

      id = R.id.flUnlock;
      FrameLayout flUnlock = ViewBindings.findChildViewById(rootView, id);
      if (flUnlock == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.ivWall;
      AppCompatImageView ivWall = ViewBindings.findChildViewById(rootView, id);
      if (ivWall == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      // Looked up as a plain View because only its subtree gets bound. The nested bind call below
      // then checks that subtree's own three ids and throws with one of those names if any is
      // absent, before this method reaches the constructor.
      View progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }
      ItemSelleDorPopAddDownloadProgressBinding binding_progressLoading = ItemSelleDorPopAddDownloadProgressBinding.bind(progressLoading);

      return new ItemSelleDorAllChildBinding((CardView) rootView, clUnlock, flUnlock, ivSelect,
          ivWall, binding_progressLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
