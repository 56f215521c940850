/*
 * Binds the item_auto_wall_pop_selected layout, a RelativeLayout root, to typed fields. The fields
 * cover its fold, selected and unlock containers, three numbered image views, a select image, an
 * add row, a horizontal list, two text views and a nested progress section. inflate builds the
 * view tree and hands it to bind, which resolves the thirteen child ids in a fixed order and
 * builds the binding only once all are found. ItemSelleDorPopAddDownloadProgressBinding.bind wraps
 * the progressLoading subtree, so its views are reached through that nested binding. Any missing
 * id ends binding with a NullPointerException naming it.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.widgets.HorizontalRecyclerView;
import com.bralerix.plugin.R;
import com.bralerix.ui.weiget.CenterTextLayout;

public final class ItemSelleDorPopSelectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CenterTextLayout clUnlock;

  @NonNull
  public final FrameLayout flFold;

  @NonNull
  public final FrameLayout flSelected;

  @NonNull
  public final FrameLayout flUnlock;

  @NonNull
  public final AppCompatImageView iv1;

  @NonNull
  public final AppCompatImageView iv2;

  @NonNull
  public final AppCompatImageView iv3;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final LinearLayoutCompat llAdd;

  /**
   * Nested binding for the included progress subtree; bind builds it before the remaining lookups
   * run.
   */
  @NonNull
  public final ItemSelleDorPopAddDownloadProgressBinding progressLoading;

  @NonNull
  public final HorizontalRecyclerView rvSelected;

  @NonNull
  public final AppCompatTextView tvFold;

  @NonNull
  public final AppCompatTextView tvSelectCount;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ItemSelleDorPopSelectedBinding(@NonNull RelativeLayout rootView,
      @NonNull CenterTextLayout clUnlock, @NonNull FrameLayout flFold,
      @NonNull FrameLayout flSelected, @NonNull FrameLayout flUnlock,
      @NonNull AppCompatImageView iv1, @NonNull AppCompatImageView iv2,
      @NonNull AppCompatImageView iv3, @NonNull AppCompatImageView ivSelect,
      @NonNull LinearLayoutCompat llAdd,
      @NonNull ItemSelleDorPopAddDownloadProgressBinding progressLoading,
      @NonNull HorizontalRecyclerView rvSelected, @NonNull AppCompatTextView tvFold,
      @NonNull AppCompatTextView tvSelectCount) {
    this.rootView = rootView;
    this.clUnlock = clUnlock;
    this.flFold = flFold;
    this.flSelected = flSelected;
    this.flUnlock = flUnlock;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.ivSelect = ivSelect;
    this.llAdd = llAdd;
    this.progressLoading = progressLoading;
    this.rvSelected = rvSelected;
    this.tvFold = tvFold;
    this.tvSelectCount = tvSelectCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelleDorPopSelectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelleDorPopSelectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. When attachToParent is true, the addView below
    // attaches the root, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_auto_wall_pop_selected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelleDorPopSelectedBinding bind(@NonNull View rootView) {
    // Lookups run in the constructor's argument order and stop at the first miss, so only one
    // missing id is reported; e.g. if both iv2 and tvFold were absent, id would hold R.id.iv2 when
    // the break fires.
    int id;
    missingId: {
      id = R.id.clUnlock;
      CenterTextLayout clUnlock = ViewBindings.findChildViewById(rootView, id);
      if (clUnlock == null) {
        break missingId;
      }

      id = R.id.flFold;
      FrameLayout flFold = ViewBindings.findChildViewById(rootView, id);
      if (flFold == null) {
        break missingId;
      }

      id = R.id.flSelected;
      FrameLayout flSelected = ViewBindings.findChildViewById(rootView, id);
      if (flSelected == null) {
        break missingId;
      }

      id = R.id.flUnlock;
      FrameLayout flUnlock = ViewBindings.findChildViewById(rootView, id);
      if (flUnlock == null) {
        break missingId;
      }

      id = R.id.iv1;
      AppCompatImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      AppCompatImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      AppCompatImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.ivSelect;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.llAdd;
      LinearLayoutCompat llAdd = ViewBindings.findChildViewById(rootView, id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      View progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }
      // The nested bind checks progressDownload, progressIcon and progressText inside the subtree
      // and throws its own exception if one is missing. A broken subtree is therefore reported
      // before rvSelected, tvFold and tvSelectCount are looked up.
      ItemSelleDorPopAddDownloadProgressBinding binding_progressLoading = ItemSelleDorPopAddDownloadProgressBinding.bind(progressLoading);

      id = R.id.rvSelected;
      HorizontalRecyclerView rvSelected = ViewBindings.findChildViewById(rootView, id);
      if (rvSelected == null) {
        break missingId;
      }

      id = R.id.tvFold;
      AppCompatTextView tvFold = ViewBindings.findChildViewById(rootView, id);
      if (tvFold == null) {
        break missingId;
      }

      id = R.id.tvSelectCount;
      AppCompatTextView tvSelectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectCount == null) {
        break missingId;
      }

      return new ItemSelleDorPopSelectedBinding((RelativeLayout) rootView, clUnlock, flFold,
          flSelected, flUnlock, iv1, iv2, iv3, ivSelect, llAdd, binding_progressLoading, rvSelected,
          tvFold, tvSelectCount);
    }
    // Runs only after a break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
