package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * This binding holds typed references to every view with an id in the theme preview layout. After
 * a successful bind, every field is non-null and points into the one view tree under rootView.
 */
public final class ViewThemePreviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout addition;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageView buttonEffectHideKeyboard;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final TextView function3;

  @NonNull
  public final TextView function4;

  @NonNull
  public final TextView function5;

  @NonNull
  public final TextView function6;

  @NonNull
  public final ImageView gestureLine;

  @NonNull
  public final ImageView icon1;

  @NonNull
  public final ImageView icon4;

  @NonNull
  public final ImageView icon5;

  @NonNull
  public final ImageView icon6;

  @NonNull
  public final ImageView icon8;

  @NonNull
  public final ImageView icon9;

  @NonNull
  public final FrameLayout iconContainer4;

  @NonNull
  public final FrameLayout iconContainer5;

  @NonNull
  public final FrameLayout iconContainer6;

  @NonNull
  public final FrameLayout iconContainer8;

  @NonNull
  public final FrameLayout keyTagContainer1;

  @NonNull
  public final FrameLayout keyTagContainer10;

  @NonNull
  public final FrameLayout keyTagContainer2;

  @NonNull
  public final FrameLayout keyTagContainer3;

  @NonNull
  public final FrameLayout keyTagContainer4;

  @NonNull
  public final FrameLayout keyTagContainer5;

  @NonNull
  public final FrameLayout keyTagContainer6;

  @NonNull
  public final FrameLayout keyTagContainer7;

  @NonNull
  public final FrameLayout keyTagContainer8;

  @NonNull
  public final FrameLayout keyTagContainer9;

  @NonNull
  public final RelativeLayout layoutBlur;

  @NonNull
  public final RelativeLayout layoutButtonAnimator;

  @NonNull
  public final RelativeLayout layoutButtonEffect;

  @NonNull
  public final LinearLayout layoutFunction;

  @NonNull
  public final RelativeLayout layoutOpacity;

  @NonNull
  public final RelativeLayout layoutSound;

  @NonNull
  public final RelativeLayout layoutTextColor;

  @NonNull
  public final FrameLayout popup;

  @NonNull
  public final FrameLayout popupContent;

  @NonNull
  public final LinearLayout previewKeyboard1;

  @NonNull
  public final LinearLayout previewLayout;

  @NonNull
  public final AppCompatSeekBar seekBarBlur;

  @NonNull
  public final ImageView seekBarBlurHideKeyboard;

  @NonNull
  public final AppCompatImageView seekBarBlurIcon;

  @NonNull
  public final AppCompatSeekBar seekBarOpacity;

  @NonNull
  public final Space seekBarOpacityCover;

  @NonNull
  public final ImageView seekBarOpacityHideKeyboard;

  @NonNull
  public final AppCompatImageView seekBarOpacityIcon;

  @NonNull
  public final AppCompatSeekBar seekBarSound;

  @NonNull
  public final ImageView seekBarSoundHideKeyboard;

  @NonNull
  public final AppCompatImageView seekBarSoundIcon;

  @NonNull
  public final AppCompatSeekBar seekBarTextColor;

  @NonNull
  public final ImageView seekBarTextColorHideKeyboard;

  @NonNull
  public final AppCompatImageView seekBarTextColorIcon;

  @NonNull
  public final TextView tag1;

  @NonNull
  public final TextView tag10;

  @NonNull
  public final TextView tag2;

  @NonNull
  public final TextView tag3;

  @NonNull
  public final TextView tag4;

  @NonNull
  public final TextView tag5;

  @NonNull
  public final TextView tag6;

  @NonNull
  public final TextView tag7;

  @NonNull
  public final TextView tag8;

  @NonNull
  public final TextView tag9;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv13;

  @NonNull
  public final TextView tv14;

  @NonNull
  public final TextView tv15;

  @NonNull
  public final TextView tv16;

  @NonNull
  public final TextView tv17;

  @NonNull
  public final TextView tv18;

  @NonNull
  public final TextView tv19;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv20;

  @NonNull
  public final TextView tv21;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv23;

  @NonNull
  public final TextView tv24;

  @NonNull
  public final TextView tv25;

  @NonNull
  public final TextView tv26;

  @NonNull
  public final TextView tv27;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final RelativeLayout viewThemePreview;

  /**
   * The constructor is private, so instances only come from bind or inflate, which guarantee that
   * every argument was found. The parameter order must match the call in bind exactly. Many
   * arguments share a type, so a swap would compile and silently bind the wrong view.
   */
  private ViewThemePreviewBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout addition,
      @NonNull ImageView background, @NonNull ImageView buttonEffectHideKeyboard,
      @NonNull View divider1, @NonNull View divider2, @NonNull TextView function3,
      @NonNull TextView function4, @NonNull TextView function5, @NonNull TextView function6,
      @NonNull ImageView gestureLine, @NonNull ImageView icon1, @NonNull ImageView icon4,
      @NonNull ImageView icon5, @NonNull ImageView icon6, @NonNull ImageView icon8,
      @NonNull ImageView icon9, @NonNull FrameLayout iconContainer4,
      @NonNull FrameLayout iconContainer5, @NonNull FrameLayout iconContainer6,
      @NonNull FrameLayout iconContainer8, @NonNull FrameLayout keyTagContainer1,
      @NonNull FrameLayout keyTagContainer10, @NonNull FrameLayout keyTagContainer2,
      @NonNull FrameLayout keyTagContainer3, @NonNull FrameLayout keyTagContainer4,
      @NonNull FrameLayout keyTagContainer5, @NonNull FrameLayout keyTagContainer6,
      @NonNull FrameLayout keyTagContainer7, @NonNull FrameLayout keyTagContainer8,
      @NonNull FrameLayout keyTagContainer9, @NonNull RelativeLayout layoutBlur,
      @NonNull RelativeLayout layoutButtonAnimator, @NonNull RelativeLayout layoutButtonEffect,
      @NonNull LinearLayout layoutFunction, @NonNull RelativeLayout layoutOpacity,
      @NonNull RelativeLayout layoutSound, @NonNull RelativeLayout layoutTextColor,
      @NonNull FrameLayout popup, @NonNull FrameLayout popupContent,
      @NonNull LinearLayout previewKeyboard1, @NonNull LinearLayout previewLayout,
      @NonNull AppCompatSeekBar seekBarBlur, @NonNull ImageView seekBarBlurHideKeyboard,
      @NonNull AppCompatImageView seekBarBlurIcon, @NonNull AppCompatSeekBar seekBarOpacity,
      @NonNull Space seekBarOpacityCover, @NonNull ImageView seekBarOpacityHideKeyboard,
      @NonNull AppCompatImageView seekBarOpacityIcon, @NonNull AppCompatSeekBar seekBarSound,
      @NonNull ImageView seekBarSoundHideKeyboard, @NonNull AppCompatImageView seekBarSoundIcon,
      @NonNull AppCompatSeekBar seekBarTextColor,
      @NonNull ImageView seekBarTextColorHideKeyboard,
      @NonNull AppCompatImageView seekBarTextColorIcon, @NonNull TextView tag1,
      @NonNull TextView tag10, @NonNull TextView tag2, @NonNull TextView tag3,
      @NonNull TextView tag4, @NonNull TextView tag5, @NonNull TextView tag6,
      @NonNull TextView tag7, @NonNull TextView tag8, @NonNull TextView tag9,
      @NonNull TextView tv1, @NonNull TextView tv10, @NonNull TextView tv11,
      @NonNull TextView tv12, @NonNull TextView tv13, @NonNull TextView tv14,
      @NonNull TextView tv15, @NonNull TextView tv16, @NonNull TextView tv17,
      @NonNull TextView tv18, @NonNull TextView tv19, @NonNull TextView tv2,
      @NonNull TextView tv20, @NonNull TextView tv21, @NonNull TextView tv22,
      @NonNull TextView tv23, @NonNull TextView tv24, @NonNull TextView tv25,
      @NonNull TextView tv26, @NonNull TextView tv27, @NonNull TextView tv3,
      @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6, @NonNull TextView tv7,
      @NonNull TextView tv8, @NonNull TextView tv9, @NonNull RelativeLayout viewThemePreview) {
    this.rootView = rootView;
    this.addition = addition;
    this.background = background;
    this.buttonEffectHideKeyboard = buttonEffectHideKeyboard;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.function3 = function3;
    this.function4 = function4;
    this.function5 = function5;
    this.function6 = function6;
    this.gestureLine = gestureLine;
    this.icon1 = icon1;
    this.icon4 = icon4;
    this.icon5 = icon5;
    this.icon6 = icon6;
    this.icon8 = icon8;
    this.icon9 = icon9;
    this.iconContainer4 = iconContainer4;
    this.iconContainer5 = iconContainer5;
    this.iconContainer6 = iconContainer6;
    this.iconContainer8 = iconContainer8;
    this.keyTagContainer1 = keyTagContainer1;
    this.keyTagContainer10 = keyTagContainer10;
    this.keyTagContainer2 = keyTagContainer2;
    this.keyTagContainer3 = keyTagContainer3;
    this.keyTagContainer4 = keyTagContainer4;
    this.keyTagContainer5 = keyTagContainer5;
    this.keyTagContainer6 = keyTagContainer6;
    this.keyTagContainer7 = keyTagContainer7;
    this.keyTagContainer8 = keyTagContainer8;
    this.keyTagContainer9 = keyTagContainer9;
    this.layoutBlur = layoutBlur;
    this.layoutButtonAnimator = layoutButtonAnimator;
    this.layoutButtonEffect = layoutButtonEffect;
    this.layoutFunction = layoutFunction;
    this.layoutOpacity = layoutOpacity;
    this.layoutSound = layoutSound;
    this.layoutTextColor = layoutTextColor;
    this.popup = popup;
    this.popupContent = popupContent;
    this.previewKeyboard1 = previewKeyboard1;
    this.previewLayout = previewLayout;
    this.seekBarBlur = seekBarBlur;
    this.seekBarBlurHideKeyboard = seekBarBlurHideKeyboard;
    this.seekBarBlurIcon = seekBarBlurIcon;
    this.seekBarOpacity = seekBarOpacity;
    this.seekBarOpacityCover = seekBarOpacityCover;
    this.seekBarOpacityHideKeyboard = seekBarOpacityHideKeyboard;
    this.seekBarOpacityIcon = seekBarOpacityIcon;
    this.seekBarSound = seekBarSound;
    this.seekBarSoundHideKeyboard = seekBarSoundHideKeyboard;
    this.seekBarSoundIcon = seekBarSoundIcon;
    this.seekBarTextColor = seekBarTextColor;
    this.seekBarTextColorHideKeyboard = seekBarTextColorHideKeyboard;
    this.seekBarTextColorIcon = seekBarTextColorIcon;
    this.tag1 = tag1;
    this.tag10 = tag10;
    this.tag2 = tag2;
    this.tag3 = tag3;
    this.tag4 = tag4;
    this.tag5 = tag5;
    this.tag6 = tag6;
    this.tag7 = tag7;
    this.tag8 = tag8;
    this.tag9 = tag9;
    this.tv1 = tv1;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv12 = tv12;
    this.tv13 = tv13;
    this.tv14 = tv14;
    this.tv15 = tv15;
    this.tv16 = tv16;
    this.tv17 = tv17;
    this.tv18 = tv18;
    this.tv19 = tv19;
    this.tv2 = tv2;
    this.tv20 = tv20;
    this.tv21 = tv21;
    this.tv22 = tv22;
    this.tv23 = tv23;
    this.tv24 = tv24;
    this.tv25 = tv25;
    this.tv26 = tv26;
    this.tv27 = tv27;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.viewThemePreview = viewThemePreview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewThemePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and stays detached. Its top-level layout attributes get
    // no parent to resolve against until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewThemePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToParent false, even when the caller asks to
    // attach. With true, inflate would return the parent instead of the new root, and bind would
    // search the wrong view. The parent is still passed so the root's layout params are built for
    // that parent type.
    View root = inflater.inflate(R.layout.view_theme_preview, parent, false);
    // When attachToParent is true, the parent must be non-null, because the root is added to it
    // here directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attach, so a missing-view exception leaves the root already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static ViewThemePreviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, and any miss breaks out of this labeled block to
    // the shared error path below. Only a complete set of views reaches the constructor.
    // Reordering the lookups changes only which missing id is reported when more than one is
    // absent.
    missingId: {
      id = R.id.addition;
      // findChildViewById searches the subtree under rootView and returns null on a miss, never
      // throwing. The null check after each lookup is the only guard.
      FrameLayout addition = ViewBindings.findChildViewById(rootView, id);
      if (addition == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.button_effect_hide_keyboard;
      ImageView buttonEffectHideKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (buttonEffectHideKeyboard == null) {
        break missingId;
      }

      id = R.id.divider_1;
      // The dividers are held as plain View, so any view type with these ids satisfies the
      // binding.
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider_2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.function3;
      TextView function3 = ViewBindings.findChildViewById(rootView, id);
      if (function3 == null) {
        break missingId;
      }

      id = R.id.function4;
      TextView function4 = ViewBindings.findChildViewById(rootView, id);
      if (function4 == null) {
        break missingId;
      }

      id = R.id.function5;
      TextView function5 = ViewBindings.findChildViewById(rootView, id);
      if (function5 == null) {
        break missingId;
      }

      id = R.id.function6;
      TextView function6 = ViewBindings.findChildViewById(rootView, id);
      if (function6 == null) {
        break missingId;
      }

      id = R.id.gesture_line;
      ImageView gestureLine = ViewBindings.findChildViewById(rootView, id);
      if (gestureLine == null) {
        break missingId;
      }

      id = R.id.icon1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon4;
      ImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon5;
      ImageView icon5 = ViewBindings.findChildViewById(rootView, id);
      if (icon5 == null) {
        break missingId;
      }

      id = R.id.icon6;
      ImageView icon6 = ViewBindings.findChildViewById(rootView, id);
      if (icon6 == null) {
        break missingId;
      }

      id = R.id.icon8;
      ImageView icon8 = ViewBindings.findChildViewById(rootView, id);
      if (icon8 == null) {
        break missingId;
      }

      id = R.id.icon9;
      ImageView icon9 = ViewBindings.findChildViewById(rootView, id);
      if (icon9 == null) {
        break missingId;
      }

      id = R.id.icon_container4;
      FrameLayout iconContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer4 == null) {
        break missingId;
      }

      id = R.id.icon_container5;
      FrameLayout iconContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer5 == null) {
        break missingId;
      }

      id = R.id.icon_container6;
      FrameLayout iconContainer6 = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer6 == null) {
        break missingId;
      }

      id = R.id.icon_container8;
      FrameLayout iconContainer8 = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer8 == null) {
        break missingId;
      }

      id = R.id.key_tag_container1;
      FrameLayout keyTagContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (keyTagContainer1 == null) {
        break missingId;
      }

      id = R.id.key_tag_container10;
      FrameLayout keyTagContainer10 = ViewBindings.findChildViewById(rootView, id);
      if (keyTagContainer10 == null) {
        break missingId;
      }

      id = R.id.key_tag_container2;
      FrameLayout keyTagContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (keyTagContainer2 == null) {
        break missingId;
      }

      id = R.id.key_tag_container3;
      FrameLayout keyTagContainer3 = ViewBindings.findChildViewById(rootView, id);
      if (keyTagContainer3 == null) {
        break missingId;
      }

      id = R.id.key_tag_container4;
      FrameLayout keyTagContainer4 = ViewBindings.findChildViewById(rootView, id);
      if (keyTagContainer4 == null) {
        break missingId;
      }

      id = R.id.key_tag_container5;
      FrameLayout keyTagContainer5 = ViewBindings.findChildViewById(rootView, id);
      if (keyTagContainer5 == null) {
        break missingId;
      }

      id = R.id.key_tag_container6;
      FrameLayout keyTagContainer6 = ViewBindings.findChildViewById(rootView, id);
      if (keyTagContainer6 == null) {
        break missingId;
      }

      id = R.id.key_tag_container7;
      FrameLayout keyTagContainer7 = ViewBindings.findChildViewById(rootView, id);
      if (keyTagContainer7 == null) {
        break missingId;
      }

      id = R.id.key_tag_container8;
      FrameLayout keyTagContainer8 = ViewBindings.findChildViewById(rootView, id);
      if (keyTagContainer8 == null) {
        break missingId;
      }

      id = R.id.key_tag_container9;
      FrameLayout keyTagContainer9 = ViewBindings.findChildViewById(rootView, id);
      if (keyTagContainer9 == null) {
        break missingId;
      }

      id = R.id.layout_blur;
      RelativeLayout layoutBlur = ViewBindings.findChildViewById(rootView, id);
      if (layoutBlur == null) {
        break missingId;
      }

      id = R.id.layout_button_animator;
      RelativeLayout layoutButtonAnimator = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonAnimator == null) {
        break missingId;
      }

      id = R.id.layout_button_effect;
      RelativeLayout layoutButtonEffect = ViewBindings.findChildViewById(rootView, id);
      if (layoutButtonEffect == null) {
        break missingId;
      }

      id = R.id.layout_function;
      LinearLayout layoutFunction = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunction == null) {
        break missingId;
      }

      id = R.id.layout_opacity;
      RelativeLayout layoutOpacity = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpacity == null) {
        break missingId;
      }

      id = R.id.layout_sound;
      RelativeLayout layoutSound = ViewBindings.findChildViewById(rootView, id);
      if (layoutSound == null) {
        break missingId;
      }

      id = R.id.layout_text_color;
      RelativeLayout layoutTextColor = ViewBindings.findChildViewById(rootView, id);
      if (layoutTextColor == null) {
        break missingId;
      }

      id = R.id.popup;
      FrameLayout popup = ViewBindings.findChildViewById(rootView, id);
      if (popup == null) {
        break missingId;
      }

      id = R.id.popup_content;
      FrameLayout popupContent = ViewBindings.findChildViewById(rootView, id);
      if (popupContent == null) {
        break missingId;
      }

      id = R.id.preview_keyboard_1;
      LinearLayout previewKeyboard1 = ViewBindings.findChildViewById(rootView, id);
      if (previewKeyboard1 == null) {
        break missingId;
      }

      // The root view itself stands in for previewLayout, so no child lookup is done and no null
      // check is needed. The cast throws ClassCastException if the layout's root is not a
      // LinearLayout.
      LinearLayout previewLayout = (LinearLayout) rootView;

      id = R.id.seek_bar_blur;
      AppCompatSeekBar seekBarBlur = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBlur == null) {
        break missingId;
      }

      id = R.id.seek_bar_blur_hide_keyboard;
      ImageView seekBarBlurHideKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBlurHideKeyboard == null) {
        break missingId;
      }

      id = R.id.seek_bar_blur_icon;
      AppCompatImageView seekBarBlurIcon = ViewBindings.findChildViewById(rootView, id);
      if (seekBarBlurIcon == null) {
        break missingId;
      }

      id = R.id.seek_bar_opacity;
      AppCompatSeekBar seekBarOpacity = ViewBindings.findChildViewById(rootView, id);
      if (seekBarOpacity == null) {
        break missingId;
      }

      id = R.id.seek_bar_opacity_cover;
      // This view is held as a Space, and the generic lookup casts it on assignment. A different
      // view type under this id throws ClassCastException here instead of reporting a missing id.
      Space seekBarOpacityCover = ViewBindings.findChildViewById(rootView, id);
      if (seekBarOpacityCover == null) {
        break missingId;
      }

      id = R.id.seek_bar_opacity_hide_keyboard;
      ImageView seekBarOpacityHideKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (seekBarOpacityHideKeyboard == null) {
        break missingId;
      }

      id = R.id.seek_bar_opacity_icon;
      AppCompatImageView seekBarOpacityIcon = ViewBindings.findChildViewById(rootView, id);
      if (seekBarOpacityIcon == null) {
        break missingId;
      }

      id = R.id.seek_bar_sound;
      AppCompatSeekBar seekBarSound = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSound == null) {
        break missingId;
      }

      id = R.id.seek_bar_sound_hide_keyboard;
      ImageView seekBarSoundHideKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSoundHideKeyboard == null) {
        break missingId;
      }

      id = R.id.seek_bar_sound_icon;
      AppCompatImageView seekBarSoundIcon = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSoundIcon == null) {
        break missingId;
      }

      id = R.id.seek_bar_text_color;
      AppCompatSeekBar seekBarTextColor = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTextColor == null) {
        break missingId;
      }

      id = R.id.seek_bar_text_color_hide_keyboard;
      ImageView seekBarTextColorHideKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTextColorHideKeyboard == null) {
        break missingId;
      }

      id = R.id.seek_bar_text_color_icon;
      AppCompatImageView seekBarTextColorIcon = ViewBindings.findChildViewById(rootView, id);
      if (seekBarTextColorIcon == null) {
        break missingId;
      }

      id = R.id.tag1;
      TextView tag1 = ViewBindings.findChildViewById(rootView, id);
      if (tag1 == null) {
        break missingId;
      }

      id = R.id.tag10;
      TextView tag10 = ViewBindings.findChildViewById(rootView, id);
      if (tag10 == null) {
        break missingId;
      }

      id = R.id.tag2;
      TextView tag2 = ViewBindings.findChildViewById(rootView, id);
      if (tag2 == null) {
        break missingId;
      }

      id = R.id.tag3;
      TextView tag3 = ViewBindings.findChildViewById(rootView, id);
      if (tag3 == null) {
        break missingId;
      }

      id = R.id.tag4;
      TextView tag4 = ViewBindings.findChildViewById(rootView, id);
      if (tag4 == null) {
        break missingId;
      }

      id = R.id.tag5;
      TextView tag5 = ViewBindings.findChildViewById(rootView, id);
      if (tag5 == null) {
        break missingId;
      }

      id = R.id.tag6;
      TextView tag6 = ViewBindings.findChildViewById(rootView, id);
      if (tag6 == null) {
        break missingId;
      }

      id = R.id.tag7;
      TextView tag7 = ViewBindings.findChildViewById(rootView, id);
      if (tag7 == null) {
        break missingId;
      }

      id = R.id.tag8;
      TextView tag8 = ViewBindings.findChildViewById(rootView, id);
      if (tag8 == null) {
        break missingId;
      }

      id = R.id.tag9;
      TextView tag9 = ViewBindings.findChildViewById(rootView, id);
      if (tag9 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv13;
      TextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv14;
      TextView tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv15;
      TextView tv15 = ViewBindings.findChildViewById(rootView, id);
      if (tv15 == null) {
        break missingId;
      }

      id = R.id.tv16;
      TextView tv16 = ViewBindings.findChildViewById(rootView, id);
      if (tv16 == null) {
        break missingId;
      }

      id = R.id.tv17;
      TextView tv17 = ViewBindings.findChildViewById(rootView, id);
      if (tv17 == null) {
        break missingId;
      }

      id = R.id.tv18;
      TextView tv18 = ViewBindings.findChildViewById(rootView, id);
      if (tv18 == null) {
        break missingId;
      }

      id = R.id.tv19;
      TextView tv19 = ViewBindings.findChildViewById(rootView, id);
      if (tv19 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv20;
      TextView tv20 = ViewBindings.findChildViewById(rootView, id);
      if (tv20 == null) {
        break missingId;
      }

      id = R.id.tv21;
      TextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv22;
      TextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv23;
      TextView tv23 = ViewBindings.findChildViewById(rootView, id);
      if (tv23 == null) {
        break missingId;
      }

      id = R.id.tv24;
      TextView tv24 = ViewBindings.findChildViewById(rootView, id);
      if (tv24 == null) {
        break missingId;
      }

      id = R.id.tv25;
      TextView tv25 = ViewBindings.findChildViewById(rootView, id);
      if (tv25 == null) {
        break missingId;
      }

      id = R.id.tv26;
      TextView tv26 = ViewBindings.findChildViewById(rootView, id);
      if (tv26 == null) {
        break missingId;
      }

      id = R.id.tv27;
      TextView tv27 = ViewBindings.findChildViewById(rootView, id);
      if (tv27 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.view_theme_preview;
      // This is the last required lookup. Reaching the return means all ids were found.
      RelativeLayout viewThemePreview = ViewBindings.findChildViewById(rootView, id);
      if (viewThemePreview == null) {
        break missingId;
      }

      // The same root is passed both as rootView and, through previewLayout, as a named field, so
      // getRoot() and previewLayout refer to one view.
      return new ViewThemePreviewBinding((LinearLayout) rootView, addition, background,
          buttonEffectHideKeyboard, divider1, divider2, function3, function4, function5, function6,
          gestureLine, icon1, icon4, icon5, icon6, icon8, icon9, iconContainer4, iconContainer5,
          iconContainer6, iconContainer8, keyTagContainer1, keyTagContainer10, keyTagContainer2,
          keyTagContainer3, keyTagContainer4, keyTagContainer5, keyTagContainer6, keyTagContainer7,
          keyTagContainer8, keyTagContainer9, layoutBlur, layoutButtonAnimator, layoutButtonEffect,
          layoutFunction, layoutOpacity, layoutSound, layoutTextColor, popup, popupContent,
          previewKeyboard1, previewLayout, seekBarBlur, seekBarBlurHideKeyboard, seekBarBlurIcon,
          seekBarOpacity, seekBarOpacityCover, seekBarOpacityHideKeyboard, seekBarOpacityIcon,
          seekBarSound, seekBarSoundHideKeyboard, seekBarSoundIcon, seekBarTextColor,
          seekBarTextColorHideKeyboard, seekBarTextColorIcon, tag1, tag10, tag2, tag3, tag4, tag5,
          tag6, tag7, tag8, tag9, tv1, tv10, tv11, tv12, tv13, tv14, tv15, tv16, tv17, tv18, tv19,
          tv2, tv20, tv21, tv22, tv23, tv24, tv25, tv26, tv27, tv3, tv4, tv5, tv6, tv7, tv8, tv9,
          viewThemePreview);
    }
    // The id still holds the last value tried, so the exception names the first required view the
    // lookup failed on, in lookup order. getResourceName turns it into a "package:type/name"
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // This is thrown as a NullPointerException so that every required view can be declared
    // @NonNull. A layout variant that drops any of these ids fails here on bind, not later on
    // first field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
