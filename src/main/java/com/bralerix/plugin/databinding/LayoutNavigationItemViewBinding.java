/*
 * Binds layout_navigation_item_view, whose contents are inflated straight into a caller-supplied
 * parent rather than under a root of their own. The single inflate overload requires that parent,
 * adds the layout's views to it, then binds the parent itself, so getRoot returns the caller's
 * container and the icon and text are looked up among its descendants.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.RatioImageView;

public final class LayoutNavigationItemViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RatioImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvContent;

  private LayoutNavigationItemViewBinding(@NonNull View rootView, @NonNull RatioImageView ivIcon,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNavigationItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Passing a non-null root with no attach flag attaches the inflated views to parent; the
    // returned view is not used because bind works from parent.
    inflater.inflate(R.layout.layout_navigation_item_view, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutNavigationItemViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.ivIcon;
      RatioImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Unlike the other bindings, rootView is kept as a plain View with no cast, so any view type
      // is accepted as the root.
      return new LayoutNavigationItemViewBinding(rootView, ivIcon, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
