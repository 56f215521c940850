/*
 * Wraps the item_user_mine_setting layout, a LinearLayout root holding a setting icon and a
 * setting label, in typed fields. inflate builds the tree and calls bind, which checks both
 * children by id before building the holder. The root is reachable twice, through getRoot and
 * through the public rootLayout field, and both refer to the same object.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

public final class ItemUserMineSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemSetting;

  /**
   * This is not a child view. bind fills it with the root view cast to LinearLayout, so rootLayout
   * and getRoot() return one and the same view.
   */
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final AppCompatTextView tvItemSetting;

  private ItemUserMineSettingBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivItemSetting, @NonNull LinearLayout rootLayout,
      @NonNull AppCompatTextView tvItemSetting) {
    this.rootView = rootView;
    this.ivItemSetting = ivItemSetting;
    this.rootLayout = rootLayout;
    this.tvItemSetting = tvItemSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserMineSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserMineSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the item root for bind, and the child is
    // then added to the parent by hand. That path needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_user_mine_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserMineSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_item_setting;
      AppCompatImageView ivItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivItemSetting == null) {
        break missingId;
      }

      // Taken from the root itself, so it needs no lookup or null check. It sits between the two
      // child checks, so a root of the wrong type throws ClassCastException only after the icon
      // has been found.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.tv_item_setting;
      AppCompatTextView tvItemSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvItemSetting == null) {
        break missingId;
      }

      return new ItemUserMineSettingBinding((LinearLayout) rootView, ivItemSetting, rootLayout,
          tvItemSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
