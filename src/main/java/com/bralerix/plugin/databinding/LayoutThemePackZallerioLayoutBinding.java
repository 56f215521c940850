/*
 * Turns the theme-pack preview layout into one object holding typed references to its views, so
 * callers reach each view through a field instead of repeated id lookups. Both inflate overloads
 * build the view tree from the layout resource and pass its root to bind. bind looks up every
 * required descendant by id in a fixed order and either returns a fully populated binding or
 * throws, naming the first view it could not find. The binding holds nothing but final references
 * set once in the constructor, so it is ready to read as soon as inflate or bind returns.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binds the views of R.layout.layout_theme_pack_zallerio_layout, whose root must be a CardView.
 * Each field below is non-null once bind returns, because bind throws rather than build a partial
 * binding.
 */
public final class LayoutThemePackZallerioLayoutBinding implements ViewBinding {
  /**
   * The same object as rootLayout; it is kept private and reached through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatTextView function1;

  @NonNull
  public final AppCompatTextView function2;

  @NonNull
  public final AppCompatTextView function3;

  @NonNull
  public final AppCompatTextView function4;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView icon2;

  @NonNull
  public final AppCompatImageView icon3;

  @NonNull
  public final AppCompatImageView icon4;

  @NonNull
  public final FrameLayout iconContainer1;

  @NonNull
  public final FrameLayout iconContainer2;

  @NonNull
  public final FrameLayout iconContainer6;

  @NonNull
  public final LinearLayout layoutFunction;

  @NonNull
  public final LinearLayout previewKeyboard;

  /**
   * Not looked up by id: bind casts the root view itself into this field, so rootLayout and
   * getRoot return the same CardView.
   */
  @NonNull
  public final CardView rootLayout;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tv10;

  @NonNull
  public final AppCompatTextView tv11;

  @NonNull
  public final AppCompatTextView tv12;

  @NonNull
  public final AppCompatTextView tv13;

  @NonNull
  public final AppCompatTextView tv14;

  @NonNull
  public final AppCompatTextView tv15;

  @NonNull
  public final AppCompatTextView tv16;

  @NonNull
  public final AppCompatTextView tv17;

  @NonNull
  public final AppCompatTextView tv18;

  @NonNull
  public final AppCompatTextView tv19;

  @NonNull
  public final AppCompatTextView tv2;

  @NonNull
  public final AppCompatTextView tv20;

  @NonNull
  public final AppCompatTextView tv21;

  @NonNull
  public final AppCompatTextView tv22;

  @NonNull
  public final AppCompatTextView tv23;

  @NonNull
  public final AppCompatTextView tv24;

  @NonNull
  public final AppCompatTextView tv25;

  @NonNull
  public final AppCompatTextView tv26;

  @NonNull
  public final AppCompatTextView tv3;

  @NonNull
  public final AppCompatTextView tv4;

  @NonNull
  public final AppCompatTextView tv5;

  @NonNull
  public final AppCompatTextView tv6;

  @NonNull
  public final AppCompatTextView tv7;

  @NonNull
  public final AppCompatTextView tv8;

