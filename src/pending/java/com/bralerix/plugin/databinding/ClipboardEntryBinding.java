package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binding for clipboard_entry with one required child image view.
 */
public final class ClipboardEntryBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView entryIV;

  private ClipboardEntryBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView entryIV) {
    this.rootView = rootView;
    this.entryIV = entryIV;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClipboardEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClipboardEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; adding to it happens below so that it occurs
    // only on request.
    View root = inflater.inflate(R.layout.clipboard_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClipboardEntryBinding bind(@NonNull View rootView) {
    int id;
    // If entryIV is absent the block exits and the exception names that id's resource.
    missingId: {
      id = R.id.entryIV;
      AppCompatImageView entryIV = ViewBindings.findChildViewById(rootView, id);
      if (entryIV == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new ClipboardEntryBinding((FrameLayout) rootView, entryIV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
