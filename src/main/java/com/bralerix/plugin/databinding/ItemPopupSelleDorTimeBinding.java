/*
 * Binds an item layout whose root is itself an AppCompatTextView, exposed both as the root and as
 * tvTime, the same object. The inflate overloads inflate detached, optionally attach, and call
 * bind. bind casts the root directly instead of searching by id, so a differently typed root fails
 * with ClassCastException.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.bralerix.plugin.R;

public final class ItemPopupSelleDorTimeBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTime;

  private ItemPopupSelleDorTimeBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPopupSelleDorTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPopupSelleDorTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation followed by addView keeps the root as the text view itself; a true flag
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_popup_auto_wall_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPopupSelleDorTimeBinding bind(@NonNull View rootView) {
    // Casting null would succeed, so this check is what stops a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // No child lookup happens; the field aliases the root.
    AppCompatTextView tvTime = (AppCompatTextView) rootView;

    return new ItemPopupSelleDorTimeBinding((AppCompatTextView) rootView, tvTime);
  }
}
