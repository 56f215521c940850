/*
 * Binds the views of the fragment_bottom_setup1 layout to typed, final fields so callers can use
 * them without their own lookups. Both inflate overloads end in bind, and a caller holding an
 * already inflated root can call bind directly. bind resolves all fourteen child views before it
 * calls the private constructor, so a returned object never holds a missing view. The root must be
 * a ConstraintLayout, and getRoot hands it back.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;

public final class FragmentBottomSetup1Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is the same view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AdContainerView adContainer;

  /**
   * Held as a plain View, so bind checks only that the id resolves, not which widget class it is.
   */
  @NonNull
  public final View blocking;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView ivCenter;

  @NonNull
  public final AppCompatImageView ivEnd;

  @NonNull
  public final AppCompatImageView ivStart;

  @NonNull
  public final AppCompatImageView ivStep1Finish;

  @NonNull
  public final AppCompatImageView ivStep2Finish;

  @NonNull
  public final LinearLayout llStep1;

  @NonNull
  public final LinearLayoutCompat llStep2;

  /**
   * Looked up by the id progress_bar, the only field in this class whose name differs from its
   * layout id.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView step1;

  @NonNull
  public final AppCompatTextView step2;

  @NonNull
  public final AppCompatTextView tvThemeName;

  /**
   * Private, so instances come only from bind after every argument has been found non-null; the
   * references are stored as given.
   */
  private FragmentBottomSetup1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AdContainerView adContainer, @NonNull View blocking,
      @NonNull ConstraintLayout contentLayout, @NonNull AppCompatImageView ivCenter,
      @NonNull AppCompatImageView ivEnd, @NonNull AppCompatImageView ivStart,
      @NonNull AppCompatImageView ivStep1Finish, @NonNull AppCompatImageView ivStep2Finish,
      @NonNull LinearLayout llStep1, @NonNull LinearLayoutCompat llStep2,
      @NonNull ProgressBar progressBar, @NonNull AppCompatTextView step1,
      @NonNull AppCompatTextView step2, @NonNull AppCompatTextView tvThemeName) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.blocking = blocking;
    this.contentLayout = contentLayout;
    this.ivCenter = ivCenter;
    this.ivEnd = ivEnd;
    this.ivStart = ivStart;
    this.ivStep1Finish = ivStep1Finish;
    this.ivStep2Finish = ivStep2Finish;
    this.llStep1 = llStep1;
    this.llStep2 = llStep2;
    this.progressBar = progressBar;
    this.step1 = step1;
    this.step2 = step2;
    this.tvThemeName = tvThemeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not resolved against any parent.
   */
  @NonNull
  public static FragmentBottomSetup1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only so the root's layout params are generated for it, and
   * attach is always passed as false there; attaching, when asked for, is a separate addView call
   * made before binding.
   */
  @NonNull
  public static FragmentBottomSetup1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bottom_setup1, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order inside the labeled block. The first null result
   * breaks out with id still holding that view's id, so the exception names exactly the first
   * missing view. Example: if adContainer resolves but blocking does not, id is R.id.blocking at
   * the break, and the message ends with a name of the form package:id/blocking.
   */
  @NonNull
  public static FragmentBottomSetup1Binding bind(@NonNull View rootView) {
    // Declared outside the labeled block so its last value survives the break and reaches the
    // error path.
    int id;
    missingId: {
      id = R.id.adContainer;
      // Assigning the generic result to a typed local casts it, so a view with this id but another
      // class fails with ClassCastException instead of a null.
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.blocking;
      View blocking = ViewBindings.findChildViewById(rootView, id);
      if (blocking == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivCenter;
      AppCompatImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.ivEnd;
      AppCompatImageView ivEnd = ViewBindings.findChildViewById(rootView, id);
      if (ivEnd == null) {
        break missingId;
      }

      id = R.id.ivStart;
      AppCompatImageView ivStart = ViewBindings.findChildViewById(rootView, id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.ivStep1Finish;
      AppCompatImageView ivStep1Finish = ViewBindings.findChildViewById(rootView, id);
      if (ivStep1Finish == null) {
        break missingId;
      }

      id = R.id.ivStep2Finish;
      AppCompatImageView ivStep2Finish = ViewBindings.findChildViewById(rootView, id);
      if (ivStep2Finish == null) {
        break missingId;
      }

      id = R.id.llStep1;
      LinearLayout llStep1 = ViewBindings.findChildViewById(rootView, id);
      if (llStep1 == null) {
        break missingId;
      }

      id = R.id.llStep2;
      LinearLayoutCompat llStep2 = ViewBindings.findChildViewById(rootView, id);
      if (llStep2 == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.step1;
      AppCompatTextView step1 = ViewBindings.findChildViewById(rootView, id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      AppCompatTextView step2 = ViewBindings.findChildViewById(rootView, id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.tvThemeName;
      AppCompatTextView tvThemeName = ViewBindings.findChildViewById(rootView, id);
      if (tvThemeName == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast still throws ClassCastException if the
      // root itself is not a ConstraintLayout.
      return new FragmentBottomSetup1Binding((ConstraintLayout) rootView, adContainer, blocking,
          contentLayout, ivCenter, ivEnd, ivStart, ivStep1Finish, ivStep2Finish, llStep1, llStep2,
          progressBar, step1, step2, tvThemeName);
    }
    // getResourceName turns the numeric id back into its resource name for a readable message; it
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
