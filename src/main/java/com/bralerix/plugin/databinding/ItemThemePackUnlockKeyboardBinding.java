/*
 * Binds the child views of the item_theme_pack_unlock_keyboard layout to typed, final fields so
 * callers avoid repeated id lookups. Callers either use inflate, which creates the view tree and
 * passes its root to bind, or call bind on a root that is already inflated. bind finds all fifteen
 * children by id before it calls the private constructor, so an instance exists only when the
 * whole set was found. The children form two parallel sets named Select and UnSelect, plus one
 * shared title, and getRoot returns the ConstraintLayout they were found under.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

public final class ItemThemePackUnlockKeyboardBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; its type is ConstraintLayout because bind casts
   * the bound root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields are final and never null after construction, but the views themselves
   * stay mutable, so callers change visibility, text or images through them.
   */
  @NonNull
  public final CardView cardSelect;

  @NonNull
  public final CardView cardUnSelect;

  @NonNull
  public final AppCompatImageView imgSelectThemePreview;

  @NonNull
  public final AppCompatImageView imgUnSelectThemePreview;

  @NonNull
  public final LinearLayout llSelectApply;

  @NonNull
  public final FrameLayout llSelectControl;

  @NonNull
  public final LinearLayout llSelectLoading;

  @NonNull
  public final LinearLayout llSelectUnlock;

  @NonNull
  public final LinearLayout llUnSelectApply;

  @NonNull
  public final FrameLayout llUnSelectControl;

  @NonNull
  public final LinearLayout llUnSelectLoading;

  @NonNull
  public final LinearLayout llUnSelectUnlock;

  @NonNull
  public final AppCompatTextView progressSelectText;

  @NonNull
  public final AppCompatTextView progressUnSelectText;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a view, which is what keeps the
   * non-null promise on each field.
   */
  private ItemThemePackUnlockKeyboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardSelect, @NonNull CardView cardUnSelect,
      @NonNull AppCompatImageView imgSelectThemePreview,
      @NonNull AppCompatImageView imgUnSelectThemePreview, @NonNull LinearLayout llSelectApply,
      @NonNull FrameLayout llSelectControl, @NonNull LinearLayout llSelectLoading,
      @NonNull LinearLayout llSelectUnlock, @NonNull LinearLayout llUnSelectApply,
      @NonNull FrameLayout llUnSelectControl, @NonNull LinearLayout llUnSelectLoading,
      @NonNull LinearLayout llUnSelectUnlock, @NonNull AppCompatTextView progressSelectText,
      @NonNull AppCompatTextView progressUnSelectText, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.cardSelect = cardSelect;
    this.cardUnSelect = cardUnSelect;
    this.imgSelectThemePreview = imgSelectThemePreview;
    this.imgUnSelectThemePreview = imgUnSelectThemePreview;
    this.llSelectApply = llSelectApply;
    this.llSelectControl = llSelectControl;
    this.llSelectLoading = llSelectLoading;
    this.llSelectUnlock = llSelectUnlock;
    this.llUnSelectApply = llUnSelectApply;
    this.llUnSelectControl = llUnSelectControl;
    this.llUnSelectLoading = llUnSelectLoading;
    this.llUnSelectUnlock = llUnSelectUnlock;
    this.progressSelectText = progressSelectText;
    this.progressUnSelectText = progressUnSelectText;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the same root that bind received, so repeated calls give one view instance rather than
   * a new inflation.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so the root's layout_
   * attributes from XML are not applied until the view is added somewhere.
   */
  @NonNull
  public static ItemThemePackUnlockKeyboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemThemePackUnlockKeyboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so LayoutParams are built for it, but attachment is always false here;
    // adding the view is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_theme_pack_unlock_keyboard, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root inflated from this layout; a missing child gives a NullPointerException and a
   * root that is not a ConstraintLayout gives a ClassCastException at the cast below.
   */
  @NonNull
  public static ItemThemePackUnlockKeyboardBinding bind(@NonNull View rootView) {
    // Looks up each child view in turn; the first missing one is reported by its resource name.
    int id;
    // Each lookup first stores its id, so a break leaves id holding the failed one; for example,
    // if llSelectLoading is absent, id is R.id.llSelectLoading when control leaves, and the
    // lookups after it never run.
    missingId: {
      id = R.id.cardSelect;
      CardView cardSelect = ViewBindings.findChildViewById(rootView, id);
      if (cardSelect == null) {
        break missingId;
      }

      id = R.id.cardUnSelect;
      CardView cardUnSelect = ViewBindings.findChildViewById(rootView, id);
      if (cardUnSelect == null) {
        break missingId;
      }

      id = R.id.imgSelectThemePreview;
      AppCompatImageView imgSelectThemePreview = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectThemePreview == null) {
        break missingId;
      }

      id = R.id.imgUnSelectThemePreview;
      AppCompatImageView imgUnSelectThemePreview = ViewBindings.findChildViewById(rootView, id);
      if (imgUnSelectThemePreview == null) {
        break missingId;
      }

      id = R.id.llSelectApply;
      LinearLayout llSelectApply = ViewBindings.findChildViewById(rootView, id);
      if (llSelectApply == null) {
        break missingId;
      }

      id = R.id.llSelectControl;
      FrameLayout llSelectControl = ViewBindings.findChildViewById(rootView, id);
      if (llSelectControl == null) {
        break missingId;
      }

      id = R.id.llSelectLoading;
      LinearLayout llSelectLoading = ViewBindings.findChildViewById(rootView, id);
      if (llSelectLoading == null) {
        break missingId;
      }

      id = R.id.llSelectUnlock;
      LinearLayout llSelectUnlock = ViewBindings.findChildViewById(rootView, id);
      if (llSelectUnlock == null) {
        break missingId;
      }

      id = R.id.llUnSelectApply;
      LinearLayout llUnSelectApply = ViewBindings.findChildViewById(rootView, id);
      if (llUnSelectApply == null) {
        break missingId;
      }

      id = R.id.llUnSelectControl;
      FrameLayout llUnSelectControl = ViewBindings.findChildViewById(rootView, id);
      if (llUnSelectControl == null) {
        break missingId;
      }

      id = R.id.llUnSelectLoading;
      LinearLayout llUnSelectLoading = ViewBindings.findChildViewById(rootView, id);
      if (llUnSelectLoading == null) {
        break missingId;
      }

      id = R.id.llUnSelectUnlock;
      LinearLayout llUnSelectUnlock = ViewBindings.findChildViewById(rootView, id);
      if (llUnSelectUnlock == null) {
        break missingId;
      }

      id = R.id.progressSelectText;
      AppCompatTextView progressSelectText = ViewBindings.findChildViewById(rootView, id);
      if (progressSelectText == null) {
        break missingId;
      }

      id = R.id.progressUnSelectText;
      AppCompatTextView progressUnSelectText = ViewBindings.findChildViewById(rootView, id);
      if (progressUnSelectText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reaching this line means every lookup succeeded.
      return new ItemThemePackUnlockKeyboardBinding((ConstraintLayout) rootView, cardSelect,
          cardUnSelect, imgSelectThemePreview, imgUnSelectThemePreview, llSelectApply,
          llSelectControl, llSelectLoading, llSelectUnlock, llUnSelectApply, llUnSelectControl,
          llUnSelectLoading, llUnSelectUnlock, progressSelectText, progressUnSelectText, tvTitle);
    }
    // getResourceName gives the full package:id/name form, so the message shows the layout's own
    // id name rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers that want to handle a broken layout must catch this unchecked NullPointerException;
    // no checked exception is declared.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
