/*
 * Binds R.layout.fragment_auto_wall_unlock, rooted in a LinearLayoutCompat, to six views: an
 * AdContainerView, a LinearLayoutCompat tip row, a HorizontalRecyclerView and three text views. It
 * uses the ids adContainer, tvStart and tvUnlockTitle, as the settings binding does, but looks
 * them up under its own root, so each holder refers only to views in its own tree. Either inflate
 * overload feeds bind, which builds the holder only when all six ids are found.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.common.widgets.HorizontalRecyclerView;
import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;

public final class FragmentSelleDorUnlockBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final LinearLayoutCompat llSelectTip;

  /**
   * This field is declared as HorizontalRecyclerView. Any other view class at rvWall makes the
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final HorizontalRecyclerView rvWall;

  @NonNull
  public final AppCompatTextView tvSelectTip;

  @NonNull
  public final AppCompatTextView tvStart;

  @NonNull
  public final AppCompatTextView tvUnlockTitle;

  private FragmentSelleDorUnlockBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AdContainerView adContainer, @NonNull LinearLayoutCompat llSelectTip,
      @NonNull HorizontalRecyclerView rvWall, @NonNull AppCompatTextView tvSelectTip,
      @NonNull AppCompatTextView tvStart, @NonNull AppCompatTextView tvUnlockTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.llSelectTip = llSelectTip;
    this.rvWall = rvWall;
    this.tvSelectTip = tvSelectTip;
    this.tvStart = tvStart;
    this.tvUnlockTitle = tvUnlockTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelleDorUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    // The view is inflated with no parent and not attached, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelleDorUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout's own root for bind. attachToParent then
    // adds it through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_auto_wall_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelleDorUnlockBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a failed lookup can report it by name.
    int id;
    missingId: {
      id = R.id.adContainer;
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.llSelectTip;
      LinearLayoutCompat llSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (llSelectTip == null) {
        break missingId;
      }

      // A missing rvWall is reported only if adContainer and llSelectTip were both found, because
      // the earlier lookups break out first.
      id = R.id.rvWall;
      HorizontalRecyclerView rvWall = ViewBindings.findChildViewById(rootView, id);
      if (rvWall == null) {
        break missingId;
      }

      id = R.id.tvSelectTip;
      AppCompatTextView tvSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTip == null) {
        break missingId;
      }

      id = R.id.tvStart;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tvUnlockTitle;
      AppCompatTextView tvUnlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockTitle == null) {
        break missingId;
      }

      // This line runs only when all six lookups succeeded. A root that is not a
      // LinearLayoutCompat throws ClassCastException here.
      return new FragmentSelleDorUnlockBinding((LinearLayoutCompat) rootView, adContainer,
          llSelectTip, rvWall, tvSelectTip, tvStart, tvUnlockTitle);
    }
    // The message carries the full resource name of the first missing id. For example, a layout
    // without tvSelectTip gives a message ending in id/tvSelectTip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
