/*
 * Maps the fragment_diy_preview layout to typed fields so callers reach its views without their
 * own lookups. Callers get an instance from one of the inflate overloads or from bind on a view
 * they already inflated, and both inflate paths end in bind. bind looks up ten child views by ID
 * in a fixed order, and the root view itself supplies both rootView and rootKbGroup. Every field
 * is final, so an instance keeps the same view references for its whole life.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.quaberia.diy.theme.preview.KeyboardViewLayout;
import com.quaberia.diy.theme.preview.layout.DiyBgBlurLayout;
import com.quaberia.diy.theme.preview.layout.DiyButtonAlphaLayout;
import com.quaberia.diy.theme.preview.layout.DiyFontAlphaLayout;
import com.quaberia.diy.theme.preview.layout.DiyFontColorLayout;
import com.quaberia.diy.theme.preview.layout.DiySoundLayout;
import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;

public final class FragmentDiyPreviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the root view to ConstraintLayout before storing it here, so a
   * layout whose root is some other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final DiyButtonAlphaLayout diyAlphaLayout;

  @NonNull
  public final DiyBgBlurLayout diyBlurLayout;

  @NonNull
  public final DiyFontAlphaLayout diyFontAlphaLayout;

  @NonNull
  public final DiyFontColorLayout diyFontLayout;

  @NonNull
  public final DiySoundLayout diySoundLayout;

  @NonNull
  public final FrameLayout flKbControl;

  @NonNull
  public final FrameLayout flKbControl2;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final KeyboardViewLayout kbLayout;

  /**
   * Not looked up by ID: bind passes the root view here, so this field and rootView refer to the
   * same object.
   */
  @NonNull
  public final ConstraintLayout rootKbGroup;

  /**
   * Private, so bind is the only way to build an instance, which keeps every public field set to a
   * view that was actually found.
   */
  private FragmentDiyPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull DiyButtonAlphaLayout diyAlphaLayout,
      @NonNull DiyBgBlurLayout diyBlurLayout, @NonNull DiyFontAlphaLayout diyFontAlphaLayout,
      @NonNull DiyFontColorLayout diyFontLayout, @NonNull DiySoundLayout diySoundLayout,
      @NonNull FrameLayout flKbControl, @NonNull FrameLayout flKbControl2,
      @NonNull AppCompatImageView ivClose, @NonNull KeyboardViewLayout kbLayout,
      @NonNull ConstraintLayout rootKbGroup) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.diyAlphaLayout = diyAlphaLayout;
    this.diyBlurLayout = diyBlurLayout;
    this.diyFontAlphaLayout = diyFontAlphaLayout;
    this.diyFontLayout = diyFontLayout;
    this.diySoundLayout = diySoundLayout;
    this.flKbControl = flKbControl;
    this.flKbControl2 = flKbControl2;
    this.ivClose = ivClose;
    this.kbLayout = kbLayout;
    this.rootKbGroup = rootKbGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiyPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiyPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent fixed at false lets the inflater use the parent to build
    // layout params for the root without adding it; adding is done separately below.
    View root = inflater.inflate(R.layout.fragment_diy_preview, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiyPreviewBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each failed lookup breaks out of this block with id still holding the ID that was missing;
    // reaching the end of the block means all ten views were found.
    missingId: {
      id = R.id.adContainer;
      // findChildViewById searches the root's descendants, not the root itself; the result is cast
      // to the declared local type, so a view of another class under this ID throws
      // ClassCastException.
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.diyAlphaLayout;
      DiyButtonAlphaLayout diyAlphaLayout = ViewBindings.findChildViewById(rootView, id);
      if (diyAlphaLayout == null) {
        break missingId;
      }

      id = R.id.diyBlurLayout;
      DiyBgBlurLayout diyBlurLayout = ViewBindings.findChildViewById(rootView, id);
      if (diyBlurLayout == null) {
        break missingId;
      }

      id = R.id.diyFontAlphaLayout;
      DiyFontAlphaLayout diyFontAlphaLayout = ViewBindings.findChildViewById(rootView, id);
      if (diyFontAlphaLayout == null) {
        break missingId;
      }

      id = R.id.diyFontLayout;
      DiyFontColorLayout diyFontLayout = ViewBindings.findChildViewById(rootView, id);
      if (diyFontLayout == null) {
        break missingId;
      }

      id = R.id.diySoundLayout;
      DiySoundLayout diySoundLayout = ViewBindings.findChildViewById(rootView, id);
      if (diySoundLayout == null) {
        break missingId;
      }

      id = R.id.flKbControl;
      FrameLayout flKbControl = ViewBindings.findChildViewById(rootView, id);
      if (flKbControl == null) {
        break missingId;
      }

      id = R.id.flKbControl2;
      FrameLayout flKbControl2 = ViewBindings.findChildViewById(rootView, id);
      if (flKbControl2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.kbLayout;
      KeyboardViewLayout kbLayout = ViewBindings.findChildViewById(rootView, id);
      if (kbLayout == null) {
        break missingId;
      }

      ConstraintLayout rootKbGroup = (ConstraintLayout) rootView;

      return new FragmentDiyPreviewBinding((ConstraintLayout) rootView, adContainer,
          diyAlphaLayout, diyBlurLayout, diyFontAlphaLayout, diyFontLayout, diySoundLayout,
          flKbControl, flKbControl2, ivClose, kbLayout, rootKbGroup);
    }
    // Example: if adContainer and diyAlphaLayout are found but diyBlurLayout is not, id is
    // R.id.diyBlurLayout here and the message ends with its full resource name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
