/*
 * Binds the theme_icon_animate_effect layout. inflate builds the view tree and hands its root to
 * bind, which looks up the background RippleView and the ImageView by id and wraps them, together
 * with the root FrameLayout, in an immutable holder. Callers read the public final fields instead
 * of calling findViewById again, and getRoot returns the inflated root.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.RippleView;

public final class ThemeIconAnimateEffectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RippleView background;

  @NonNull
  public final ImageView image;

  private ThemeIconAnimateEffectBinding(@NonNull FrameLayout rootView,
      @NonNull RippleView background, @NonNull ImageView image) {
    this.rootView = rootView;
    this.background = background;
    this.image = image;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ThemeIconAnimateEffectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ThemeIconAnimateEffectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so that the returned view is the layout root and not
    // parent, which is what bind needs. parent still supplies layout params, and attaching is done
    // by hand below; a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.theme_icon_animate_effect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ThemeIconAnimateEffectBinding bind(@NonNull View rootView) {
    // Tracks the id of the view being looked up so the error can name the missing one.
    int id;
    missingId: {
      id = R.id.background;
      RippleView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ThemeIconAnimateEffectBinding((FrameLayout) rootView, background, image);
    }
    // getResourceName turns the int id into its package:type/entry name, so a missing image view
    // gives a message ending in id/image.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
