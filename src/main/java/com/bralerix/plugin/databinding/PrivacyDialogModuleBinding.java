/*
 * Gives typed access to the privacy_dialog_module layout: a content TextView, no and yes Buttons,
 * and the RelativeLayout root, which is stored both as rootView and as privacy. inflate builds the
 * tree, and bind validates it before any instance exists.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

public final class PrivacyDialogModuleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final Button no;

  @NonNull
  public final RelativeLayout privacy;

  @NonNull
  public final Button yes;

  private PrivacyDialogModuleBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull Button no, @NonNull RelativeLayout privacy, @NonNull Button yes) {
    this.rootView = rootView;
    this.content = content;
    this.no = no;
    this.privacy = privacy;
    this.yes = yes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacyDialogModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacyDialogModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when a parent is given. With attachToParent true and no
    // parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.privacy_dialog_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout. content, no and yes are checked in that order, and the
   * first one not found stops the lookup.
   */
  @NonNull
  public static PrivacyDialogModuleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.no;
      Button no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      // No lookup is made here: privacy is the root itself, so it can never be missing.
      RelativeLayout privacy = (RelativeLayout) rootView;

      id = R.id.yes;
      Button yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      return new PrivacyDialogModuleBinding((RelativeLayout) rootView, content, no, privacy, yes);
    }
    // id holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
