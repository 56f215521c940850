/*
 * Opens AppSettingsActivity, lays out its first list by hand and checks that it has five rows and
 * that the first offers to activate the keyboard, which is not set up in a fresh test environment.
 * Clicks on rows 0, 3 and 4 are read back in turn from the activity's queue of started intents:
 * keyboard setup, the privacy policy link and the About screen.
 */
package com.bralerix.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.inputmethod.latin.setup.SetupKeyboardActivity;
import com.bralerix.plugin.R;
import com.bralerix.plugin.privacy.PrivacyHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppSettingsActivityTest {

    @Test
    public void offersActivationWhileTheKeyboardIsNotSetUpAndOpensThePolicyAndAbout() {
        AppSettingsActivity activity = Robolectric.buildActivity(AppSettingsActivity.class,
                AppSettingsActivity.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_list1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);

        TextView first = (TextView) list.getChildAt(0);
        assertEquals(activity.getString(R.string.settings_activate_keyboard), first.getText().toString());
        // Five rows in all; with activation first, the policy row is at index 3 and About is last
        // at index 4.
        assertEquals(5, list.getAdapter().getItemCount());
        first.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SetupKeyboardActivity.class.getName(), next.getComponent().getClassName());

        list.getChildAt(3).performClick();
        // The policy row opens the link through the intent's data rather than a component, so the
        // data string is compared with the policy URL.
        assertEquals(PrivacyHelper.POLICY_URL, shadowOf(activity).getNextStartedActivity().getDataString());

        TextView about = (TextView) list.getChildAt(4);
        assertEquals(activity.getString(R.string.settings_about), about.getText().toString());
        about.performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
