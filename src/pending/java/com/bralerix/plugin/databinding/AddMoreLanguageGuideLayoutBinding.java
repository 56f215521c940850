package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Holds typed references to every required view of the add-more-language guide layout, whose root
 * is the parent it was inflated into.
 */
public final class AddMoreLanguageGuideLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView moreLanguageGuideActionTV;

  @NonNull
  public final Space moreLanguageGuideBottomSpace;

  @NonNull
  public final Guideline moreLanguageGuideCenterGuide;

  @NonNull
  public final ImageView moreLanguageGuideCloseIV;

  @NonNull
  public final ImageView moreLanguageGuideContentBgIV;

  @NonNull
  public final ImageView moreLanguageGuideHandIV;

  @NonNull
  public final Barrier moreLanguageGuideLeftBarrier;

  @NonNull
  public final Space moreLanguageGuideLeftSpace;

  @NonNull
  public final TextView moreLanguageGuideMessageTV;

  @NonNull
  public final Barrier moreLanguageGuideRightBarrier;

  @NonNull
  public final Space moreLanguageGuideRightSpace;

  @NonNull
  public final Space moreLanguageGuideTopSpace;

  private AddMoreLanguageGuideLayoutBinding(@NonNull View rootView,
      @NonNull TextView moreLanguageGuideActionTV, @NonNull Space moreLanguageGuideBottomSpace,
      @NonNull Guideline moreLanguageGuideCenterGuide, @NonNull ImageView moreLanguageGuideCloseIV,
      @NonNull ImageView moreLanguageGuideContentBgIV, @NonNull ImageView moreLanguageGuideHandIV,
      @NonNull Barrier moreLanguageGuideLeftBarrier, @NonNull Space moreLanguageGuideLeftSpace,
      @NonNull TextView moreLanguageGuideMessageTV, @NonNull Barrier moreLanguageGuideRightBarrier,
      @NonNull Space moreLanguageGuideRightSpace, @NonNull Space moreLanguageGuideTopSpace) {
    this.rootView = rootView;
    this.moreLanguageGuideActionTV = moreLanguageGuideActionTV;
    this.moreLanguageGuideBottomSpace = moreLanguageGuideBottomSpace;
    this.moreLanguageGuideCenterGuide = moreLanguageGuideCenterGuide;
    this.moreLanguageGuideCloseIV = moreLanguageGuideCloseIV;
    this.moreLanguageGuideContentBgIV = moreLanguageGuideContentBgIV;
    this.moreLanguageGuideHandIV = moreLanguageGuideHandIV;
    this.moreLanguageGuideLeftBarrier = moreLanguageGuideLeftBarrier;
    this.moreLanguageGuideLeftSpace = moreLanguageGuideLeftSpace;
    this.moreLanguageGuideMessageTV = moreLanguageGuideMessageTV;
    this.moreLanguageGuideRightBarrier = moreLanguageGuideRightBarrier;
    this.moreLanguageGuideRightSpace = moreLanguageGuideRightSpace;
    this.moreLanguageGuideTopSpace = moreLanguageGuideTopSpace;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Unlike the other bindings, this layout has no standalone inflate: it is always inflated into
   * and attached to the given parent, so parent must be non-null.
   */
  @NonNull
  public static AddMoreLanguageGuideLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check fails fast with a named exception instead of letting the inflater fail on
    // a null parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag attaches the new views to parent, so parent
    // itself becomes the binding root.
    inflater.inflate(R.layout.add_more_language_guide_layout, parent);
    // Binding starts from parent, so every id is searched across all of parent's children, not
    // only the inflated ones.
    return bind(parent);
  }

  /**
   * Looks up all twelve views under rootView, in field order; the first absent one stops the
   * search and is reported.
   */
  @NonNull
  public static AddMoreLanguageGuideLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block skips the constructor and leaves id holding the one view that was
    // not found.
    missingId: {
      id = R.id.moreLanguageGuideActionTV;
      TextView moreLanguageGuideActionTV = ViewBindings.findChildViewById(rootView, id);
      if (moreLanguageGuideActionTV == null) {
        break missingId;
      }

      id = R.id.moreLanguageGuideBottomSpace;
      Space moreLanguageGuideBottomSpace = ViewBindings.findChildViewById(rootView, id);
      if (moreLanguageGuideBottomSpace == null) {
        break missingId;
      }

      // Guidelines, barriers and spaces are layout helpers, but they are still required views here
      // and a missing one fails the bind.
      id = R.id.moreLanguageGuideCenterGuide;
      Guideline moreLanguageGuideCenterGuide = ViewBindings.findChildViewById(rootView, id);
      if (moreLanguageGuideCenterGuide == null) {
        break missingId;
      }

      id = R.id.moreLanguageGuideCloseIV;
      ImageView moreLanguageGuideCloseIV = ViewBindings.findChildViewById(rootView, id);
      if (moreLanguageGuideCloseIV == null) {
        break missingId;
      }

      id = R.id.moreLanguageGuideContentBgIV;
      ImageView moreLanguageGuideContentBgIV = ViewBindings.findChildViewById(rootView, id);
      if (moreLanguageGuideContentBgIV == null) {
        break missingId;
      }

      id = R.id.moreLanguageGuideHandIV;
      ImageView moreLanguageGuideHandIV = ViewBindings.findChildViewById(rootView, id);
      if (moreLanguageGuideHandIV == null) {
        break missingId;
      }

      id = R.id.moreLanguageGuideLeftBarrier;
      Barrier moreLanguageGuideLeftBarrier = ViewBindings.findChildViewById(rootView, id);
      if (moreLanguageGuideLeftBarrier == null) {
        break missingId;
      }

      id = R.id.moreLanguageGuideLeftSpace;
      Space moreLanguageGuideLeftSpace = ViewBindings.findChildViewById(rootView, id);
      if (moreLanguageGuideLeftSpace == null) {
        break missingId;
      }

      id = R.id.moreLanguageGuideMessageTV;
      TextView moreLanguageGuideMessageTV = ViewBindings.findChildViewById(rootView, id);
      if (moreLanguageGuideMessageTV == null) {
        break missingId;
      }

      id = R.id.moreLanguageGuideRightBarrier;
      Barrier moreLanguageGuideRightBarrier = ViewBindings.findChildViewById(rootView, id);
      if (moreLanguageGuideRightBarrier == null) {
        break missingId;
      }

      id = R.id.moreLanguageGuideRightSpace;
      Space moreLanguageGuideRightSpace = ViewBindings.findChildViewById(rootView, id);
      if (moreLanguageGuideRightSpace == null) {
        break missingId;
      }

      id = R.id.moreLanguageGuideTopSpace;
      Space moreLanguageGuideTopSpace = ViewBindings.findChildViewById(rootView, id);
      if (moreLanguageGuideTopSpace == null) {
        break missingId;
      }

      return new AddMoreLanguageGuideLayoutBinding(rootView, moreLanguageGuideActionTV,
          moreLanguageGuideBottomSpace, moreLanguageGuideCenterGuide, moreLanguageGuideCloseIV,
          moreLanguageGuideContentBgIV, moreLanguageGuideHandIV, moreLanguageGuideLeftBarrier,
          moreLanguageGuideLeftSpace, moreLanguageGuideMessageTV, moreLanguageGuideRightBarrier,
          moreLanguageGuideRightSpace, moreLanguageGuideTopSpace);
    }
    // getResourceName turns the recorded numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as NullPointerException, so callers never receive a binding with an
    // absent field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
