/*
 * Holds the views of layout_popup_paste_extracted: a FrameLayout root, a RecyclerView and a
 * LinearLayout. Both inflate overloads inflate the layout and hand its root to bind. bind resolves
 * the two children by ID, in that order, and constructs the binding only when both exist.
 * Otherwise it throws a NullPointerException naming the missing ID.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

public final class LayoutPopupPasteExtractedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView pasteExtractedContainer;

  @NonNull
  public final LinearLayout pasteExtractedLayout;

  private LayoutPopupPasteExtractedBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView pasteExtractedContainer, @NonNull LinearLayout pasteExtractedLayout) {
    this.rootView = rootView;
    this.pasteExtractedContainer = pasteExtractedContainer;
    this.pasteExtractedLayout = pasteExtractedLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPopupPasteExtractedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPopupPasteExtractedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view. Attaching is done below with
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_popup_paste_extracted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPopupPasteExtractedBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block exits at the first null lookup and leaves id set to that view's ID for the
    // error message.
    missingId: {
      id = R.id.paste_extracted_container;
      RecyclerView pasteExtractedContainer = ViewBindings.findChildViewById(rootView, id);
      if (pasteExtractedContainer == null) {
        break missingId;
      }

      id = R.id.paste_extracted_layout;
      LinearLayout pasteExtractedLayout = ViewBindings.findChildViewById(rootView, id);
      if (pasteExtractedLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout; any other type throws a
      // ClassCastException here.
      return new LayoutPopupPasteExtractedBinding((FrameLayout) rootView, pasteExtractedContainer,
          pasteExtractedLayout);
    }
    // For example, a missing paste_extracted_layout gives a message ending in that ID's full
    // resource name, with package and type included.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
