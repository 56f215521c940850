/*
 * Binds the item_cool_font_preview layout, whose RatioCardView root from com.bralerix.widget holds
 * one AppCompatTextView with the ID tvContent. inflate builds the tree and passes its root to
 * bind. bind returns the binding when tvContent is found and otherwise throws a
 * NullPointerException naming that ID.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.RatioCardView;

public final class ItemZalleRioPreviewBinding implements ViewBinding {
  @NonNull
  private final RatioCardView rootView;

  @NonNull
  public final AppCompatTextView tvContent;

  private ItemZalleRioPreviewBinding(@NonNull RatioCardView rootView,
      @NonNull AppCompatTextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RatioCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZalleRioPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZalleRioPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns this layout's root; it is added to parent
    // separately, so bind never receives parent itself.
    View root = inflater.inflate(R.layout.item_cool_font_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZalleRioPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // The root must be com.bralerix.widget.RatioCardView or the cast throws ClassCastException.
      return new ItemZalleRioPreviewBinding((RatioCardView) rootView, tvContent);
    }
    // Reached only when tvContent is missing, so the message always names that ID, in the
    // package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
