package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binding for two image children merged into the parent; the parent is returned as the root.
 */
public final class FunctionFloatViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView foldView;

  @NonNull
  public final ImageView unfoldView;

  private FunctionFloatViewBinding(@NonNull View rootView, @NonNull ImageView foldView,
      @NonNull ImageView unfoldView) {
    this.rootView = rootView;
    this.foldView = foldView;
    this.unfoldView = unfoldView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionFloatViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaching inflate adds both image views directly to parent.
    inflater.inflate(R.layout.function_float_view, parent);
    // Bound against parent since the layout has no root of its own after merging.
    return bind(parent);
  }

  @NonNull
  public static FunctionFloatViewBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the first absent child, fold_view checked before unfold_view.
    missingId: {
      id = R.id.fold_view;
      ImageView foldView = ViewBindings.findChildViewById(rootView, id);
      if (foldView == null) {
        break missingId;
      }

      id = R.id.unfold_view;
      ImageView unfoldView = ViewBindings.findChildViewById(rootView, id);
      if (unfoldView == null) {
        break missingId;
      }

      return new FunctionFloatViewBinding(rootView, foldView, unfoldView);
    }
    // Converts the failed id to a resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
