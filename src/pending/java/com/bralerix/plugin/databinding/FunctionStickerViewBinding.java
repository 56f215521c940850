package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binding for a merge-style layout whose children are attached straight to the caller's parent,
 * which then serves as the root.
 */
public final class FunctionStickerViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final LinearLayout entryLeftContainer;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  private FunctionStickerViewBinding(@NonNull View rootView, @NonNull RelativeLayout content,
      @NonNull LinearLayout entryLeftContainer, @NonNull ImageView icon, @NonNull TextView text) {
    this.rootView = rootView;
    this.content = content;
    this.entryLeftContainer = entryLeftContainer;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionStickerViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required since the children need a container to attach to; passing null fails
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The parent receives the inflated children, so bind searches the parent rather than a new
    // root view.
    inflater.inflate(R.layout.function_sticker_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FunctionStickerViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.entry_left_container;
      LinearLayout entryLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryLeftContainer == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FunctionStickerViewBinding(rootView, content, entryLeftContainer, icon, text);
    }
    // The id left from the failed lookup names the missing view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
