/*
 * Binds layout_float_clipboard_clear, a RelativeLayout root with nine required children: toolbar
 * controls, a clipboard count and clear button, an enable switch and its icon, a tip row, a bubble
 * container and a view stub. bind looks up each child by id in a fixed order and builds the
 * binding only after all nine are found. The inflate overloads only produce the root view and feed
 * it to bind. Each field is final and is checked before construction, so code holding an instance
 * can use every field without null checks.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.bubble.BubbleLayout;

public final class LayoutFloatClipboardClearBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView backBtn;

  @NonNull
  public final BubbleLayout bubbleContainer;

  @NonNull
  public final AppCompatImageView ivFloatClipboardClear;

  @NonNull
  public final AppCompatImageView ivSwitchClipboardEnable;

  @NonNull
  public final LinearLayout llClipboardTip;

  @NonNull
  public final CheckBox switchClipboardEnable;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final AppCompatTextView tvFloatClipboardCount;

  /**
   * This field keeps the ViewStub itself. Once the stub is inflated it removes itself from the
   * hierarchy, and this field does not track the views it produces.
   */
  @NonNull
  public final ViewStub viewStubResourceDownloadSize;

  private LayoutFloatClipboardClearBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView backBtn, @NonNull BubbleLayout bubbleContainer,
      @NonNull AppCompatImageView ivFloatClipboardClear,
      @NonNull AppCompatImageView ivSwitchClipboardEnable, @NonNull LinearLayout llClipboardTip,
      @NonNull CheckBox switchClipboardEnable, @NonNull AppCompatTextView toolbarTitle,
      @NonNull AppCompatTextView tvFloatClipboardCount,
      @NonNull ViewStub viewStubResourceDownloadSize) {
    this.rootView = rootView;
    this.backBtn = backBtn;
    this.bubbleContainer = bubbleContainer;
    this.ivFloatClipboardClear = ivFloatClipboardClear;
    this.ivSwitchClipboardEnable = ivSwitchClipboardEnable;
    this.llClipboardTip = llClipboardTip;
    this.switchClipboardEnable = switchClipboardEnable;
    this.toolbarTitle = toolbarTitle;
    this.tvFloatClipboardCount = tvFloatClipboardCount;
    this.viewStubResourceDownloadSize = viewStubResourceDownloadSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatClipboardClearBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatClipboardClearBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the inflated RelativeLayout. With
    // true, the inflater would return the parent, and bind would receive the parent instead.
    View root = inflater.inflate(R.layout.layout_float_clipboard_clear, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatClipboardClearBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id set for the error below.
    int id;
    // Lookups run in field order and stop at the first null. For example, if both ll_clipboard_tip
    // and toolbar_title are absent, id still holds ll_clipboard_tip at the break, so only that
    // name appears in the message.
    missingId: {
      id = R.id.back_btn;
      AppCompatImageView backBtn = ViewBindings.findChildViewById(rootView, id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.bubble_container;
      BubbleLayout bubbleContainer = ViewBindings.findChildViewById(rootView, id);
      if (bubbleContainer == null) {
        break missingId;
      }

      id = R.id.iv_float_clipboard_clear;
      AppCompatImageView ivFloatClipboardClear = ViewBindings.findChildViewById(rootView, id);
      if (ivFloatClipboardClear == null) {
        break missingId;
      }

      id = R.id.iv_switch_clipboard_enable;
      AppCompatImageView ivSwitchClipboardEnable = ViewBindings.findChildViewById(rootView, id);
      if (ivSwitchClipboardEnable == null) {
        break missingId;
      }

      id = R.id.ll_clipboard_tip;
      LinearLayout llClipboardTip = ViewBindings.findChildViewById(rootView, id);
      if (llClipboardTip == null) {
        break missingId;
      }

      id = R.id.switch_clipboard_enable;
      // findChildViewById casts to the declared type, so the view at this id must be a CheckBox or
      // a subclass, or the assignment throws ClassCastException.
      CheckBox switchClipboardEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchClipboardEnable == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_float_clipboard_count;
      AppCompatTextView tvFloatClipboardCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFloatClipboardCount == null) {
        break missingId;
      }

      id = R.id.view_stub_resource_download_size;
      ViewStub viewStubResourceDownloadSize = ViewBindings.findChildViewById(rootView, id);
      if (viewStubResourceDownloadSize == null) {
        break missingId;
      }

      // The root is cast without a check. A view whose class is not a RelativeLayout throws
      // ClassCastException here, after all nine lookups have succeeded.
      return new LayoutFloatClipboardClearBinding((RelativeLayout) rootView, backBtn,
          bubbleContainer, ivFloatClipboardClear, ivSwitchClipboardEnable, llClipboardTip,
          switchClipboardEnable, toolbarTitle, tvFloatClipboardCount, viewStubResourceDownloadSize);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
