/*
 * Checks the partner reward flow. Opened for a reward with a countdown, PartnerWebPageActivity
 * sets RESULT_OK with the reward flag only once the countdown has run. Pressing back early shows
 * an exit dialog and then reports no reward. The file also checks GalvedexRewardManager's
 * show-time window, which may wrap past midnight. The last test checks that PartnerEntryViewModel
 * takes the keyboard tab's entry image from the server StandInServer gives. The activity tests
 * move time only through the main looper, so the countdown follows looper time, not wall time.
 */
package com.bralerix.ui.entry.galvedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.bralerix.data.source.remote.PartnerRemoteDataSource;
import com.bralerix.plugin.consts.RemoteConfigHelper;
import com.bralerix.ui.PartnerWebPageActivity;

import java.time.Duration;
import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class PartnerRewardTest {

    private final Context context = RuntimeEnvironment.getApplication();

    private ActivityController<PartnerWebPageActivity> open(String url, int rewardSeconds) {
        // The request code is added after newIntent and is expected back unchanged in the result
        // Intent. The last argument to newIntent is passed as null.
        Intent intent = PartnerWebPageActivity.Companion.newIntent(context, "Partner", url, rewardSeconds, null)
                .putExtra(PartnerWebPageActivity.EXTRA_REQUEST, PartnerWebPageActivity.REQUEST_REWARD);
        return Robolectric.buildActivity(PartnerWebPageActivity.class, intent).setup();
    }

    @Test
    public void stayingThroughTheCountdownGrantsTheReward() {
        ActivityController<PartnerWebPageActivity> controller = open("http://127.0.0.1:8080/scene?sk=test", 3);
        PartnerWebPageActivity activity = controller.get();
        // At 2 of 3 seconds the countdown has not finished, so the result code is still the
        // default, RESULT_CANCELED.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // One more second completes the 3-second countdown, which sets the result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(result.getBooleanExtra(PartnerWebPageActivity.EXTRA_REWARD_RESULT, false));
        assertEquals(PartnerWebPageActivity.REQUEST_REWARD, result.getIntExtra(PartnerWebPageActivity.EXTRA_REQUEST, 0));
    }

    @Test
    public void leavingEarlyAsksAndThenReportsNoReward() {
        // A 30-second countdown with only 5 seconds run leaves the user short of the reward.
        ActivityController<PartnerWebPageActivity> controller = open("http://127.0.0.1:8080/scene", 30);
        PartnerWebPageActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // Back is sent as a key press through onKeyDown, so the activity's key handling must show
        // the dialog tagged exit instead of finishing.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("exit"));
        assertFalse(activity.isFinishing());

        // onClose is the way out after the dialog. The reward extra is read with a default of
        // true, so only an explicit false passes.
        activity.onClose();
        Intent result = shadowOf(activity).getResultIntent();
        assertFalse(result.getBooleanExtra(PartnerWebPageActivity.EXTRA_REWARD_RESULT, true));
    }

    @Test
    public void showTimeWindowMayPassMidnight() {
        // Only hour and minute are set, giving 23:30 on the current day.
        Calendar at = Calendar.getInstance();
        at.set(Calendar.HOUR_OF_DAY, 23);
        at.set(Calendar.MINUTE, 30);
        // 23:30 falls inside 22:00-02:00 because that window's end comes before its start, so it
        // wraps past midnight. It falls outside 08:00-22:00. Text with no valid range gives false
        // rather than an error.
        assertTrue(GalvedexRewardManager.INSTANCE.isInShowTime("22:00-02:00", at));
        assertFalse(GalvedexRewardManager.INSTANCE.isInShowTime("08:00-22:00", at));
        assertFalse(GalvedexRewardManager.INSTANCE.isInShowTime("bad", at));
    }

    @Test
    public void theKeyboardTabsPartnerEntryComesFromThePartnerServer() throws Exception {
        String url = new StandInServer().getUrl();
        PartnerRemoteDataSource.INSTANCE.setServerUrl(url);
        // The value 1 for galvedex_theme_config is set before the view model is built, so the
        // entry is fetched for this page.
        RemoteConfigHelper.update(Collections.singletonMap("galvedex_theme_config", "1"));
        PartnerEntryViewModel model = new PartnerEntryViewModel(PartnerEntryViewModel.ENTRY_HOST_PAGE_THEME);
        model.fetchPartnerEntry();
        // The fetch returns asynchronously. The loop waits up to 100 rounds of 50 ms, draining the
        // looper each time, until the entry is posted.
        for (int i = 0; i < 100 && model.getGalveDexEntry().getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The creative's image URL must start with the server's own URL, so the server decides
        // where the image comes from.
        assertEquals(url + "/files/img/partner.png", model.getGalveDexEntry().getValue().getCreative().getSrc());
    }
}
