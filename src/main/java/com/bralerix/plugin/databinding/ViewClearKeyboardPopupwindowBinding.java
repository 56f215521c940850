/*
 * Binds the views of the clear-keyboard popup layout to typed fields, so callers reach its card,
 * two texts, done icon and ProgressWheel without repeated lookups. Both inflate overloads create
 * the layout and hand its root to bind. bind resolves each child by id in a fixed order and builds
 * the instance only when all five are found. Otherwise it throws, naming the first id that was
 * missing. The fields are final and set once in the private constructor, so a binding always
 * reflects the view tree it was built from.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.ProgressWheel;

public final class ViewClearKeyboardPopupwindowBinding implements ViewBinding {
  /**
   * Root of the inflated tree, held privately and exposed only through getRoot; bind casts the
   * given view to FrameLayout to fill it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView cleaningResultText;

  @NonNull
  public final TextView cleaningText;

  @NonNull
  public final ImageView iconDone;

  @NonNull
  public final ProgressWheel progressBar;

  private ViewClearKeyboardPopupwindowBinding(@NonNull FrameLayout rootView,
      @NonNull CardView cardView, @NonNull TextView cleaningResultText,
      @NonNull TextView cleaningText, @NonNull ImageView iconDone,
      @NonNull ProgressWheel progressBar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.cleaningResultText = cleaningResultText;
    this.cleaningText = cleaningText;
    this.iconDone = iconDone;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewClearKeyboardPopupwindowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent forced to false, so the parent only supplies layout parameters,
   * then adds the root itself when asked; passing true with a null parent fails at addView with a
   * NullPointerException.
   */
  @NonNull
  public static ViewClearKeyboardPopupwindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_clear_keyboard_popupwindow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewClearKeyboardPopupwindowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when a lookup returns null and breaks out of this
    // block, it still holds that view's id, which the message below turns into a resource name.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.cleaning_result_text;
      TextView cleaningResultText = ViewBindings.findChildViewById(rootView, id);
      if (cleaningResultText == null) {
        break missingId;
      }

      id = R.id.cleaning_text;
      TextView cleaningText = ViewBindings.findChildViewById(rootView, id);
      if (cleaningText == null) {
        break missingId;
      }

      id = R.id.icon_done;
      ImageView iconDone = ViewBindings.findChildViewById(rootView, id);
      if (iconDone == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressWheel progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new ViewClearKeyboardPopupwindowBinding((FrameLayout) rootView, cardView,
          cleaningResultText, cleaningText, iconDone, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
