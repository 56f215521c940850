/*
 * Holds typed references to the four views of the activity_category_themes layout under a
 * LinearLayout root: a content RecyclerView, an EmptyLayout, a back ImageView and a name TextView.
 * inflate builds the layout and passes it to bind. bind finds each view by id and throws if any is
 * absent, so a returned binding never has a null field.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.EmptyLayout;

public final class ActivityCategoryThemesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView contentContainer;

  @NonNull
  public final EmptyLayout emptyLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView name;

  private ActivityCategoryThemesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView contentContainer, @NonNull EmptyLayout emptyLayout,
      @NonNull ImageView ivBack, @NonNull TextView name) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.emptyLayout = emptyLayout;
    this.ivBack = ivBack;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCategoryThemesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCategoryThemesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root from the parent's LayoutParams.
    // Attaching is done separately, so bind always receives the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_category_themes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCategoryThemesBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labeled block while id still holds the id being
    // searched. The error therefore names the first missing view in lookup order: a layout lacking
    // both emptyLayout and name reports emptyLayout.
    missingId: {
      id = R.id.contentContainer;
      RecyclerView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      EmptyLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new ActivityCategoryThemesBinding((LinearLayout) rootView, contentContainer,
          emptyLayout, ivBack, name);
    }
    // getResourceName gives the package:type/entry form of the id. The NullPointerException stops
    // binding instead of returning a partly filled object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
