/*
 * One Robolectric test drives redDotCheck through a helper that runs it on the IO dispatcher and
 * waits for it to finish. The dot's last show time is set two days back, the dot is off and the
 * count is 9. The first check must switch the dot on, reset the count to 1 and store true. Checks
 * two and three keep it on, and the fourth turns it off and stores false.
 */
package reddot

import android.os.Looper
import com.bralerix.newtheme.NewThemeHelper
import com.bralerix.utils.app.SharedPreferencesUtils
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The "new themes" red dot: on again each new day, off after the fourth check of that day. */
@RunWith(RobolectricTestRunner::class)
class RedDotCheckTest {

    @OptIn(DelicateCoroutinesApi::class)
    private fun check() {
        // The check runs off the main thread, while the loop keeps idling the main looper so any
        // work it posts there can run; there is no timeout, so a check that never ends hangs the
        // test.
        val job = GlobalScope.launch(Dispatchers.IO) { redDotCheck() }
        while (!job.isCompleted) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun aNewDayShowsTheDotUntilTheFourthCheck() {
        // 2 * 24 * 3600_000 is 172,800,000 ms, two days back, so the check always sees a new day;
        // the count of 9 shows that it is reset rather than increased.
        NewThemeHelper.redShowTime = System.currentTimeMillis() - 2 * 24 * 3600_000L
        NewThemeHelper.enableRed = false
        NewThemeHelper.redShowCount = 9

        check()
        assertEquals(true, NewThemeHelper.enableRed)
        assertEquals(1, NewThemeHelper.redShowCount)
        // Reading with the opposite default proves the key was actually written, here true against
        // a default of false and below false against a default of true.
        assertEquals(true, SharedPreferencesUtils.getBoolean("pref_new_theme_red_enable", false))

        check()
        check()
        assertEquals(true, NewThemeHelper.enableRed)
        check()
        assertEquals(false, NewThemeHelper.enableRed)
        assertEquals(false, SharedPreferencesUtils.getBoolean("pref_new_theme_red_enable", true))
    }
}
