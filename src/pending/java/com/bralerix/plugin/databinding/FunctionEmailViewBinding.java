package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;

/**
 * Binding for the email row; the root must be a LinearLayoutCompat with three text children.
 */
public final class FunctionEmailViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView emailGmail;

  @NonNull
  public final AppCompatTextView emailOutlook;

  @NonNull
  public final AppCompatTextView emailYahoo;

  private FunctionEmailViewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView emailGmail, @NonNull AppCompatTextView emailOutlook,
      @NonNull AppCompatTextView emailYahoo) {
    this.rootView = rootView;
    this.emailGmail = emailGmail;
    this.emailOutlook = emailOutlook;
    this.emailYahoo = emailYahoo;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FunctionEmailViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FunctionEmailViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attachment so the binding can be built on a detached view when
    // attachToParent is false.
    View root = inflater.inflate(R.layout.function_email_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FunctionEmailViewBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in declared order and the first missing one stops the search.
    missingId: {
      id = R.id.email_gmail;
      AppCompatTextView emailGmail = ViewBindings.findChildViewById(rootView, id);
      if (emailGmail == null) {
        break missingId;
      }

      id = R.id.email_outlook;
      AppCompatTextView emailOutlook = ViewBindings.findChildViewById(rootView, id);
      if (emailOutlook == null) {
        break missingId;
      }

      id = R.id.email_yahoo;
      AppCompatTextView emailYahoo = ViewBindings.findChildViewById(rootView, id);
      if (emailYahoo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayoutCompat.
      return new FunctionEmailViewBinding((LinearLayoutCompat) rootView, emailGmail, emailOutlook,
          emailYahoo);
    }
    // id still holds the lookup that failed, so the message names exactly that child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
