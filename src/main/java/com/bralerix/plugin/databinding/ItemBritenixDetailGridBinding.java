/*
 * Binds a layout whose root is itself a single AppCompatTextView, so the root and the exposed
 * tvContent are the same view object. Both inflate overloads end in bind. Instead of searching for
 * a child by id, bind casts the root, so a root of any other type fails with ClassCastException.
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

public final class ItemBritenixDetailGridBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  private ItemBritenixDetailGridBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBritenixDetailGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view is built without parent-derived layout params and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBritenixDetailGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the optional addView below does that, so bind always receives the
    // inflated view rather than the parent. A true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_britenix_detail_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBritenixDetailGridBinding bind(@NonNull View rootView) {
    // A cast of null succeeds in Java, so without this check a null root would produce a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    AppCompatTextView tvContent = (AppCompatTextView) rootView;

    return new ItemBritenixDetailGridBinding((AppCompatTextView) rootView, tvContent);
  }
}
