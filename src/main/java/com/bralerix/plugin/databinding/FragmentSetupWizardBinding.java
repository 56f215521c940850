/*
 * Holds typed references to six child views of the fragment_setup_wizard layout under its
 * RelativeLayout root: two AppCompatImageViews, a FrameLayout, a LottieAnimationView, an
 * AppCompatTextView and a ThemeSetupAngleImageView. inflate produces the root from the layout and
 * passes it to bind, and bind may also be given a view inflated elsewhere. No field besides the
 * private root refers to the root, so all six fields are found by child lookup, and a missing one
 * aborts the whole bind with an exception.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bralerix.plugin.R;
import com.bralerix.ui.adapter.holder.ThemeSetupAngleImageView;

public final class FragmentSetupWizardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final FrameLayout imgs;

  @NonNull
  public final AppCompatImageView keyboard;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final AppCompatTextView text;

  @NonNull
  public final ThemeSetupAngleImageView themeImage;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private FragmentSetupWizardBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView image, @NonNull FrameLayout imgs,
      @NonNull AppCompatImageView keyboard, @NonNull LottieAnimationView lottieAnimationView,
      @NonNull AppCompatTextView text, @NonNull ThemeSetupAngleImageView themeImage) {
    this.rootView = rootView;
    this.image = image;
    this.imgs = imgs;
    this.keyboard = keyboard;
    this.lottieAnimationView = lottieAnimationView;
    this.text = text;
    this.themeImage = themeImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetupWizardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetupWizardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches afterwards only when asked; attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_setup_wizard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetupWizardBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource ID.
    int id;
    missingId: {
      // Views are looked up in declaration order: if keyboard and text are both missing, the
      // exception names keyboard, since the block is left before text is searched.
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.imgs;
      FrameLayout imgs = ViewBindings.findChildViewById(rootView, id);
      if (imgs == null) {
        break missingId;
      }

      id = R.id.keyboard;
      AppCompatImageView keyboard = ViewBindings.findChildViewById(rootView, id);
      if (keyboard == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.text;
      AppCompatTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.theme_image;
      ThemeSetupAngleImageView themeImage = ViewBindings.findChildViewById(rootView, id);
      if (themeImage == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all lookups succeed, so a root of the wrong type
      // surfaces here as ClassCastException rather than as a missing-view error.
      return new FragmentSetupWizardBinding((RelativeLayout) rootView, image, imgs, keyboard,
          lottieAnimationView, text, themeImage);
    }
    // Reached only by a break; getResourceName turns the failed ID into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
