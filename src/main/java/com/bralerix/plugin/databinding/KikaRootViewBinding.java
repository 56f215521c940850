/*
 * Binds the kika_root_view layout, whose root is an InputRootView, to twelve required child views:
 * mostly RelativeLayout containers, plus a BothLineProgress, an AppCompatImageView, a
 * FloatModeTouchView and a Space. inflate produces the tree and passes it to bind, which looks up
 * the children one by one in field order and throws on the first absent id. Only after all twelve
 * lookups succeed is the private constructor called, so every public field of an instance is
 * non-null. getRoot returns the InputRootView type itself, letting callers use it without a cast.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.floatingkbd.BothLineProgress;
import com.bralerix.floatingkbd.FloatModeTouchView;
import com.bralerix.inputmethod.keyboard.ui.view.keyboard.InputRootView;
import com.bralerix.plugin.R;

public final class KikaRootViewBinding implements ViewBinding {
  /**
   * Typed as InputRootView rather than a plain ViewGroup, so bind fails with ClassCastException if
   * the layout's root is any other class.
   */
  @NonNull
  private final InputRootView rootView;

  @NonNull
  public final RelativeLayout backgroundContainer;

  @NonNull
  public final BothLineProgress bp;

  @NonNull
  public final RelativeLayout extraContainer;

  @NonNull
  public final RelativeLayout floatContainer;

  @NonNull
  public final AppCompatImageView floatModeSize;

  @NonNull
  public final FloatModeTouchView floatModeTouchView;

  @NonNull
  public final RelativeLayout floatModeTouchbar;

  @NonNull
  public final RelativeLayout floatModeTouchbarContainer;

  @NonNull
  public final RelativeLayout keyboardContainer;

  @NonNull
  public final Space keyboardSpaceBottom;

  @NonNull
  public final RelativeLayout popContainer;

  @NonNull
  public final RelativeLayout secondaryContainer;

  /**
   * Thirteen arguments in declaration order; bind passes them positionally, so several same-typed
   * RelativeLayout parameters can be swapped without a compile error if the order is changed.
   */
  private KikaRootViewBinding(@NonNull InputRootView rootView,
      @NonNull RelativeLayout backgroundContainer, @NonNull BothLineProgress bp,
      @NonNull RelativeLayout extraContainer, @NonNull RelativeLayout floatContainer,
      @NonNull AppCompatImageView floatModeSize, @NonNull FloatModeTouchView floatModeTouchView,
      @NonNull RelativeLayout floatModeTouchbar,
      @NonNull RelativeLayout floatModeTouchbarContainer,
      @NonNull RelativeLayout keyboardContainer, @NonNull Space keyboardSpaceBottom,
      @NonNull RelativeLayout popContainer, @NonNull RelativeLayout secondaryContainer) {
    this.rootView = rootView;
    this.backgroundContainer = backgroundContainer;
    this.bp = bp;
    this.extraContainer = extraContainer;
    this.floatContainer = floatContainer;
    this.floatModeSize = floatModeSize;
    this.floatModeTouchView = floatModeTouchView;
    this.floatModeTouchbar = floatModeTouchbar;
    this.floatModeTouchbarContainer = floatModeTouchbarContainer;
    this.keyboardContainer = keyboardContainer;
    this.keyboardSpaceBottom = keyboardSpaceBottom;
    this.popContainer = popContainer;
    this.secondaryContainer = secondaryContainer;
  }

  @Override
  @NonNull
  public InputRootView getRoot() {
    return rootView;
  }

  @NonNull
  public static KikaRootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KikaRootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so parent only provides layout params; the addView below
    // attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.kika_root_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KikaRootViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Twelve lookups run from background_container to secondary_container; with float_container
    // and pop_container both missing, the message names float_container since it is checked first.
    missingId: {
      id = R.id.background_container;
      RelativeLayout backgroundContainer = ViewBindings.findChildViewById(rootView, id);
      if (backgroundContainer == null) {
        break missingId;
      }

      id = R.id.bp;
      // The found view is cast to BothLineProgress on assignment; a different view type with id bp
      // throws ClassCastException instead of the missing-view message.
      BothLineProgress bp = ViewBindings.findChildViewById(rootView, id);
      if (bp == null) {
        break missingId;
      }

      id = R.id.extra_container;
      RelativeLayout extraContainer = ViewBindings.findChildViewById(rootView, id);
      if (extraContainer == null) {
        break missingId;
      }

      id = R.id.float_container;
      RelativeLayout floatContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatContainer == null) {
        break missingId;
      }

      id = R.id.float_mode_size;
      AppCompatImageView floatModeSize = ViewBindings.findChildViewById(rootView, id);
      if (floatModeSize == null) {
        break missingId;
      }

      // Only this and bp are cast to classes outside the Android and AndroidX libraries, so
      // renaming or moving those classes changes what bind can accept.
      id = R.id.float_mode_touch_view;
      FloatModeTouchView floatModeTouchView = ViewBindings.findChildViewById(rootView, id);
      if (floatModeTouchView == null) {
        break missingId;
      }

      id = R.id.float_mode_touchbar;
      // float_mode_touchbar and float_mode_touchbar_container are both RelativeLayouts found by id
      // anywhere below the root, so one may be nested in the other without affecting the lookup.
      RelativeLayout floatModeTouchbar = ViewBindings.findChildViewById(rootView, id);
      if (floatModeTouchbar == null) {
        break missingId;
      }

      id = R.id.float_mode_touchbar_container;
      RelativeLayout floatModeTouchbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (floatModeTouchbarContainer == null) {
        break missingId;
      }

      id = R.id.keyboard_container;
      RelativeLayout keyboardContainer = ViewBindings.findChildViewById(rootView, id);
      if (keyboardContainer == null) {
        break missingId;
      }

      id = R.id.keyboard_space_bottom;
      // A Space is required here; replacing it with another view type in the layout makes this
      // assignment throw ClassCastException.
      Space keyboardSpaceBottom = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSpaceBottom == null) {
        break missingId;
      }

      id = R.id.pop_container;
      RelativeLayout popContainer = ViewBindings.findChildViewById(rootView, id);
      if (popContainer == null) {
        break missingId;
      }

      id = R.id.secondary_container;
      RelativeLayout secondaryContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondaryContainer == null) {
        break missingId;
      }

      // Reached only with all twelve children found; the root cast is the last check that can
      // fail.
      return new KikaRootViewBinding((InputRootView) rootView, backgroundContainer, bp,
          extraContainer, floatContainer, floatModeSize, floatModeTouchView, floatModeTouchbar,
          floatModeTouchbarContainer, keyboardContainer, keyboardSpaceBottom, popContainer,
          secondaryContainer);
    }
    // id still holds the first missing view's id; getResourceName gives its package:type/entry
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
