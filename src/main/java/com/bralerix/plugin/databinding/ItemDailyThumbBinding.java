/*
 * Binds item_daily_thumb: a RelativeLayout root holding an action text view, a RatioImageView
 * cover and a RatioCardView theme container. inflate produces the tree and bind resolves action,
 * cover and theme_container in that order. The first one that is absent is the one named in the
 * thrown NullPointerException.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.widget.RatioCardView;
import com.bralerix.widget.RatioImageView;

public final class ItemDailyThumbBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final RatioImageView cover;

  @NonNull
  public final RatioCardView themeContainer;

  private ItemDailyThumbBinding(@NonNull RelativeLayout rootView, @NonNull TextView action,
      @NonNull RatioImageView cover, @NonNull RatioCardView themeContainer) {
    this.rootView = rootView;
    this.action = action;
    this.cover = cover;
    this.themeContainer = themeContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyThumbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyThumbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build the root's layout params here; the root stays detached until
    // the check below.
    View root = inflater.inflate(R.layout.item_daily_thumb, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyThumbBinding bind(@NonNull View rootView) {
    // A failed lookup leaves the block with the id of the missing view.
    int id;
    // For example, with action and cover found but theme_container missing, the break leaves id
    // equal to R.id.theme_container, and the message reports that name.
    missingId: {
      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      id = R.id.cover;
      RatioImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.theme_container;
      RatioCardView themeContainer = ViewBindings.findChildViewById(rootView, id);
      if (themeContainer == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException, but only
      // after all three children have resolved.
      return new ItemDailyThumbBinding((RelativeLayout) rootView, action, cover, themeContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
