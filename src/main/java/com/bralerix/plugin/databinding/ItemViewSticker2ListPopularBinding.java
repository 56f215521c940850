/*
 * Wraps the item_view_sticker2_list_popular layout, a StandCardView root holding an add text, a
 * RecyclerView for icons, a ProgressBar and a title, in typed fields. inflate builds the tree and
 * calls bind, which resolves the four children in a fixed order and only then constructs the
 * holder, so it never returns a partly filled binding. Nothing here sets an adapter or layout
 * manager on the RecyclerView, so callers configure it after binding.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.round.StandCardView;

public final class ItemViewSticker2ListPopularBinding implements ViewBinding {
  @NonNull
  private final StandCardView rootView;

  @NonNull
  public final AppCompatTextView add;

  @NonNull
  public final RecyclerView iconsRecyclerview;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView title;

  private ItemViewSticker2ListPopularBinding(@NonNull StandCardView rootView,
      @NonNull AppCompatTextView add, @NonNull RecyclerView iconsRecyclerview,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.add = add;
    this.iconsRecyclerview = iconsRecyclerview;
    this.progressBar = progressBar;
    this.title = title;
  }

  @Override
  @NonNull
  public StandCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemViewSticker2ListPopularBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemViewSticker2ListPopularBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToRoot stays false so the returned view is
    // the StandCardView root and not the parent, and attaching is then done by addView with a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_view_sticker2_list_popular, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemViewSticker2ListPopularBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    // The lookups run add, icons_recyclerview, progress_bar, title. If the layout has add but no
    // RecyclerView, id stops at R.id.icons_recyclerview and the last two lookups are skipped.
    missingId: {
      id = R.id.add;
      AppCompatTextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.icons_recyclerview;
      RecyclerView iconsRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (iconsRecyclerview == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All four children exist by this point. The root must still be a StandCardView, or this
      // cast throws ClassCastException.
      return new ItemViewSticker2ListPopularBinding((StandCardView) rootView, add, iconsRecyclerview,
          progressBar, title);
    }
    // Turns the failing numeric id into its resource name, so the exception text points at the
    // exact child id in item_view_sticker2_list_popular.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
