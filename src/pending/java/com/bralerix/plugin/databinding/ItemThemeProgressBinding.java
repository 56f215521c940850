package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * This class implements {@link ViewBinding} for the provided XML layout resource.
 * <p>
 * The class allows you to access views that have valid IDs
 *
 * The root view is {@link ConstraintLayout} of provided XML layout resource.
 */
public final class ItemThemeProgressBinding implements ViewBinding {
  /**
   * The root view is kept private and exposed only through getRoot, which returns the same
   * instance on every call.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressDownload;

  @NonNull
  public final AppCompatTextView progressText;

  /**
   * Only reached from bind, after every child has been found, so every field is non-null once
   * constructed.
   */
  private ItemThemeProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressDownload, @NonNull AppCompatTextView progressText) {
    this.rootView = rootView;
    this.progressDownload = progressDownload;
    this.progressText = progressText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflate the XML layout file {@code R.layout.item_theme_progress}
   *
   * @param inflater The layout inflater to inflate the XML layout
   *
   * @return A new {@link ItemThemeProgressBinding} instance
   */
  @NonNull
  public static ItemThemeProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return ItemThemeProgressBinding.inflate(inflater, null, false);
  }

  /**
   * Inflate the XML layout file {@code R.layout.item_theme_progress}
   *
   * @param inflater The layout inflater to inflate the XML layout
   * @param parent The {@link ViewGroup} whose layout parameters are used for the inflated layout
   *
   * @param attachToParent Determine whether the inflated XML layout file should be attached to the
   * given {@link ViewGroup}
   *
   * @return A new {@link ItemThemeProgressBinding} instance
   */
  @NonNull
  public static ItemThemeProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false so the returned root is the layout's own view; attachment,
    // when asked for, happens in the next step.
    View root = inflater.inflate(R.layout.item_theme_progress, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return ItemThemeProgressBinding.bind(root);
  }

  /**
   * Bind the provided {@link View} to an instance of {@link ItemThemeProgressBinding}
   *
   * @param rootView The base view returned by
   * {@link ViewBinding#getRoot()}
   *
   * @return A new {@link ItemThemeProgressBinding} instance
   *
   * @throws NullPointerException if the provided root view parameter is {@code null}
   * @throws NullPointerException if a required child view is missing from the provided root view
   */
  @NonNull
  public static ItemThemeProgressBinding bind(@NonNull View rootView) {
    // id holds the first required view that was not found, for the error message.
    int id;
    // Lookups run in field order; id always holds the view currently being searched, so on a break
    // it names the missing one in the exception message.
    missingId: {
      id = R.id.progressDownload;
      ProgressBar progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = R.id.progressText;
      AppCompatTextView progressText = ViewBindings.findChildViewById(rootView, id);
      if (progressText == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when both children
      // were found.
      return new ItemThemeProgressBinding((ConstraintLayout) rootView, progressDownload,
          progressText);
    }
    // This point is reached only by a break from the block above, never by falling through.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
