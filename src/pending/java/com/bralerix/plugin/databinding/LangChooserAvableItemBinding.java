package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Holds the views of lang_chooser_avable_item. root and rootView are the same ConstraintLayout,
 * exposed once as a public field and once through getRoot().
 */
public final class LangChooserAvableItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final Space spaceNamePos;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubName;

  private LangChooserAvableItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull ConstraintLayout root,
      @NonNull Space spaceNamePos, @NonNull TextView tvName, @NonNull TextView tvSubName) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.root = root;
    this.spaceNamePos = spaceNamePos;
    this.tvName = tvName;
    this.tvSubName = tvSubName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LangChooserAvableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LangChooserAvableItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment is the optional addView below.
    View root = inflater.inflate(R.layout.lang_chooser_avable_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Required children are iv_add, space_name_pos, tv_name and tv_sub_name. The first one not found
   * aborts the lookup and is named in the exception.
   */
  @NonNull
  public static LangChooserAvableItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      // root is not looked up by id; it is rootView itself. The cast runs after iv_add is found,
      // so a missing iv_add is reported even when the root is not a ConstraintLayout. Otherwise
      // the root type fails here before the later lookups.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.space_name_pos;
      Space spaceNamePos = ViewBindings.findChildViewById(rootView, id);
      if (spaceNamePos == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sub_name;
      TextView tvSubName = ViewBindings.findChildViewById(rootView, id);
      if (tvSubName == null) {
        break missingId;
      }

      // rootView and root refer to the same object, passed twice so both getRoot() and the root
      // field resolve to it.
      return new LangChooserAvableItemBinding((ConstraintLayout) rootView, ivAdd, root,
          spaceNamePos, tvName, tvSubName);
    }
    // Only the four looked-up ids can reach here. The root view has no lookup that can fail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
