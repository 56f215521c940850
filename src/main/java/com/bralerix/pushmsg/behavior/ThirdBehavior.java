/*
 * Daily request step with no time gate. It pulls once while the saved state is NONE and stops the
 * chain once the state is FINISH. After a failure it hands over to the next step straight away. A
 * flag marks a pull in flight, and ThirdCallback clears it; the callback also writes the state and
 * time keys.
 */
package com.bralerix.pushmsg.behavior;

import android.content.Context;

import com.bralerix.pushmsg.PullMsgManager;
import com.bralerix.utils.app.DateUtils;
import com.bralerix.utils.app.SharedPreferencesUtils;

import java.util.Date;

public class ThirdBehavior extends RequestBehavior {

    private final String REQUEST_FINISHED = "reqeust_finished_10_clock";
    private final String REQUEST_TIME = "request_finished_10_clock_time";
    private boolean mIsProcessing;

    public ThirdBehavior(Context context, RequestBehavior behavior) {
        super(behavior, context);
    }

    public static void resetProcessing(ThirdBehavior behavior) {
        behavior.mIsProcessing = false;
    }

    @Override
    public boolean canNext() {
        // 检查当前时间与保存时间
        long lastTime = SharedPreferencesUtils.getLong(REQUEST_TIME, 0);
        // Today's result counts when a saved time exists and differentDays from it to now is zero
        // or less.
        boolean todayRequest = lastTime != 0 && DateUtils.differentDays(new Date(lastTime), new Date()) <= 0;
        if (todayRequest) {
            int state = SharedPreferencesUtils.getInt(REQUEST_FINISHED, STATE.NONE);
            if (state == STATE.NONE) {
                intercept(mIsProcessing);
                return false;
            } else if (state == STATE.FINISH) {
                intercept(true);
                return false;
            } else {
                // Unlike the other steps, there is no waiting period here: any FAILED state today
                // passes straight to the next step, and if there is none, nothing happens.
                intercept(false);
                return true;
            }
        } else {
            // No result saved today, so reset to NONE and let process() send the request unless
            // one is already in flight.
            SharedPreferencesUtils.setInt(REQUEST_FINISHED, STATE.NONE);
            intercept(mIsProcessing);
            return false;
        }
    }

    @Override
    public void process() {
        int state = SharedPreferencesUtils.getInt(REQUEST_FINISHED, STATE.NONE);
        if (state == STATE.NONE) {
            // Setting the flag first makes overlapping runs intercept until ThirdCallback resets
            // it.
            mIsProcessing = true;
            PullMsgManager.getInstance().pullInternal(new ThirdCallback(this));
        }
    }
}
