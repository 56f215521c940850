package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binding for a layout whose children are merged into the given parent, which acts as root.
 */
public final class FunctionEntryViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView entryCenterLogo;

  @NonNull
  public final LinearLayout entryLeftContainer;

  @NonNull
  public final LinearLayout entryRightContainer;

  private FunctionEntryViewBinding(@NonNull View rootView, @NonNull ImageView entryCenterLogo,
      @NonNull LinearLayout entryLeftContainer, @NonNull LinearLayout entryRightContainer) {
    this.rootView = rootView;
    this.entryCenterLogo = entryCenterLogo;
    this.entryLeftContainer = entryLeftContainer;
    this.entryRightContainer = entryRightContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionEntryViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches on inflate, so the children are added to parent rather than wrapped in a new root.
    inflater.inflate(R.layout.function_entry_view, parent);
    // Binds on parent because the inflated children have no separate root of their own.
    return bind(parent);
  }

  @NonNull
  public static FunctionEntryViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id first so a break leaves id on the missing child.
    missingId: {
      id = R.id.entry_center_logo;
      ImageView entryCenterLogo = ViewBindings.findChildViewById(rootView, id);
      if (entryCenterLogo == null) {
        break missingId;
      }

      id = R.id.entry_left_container;
      LinearLayout entryLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryLeftContainer == null) {
        break missingId;
      }

      id = R.id.entry_right_container;
      LinearLayout entryRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryRightContainer == null) {
        break missingId;
      }

      return new FunctionEntryViewBinding(rootView, entryCenterLogo, entryLeftContainer,
          entryRightContainer);
    }
    // Looks up the failing id's resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
