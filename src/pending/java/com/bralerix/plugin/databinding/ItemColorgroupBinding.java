package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binding for item_colorgroup; container is the root LinearLayout itself, not a looked-up child.
 */
public final class ItemColorgroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final TextView name;

  private ItemColorgroupBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout container,
      @NonNull ImageView cover, @NonNull TextView name) {
    this.rootView = rootView;
    this.container = container;
    this.cover = cover;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemColorgroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemColorgroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false here, so the optional addView below is the only place the root joins the
    // parent.
    View root = inflater.inflate(R.layout.item_colorgroup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemColorgroupBinding bind(@NonNull View rootView) {
    // Cast before any lookup, so a non-LinearLayout root fails with ClassCastException before any
    // missing-view error.
    LinearLayout container = (LinearLayout) rootView;

    int id;
    // cover is checked before name, so the error names cover when both are absent.
    missingId: {
      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // container and rootView are the same object, passed twice.
      return new ItemColorgroupBinding((LinearLayout) rootView, container, cover, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
