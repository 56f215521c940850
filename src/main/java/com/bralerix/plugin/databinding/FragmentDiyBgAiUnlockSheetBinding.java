/*
 * Wraps the fragment_diy_bg_ai_unlock_sheet layout, a LinearLayoutCompat root, in one object with
 * a typed public field for each required child. The children are an ad container, buttons, ratio
 * cards, image views, a Lottie animation, a progress bar, a nested download-progress binding and
 * two text views. Either inflate overload builds the tree and hands its root to bind. bind finds
 * each child by id in field order and constructs the binding only if all twenty-four are present.
 * The first absent id ends the search and bind throws a NullPointerException naming it. Nothing is
 * cached between calls, so each bind repeats every lookup.
 */
package com.bralerix.plugin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.bralerix.plugin.R;
import com.bralerix.plugin.ad.AdContainerView;
import com.bralerix.ui.weiget.CenterTextLayout;
import com.bralerix.widget.RatioCardView;
import com.bralerix.widget.RatioRelativeLayout;

public final class FragmentDiyBgAiUnlockSheetBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the inflated view itself, cast in bind, not a looked-up child.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AdContainerView adContainer;

  @NonNull
  public final AppCompatButton btnApply;

  @NonNull
  public final AppCompatButton btnNext;

  @NonNull
  public final AppCompatButton btnRetry;

  /**
   * Typed as CenterTextLayout, not as a button class, so only that type's methods are available
   * through this field.
   */
  @NonNull
  public final CenterTextLayout btnUnlockAd;

  @NonNull
  public final RatioCardView cardCenter;

  @NonNull
  public final RatioCardView cardFail;

  /**
   * This card is a RatioRelativeLayout, while the other three card fields are RatioCardView.
   */
  @NonNull
  public final RatioRelativeLayout cardStart;

  @NonNull
  public final RatioCardView cardSuccess;

  @NonNull
  public final AppCompatImageView ivCenter;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDemo;

  @NonNull
  public final AppCompatImageView ivEnd;

  @NonNull
  public final AppCompatImageView ivOriginal;

  @NonNull
  public final AppCompatImageView ivOriginalCenter;

  @NonNull
  public final AppCompatImageView ivOriginalFail;

  @NonNull
  public final AppCompatImageView ivResult;

  @NonNull
  public final AppCompatImageView ivStart;

  @NonNull
  public final LinearLayout llUnlockContent;

  @NonNull
  public final LottieAnimationView lottieGenerating;

  /**
   * Found under the id progress_bar, unlike the camel-case ids used for the other fields.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * Not a view but the nested binding built from the view with id progressLoading. Its root and
   * inner views are reached through it.
   */
  @NonNull
  public final ItemDownloadProgressBinding progressLoading;

  @NonNull
  public final AppCompatTextView tvDemoTitle;

  @NonNull
  public final AppCompatTextView tvUnlockTitle;

  /**
   * Private and only stores references. bind is its sole caller and passes children it has already
   * checked for null.
   */
  private FragmentDiyBgAiUnlockSheetBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AdContainerView adContainer, @NonNull AppCompatButton btnApply,
      @NonNull AppCompatButton btnNext, @NonNull AppCompatButton btnRetry,
      @NonNull CenterTextLayout btnUnlockAd, @NonNull RatioCardView cardCenter,
      @NonNull RatioCardView cardFail, @NonNull RatioRelativeLayout cardStart,
      @NonNull RatioCardView cardSuccess, @NonNull AppCompatImageView ivCenter,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDemo,
      @NonNull AppCompatImageView ivEnd, @NonNull AppCompatImageView ivOriginal,
      @NonNull AppCompatImageView ivOriginalCenter, @NonNull AppCompatImageView ivOriginalFail,
      @NonNull AppCompatImageView ivResult, @NonNull AppCompatImageView ivStart,
      @NonNull LinearLayout llUnlockContent, @NonNull LottieAnimationView lottieGenerating,
      @NonNull ProgressBar progressBar, @NonNull ItemDownloadProgressBinding progressLoading,
      @NonNull AppCompatTextView tvDemoTitle, @NonNull AppCompatTextView tvUnlockTitle) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.btnApply = btnApply;
    this.btnNext = btnNext;
    this.btnRetry = btnRetry;
    this.btnUnlockAd = btnUnlockAd;
    this.cardCenter = cardCenter;
    this.cardFail = cardFail;
    this.cardStart = cardStart;
    this.cardSuccess = cardSuccess;
    this.ivCenter = ivCenter;
    this.ivClose = ivClose;
    this.ivDemo = ivDemo;
    this.ivEnd = ivEnd;
    this.ivOriginal = ivOriginal;
    this.ivOriginalCenter = ivOriginalCenter;
    this.ivOriginalFail = ivOriginalFail;
    this.ivResult = ivResult;
    this.ivStart = ivStart;
    this.llUnlockContent = llUnlockContent;
    this.lottieGenerating = lottieGenerating;
    this.progressBar = progressBar;
    this.progressLoading = progressLoading;
    this.tvDemoTitle = tvDemoTitle;
    this.tvUnlockTitle = tvUnlockTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDiyBgAiUnlockSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so no container supplies layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDiyBgAiUnlockSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind always receives the layout's own root. Passing true
    // would make inflate return the parent instead.
    View root = inflater.inflate(R.layout.fragment_diy_bg_ai_unlock_sheet, parent, false);
    if (attachToParent) {
      // Attaching happens only after inflation, and it throws on a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDiyBgAiUnlockSheetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error below.
    int id;
    missingId: {
      // If a view is found under this id but belongs to another class, this assignment fails with
      // ClassCastException rather than the missing-view message.
      AdContainerView adContainer = ViewBindings.findChildViewById(rootView, R.id.adContainer);
      if (adContainer == null) {
        id = R.id.adContainer;
        break missingId;
      }

      // The order of these checks decides the message. If btnApply and ivClose are both absent,
      // bind stops here, reports btnApply and never reaches ivClose.
      AppCompatButton btnApply = ViewBindings.findChildViewById(rootView, R.id.btnApply);
      if (btnApply == null) {
        id = R.id.btnApply;
        break missingId;
      }

      AppCompatButton btnNext = ViewBindings.findChildViewById(rootView, R.id.btnNext);
      if (btnNext == null) {
        id = R.id.btnNext;
        break missingId;
      }

      AppCompatButton btnRetry = ViewBindings.findChildViewById(rootView, R.id.btnRetry);
      if (btnRetry == null) {
        id = R.id.btnRetry;
        break missingId;
      }

      CenterTextLayout btnUnlockAd = ViewBindings.findChildViewById(rootView, R.id.btnUnlockAd);
      if (btnUnlockAd == null) {
        id = R.id.btnUnlockAd;
        break missingId;
      }

      // Three of the four cards share the RatioCardView type. Each is checked on its own, so the
      // message names the exact card that is absent.
      RatioCardView cardCenter = ViewBindings.findChildViewById(rootView, R.id.cardCenter);
      if (cardCenter == null) {
        id = R.id.cardCenter;
        break missingId;
      }

      RatioCardView cardFail = ViewBindings.findChildViewById(rootView, R.id.cardFail);
      if (cardFail == null) {
        id = R.id.cardFail;
        break missingId;
      }

      RatioRelativeLayout cardStart = ViewBindings.findChildViewById(rootView, R.id.cardStart);
      if (cardStart == null) {
        id = R.id.cardStart;
        break missingId;
      }

      RatioCardView cardSuccess = ViewBindings.findChildViewById(rootView, R.id.cardSuccess);
      if (cardSuccess == null) {
        id = R.id.cardSuccess;
        break missingId;
      }

      // The nine image views are resolved one by one in declaration order, from ivCenter down to
      // ivStart.
      AppCompatImageView ivCenter = ViewBindings.findChildViewById(rootView, R.id.ivCenter);
      if (ivCenter == null) {
        id = R.id.ivCenter;
        break missingId;
      }

      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
      if (ivClose == null) {
        id = R.id.ivClose;
        break missingId;
      }

      AppCompatImageView ivDemo = ViewBindings.findChildViewById(rootView, R.id.ivDemo);
      if (ivDemo == null) {
        id = R.id.ivDemo;
        break missingId;
      }

      AppCompatImageView ivEnd = ViewBindings.findChildViewById(rootView, R.id.ivEnd);
      if (ivEnd == null) {
        id = R.id.ivEnd;
        break missingId;
      }

      AppCompatImageView ivOriginal = ViewBindings.findChildViewById(rootView, R.id.ivOriginal);
      if (ivOriginal == null) {
        id = R.id.ivOriginal;
        break missingId;
      }

      AppCompatImageView ivOriginalCenter = ViewBindings.findChildViewById(rootView, R.id.ivOriginalCenter);
      if (ivOriginalCenter == null) {
        id = R.id.ivOriginalCenter;
        break missingId;
      }

      AppCompatImageView ivOriginalFail = ViewBindings.findChildViewById(rootView, R.id.ivOriginalFail);
      if (ivOriginalFail == null) {
        id = R.id.ivOriginalFail;
        break missingId;
      }

      AppCompatImageView ivResult = ViewBindings.findChildViewById(rootView, R.id.ivResult);
      if (ivResult == null) {
        id = R.id.ivResult;
        break missingId;
      }

      AppCompatImageView ivStart = ViewBindings.findChildViewById(rootView, R.id.ivStart);
      if (ivStart == null) {
        id = R.id.ivStart;
        break missingId;
      }

      LinearLayout llUnlockContent = ViewBindings.findChildViewById(rootView, R.id.llUnlockContent);
      if (llUnlockContent == null) {
        id = R.id.llUnlockContent;
        break missingId;
      }

      // A view found here must be a LottieAnimationView for the assignment to succeed.
      LottieAnimationView lottieGenerating = ViewBindings.findChildViewById(rootView, R.id.lottieGenerating);
      if (lottieGenerating == null) {
        id = R.id.lottieGenerating;
        break missingId;
      }

      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progress_bar);
      if (progressBar == null) {
        id = R.id.progress_bar;
        break missingId;
      }

      // Fetched as a plain View because it is passed whole to ItemDownloadProgressBinding.bind
      // rather than stored directly.
      View progressLoading = ViewBindings.findChildViewById(rootView, R.id.progressLoading);
      if (progressLoading == null) {
        id = R.id.progressLoading;
        break missingId;
      }
      // Runs before the last two lookups, so any exception from the nested bind surfaces before
      // tvDemoTitle or tvUnlockTitle are checked.
      ItemDownloadProgressBinding binding_progressLoading = ItemDownloadProgressBinding.bind(progressLoading);

      AppCompatTextView tvDemoTitle = ViewBindings.findChildViewById(rootView, R.id.tvDemoTitle);
      if (tvDemoTitle == null) {
        id = R.id.tvDemoTitle;
        break missingId;
      }

      AppCompatTextView tvUnlockTitle = ViewBindings.findChildViewById(rootView, R.id.tvUnlockTitle);
      if (tvUnlockTitle == null) {
        id = R.id.tvUnlockTitle;
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed. The root cast throws ClassCastException
      // if the root is not a LinearLayoutCompat. Argument order must match the constructor's
      // parameter list. Many neighbouring parameters share a type, so a swap would still compile
      // yet put a view in the wrong field.
      return new FragmentDiyBgAiUnlockSheetBinding((LinearLayoutCompat) rootView, adContainer,
          btnApply, btnNext, btnRetry, btnUnlockAd, cardCenter, cardFail, cardStart, cardSuccess,
          ivCenter, ivClose, ivDemo, ivEnd, ivOriginal, ivOriginalCenter, ivOriginalFail, ivResult,
          ivStart, llUnlockContent, lottieGenerating, progressBar, binding_progressLoading,
          tvDemoTitle, tvUnlockTitle);
    }
    // id is the value set just before the break. getResourceName turns it into package:type/entry
    // text, so if tvUnlockTitle was the only absent view, the message ends in id/tvUnlockTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
