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
 * Binding for a merge-style layout of three containers that are added directly to the supplied
 * parent.
 */
public final class FunctionWordViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout entryContainer;

  @NonNull
  public final LinearLayout leftEntryContainer;

  @NonNull
  public final LinearLayout wordsContainer;

  private FunctionWordViewBinding(@NonNull View rootView, @NonNull LinearLayout entryContainer,
      @NonNull LinearLayout leftEntryContainer, @NonNull LinearLayout wordsContainer) {
    this.rootView = rootView;
    this.entryContainer = entryContainer;
    this.leftEntryContainer = leftEntryContainer;
    this.wordsContainer = wordsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionWordViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Null parent is rejected up front because the inflated children have nowhere else to go.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Children are attached to the parent here, which is why bind is handed the parent itself.
    inflater.inflate(R.layout.function_word_view, parent);
    return bind(parent);
  }

  @NonNull
  public static FunctionWordViewBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by resource name.
    int id;
    missingId: {
      id = R.id.entry_container;
      LinearLayout entryContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryContainer == null) {
        break missingId;
      }

      id = R.id.left_entry_container;
      LinearLayout leftEntryContainer = ViewBindings.findChildViewById(rootView, id);
      if (leftEntryContainer == null) {
        break missingId;
      }

      id = R.id.words_container;
      LinearLayout wordsContainer = ViewBindings.findChildViewById(rootView, id);
      if (wordsContainer == null) {
        break missingId;
      }

      return new FunctionWordViewBinding(rootView, entryContainer, leftEntryContainer,
          wordsContainer);
    }
    // Converts the failing id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
