/*
 * When an animation ends, switches the rating dialog to its feedback state. It hides the rating
 * view, changes the title and button text to the feedback strings, then fades the content view in.
 * The RateHelper comes from the target of the host passed at construction.
 */
package app.rate;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.browser.browseractions.TargetClickListener;

import com.bralerix.plugin.R;
import com.bralerix.plugin.rate.RateHelper;

public final class RateFeedbackAnimatorListener extends AnimatorListenerAdapter {

    public final TargetClickListener host;

    public RateFeedbackAnimatorListener(TargetClickListener host) {
        this.host = host;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        // host.target must hold a RateHelper, or this cast throws.
        RateHelper rateHelper = (RateHelper) host.target;
        RateHelper.getRatingView(rateHelper).setVisibility(View.GONE);
        RateHelper.getTitleView(rateHelper).setText(R.string.rate_feedback_title);
        RateHelper.getActionButton(rateHelper).setText(R.string.rate_feedback_btn);
        // Animates the content view's alpha to 1 over 100 milliseconds, so the content reappears
        // after the text changes above.
        RateHelper.getContentView(rateHelper).animate()
                .alpha(1)
                .setDuration(100)
                .start();
    }
}
