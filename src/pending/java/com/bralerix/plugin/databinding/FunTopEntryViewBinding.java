package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binding for a layout whose children are merged into the parent, so the parent becomes the root.
 */
public final class FunTopEntryViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout entryContainer;

  @NonNull
  public final LinearLayout entryFbContainer;

  @NonNull
  public final LinearLayout entryVoiceContainer;

  private FunTopEntryViewBinding(@NonNull View rootView, @NonNull LinearLayout entryContainer,
      @NonNull LinearLayout entryFbContainer, @NonNull LinearLayout entryVoiceContainer) {
    this.rootView = rootView;
    this.entryContainer = entryContainer;
    this.entryFbContainer = entryFbContainer;
    this.entryVoiceContainer = entryVoiceContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Parent is required because the layout is inflated straight into it; there is no detached
   * variant.
   */
  @NonNull
  public static FunTopEntryViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to parent, so the children land directly in it.
    inflater.inflate(R.layout.fun_top_entry_view, parent);
    // Binds against parent, not the inflate result, because the children now live there.
    return bind(parent);
  }

  @NonNull
  public static FunTopEntryViewBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the first child whose lookup returned null, in the order shown.
    missingId: {
      id = R.id.entry_container;
      LinearLayout entryContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryContainer == null) {
        break missingId;
      }

      id = R.id.entry_fb_container;
      LinearLayout entryFbContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryFbContainer == null) {
        break missingId;
      }

      id = R.id.entry_voice_container;
      LinearLayout entryVoiceContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryVoiceContainer == null) {
        break missingId;
      }

      return new FunTopEntryViewBinding(rootView, entryContainer, entryFbContainer,
          entryVoiceContainer);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
