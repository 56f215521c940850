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
 * Binding for the emoji hint popup with a LinearLayout root and one required close text view.
 */
public final class EmojiHintPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView popup3Close;

  private EmojiHintPopupBinding(@NonNull LinearLayout rootView, @NonNull TextView popup3Close) {
    this.rootView = rootView;
    this.popup3Close = popup3Close;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmojiHintPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmojiHintPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true with a null parent throws when addView is called below.
    View root = inflater.inflate(R.layout.emoji_hint_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmojiHintPopupBinding bind(@NonNull View rootView) {
    // Keeps the id of the first missing child view for the error message.
    int id;
    // With a single lookup, a failure always reports the close view's id.
    missingId: {
      id = R.id.popup3_close;
      TextView popup3Close = ViewBindings.findChildViewById(rootView, id);
      if (popup3Close == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a LinearLayout.
      return new EmojiHintPopupBinding((LinearLayout) rootView, popup3Close);
    }
    // getResourceName can itself throw if the id is not found in resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
