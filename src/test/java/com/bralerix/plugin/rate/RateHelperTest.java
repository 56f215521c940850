/*
 * Shows the rating prompt in a real AppCompat activity, picks three of the five stars and presses
 * the action button. It then checks that the prompt becomes a feedback request instead of closing.
 */
package com.bralerix.plugin.rate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RateHelperTest {

    @Test
    public void fewerThanFiveStarsTurnsThePromptIntoFeedback() {
        Activity activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        List<Boolean> answers = new ArrayList<>();
        RateHelper helper = new RateHelper(activity);
        assertTrue(helper.show(activity, answers::add));

        ViewGroup stars = (ViewGroup) RateHelper.getRatingView(helper);
        // Child index 2 is the third star, so the rating is 3, below five.
        stars.getChildAt(2).performClick();
        RateHelper.getActionButton(helper).performClick();
        // 500 ms of looper time lets the posted and delayed view changes run before the view state
        // is read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The callback is told false, exactly once.
        assertEquals(List.of(false), answers);
        assertEquals(1f, RateHelper.getContentView(helper).getAlpha(), 0f);
        assertEquals(View.GONE, stars.getVisibility());
        assertEquals(activity.getString(com.bralerix.plugin.R.string.rate_feedback_btn), RateHelper.getActionButton(helper).getText().toString());
    }
}