  @NonNull
  public final AppCompatTextView tv9;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded. Parameters are positional and many
   * share the type AppCompatTextView, so reordering them here or at the call in bind still
   * compiles but wires fields to the wrong views; the two lists must stay in step.
   */
  private LayoutThemePackZallerioLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView background, @NonNull AppCompatTextView function1,
      @NonNull AppCompatTextView function2, @NonNull AppCompatTextView function3,
      @NonNull AppCompatTextView function4, @NonNull AppCompatImageView icon1,
      @NonNull AppCompatImageView icon2, @NonNull AppCompatImageView icon3,
      @NonNull AppCompatImageView icon4, @NonNull FrameLayout iconContainer1,
      @NonNull FrameLayout iconContainer2, @NonNull FrameLayout iconContainer6,
      @NonNull LinearLayout layoutFunction, @NonNull LinearLayout previewKeyboard,
      @NonNull CardView rootLayout, @NonNull AppCompatTextView tv1, @NonNull AppCompatTextView tv10,
      @NonNull AppCompatTextView tv11, @NonNull AppCompatTextView tv12,
      @NonNull AppCompatTextView tv13, @NonNull AppCompatTextView tv14,
      @NonNull AppCompatTextView tv15, @NonNull AppCompatTextView tv16,
      @NonNull AppCompatTextView tv17, @NonNull AppCompatTextView tv18,
      @NonNull AppCompatTextView tv19, @NonNull AppCompatTextView tv2,
      @NonNull AppCompatTextView tv20, @NonNull AppCompatTextView tv21,
      @NonNull AppCompatTextView tv22, @NonNull AppCompatTextView tv23,
      @NonNull AppCompatTextView tv24, @NonNull AppCompatTextView tv25,
      @NonNull AppCompatTextView tv26, @NonNull AppCompatTextView tv3,
      @NonNull AppCompatTextView tv4, @NonNull AppCompatTextView tv5,
      @NonNull AppCompatTextView tv6, @NonNull AppCompatTextView tv7,
      @NonNull AppCompatTextView tv8, @NonNull AppCompatTextView tv9,
      @NonNull AppCompatTextView tvTitle) {
    // Plain assignment with no checks; the non-null guarantee on every field rests on bind having
    // rejected each null lookup before calling this.
    this.rootView = rootView;
    this.background = background;
    this.function1 = function1;
    this.function2 = function2;
    this.function3 = function3;
    this.function4 = function4;
    this.icon1 = icon1;
    this.icon2 = icon2;
    this.icon3 = icon3;
    this.icon4 = icon4;
    this.iconContainer1 = iconContainer1;
    this.iconContainer2 = iconContainer2;
    this.iconContainer6 = iconContainer6;
    this.layoutFunction = layoutFunction;
    this.previewKeyboard = previewKeyboard;
    this.rootLayout = rootLayout;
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
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tv9 = tv9;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the view that was passed to bind, typed as CardView; for a binding made by inflate
    // this is the freshly inflated layout root.
    return rootView;
  }

  @NonNull
  public static LayoutThemePackZallerioLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root's layout_ attributes get no parent to
    // produce layout params and the caller must add the root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThemePackZallerioLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching: the parent is passed only so
    // the root's layout_ attributes become layout params suited to it. Attachment is done by hand
    // below, so that the root handed to bind is the layout's CardView rather than the parent,
    // which inflate would return if asked to attach.
    View root = inflater.inflate(R.layout.layout_theme_pack_zallerio_layout, parent, false);
    // When attachToParent is true the parent must be non-null; a null parent here ends in a
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attachment, so if a required view is missing, the root has already been
    // added to the parent by the time bind throws.
    return bind(root);
  }

  @NonNull
  public static LayoutThemePackZallerioLayoutBinding bind(@NonNull View rootView) {
    // Holds the id of the view currently being looked up; it is set before each lookup so that on
    // failure it names exactly the view that was missing.
    int id;
    // Labeled block used as an early exit: any failed lookup breaks out to the error path after
    // the block, while success returns from inside it, so the code after the block runs only on
    // failure.
    missingId: {
      // Lookups run in this fixed order and stop at the first null, so when several views are
      // missing only the first in this sequence is reported; for example, with both icon2 and tv5
      // absent, id still holds R.id.icon2 at the break.
      id = R.id.background;
      // The lookup searches the root's descendants and its result type is inferred from the local
      // variable, so a view with this id but of another class fails here with ClassCastException
      // rather than coming back null.
      AppCompatImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.function1;
      AppCompatTextView function1 = ViewBindings.findChildViewById(rootView, id);
      if (function1 == null) {
        break missingId;
      }

      id = R.id.function2;
      AppCompatTextView function2 = ViewBindings.findChildViewById(rootView, id);
      if (function2 == null) {
        break missingId;
      }

      id = R.id.function3;
      AppCompatTextView function3 = ViewBindings.findChildViewById(rootView, id);
      if (function3 == null) {
        break missingId;
      }

      id = R.id.function4;
      AppCompatTextView function4 = ViewBindings.findChildViewById(rootView, id);
      if (function4 == null) {
        break missingId;
      }

      id = R.id.icon1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.icon2;
      AppCompatImageView icon2 = ViewBindings.findChildViewById(rootView, id);
      if (icon2 == null) {
        break missingId;
      }

      id = R.id.icon3;
      AppCompatImageView icon3 = ViewBindings.findChildViewById(rootView, id);
      if (icon3 == null) {
        break missingId;
      }

      id = R.id.icon4;
      AppCompatImageView icon4 = ViewBindings.findChildViewById(rootView, id);
      if (icon4 == null) {
        break missingId;
      }

      id = R.id.icon_container1;
      FrameLayout iconContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer1 == null) {
        break missingId;
      }

      id = R.id.icon_container2;
      FrameLayout iconContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer2 == null) {
        break missingId;
      }

      id = R.id.icon_container6;
      FrameLayout iconContainer6 = ViewBindings.findChildViewById(rootView, id);
      if (iconContainer6 == null) {
        break missingId;
      }

      id = R.id.layout_function;
      LinearLayout layoutFunction = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunction == null) {
        break missingId;
      }

      id = R.id.previewKeyboard;
      LinearLayout previewKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (previewKeyboard == null) {
        break missingId;
      }

      // The root itself becomes rootLayout, so it needs no lookup or null check. If the root is
      // not a CardView this cast throws ClassCastException, but only after the earlier lookups
      // have passed, since a missing view breaks out first.
      CardView rootLayout = (CardView) rootView;

      // Text views are checked in name-sorted order (tv1, tv10 to tv19, then tv2, tv20 and so on),
      // which decides which missing one is reported; with tv2 and tv15 both absent, tv15 is named.
      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv10;
      AppCompatTextView tv10 = ViewBindings.findChildViewById(rootView, id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      AppCompatTextView tv11 = ViewBindings.findChildViewById(rootView, id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      AppCompatTextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv13;
      AppCompatTextView tv13 = ViewBindings.findChildViewById(rootView, id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.tv14;
      AppCompatTextView tv14 = ViewBindings.findChildViewById(rootView, id);
      if (tv14 == null) {
        break missingId;
      }

      id = R.id.tv15;
      AppCompatTextView tv15 = ViewBindings.findChildViewById(rootView, id);
      if (tv15 == null) {
        break missingId;
      }

      id = R.id.tv16;
      AppCompatTextView tv16 = ViewBindings.findChildViewById(rootView, id);
      if (tv16 == null) {
        break missingId;
      }

      id = R.id.tv17;
      AppCompatTextView tv17 = ViewBindings.findChildViewById(rootView, id);
      if (tv17 == null) {
        break missingId;
      }

      id = R.id.tv18;
      AppCompatTextView tv18 = ViewBindings.findChildViewById(rootView, id);
      if (tv18 == null) {
        break missingId;
      }

      id = R.id.tv19;
      AppCompatTextView tv19 = ViewBindings.findChildViewById(rootView, id);
      if (tv19 == null) {
        break missingId;
      }

      id = R.id.tv2;
      AppCompatTextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv20;
      AppCompatTextView tv20 = ViewBindings.findChildViewById(rootView, id);
      if (tv20 == null) {
        break missingId;
      }

      id = R.id.tv21;
      AppCompatTextView tv21 = ViewBindings.findChildViewById(rootView, id);
      if (tv21 == null) {
        break missingId;
      }

      id = R.id.tv22;
      AppCompatTextView tv22 = ViewBindings.findChildViewById(rootView, id);
      if (tv22 == null) {
        break missingId;
      }

      id = R.id.tv23;
      AppCompatTextView tv23 = ViewBindings.findChildViewById(rootView, id);
      if (tv23 == null) {
        break missingId;
      }

      id = R.id.tv24;
      AppCompatTextView tv24 = ViewBindings.findChildViewById(rootView, id);
      if (tv24 == null) {
        break missingId;
      }

      id = R.id.tv25;
      AppCompatTextView tv25 = ViewBindings.findChildViewById(rootView, id);
      if (tv25 == null) {
        break missingId;
      }

      id = R.id.tv26;
      AppCompatTextView tv26 = ViewBindings.findChildViewById(rootView, id);
      if (tv26 == null) {
        break missingId;
      }

      id = R.id.tv3;
      AppCompatTextView tv3 = ViewBindings.findChildViewById(rootView, id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      AppCompatTextView tv4 = ViewBindings.findChildViewById(rootView, id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      AppCompatTextView tv5 = ViewBindings.findChildViewById(rootView, id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      AppCompatTextView tv6 = ViewBindings.findChildViewById(rootView, id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      AppCompatTextView tv7 = ViewBindings.findChildViewById(rootView, id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      AppCompatTextView tv8 = ViewBindings.findChildViewById(rootView, id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv9;
      AppCompatTextView tv9 = ViewBindings.findChildViewById(rootView, id);
      if (tv9 == null) {
        break missingId;
      }

      // tvTitle is the last lookup, so getting past this check means every required view was
      // found.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The only way out of the block without an exception; the constructor receives the root
      // twice, once as rootView and once as rootLayout.
      return new LayoutThemePackZallerioLayoutBinding((CardView) rootView, background, function1,
          function2, function3, function4, icon1, icon2, icon3, icon4, iconContainer1,
          iconContainer2, iconContainer6, layoutFunction, previewKeyboard, rootLayout, tv1, tv10,
          tv11, tv12, tv13, tv14, tv15, tv16, tv17, tv18, tv19, tv2, tv20, tv21, tv22, tv23, tv24,
          tv25, tv26, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tvTitle);
    }
    // Reached only through a break. getResourceName turns the saved numeric id into its full
    // package:type/entry name, so the message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning a partial binding; binding any view whose
    // tree lacks one of the required ids ends here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
