package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binds popup_layout_emoji_textview: a LinearLayout root with six TextViews, emoji_6_1 through
 * emoji_6_6.
 */
public final class PopupLayoutEmojiTextviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emoji61;

  @NonNull
  public final TextView emoji62;

  @NonNull
  public final TextView emoji63;

  @NonNull
  public final TextView emoji64;

  @NonNull
  public final TextView emoji65;

  @NonNull
  public final TextView emoji66;

  private PopupLayoutEmojiTextviewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emoji61, @NonNull TextView emoji62, @NonNull TextView emoji63,
      @NonNull TextView emoji64, @NonNull TextView emoji65, @NonNull TextView emoji66) {
    this.rootView = rootView;
    this.emoji61 = emoji61;
    this.emoji62 = emoji62;
    this.emoji63 = emoji63;
    this.emoji64 = emoji64;
    this.emoji65 = emoji65;
    this.emoji66 = emoji66;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupLayoutEmojiTextviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupLayoutEmojiTextviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent only supplies layout params; attachToParent with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.popup_layout_emoji_textview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupLayoutEmojiTextviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Checks run from emoji_6_1 to emoji_6_6 and stop at the first missing one, which is the id
    // named in the exception.
    missingId: {
      // All six views are required; a layout with fewer makes bind throw instead of leaving a
      // field null.
      id = R.id.emoji_6_1;
      TextView emoji61 = ViewBindings.findChildViewById(rootView, id);
      if (emoji61 == null) {
        break missingId;
      }

      id = R.id.emoji_6_2;
      TextView emoji62 = ViewBindings.findChildViewById(rootView, id);
      if (emoji62 == null) {
        break missingId;
      }

      id = R.id.emoji_6_3;
      TextView emoji63 = ViewBindings.findChildViewById(rootView, id);
      if (emoji63 == null) {
        break missingId;
      }

      id = R.id.emoji_6_4;
      TextView emoji64 = ViewBindings.findChildViewById(rootView, id);
      if (emoji64 == null) {
        break missingId;
      }

      id = R.id.emoji_6_5;
      TextView emoji65 = ViewBindings.findChildViewById(rootView, id);
      if (emoji65 == null) {
        break missingId;
      }

      id = R.id.emoji_6_6;
      TextView emoji66 = ViewBindings.findChildViewById(rootView, id);
      if (emoji66 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new PopupLayoutEmojiTextviewBinding((LinearLayout) rootView, emoji61, emoji62, emoji63,
          emoji64, emoji65, emoji66);
    }
    // Resource name of the first missing id, used only for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
