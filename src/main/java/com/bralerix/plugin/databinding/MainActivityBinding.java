/*
 * Wraps the main_activity layout: a RelativeLayout root with two FrameLayouts, a RatioImageView, a
 * NavigationMainView and an AppCompatTextView. inflate builds the tree and passes the root to
 * bind, which finds the five children in a fixed order and stops at the first missing one. The
 * holder exposes each child as a final public field, so callers reach them without their own
 * findViewById calls. Those references never change for the life of the holder.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.ui.main.navigation.NavigationMainView;
import com.bralerix.widget.RatioImageView;

public final class MainActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flActivate2;

  @NonNull
  public final FrameLayout fragmentContent;

  @NonNull
  public final RatioImageView mainTabBackground;

  @NonNull
  public final NavigationMainView navigation;

  @NonNull
  public final AppCompatTextView tvActivate2;

  private MainActivityBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout flActivate2,
      @NonNull FrameLayout fragmentContent, @NonNull RatioImageView mainTabBackground,
      @NonNull NavigationMainView navigation, @NonNull AppCompatTextView tvActivate2) {
    this.rootView = rootView;
    this.flActivate2 = flActivate2;
    this.fragmentContent = fragmentContent;
    this.mainTabBackground = mainTabBackground;
    this.navigation = navigation;
    this.tvActivate2 = tvActivate2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // root is the inflated layout itself, and parent only supplies layout params. attachToParent
    // true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.main_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    // Lookups run flActivate2, fragmentContent, mainTabBackground, navigation, tvActivate2, and id
    // always holds the last id tried. If, say, navigation is absent, the exception names
    // navigation and tvActivate2 is never searched.
    missingId: {
      id = R.id.flActivate2;
      FrameLayout flActivate2 = ViewBindings.findChildViewById(rootView, id);
      if (flActivate2 == null) {
        break missingId;
      }

      id = R.id.fragmentContent;
      FrameLayout fragmentContent = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContent == null) {
        break missingId;
      }

      id = R.id.mainTabBackground;
      RatioImageView mainTabBackground = ViewBindings.findChildViewById(rootView, id);
      if (mainTabBackground == null) {
        break missingId;
      }

      id = R.id.navigation;
      NavigationMainView navigation = ViewBindings.findChildViewById(rootView, id);
      if (navigation == null) {
        break missingId;
      }

      id = R.id.tvActivate2;
      AppCompatTextView tvActivate2 = ViewBindings.findChildViewById(rootView, id);
      if (tvActivate2 == null) {
        break missingId;
      }

      // The root cast happens only after all five children are found. A layout missing a child
      // therefore throws NullPointerException before any ClassCastException from a wrong root
      // type.
      return new MainActivityBinding((RelativeLayout) rootView, flActivate2, fragmentContent,
          mainTabBackground, navigation, tvActivate2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
